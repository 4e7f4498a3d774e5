/*
 * Holds an area code and an area name as two strings. They are set either through the two-argument
 * constructor or, after the empty constructor, through the setters.
 */
package com.bribeno.tech.find_phone.codes.codesmodel;

public class STDModel {
    private String Areacode;
    private String Areaname;

    public STDModel(String Areacode, String Areaname) {
        this.Areacode = Areacode;
        this.Areaname = Areaname;
    }
    public STDModel() {}


    public String getAreacode() {
        return Areacode;
    }

    public String getAreaname() {
        return this.Areaname;
    }

    public void setAreacode(String Areacode) {
        this.Areacode = Areacode;
    }

    public void setAreaname(String Areaname) {
        this.Areaname = Areaname;
    }

}
