/*
 * Screen contract. The presenter calls showResult with code 0 (no reply), 100 (saved), 101 (local
 * save failed) or a server code, calls showMessage after deletes, and ProgressActions starts the
 * requests.
 */
package app.progress;

import tracking.TrackProgressEntity;
import base.BaseView;
import base.LifecycleAware;

/**
 * Progress screen contract.
 */
public interface ProgressView extends BaseView {

    void showResult(TrackProgressEntity updatedProgress, String message, int code);

    void showMessage(String message);

    interface ProgressActions extends LifecycleAware {

        void addProgress(TrackProgressEntity entity);

        void editProgress(TrackProgressEntity entity);

        void deleteProgress(TrackProgressEntity entity);
    }
}
