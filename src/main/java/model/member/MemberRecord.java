/*
 * Holds one member entry that Gson maps to and from JSON. The id and wish message fields each
 * accept two JSON keys, and the three flags keep their initial values when the JSON leaves them
 * out.
 */
package model.member;

import com.google.gson.annotations.SerializedName;

public class MemberRecord {
    /**
     * Read from either "_id" or "id"; Gson always writes it back as "_id".
     */
    @SerializedName(alternate = {"id"}, value = "_id")
    private String id;

    @SerializedName("is_emergency")
    private boolean isEmergency = false;

    @SerializedName("is_local")
    private boolean isLocal = false;

    /**
     * Starts true, unlike the other two flags, so an entry without is_member_access counts as
     * having access.
     */
    @SerializedName("is_member_access")
    private boolean isMemberAccess = true;

    @SerializedName("user_id")
    private String userId;

    /**
     * Accepts "wish_message" or "wish_messages" on input and is written back as "wish_message".
     */
    @SerializedName(alternate = {"wish_messages"}, value = "wish_message")
    private String wishMessage;

    public String getId() {
        return this.id;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getWishMessage() {
        return this.wishMessage;
    }

    public boolean isEmergency() {
        return this.isEmergency;
    }

    public boolean isLocal() {
        return this.isLocal;
    }

    public boolean isMemberAccess() {
        return this.isMemberAccess;
    }

    public void setEmergency(boolean isEmergency) {
        this.isEmergency = isEmergency;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public void setMemberAccess(boolean isMemberAccess) {
        this.isMemberAccess = isMemberAccess;
    }

    public void setUserId(String str) {
        this.userId = str;
    }

    public void setWishMessage(String str) {
        this.wishMessage = str;
    }
}
