/*
 * Holds one login response as read by Gson. Each field is bound to a snake_case JSON key through
 * its annotation, and Gson fills the fields directly by reflection, so the getters and setters
 * serve other callers only. Keys absent from the JSON leave the booleans false and the strings
 * null. The tokens, ids and flags are only stored and returned, with no checks between them.
 */
package auth2;

import com.google.gson.annotations.SerializedName;

public class LoginData {

    /**
     * The annotation names are used for both reading and writing, so renaming a field leaves its
     * JSON key unchanged.
     */
    @SerializedName("is_profile_complete")
    private boolean isProfileComplete;
    @SerializedName("is_main_device")
    private boolean isMainDevice;
    @SerializedName("is_password_default")
    private boolean isPasswordDefault;
    @SerializedName("is_security_set")
    private boolean isSecuritySet;
    /**
     * The value may arrive under either "id" or "user_id". When a payload carries both, Gson keeps
     * whichever it reads last, and output always uses "id".
     */
    @SerializedName(value = "id", alternate = "user_id")
    private String userId;
    @SerializedName("username")
    private String username;
    @SerializedName("encrypted_user_id")
    private String encryptedUserId;
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("is_active")
    private boolean isActive;
    @SerializedName("is_payable_account")
    private boolean isPayableAccount;
    /**
     * Kept as text even though it counts days, so a JSON number such as 14 is stored as "14" and
     * callers must parse it themselves.
     */
    @SerializedName("free_trial_days")
    private String freeTrialDays;

    public String getAccessToken() {
        return accessToken;
    }

    public String getEncryptedUserId() {
        return encryptedUserId;
    }

    public String getFreeTrialDays() {
        return freeTrialDays;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isMainDevice() {
        return isMainDevice;
    }

    public boolean isPasswordDefault() {
        return isPasswordDefault;
    }

    public boolean isPayableAccount() {
        return isPayableAccount;
    }

    public boolean isProfileComplete() {
        return isProfileComplete;
    }

    public boolean isSecuritySet() {
        return isSecuritySet;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setEncryptedUserId(String encryptedUserId) {
        this.encryptedUserId = encryptedUserId;
    }

    public void setFreeTrialDays(String freeTrialDays) {
        this.freeTrialDays = freeTrialDays;
    }

    public void setMainDevice(boolean mainDevice) {
        isMainDevice = mainDevice;
    }

    public void setPasswordDefault(boolean passwordDefault) {
        isPasswordDefault = passwordDefault;
    }

    public void setPayableAccount(boolean payableAccount) {
        isPayableAccount = payableAccount;
    }

    public void setProfileComplete(boolean profileComplete) {
        isProfileComplete = profileComplete;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setSecuritySet(boolean securitySet) {
        isSecuritySet = securitySet;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of every field. String values are wrapped in single quotes except
        // freeTrialDays, and a null prints as the word null. The order differs from the
        // declarations: identifiers and tokens come first, then the flags, then the trial days.
        return "LoginData{" +
                "userId='" + userId + '\'' +
                ", username='" + username + '\'' +
                ", encryptedUserId='" + encryptedUserId + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", isProfileComplete=" + isProfileComplete +
                ", isMainDevice=" + isMainDevice +
                ", isPasswordDefault=" + isPasswordDefault +
                ", isActive=" + isActive +
                ", isSecuritySet=" + isSecuritySet +
                ", isPayableAccount=" + isPayableAccount +
                ", freeTrialDays=" + freeTrialDays + '}';
    }
}
