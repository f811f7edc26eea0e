/*
 * Holds the email, password and optional device record that Gson turns into a login body, using
 * the snake_case key in each annotation. The getters and setters only read and write the fields
 * and check nothing.
 */
package auth;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;

    /**
     * Sent as a nested RegisteredDevice object under this key.
     */
    @SerializedName("registered_device")
    private RegisteredDevice registeredDevice;

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public RegisteredDevice getRegisteredDevice() {
        return registeredDevice;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRegisteredDevice(RegisteredDevice registeredDevice) {
        this.registeredDevice = registeredDevice;
    }

    @Override
    public String toString() {
        return "LoginRequest{" +
                "email='" + email + '\'' +
                ", password='" + password + '\'' +
                ", registeredDevice=" + registeredDevice +
                '}';
    }
}
