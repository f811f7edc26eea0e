/*
 * Builds the sign-up body that Gson serializes: email, password, device record, role, language and
 * country, under the keys in the annotations. The role starts as "user" and the language is taken
 * from the session manager when the object is created. Both can be overwritten through their
 * setters before the request goes out.
 */
package auth;

import com.google.gson.annotations.SerializedName;

import inc.techxonia.icemedicalreportsemergency.MainApplication;

public class SignUpRequest {

    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;

    @SerializedName("registered_device")
    private RegisteredDevice registeredDevice;

    /**
     * Every new instance starts with "user", and only setRole changes it.
     */
    @SerializedName("role")
    private String role = "user";

    /**
     * Read once, when the instance is constructed, so MainApplication must already be
     * set. A later locale change does not update an existing request.
     */
    @SerializedName("language")
    private String lang = MainApplication.getSessionManager().getLanguage();

    /**
     * Has no default, so it stays null unless setCountry is called.
     */
    @SerializedName("country")
    private String country;

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getLang() {
        return lang;
    }

    public String getPassword() {
        return password;
    }

    public RegisteredDevice getRegisteredDevice() {
        return registeredDevice;
    }

    public String getRole() {
        return role;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRegisteredDevice(RegisteredDevice registeredDevice) {
        this.registeredDevice = registeredDevice;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * Prints five of the six fields; country is not included.
     */
    @Override
    public String toString() {
        return "SignUpRequest{" +
                "email='" + email + '\'' +
                ", password='" + password + '\'' +
                ", registeredDevice=" + registeredDevice +
                ", role='" + role + '\'' +
                ", lang='" + lang + '\'' +
                '}';
    }
}
