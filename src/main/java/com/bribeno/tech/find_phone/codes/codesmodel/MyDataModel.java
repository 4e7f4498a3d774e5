/*
 * A state row of the pin-code lists: its "Name (SHORT)" row text, its short name and its slug,
 * filled through the setters.
 */
package com.bribeno.tech.find_phone.codes.codesmodel;

/**
 * One state of the pin-code lists: its row text ("Name (SHORT)"), its short name and its slug.
 */
public class MyDataModel {
    private String name;
    private String short_name;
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

    /**
     * Only a setter is provided; no getter reads short_name back.
     */
    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
}
