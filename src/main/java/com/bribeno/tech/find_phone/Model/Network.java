package com.bribeno.tech.find_phone.Model;

import d8.b_2;

/**
 * One network row with its name, code and city. Each field starts as null.
 */
public class Network {

@b_2("networkName")
public String networkName;
@b_2("codeName")
public String codeName;
@b_2("cityName")
public String cityName;

}
