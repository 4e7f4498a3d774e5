/*
 * A district row of the pin-code lists, with its name and its "state/district" slug, filled
 * through the setters.
 */
package com.bribeno.tech.find_phone.codes.codesmodel;

/**
 * One district of the pin-code lists: its name and its slug ("stateSlug/districtName").
 */
public class DistrictDataModel {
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
