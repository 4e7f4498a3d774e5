package com.bribeno.tech.find_phone.Model;

import d8.b_2;

import java.util.List;

/**
 * The list starts as null, so callers must check for null before iterating it.
 */
public class IsdCodeModel {

@b_2("name")
public List<Name> name = null;

}
