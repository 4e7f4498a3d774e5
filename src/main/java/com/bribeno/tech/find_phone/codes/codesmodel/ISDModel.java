/*
 * Holds three string values that are read through getters and replaced through setters, with no
 * checks or conversion. The no-argument constructor leaves all three null so they can be filled
 * one by one with the setters.
 */
package com.bribeno.tech.find_phone.codes.codesmodel;

public class ISDModel {
    private String EmpId;
    private String FirstName;
    private String LastName;

    public ISDModel(String EmpId, String FirstName, String LastName) {
        this.EmpId = EmpId;
        this.FirstName = FirstName;
        this.LastName = LastName;
    }
    public ISDModel() {}

    public String getEmpId() {
        return this.EmpId;
    }

    public String getFirstName() {
        return this.FirstName;
    }

    public String getLastName() {
        return this.LastName;
    }

    public void setEmpId(String EmpId) {
        this.EmpId = EmpId;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

}
