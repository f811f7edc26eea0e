/*
 * Plain data holder for a store record that Gson maps to and from JSON through its SerializedName
 * keys. The getters and setters read and write the fields directly, with no checks. Defaults are
 * set when an object is built: member access on, emergency and local off, position 1. toString
 * lists most fields and prints the image bytes with Arrays.toString. It names storeImage as
 * store_Image and leaves out isEmergency, lastUpdateTime and position.
 */
package store;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * Local copy of a store record. Every field but image carries a SerializedName key, and id also takes "_id"
 * as an alternate key.
 */
public class StoreEntity {

    /**
     * Reading accepts either id or _id; writing always uses id.
     */
    @SerializedName(alternate = "_id", value = "id")
    private String id;

    @SerializedName("user_id")
    private String userId;

    /**
     * The class has only the implicit no-argument constructor, which Gson uses, so a reply without
     * is_member_access keeps true.
     */
    @SerializedName("is_member_access")
    private boolean isMemberAccess = true;

    /**
     * Starts false, so a reply without is_emergency reads as not an emergency.
     */
    @SerializedName("is_emergency")
    private boolean isEmergency = false;

    /**
     * Starts false; a reply without is_local leaves it false.
     */
    @SerializedName("is_local")
    private boolean isLocal = false;

    @SerializedName("store_name")
    private String storeName;

    @SerializedName("address")
    private String address;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("mobile_number")
    private String mobileNumber;

    @SerializedName("alt_country_code")
    private String altCountryCode;

    @SerializedName("alt_phone")
    private String altPhone;

    @SerializedName("email")
    private String email;

    @SerializedName("opening_time")
    private String openingTime;

    @SerializedName("closing_time")
    private String closingTime;

    @SerializedName("store_image")
    private String storeImage;

    /**
     * The JSON key is last_updated_time while the field is lastUpdateTime; a missing key leaves 0.
     */
    @SerializedName("last_updated_time")
    private long lastUpdateTime;

    /**
     * Starts at 1 rather than 0, so a missing position key reads as 1.
     */
    @SerializedName("position")
    private int position = 1;

    /**
     * The only field with no SerializedName key. It is filled separately from storeImage.
     */
    private byte[] image;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The getter keeps the is prefix of the boolean field; Gson works on fields, so the JSON key
     * stays is_member_access either way.
     */
    public boolean isMemberAccess() {
        return isMemberAccess;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getAddress() {
        return address;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getAltCountryCode() {
        return altCountryCode;
    }

    public String getAltPhone() {
        return altPhone;
    }

    public String getEmail() {
        return email;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public String getClosingTime() {
        return closingTime;
    }

    /**
     * Returns the stored array itself, so a caller's changes to it show in this object.
     */
    public byte[] getImage() {
        return image;
    }

    public int getPosition() {
        return position;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Overwrites the default true; passing false turns member access off.
     */
    public void setMemberAccess(boolean memberAccess) {
        isMemberAccess = memberAccess;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setAltCountryCode(String altCountryCode) {
        this.altCountryCode = altCountryCode;
    }

    public void setAltPhone(String altPhone) {
        this.altPhone = altPhone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public void setClosingTime(String closingTime) {
        this.closingTime = closingTime;
    }

    /**
     * Keeps the caller's array rather than a copy, and null clears the image.
     */
    public void setImage(byte[] image) {
        this.image = image;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Returns the store_image text from JSON, which is separate from the image bytes.
     */
    public String getStoreImage() {
        return storeImage;
    }

    public void setStoreImage(String storeImage) {
        this.storeImage = storeImage;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * Holds whatever long is given; the value is not checked or converted.
     */
    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public boolean isEmergency() {
        return isEmergency;
    }

    /**
     * Overwrites the default false.
     */
    public void setEmergency(boolean emergency) {
        isEmergency = emergency;
    }

    /**
     * Null strings print as 'null' inside their quotes, and a null image prints as image=null,
     * since Arrays.toString returns "null" for a null array.
     */
    @Override
    public String toString() {
        return "StoreEntity{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", isMemberAccess=" + isMemberAccess +
                ", isLocal=" + isLocal +
                ", storeName='" + storeName + '\'' +
                ", address='" + address + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", altCountryCode='" + altCountryCode + '\'' +
                ", altPhone='" + altPhone + '\'' +
                ", email='" + email + '\'' +
                ", openingTime='" + openingTime + '\'' +
                ", closingTime='" + closingTime + '\'' +
                ", store_Image='" + storeImage + '\'' +
                ", image=" + Arrays.toString(image) +
                '}';
    }
}
