package com.bribeno.tech.find_phone.Activity;

/**
 * Holds the ClapToFind it was created with, and the field never changes.
 */
public final class ClapToFindRef implements s5.e_2 {
    public final ClapToFind clapToFind;

    public ClapToFindRef(ClapToFind clapToFind) {
        this.clapToFind = clapToFind;
    }
}
