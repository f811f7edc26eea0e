/*
 * Profile data holder that Gson maps to and from JSON through the @SerializedName keys, with a
 * getter and setter for each field and no validation in either. Values such as weight, height and
 * date of birth are kept as strings as received, with the weight and height units held in separate
 * fields. Gson creates instances through the implicit no-argument constructor, so the field
 * initialisers supply defaults for keys the JSON lacks.
 */
package profile.model;

import com.google.gson.annotations.SerializedName;

public class ProfileEntity {
    /**
     * Reading accepts either id or _id as the key, and writing always uses id. If one object holds
     * both keys, the one read last wins.
     */
    @SerializedName(value = "id", alternate = "_id")
    private String id;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("address")
    private String address;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("mobile_number")
    private String mobileNumber;

    @SerializedName("date_of_birth")
    private String dateOfBirth;

    @SerializedName("gender")
    private String gender;

    @SerializedName("blood_group")
    private String bloodGroup;

    @SerializedName("weight")
    private String weight;

    /**
     * Defaults to kg when weight_type is missing from the JSON; an explicit value, null included,
     * replaces it. weight itself has no default and stays null.
     */
    @SerializedName("weight_type")
    private String weightType = "kg";


    @SerializedName("height")
    private String height;

    /**
     * Defaults to ft when height_type is absent; as with weightType, a JSON value or a setter call
     * replaces it.
     */
    @SerializedName("height_type")
    private String heightType = "ft";

    @SerializedName("alt_country_code")
    private String altCountryCode;

    @SerializedName("alt_phone")
    private String altPhone;

    @SerializedName("website")
    private String website;

    @SerializedName("blood_pressure")
    private String bloodPressure;

    @SerializedName("organ_donor")
    private String organDonor;

    @SerializedName("profile_image")
    private String profileImage;

    @SerializedName("audio")
    private String audio;

    @SerializedName("pin")
    private String pin;

    @SerializedName("relation")
    private String relation;

    @SerializedName("diabetes")
    private String diabetes;

    @SerializedName("company_details")
    private String companyDetails;

    /**
     * As a primitive long, this stays 0 when the key is missing. The JSON key last_updated_time
     * differs from the field name.
     */
    @SerializedName("last_updated_time")
    private long lastUpdateTime;

    @SerializedName("profile_type")
    private String profileType;

    // getters
    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getFullName() {
        return fullName;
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

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public String getWeight() {
        return weight;
    }

    public String getWeightType() {
        return weightType;
    }

    public String getHeight() {
        // Returns the string as stored, with no unit attached; the unit is read separately from
        // getHeightType.
        return height;
    }

    public String getHeightType() {
        return heightType;
    }

    public String getAltCountryCode() {
        return altCountryCode;
    }

    public String getAltPhone() {
        return altPhone;
    }

    public String getWebsite() {
        return website;
    }

    public String getBloodPressure() {
        return bloodPressure;
    }

    public String getOrganDonor() {
        return organDonor;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getAudio() {
        return audio;
    }

    public String getPin() {
        return pin;
    }

    public String getRelation() {
        return relation;
    }

    public String getDiabetes() {
        return diabetes;
    }

    public String getCompanyDetails() {
        return companyDetails;
    }

    public long getLastUpdateTime() {
        // Returns 0 when neither the JSON nor setLastUpdateTime supplied a value.
        return lastUpdateTime;
    }

    public String getProfileType() {
        return profileType;
    }

    // setters
    public void setId(String id) {
        // Setters store the value as given, null included, with no trimming or checks.
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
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

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWeightType(String weightType) {
        // Passing null here removes the kg default.
        this.weightType = weightType;
    }


    public void setHeight(String height) {
        this.height = height;
    }

    public void setHeightType(String heightType) {
        this.heightType = heightType;
    }


    public void setAltCountryCode(String altCountryCode) {
        this.altCountryCode = altCountryCode;
    }

    public void setAltPhone(String altPhone) {
        this.altPhone = altPhone;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setBloodPressure(String bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    public void setOrganDonor(String organDonor) {
        this.organDonor = organDonor;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setDiabetes(String diabetes) {
        this.diabetes = diabetes;
    }

    public void setCompanyDetails(String companyDetails) {
        this.companyDetails = companyDetails;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setProfileType(String profileType) {
        this.profileType = profileType;
    }

    @Override
    public String toString() {
        // Lists the fields from id through pin; relation, diabetes, companyDetails, lastUpdateTime
        // and profileType are left out of the text.
        return "ProfileEntity{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", fullName='" + fullName + '\'' +
                ", address='" + address + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", dateOfBirth='" + dateOfBirth + '\'' +
                ", gender='" + gender + '\'' +
                ", bloodGroup='" + bloodGroup + '\'' +
                ", weight='" + weight + '\'' +
                ", weightType='" + weightType + '\'' +
                ", height='" + height + '\'' +
                ", heightType='" + heightType + '\'' +
                ", altCountryCode='" + altCountryCode + '\'' +
                ", altPhone='" + altPhone + '\'' +
                ", website='" + website + '\'' +
                ", bloodPressure='" + bloodPressure + '\'' +
                ", organDonor='" + organDonor + '\'' +
                ", profileImage='" + profileImage + '\'' +
                ", audio='" + audio + '\'' +
                ", pin='" + pin + '\'' +
                '}';
    }
}
