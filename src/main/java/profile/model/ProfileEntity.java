package profile.model;

import json.JsonKey;

public class ProfileEntity {
    /**
     * Read from "id", with "_id" named as the alternate key.
     */
    @JsonKey(value = "id", alternate = "_id")
    private String id;

    @JsonKey("user_id")
    private String userId;

    @JsonKey("full_name")
    private String fullName;

    @JsonKey("address")
    private String address;

    @JsonKey("country_code")
    private String countryCode;

    @JsonKey("mobile_number")
    private String mobileNumber;

    @JsonKey("date_of_birth")
    private String dateOfBirth;

    @JsonKey("gender")
    private String gender;

    @JsonKey("blood_group")
    private String bloodGroup;

    /**
     * Weight and height are kept as text, and their units are held separately in weightType and
     * heightType.
     */
    @JsonKey("weight")
    private String weight;

    /**
     * Starts as "kg" on construction; setWeightType(null) replaces it with null.
     */
    @JsonKey("weight_type")
    private String weightType = "kg";


    @JsonKey("height")
    private String height;

    /**
     * Starts as "ft" on construction, with the same rule for setHeightType.
     */
    @JsonKey("height_type")
    private String heightType = "ft";

    @JsonKey("alt_country_code")
    private String altCountryCode;

    @JsonKey("alt_phone")
    private String altPhone;

    @JsonKey("website")
    private String website;

    @JsonKey("blood_pressure")
    private String bloodPressure;

    @JsonKey("organ_donor")
    private String organDonor;

    @JsonKey("profile_image")
    private String profileImage;

    @JsonKey("audio")
    private String audio;

    @JsonKey("pin")
    private String pin;

    @JsonKey("relation")
    private String relation;

    @JsonKey("diabetes")
    private String diabetes;

    @JsonKey("company_details")
    private String companyDetails;

    /**
     * Primitive long, so it reads 0 until set and is never null.
     */
    @JsonKey("last_updated_time")
    private long lastUpdateTime;

    @JsonKey("profile_type")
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
        return lastUpdateTime;
    }

    public String getProfileType() {
        return profileType;
    }

    // setters
    public void setId(String id) {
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

    /**
     * Lists id through pin only. relation, diabetes, companyDetails, lastUpdateTime and
     * profileType are left out, and null fields print as 'null'.
     */
    @Override
    public String toString() {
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
