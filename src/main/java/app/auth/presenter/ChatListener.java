/*
 * Declares the callbacks a chat view receives and, nested inside, the calls a chat room listener
 * exposes. Each outer method takes a payload object, a name string and an int action code. The
 * nested interface extends LifecycleAware, and its methods all return nothing and take channel and
 * user names.
 */
package app.auth.presenter;

import app.model.delete.ApiResponse;
import base.BaseView;
import base.LifecycleAware;
import auth.RegisteredDevice;
import payment.ChannelInfo;
import payment.PaymentEntity;
import auth2.LoginData;
import user.ChatUser;

public interface ChatListener extends BaseView {
    void onTopicChange(ApiResponse response, String username, int action);
    void onModeChange(ApiResponse response, String displayName, int action);
    /**
     * onStatus is the only view method with a fourth parameter, the playSound flag, and the only
     * one taking a LoginData payload.
     */
    void onStatus(LoginData profile, String newNickname, int action, boolean playSound);
    void onMessage(ApiResponse response, String senderId, int action);
    void onFrame(PaymentEntity message, String username, int action);
    void onUserUpdate(ChatUser user, String newNickname, int action);
    void onJoin(ApiResponse response, String user, int action);
    void onNickChange(ApiResponse response, String user, int action);
    void onKick(ApiResponse response, String user, int action);

    interface ChatRoomListener extends LifecycleAware {
        void sendJoin(String channel, String username);
        void onUserKick(String channel, String user, String kickedBy);
        void sendPrivateMessage(String receiverId, String message);
        void onUserModeChange(String channel, String user, RegisteredDevice mode);
        void sendPart(String channel, String user);
        /**
         * sendInvite is the widest call, taking channel, user and inviter names, a
         * RegisteredDevice and a sender id.
         */
        void sendInvite(String channel, String user, String invitedBy, RegisteredDevice message, String senderId);
        void onTopicUpdate(String channel, String user, String topic);
        void onChannelInfo(ChannelInfo info);
        void onNickRename(String channel, String oldName, String newName);
    }
}
