/*
 * Gson target holding the Name list parsed from the "name" JSON array.
 */
package com.bribeno.tech.find_phone.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IsdCodeModel {

@SerializedName("name")
public List<Name> name = null;

}
