/*
 * Contract between StorePresenter and its screen: StoreActions holds the calls the screen makes,
 * and showResult sends results back.
 */
package app.store;

import java.util.Map;

import store.StoreEntity;
import okhttp3.MultipartBody;
import base.BaseView;
import base.LifecycleAware;

public interface StoreView extends BaseView {

    interface StoreActions extends LifecycleAware {
        void deleteStore(StoreEntity store);
        void updateStore(StoreEntity store, Map data, MultipartBody.Part file, boolean isLocalUpdate);
        void createStore(StoreEntity store, Map data, MultipartBody.Part file, boolean isLocalCreate);
    }
    /**
     * errorType is 100 after a local save, 101 when it fails, 0 for a missing response, or the
     * server's code.
     */
    void showResult(StoreEntity result, String description, int errorType);

    default void showSnackbar(String message) {
        showMessage(message);
    }
}
