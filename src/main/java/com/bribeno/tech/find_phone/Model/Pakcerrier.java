/*
 * Gson entry mapping the JSON keys carrier and cerrierCode to public string fields.
 */
package com.bribeno.tech.find_phone.Model;

import com.google.gson.annotations.SerializedName;

public class Pakcerrier {

    @SerializedName("carrier")
    public String carrier;
    @SerializedName("cerrierCode")
    public String cerrierCode;

}
