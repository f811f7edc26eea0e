/*
 * Gson data holder for two relation lists mapped from the JSON keys access_send and
 * access_received. Both fields start as null, so callers must handle a null list as well as an
 * empty one.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccessPermissions {

    @SerializedName("access_send")
    private List<RelationEntity> accessSend = null;

    @SerializedName("access_received")
    private List<RelationEntity> accessReceived = null;

    public List<RelationEntity> getAccessReceived() {
        return accessReceived;
    }

    public List<RelationEntity> getAccessSend() {
        return accessSend;
    }

    public void setAccessReceived(List<RelationEntity> accessReceived) {
        this.accessReceived = accessReceived;
    }

    public void setAccessSend(List<RelationEntity> accessSend) {
        this.accessSend = accessSend;
    }
}
