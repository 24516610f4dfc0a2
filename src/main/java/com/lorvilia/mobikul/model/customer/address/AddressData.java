/*
 * Holds one customer address as a Gson-mapped bean whose JSON keys come from @SerializedName, with
 * a plain getter and setter for each mapped field. AddressFormResponseData owns an instance, reads
 * and writes it through these accessors while validating the new-address form, and copies its
 * values into the request JSON. Text fields default to empty strings so trim-based checks on a
 * freshly built instance see empty text rather than null, while identifier and timestamp fields
 * start as null.
 */
package com.lorvilia.mobikul.model.customer.address;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.adapter.StreetAddressAdapter;
import com.lorvilia.mobikul.activity.NewAddressActivity;

import java.util.ArrayList;
import java.util.List;

public class AddressData {

    @SerializedName("attribute_set_id")
    @Expose
    private String attributeSetId;
    @SerializedName("city")
    @Expose
    private String city = "";
    @SerializedName("company")
    @Expose
    private String company = "";
    @SerializedName("country_id")
    @Expose
    private String countryId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("entity_id")
    @Expose
    private String entityId;
    @SerializedName("entity_type_id")
    @Expose
    private String entityTypeId;
    @SerializedName("fax")
    @Expose
    private String fax = "";
    @SerializedName("firstname")
    @Expose
    private String firstname = "";
    @SerializedName("increment_id")
    @Expose
    private String incrementId;
    @SerializedName("is_active")
    @Expose
    private String isActive;
    /**
     * Plain boolean, so it reads false when the key is absent from the JSON.
     */
    @SerializedName("isDefaultBilling")
    @Expose
    private boolean isDefaultBilling;
    @SerializedName("isDefaultShipping")
    @Expose
    private boolean isDefaultShipping;
    @SerializedName("lastname")
    @Expose
    private String lastname = "";


    @SerializedName("middlename")
    @Expose
    private String middlename = "";
    @SerializedName("parent_id")
    @Expose
    private String parentId;
    @SerializedName("postcode")
    @Expose
    private String postcode = "";
    @SerializedName("prefix")
    @Expose
    private String prefix = "";
    @SerializedName("region")
    @Expose
    private String region = "";
    @SerializedName("region_id")
    @Expose
    private String regionId;
    @SerializedName("street")
    @Expose
    private List<String> street = new ArrayList<>();


    @SerializedName("suffix")
    @Expose
    private String suffix = "";

    @SerializedName("telephone")
    @Expose
    private String telephone = "";
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * Has no JSON mapping; it is written only by updateStreetAddressValidationStatus below.
     */
    private boolean streetAddressValidated;

    /**
     * Copies the street adapter's own validation flag. The context must be a NewAddressActivity
     * whose streetRecyclerView holds a StreetAddressAdapter, or the casts throw ClassCastException.
     */
    private void updateStreetAddressValidationStatus(Context context) {
        streetAddressValidated = ((StreetAddressAdapter) (((NewAddressActivity) context).getBinding().streetRecyclerView.getAdapter())).isStreetValidated2();
    }


    /**
     * Leaves every field at its initializer, which is the state a reflectively built instance,
     * such as one made by Gson, starts from before JSON values are applied.
     */
    public AddressData() {


    }


    public String getAttributeSetId() {
        return attributeSetId;
    }

    public void setAttributeSetId(String attributeSetId) {
        this.attributeSetId = attributeSetId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityTypeId() {
        return entityTypeId;
    }

    public void setEntityTypeId(String entityTypeId) {
        this.entityTypeId = entityTypeId;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getIncrementId() {
        return incrementId;
    }

    public void setIncrementId(String incrementId) {
        this.incrementId = incrementId;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public boolean isIsDefaultBilling() {
        return isDefaultBilling;
    }

    public void setIsDefaultBilling(boolean isDefaultBilling) {
        this.isDefaultBilling = isDefaultBilling;
    }

    public boolean isIsDefaultShipping() {
        return isDefaultShipping;
    }

    public void setIsDefaultShipping(boolean isDefaultShipping) {
        this.isDefaultShipping = isDefaultShipping;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }


    public String getMiddlename() {
        return middlename;
    }

    public void setMiddlename(String middlename) {
        this.middlename = middlename;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public List<String> getStreet() {
        return street;
    }

    /**
     * Accepts any list, including null, in place of the empty default; later calls to getStreet
     * return exactly what was passed.
     */
    public void setStreet(List<String> street) {
        this.street = street;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
