package com.bribeno.tech.find_phone.Model;

import d8.b_2;

/**
 * One entry with a dial code, a code and a name. Any field may still be null.
 */
public class Name {

    @b_2("dial_code")
    public String dialCode;
    @b_2("code")
    public String code;
    @b_2("name")
    public String name;

}
