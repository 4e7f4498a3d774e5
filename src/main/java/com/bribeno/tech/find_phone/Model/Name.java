/*
 * Gson entry for one record, mapping the JSON keys dial_code, code and name to public string
 * fields.
 */
package com.bribeno.tech.find_phone.Model;

import com.google.gson.annotations.SerializedName;

public class Name {

    @SerializedName("dial_code")
    public String dialCode;
    @SerializedName("code")
    public String code;
    @SerializedName("name")
    public String name;

}
