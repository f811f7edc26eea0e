/*
 * Handles the two clicks on the last wish setup screen: the submit button and the
 * public-visibility info icon. Submitting first checks that the message is non-empty. It then
 * copies the user id, message and both flags from the fragment into the fragment's shared
 * wishRecord. Finally it asks the fragment's presenter to create or update, depending on isEdit,
 * passing the request JSON built from that same record.
 */
package app.wish.fragment;

import android.view.View;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import app.ui.listeners.ViewUtils;

import data.session.SessionUtils;

import kotlin.jvm.internal.Intrinsics;

import lastwish.LastWishView;

import model.member.MemberRecord;

import ui.binding.FormBinding;

public final class WishFragmentClickListener implements View.OnClickListener {

    // 0 submits the wish, any other value shows the public visibility tooltip
    public final int actionType;

    /**
     * The fragment whose public binding, record, flags and presenter this listener reads and
     * writes directly.
     */
    public final LastWishSetupFragment fragment;

    public WishFragmentClickListener(LastWishSetupFragment lastWishSetupFragment, int i) {
        this.actionType = i;
        this.fragment = lastWishSetupFragment;
    }

    @Override
    public final void onClick(View view) {
        switch(this.actionType) {
            case 0: {
                LastWishSetupFragment lastWishSetupFragment = this.fragment;
                Intrinsics.checkNotNullParameter(lastWishSetupFragment, "this$0");
                // Hides the keyboard first, whether or not the message passes the check below.
                ViewUtils.hideKeyboard(lastWishSetupFragment.requireActivity());
                FormBinding formBinding = lastWishSetupFragment.binding;
                Intrinsics.checkNotNull(formBinding);
                // Only a zero-length message is rejected; a message of two spaces has length 2 and
                // goes on to the save path.
                if(String.valueOf(((CustomMaterialInput)formBinding.input).getEditText().getText()).length() == 0) {
                    formBinding = lastWishSetupFragment.binding;
                    Intrinsics.checkNotNull(formBinding);
                    ((CustomMaterialInput)formBinding.input).getControlInputLayout().setError(lastWishSetupFragment.appContext.getString(R.string.last_wish_message_helper));
                }
                else {
                    // The record's fields are set before buildRequestParams runs, because that
                    // method reads them back out of the record.
                    MemberRecord record = lastWishSetupFragment.wishRecord;
                    Intrinsics.checkNotNull(record);
                    record.setUserId(SessionUtils.getUserId());
                    record = lastWishSetupFragment.wishRecord;
                    Intrinsics.checkNotNull(record);
                    formBinding = lastWishSetupFragment.binding;
                    Intrinsics.checkNotNull(formBinding);
                    record.setWishMessage(String.valueOf(((CustomMaterialInput)formBinding.input).getEditText().getText()));
                    record = lastWishSetupFragment.wishRecord;
                    Intrinsics.checkNotNull(record);
                    record.setMemberAccess(lastWishSetupFragment.isMemberAccess);
                    record = lastWishSetupFragment.wishRecord;
                    Intrinsics.checkNotNull(record);
                    record.setEmergency(lastWishSetupFragment.isEmergency);
                    // If the presenter is still null, the save is skipped entirely in either mode.
                    if(!lastWishSetupFragment.isEdit) {
                        LastWishView.LastWishPresenter presenter = lastWishSetupFragment.navigationListener;
                        if(presenter != null) {
                            presenter.createWish(lastWishSetupFragment.wishRecord, lastWishSetupFragment.buildRequestParams(), false);
                        }
                    }
                    else {
                        LastWishView.LastWishPresenter presenter = lastWishSetupFragment.navigationListener;
                        if(presenter != null) {
                            presenter.updateWish(lastWishSetupFragment.wishRecord, lastWishSetupFragment.buildRequestParams(), false);
                        }
                    }
                }
                return;
            }
            // Shows the tooltip on every tap, using the same title and description strings as the
            // one offered in onViewCreated.
            default: {
                LastWishSetupFragment lastWishSetupFragment = this.fragment;
                Intrinsics.checkNotNullParameter(lastWishSetupFragment, "this$0");
                FormBinding formBinding = lastWishSetupFragment.binding;
                Intrinsics.checkNotNull(formBinding);
                ViewUtils.showTooltip(formBinding.ivPublicInfo, lastWishSetupFragment.requireContext().getString(R.string.visible_to_public), lastWishSetupFragment.requireContext().getString(R.string.visible_to_public_desc), 80, lastWishSetupFragment.requireContext());
                return;
            }
        }
    }
}
