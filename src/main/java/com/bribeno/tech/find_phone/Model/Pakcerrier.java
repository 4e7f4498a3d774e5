package com.bribeno.tech.find_phone.Model;

import d8.b_2;

/**
 * A carrier name paired with its code. Both fields start as null.
 */
public class Pakcerrier {

    @b_2("carrier")
    public String carrier;
    @b_2("cerrierCode")
    public String cerrierCode;

}
