/*
 * Carries one post office record as plain fields, with a getter and a setter for each and only the
 * default constructor, so a record is built empty and filled field by field. Most setters store
 * their value unchanged, but setSlug, setDistrictSlug and setPostOfficeSlug replace every space
 * with an underscore, while setStateSlug keeps spaces. PostPinAdapter reads the office name, the
 * pin code and the lower-case getters from getcirclename to getdistrictname.
 */
package com.bribeno.tech.find_phone.codes.codesmodel;

public class PostDataModel {

    /**
     * Stays 0 until setId is called.
     */
    private int id;
    private String state_slug;
    private String district_slug;
    private String officename;
    private String pincode;
    private String slug;
    private String circlename;
    private String taluk;
    private String statename;
    private String officetype;
    private String divisionname;
    private String regionname;
    private String deliverystatus;
    private String telephone;
    private String related_headoffice;
    private String related_suboffice;
    private String post_office_slug;
    private String districtname;

    /**
     * Returns the form already converted by setDistrictSlug, not the original text.
     */
    public String getDistrictSlug() {
        return district_slug;
    }

    public String getPostOfficeSlug() {
        return post_office_slug;
    }

    public String getStateSlug() {
        return state_slug;
    }

    public String getSlug() {
        return slug;
    }

    public int getId() {
        return id;
    }

    public String getOfficename() {
        return officename;
    }

    public String getPincode() {
        return pincode;
    }

    public String getcirclename() {
        return circlename;
    }

    public String gettaluk() {
        return taluk;
    }

    public String getstatename() {
        return statename;
    }

    public String getofficetype() {
        return officetype;
    }

    public String getdivisionname() {
        return divisionname;
    }

    public String getregionname() {
        return regionname;
    }

    public String getdeliverystatus() {
        return deliverystatus;
    }

    public String gettelephone() {
        return telephone;
    }

    public String getrelated_headoffice() {
        return related_headoffice;
    }

    public String getrelated_suboffice() {
        return related_suboffice;
    }

    public String getdistrictname() {
        return districtname;
    }

    /**
     * Unlike the other slug setters, this one stores the value as given, spaces included.
     */
    public void setStateSlug(String state_slug) {
        this.state_slug = state_slug;
    }

    /**
     * Spaces become underscores, so New Delhi is stored as New_Delhi; a null argument throws
     * NullPointerException from replace.
     */
    public void setDistrictSlug(String districtSlug) {
        this.district_slug = districtSlug.replace(" ", "_");
    }

    /**
     * Follows the same space-to-underscore rule as setDistrictSlug, so Main Road becomes
     * Main_Road; replace covers every space, not only the first.
     */
    public void setPostOfficeSlug(String postOfficeSlug) {
        this.post_office_slug = postOfficeSlug.replace(" ", "_");
    }

    /**
     * Applies the same replacement, so a value with no spaces is stored unchanged.
     */
    public void setSlug(String slug) {
        this.slug = slug.replace(" ", "_");
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOfficename(String officename) {
        this.officename = officename;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setcirclename(String circlename) {
        this.circlename = circlename;
    }

    public void settaluk(String taluk) {
        this.taluk = taluk;
    }

    public void setstatename(String statename) {
        this.statename = statename;
    }

    public void setofficetype(String officetype) {
        this.officetype = officetype;
    }

    public void setdivisionname(String divisionname) {
        this.divisionname = divisionname;
    }

    public void setregionname(String regionname) {
        this.regionname = regionname;
    }

    public void setdeliverystatus(String deliverystatus) {
        this.deliverystatus = deliverystatus;
    }

    public void settelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setrelated_headoffice(String related_headoffice) {
        this.related_headoffice = related_headoffice;
    }

    public void setrelated_suboffice(String related_suboffice) {
        this.related_suboffice = related_suboffice;
    }

    public void setdistrictname(String districtname) {
        this.districtname = districtname;
    }

}
