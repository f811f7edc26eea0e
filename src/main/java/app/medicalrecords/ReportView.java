/*
 * Declares, with no default bodies, the String-message display methods an implementing view must
 * supply, and nests ReportDetailView for per-item events. Unlike ReportResultView, no method here
 * takes an ApiResponse.
 */
package app.medicalrecords;

import com.google.gson.JsonObject;

import app.model.delete.GenericDeleteModel;

import base.BaseView;

import base.LifecycleAware;

/**
 * Extends BaseView, so view-wide methods come from there; besides the nested interface, this
 * interface adds twenty-two show and hide methods.
 */
public interface ReportView extends BaseView {

    void showLoading(String message);

    void showSuccess(String message);

    void showFailure(String message);

    void showValidation(String message);

    void showInfo(String message);

    void showRetry(String message);

    void showEmpty(String message);

    void showProgress(String message);

    /**
     * Takes a message like the show methods do, so callers must pass a String even when hiding.
     */
    void hideProgress(String message);

    void showHint(String message);

    void showLoadFailed(String message);

    void showWarning(String message);

    void showNetworkError(String message);

    void showConnection(String message);

    void showToast(String message);

    void showDialog(String message);

    void showMessage(String message);

    /**
     * Sits beside showEmpty; both take a message, and any difference between them is up to the
     * implementation.
     */
    void showEmptyState(String message);

    void showSubmitted(String message);

    void showCancelled(String message);

    void showRefresh(String message);

    void showReportSaved(String message);


    /**
     * Per-item events; this extends LifecycleAware rather than BaseView, so it has none of the
     * show methods above. onItemSelected takes JsonObject and onItemNamed a String; every other
     * event takes a GenericDeleteModel.
     */
    public interface ReportDetailView extends LifecycleAware {

        void onItemSelected(JsonObject item);

        void onItemNamed(String item);

        /**
         * Twenty events share the GenericDeleteModel signature, so an implementation tells them
         * apart only by which method is called.
         */
        void onItemTagged(GenericDeleteModel item);

        void onItemFlagged(GenericDeleteModel item);

        void onItemUnflagged(GenericDeleteModel item);

        void onItemLocked(GenericDeleteModel item);

        void onItemUnlocked(GenericDeleteModel item);

        void onItemArchived(GenericDeleteModel item);

        void onItemRestored(GenericDeleteModel item);

        void onItemCopied(GenericDeleteModel item);

        void onItemReset(GenericDeleteModel item);

        void onItemMoved(GenericDeleteModel item);

        void onItemClosed(GenericDeleteModel item);

        void onItemOpened(GenericDeleteModel item);

        void onItemRenamed(GenericDeleteModel item);

        void onItemExported(GenericDeleteModel item);

        void onItemHidden(GenericDeleteModel item);

        void onItemPinned(GenericDeleteModel item);

        void onItemDeleted(GenericDeleteModel item);

        void onItemSynced(GenericDeleteModel item);

        void onItemEdited(GenericDeleteModel item);

        void onItemShared(GenericDeleteModel item);
    }
}
