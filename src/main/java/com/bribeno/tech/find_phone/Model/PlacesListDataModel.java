/*
 * Mutable value object for a place's id, name and type. The constructor sets all three together,
 * and the setters change them one at a time.
 */
package com.bribeno.tech.find_phone.Model;

public class PlacesListDataModel {

    /**
     * These fields are package-private, so classes in this package can also read or write them
     * without the accessors.
     */
    String place_id;
    String place_name;
    String place_type;

    public PlacesListDataModel(String place_id, String place_name, String place_type) {
        this.place_id = place_id;
        this.place_name = place_name;
        this.place_type = place_type;
    }

    public String getPlace_id() {
        return place_id;
    }

    public String getPlace_name() {
        return place_name;
    }

    public String getPlace_type() {
        return place_type;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public void setPlace_name(String place_name) {
        this.place_name = place_name;
    }

    public void setPlace_type(String place_type) {
        this.place_type = place_type;
    }



}
