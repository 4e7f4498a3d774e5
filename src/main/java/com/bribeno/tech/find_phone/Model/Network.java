/*
 * Gson entry mapping the JSON keys networkName, codeName and cityName to three public string
 * fields.
 */
package com.bribeno.tech.find_phone.Model;

import com.google.gson.annotations.SerializedName;

public class Network {

@SerializedName("networkName")
public String networkName;
@SerializedName("codeName")
public String codeName;
@SerializedName("cityName")
public String cityName;

}
