/*
 * A post-office row of the pin-code lists: its "office - pincode" text and its
 * "state/district/office" slug.
 */
package com.bribeno.tech.find_phone.codes.codesmodel;

/**
 * One post office of the pin-code lists: its row text ("office - pincode") and its slug
 * ("stateSlug/districtName/officeName").
 */
public class PlaceDataModel {
    private String name;
    private String slug;

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
}
