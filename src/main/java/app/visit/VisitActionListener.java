/*
 * Routes clicks from the visit setup form to a save, a tooltip or a currency search, picked by the
 * action number fixed when the listener is built. The save path copies the form's text inputs, the
 * session's user and profile ids, and the fragment's picked date, time, flags and priority into
 * the fragment's entity, then hands that entity to the presenter. Each branch reads state straight
 * from the fragment's fields. The fragment must have its entity and binding set before a save
 * click arrives, and its binding before a tooltip click.
 */
package app.visit;

import android.content.Intent;
import android.view.View;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericSearchActivity;

import java.util.ArrayList;

import app.dental.NorleRixEntity;
import app.norlerix.NorleRixView;
import app.ui.listeners.ViewUtils;
import data.session.SessionUtils;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.FragmentNorleRixSetupBinding;

/**
 * One click handler shared by several views of NorleRixSetupFragment. Action 0 saves the form, 1
 * shows the member-access tooltip, and any other value opens the currency search.
 */
public final class VisitActionListener implements View.OnClickListener{
    /**
     * Fragment whose fields all three branches read or launch from; it is kept for as long as the
     * view holds this listener.
     */
    public final NorleRixSetupFragment fragment;
    /**
     * Fixed per instance; any value other than 0 and 1, such as 2 or -1, falls to the currency
     * search.
     */
    public final int action;
    public VisitActionListener(NorleRixSetupFragment norleRixSetupFragment, int i) {
        this.action = i;
        this.fragment = norleRixSetupFragment;
    }
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NorleRixSetupFragment this$0 = this.fragment;
                int i = NorleRixSetupFragment.UNSET_VALUE;
                // Throws at once if the listener was built with a null fragment, before the
                // keyboard or the entity is touched.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Closes the soft keyboard before saving; requireActivity throws if the fragment
                // is no longer attached.
                ViewUtils.hideKeyboard(this$0.requireActivity());
                // The form is copied into the fragment's existing entity object, not a new
                // one, so in edit mode any field not written here keeps its stored value.
                NorleRixEntity norleRixEntity = this$0.entity;
                // checkNotNull throws NullPointerException when entity is null, so a save with no
                // entity stops here with nothing written.
                Intrinsics.checkNotNull(norleRixEntity);
                // The owner ids come from the session on every save, so an edited record takes the
                // ids of whoever is signed in now.
                norleRixEntity.setUserId(SessionUtils.getUserId());
                NorleRixEntity norleRixEntity2 = this$0.entity;
                Intrinsics.checkNotNull(norleRixEntity2);
                norleRixEntity2.setProfileId(SessionUtils.getProfileId());
                NorleRixEntity norleRixEntity3 = this$0.entity;
                Intrinsics.checkNotNull(norleRixEntity3);
                FragmentNorleRixSetupBinding fragmentNorleRixSetupBinding = this$0.binding;
                Intrinsics.checkNotNull(fragmentNorleRixSetupBinding);
                // Each text field is stored as typed, with no trimming, so an empty input saves an
                // empty string rather than keeping the old value.
                norleRixEntity3.setVisitTitle(String.valueOf(fragmentNorleRixSetupBinding.inputVisitTitle.getEditText().getText()));
                NorleRixEntity norleRixEntity4 = this$0.entity;
                Intrinsics.checkNotNull(norleRixEntity4);
                FragmentNorleRixSetupBinding fragmentNorleRixSetupBinding2 = this$0.binding;
                Intrinsics.checkNotNull(fragmentNorleRixSetupBinding2);
                norleRixEntity4.setDentistName(String.valueOf(fragmentNorleRixSetupBinding2.inputDentistName.getEditText().getText()));
                NorleRixEntity norleRixEntity5 = this$0.entity;
                Intrinsics.checkNotNull(norleRixEntity5);
                FragmentNorleRixSetupBinding fragmentNorleRixSetupBinding3 = this$0.binding;
                Intrinsics.checkNotNull(fragmentNorleRixSetupBinding3);
                norleRixEntity5.setVisitType(String.valueOf(fragmentNorleRixSetupBinding3.inputVisitType.getEditText().getText()));
                NorleRixEntity norleRixEntity6 = this$0.entity;
                Intrinsics.checkNotNull(norleRixEntity6);
                FragmentNorleRixSetupBinding fragmentNorleRixSetupBinding4 = this$0.binding;
                Intrinsics.checkNotNull(fragmentNorleRixSetupBinding4);
                norleRixEntity6.setDescription(String.valueOf(fragmentNorleRixSetupBinding4.inputDescription.getEditText().getText()));
                NorleRixEntity norleRixEntity7 = this$0.entity;
                Intrinsics.checkNotNull(norleRixEntity7);
                FragmentNorleRixSetupBinding fragmentNorleRixSetupBinding5 = this$0.binding;
                Intrinsics.checkNotNull(fragmentNorleRixSetupBinding5);
                norleRixEntity7.setHistory(String.valueOf(fragmentNorleRixSetupBinding5.inputHistory.getEditText().getText()));
                NorleRixEntity norleRixEntity8 = this$0.entity;
                Intrinsics.checkNotNull(norleRixEntity8);
                FragmentNorleRixSetupBinding fragmentNorleRixSetupBinding6 = this$0.binding;
                Intrinsics.checkNotNull(fragmentNorleRixSetupBinding6);
                norleRixEntity8.setNote(String.valueOf(fragmentNorleRixSetupBinding6.inputVisitNote.getEditText().getText()));
                NorleRixEntity norleRixEntity9 = this$0.entity;
                Intrinsics.checkNotNull(norleRixEntity9);
                FragmentNorleRixSetupBinding fragmentNorleRixSetupBinding7 = this$0.binding;
                Intrinsics.checkNotNull(fragmentNorleRixSetupBinding7);
                norleRixEntity9.setCause(String.valueOf(fragmentNorleRixSetupBinding7.inputCause.getEditText().getText()));
                NorleRixEntity norleRixEntity10 = this$0.entity;
                Intrinsics.checkNotNull(norleRixEntity10);
                // Date and time come from the fragment's fields set by the pickers, not from the
                // text inputs, so whatever the fragment holds at save time is stored.
                norleRixEntity10.setVisitDate(this$0.visitDate);
                NorleRixEntity norleRixEntity11 = this$0.entity;
                Intrinsics.checkNotNull(norleRixEntity11);
                norleRixEntity11.setVisitTime(this$0.visitTime);
                FragmentNorleRixSetupBinding fragmentNorleRixSetupBinding8 = this$0.binding;
                Intrinsics.checkNotNull(fragmentNorleRixSetupBinding8);
                String feeText = String.valueOf(fragmentNorleRixSetupBinding8.inputCost.getEditText().getText());
                boolean hasFee = true;
                // An empty cost leaves hasFee false and skips setFee, so the entity keeps the fee
                // it already held; in edit mode, clearing the field does not clear a stored fee.
                if (feeText.length() <= 0) {
                    hasFee = false;
                }
                if (hasFee) {
                    NorleRixEntity norleRixEntity12 = this$0.entity;
                    Intrinsics.checkNotNull(norleRixEntity12);
                    try {
                        // Only whole numbers parse: "150" sets 150, while "12.5", "1,000" or a
                        // value past Integer.MAX_VALUE throw NumberFormatException.
                        norleRixEntity12.setFee(Integer.parseInt(feeText));
                    } catch (NumberFormatException e) {
                        // The error shows on the cost input and the save stops before the
                        // presenter is called; the fields copied above stay written on the entity.
                        fragmentNorleRixSetupBinding8.inputCost.getEditText().setError("Enter a whole number");
                        return;
                    }
                }
                NorleRixEntity norleRixEntity13 = this$0.entity;
                Intrinsics.checkNotNull(norleRixEntity13);
                FragmentNorleRixSetupBinding fragmentNorleRixSetupBinding9 = this$0.binding;
                Intrinsics.checkNotNull(fragmentNorleRixSetupBinding9);
                // Currency is stored as the input's text, with no check against the currency list.
                norleRixEntity13.setCurrency(String.valueOf(fragmentNorleRixSetupBinding9.inputCurrency.getEditText().getText()));
                NorleRixEntity norleRixEntity14 = this$0.entity;
                Intrinsics.checkNotNull(norleRixEntity14);
                norleRixEntity14.setMemberAccess(this$0.memberAccess);
                NorleRixEntity norleRixEntity15 = this$0.entity;
                Intrinsics.checkNotNull(norleRixEntity15);
                // The fragment's priority is stored through setPosition.
                norleRixEntity15.setPosition(this$0.priority);
                NorleRixEntity norleRixEntity16 = this$0.entity;
                Intrinsics.checkNotNull(norleRixEntity16);
                norleRixEntity16.setEmergency(this$0.emergency);
                // editMode decides between update and create; both pass the same entity instance,
                // and a null presenter turns the save into a silent no-op.
                if (this$0.editMode) {
                    NorleRixView.NorleRixActions norleRixActions = this$0.presenter;
                    if (norleRixActions != null) {
                        norleRixActions.updateNorleRix(this$0.entity);
                        return;
                    }
                    return;
                }
                NorleRixView.NorleRixActions norleRixActions2 = this$0.presenter;
                if (norleRixActions2 != null) {
                    norleRixActions2.createNorleRix(this$0.entity);
                    return;
                }
                return;
            case 1:
                NorleRixSetupFragment this$02 = this.fragment;
                int i2 = NorleRixSetupFragment.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                FragmentNorleRixSetupBinding fragmentNorleRixSetupBinding10 = this$02.binding;
                Intrinsics.checkNotNull(fragmentNorleRixSetupBinding10);
                // The tooltip is anchored to the member-access info icon, with its title and body
                // read from string resources.
                ViewUtils.showTooltip(fragmentNorleRixSetupBinding10.ivMemberAccessInfo, this$02.requireContext().getString(R.string.is_member_access), this$02.requireContext().getString(R.string.visible_to_member_desc), 80, this$02.requireContext());
                return;
            default:
                NorleRixSetupFragment this$03 = this.fragment;
                int i3 = NorleRixSetupFragment.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                ViewUtils.hideKeyboard(this$03.requireActivity());
                Intent intent = new Intent(this$03.getSafeContext(), GenericSearchActivity.class);
                // The cast is needed because putParcelableArrayListExtra takes only an ArrayList;
                // the search screen receives the list under "genericModels" along with its title
                // and search hint.
                intent.putParcelableArrayListExtra("genericModels", (ArrayList) ViewUtils.getCurrencyList());
                intent.putExtra("title", this$03.getString(R.string.currency));
                intent.putExtra("searchText", this$03.getString(R.string.search_currency));
                // The chosen currency comes back through the fragment's currencyLauncher, so that
                // launcher must already be registered on the fragment.
                this$03.currencyLauncher.launch(intent, null);
                return;
        }
    }
}
