/*
 * Plain holder for one contact's name and phone number, read and written through getters and
 * setters with no checks.
 */
package com.bribeno.tech.find_phone.Model;

public class ContactData {
    private String contactName;
    private String contactPhone;

    public String getName() {
        return contactName;
    }

    public String getPhone() {
        return contactPhone;
    }

    public void setName(String name) {
        this.contactName = name;
    }

    public void setPhone(String phone) {
        this.contactPhone = phone;
    }
}
