/*
 * Immutable record of four strings about one bank, set once by the constructor and read directly
 * through its public final fields.
 */
package model;

/**
 * One bank of the list: its name, its logo's drawable name, its balance-enquiry number and its
 * customer-care number.
 */
public class BankModel {

    public final String name;
    public final String image;
    public final String enquiry;
    public final String customer;

    public BankModel(String name, String image, String enquiry, String customer) {
        this.name = name;
        this.image = image;
        this.enquiry = enquiry;
        this.customer = customer;
    }
}
