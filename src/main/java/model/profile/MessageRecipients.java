/*
 * Carries one message, the sending user's id and two recipient lists, one of email addresses and
 * one of usernames. Gson maps the fields to the snake_case keys in the annotations.
 */
package model.profile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MessageRecipients {
    @SerializedName("email_list")
    private List<String> emailList;

    @SerializedName("message")
    private String message;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("username_list")
    private List<String> usernameList;

    public final List<String> getEmailList() {
        return emailList;
    }

    public final String getMessage() {
        return message;
    }

    public final String getUserId() {
        return userId;
    }

    public final List<String> getUsernameList() {
        return usernameList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getEmailList;
     * setUsernameList behaves the same.
     */
    public final void setEmailList(List<String> list) {
        emailList = list;
    }

    public final void setMessage(String str) {
        message = str;
    }

    public final void setUserId(String str) {
        userId = str;
    }

    public final void setUsernameList(List<String> list) {
        usernameList = list;
    }
}
