package lastwish;

import com.google.gson.JsonObject;

import base.LifecycleAware;
import model.member.MemberRecord;

/**
 * The last wish screens: the set-up form (LastWishSetupFragment) and the list
 * (LastWishListActivity). A saved wish comes back with code 100, a local failure with 101, a
 * server refusal with its own code; a null record means nothing was saved.
 */
public interface LastWishView {

    interface LastWishPresenter extends LifecycleAware {
        /**
         * When the flag is true, the wish is only stored on this device and no request is sent.
         */
        void createWish(MemberRecord wish, JsonObject requestParams, boolean isLocalOnly);

        void updateWish(MemberRecord wish, JsonObject requestParams, boolean isLocalOnly);

        /**
         * requestParams carries the wish's "_id".
         */
        void deleteWish(JsonObject requestParams, MemberRecord wish);
    }

    void onWishSaved(MemberRecord memberRecord, String message, int workerType);

    void showLoading(boolean show, String message);

    void showMessage(String message);

    void showError(String message);
}
