/*
 * Reacts to a medication list LiveData and to a bottom-sheet timeout for one
 * MedicationListFragment, reaching directly into that fragment's binding and adapter. onChanged
 * switches the screen between two states: an empty state with an emptied adapter, or a hidden
 * empty state with the new items. onTimeout finishes the host activity.
 */
package medication.ui;

import androidx.lifecycle.Observer;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.IconMapper;
import medication.list.MedicationListAdapter;
import ui.binding.ListScreenBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MedicationListCallback implements Observer, FullSnackbarBottomSheetFragment.DismissListener {
   public final MedicationListFragment fragment;

   public MedicationListCallback(MedicationListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onTimeout() {
      MedicationListFragment listFragment = this.fragment;
      int i = MedicationListFragment.UNSET_INDEX;
      Intrinsics.checkNotNullParameter(listFragment, "this$0");
      listFragment.requireActivity().finish();
   }

   @Override
   public final void onChanged(Object value) {
      MedicationListFragment listFragment = this.fragment;
      // The observed value must be a List or null; a null value takes the else branch and is
      // handed to the adapter as is.
      List items = (List)value;
      int i = MedicationListFragment.UNSET_INDEX;
      Intrinsics.checkNotNullParameter(listFragment, "this$0");
      MedicationListAdapter listAdapter;
      if (items != null && items.isEmpty()) {
         String msg = listFragment.getSafeContext().getString(R.string.no_medication_added);

         ArrayList temp;
         int iconResId = IconMapper.DEFAULT_RESOLVER.resolveDrawable(95);
         ListScreenBinding currentBinding = listFragment.binding;

         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         // Passes the no-medication text, its icon and the noData view to showEmptyState; the
         // adapter is then cleared with a fresh list rather than the observed one.
         listFragment.showEmptyState(msg, iconResId, true, currentBinding.noData);
         listAdapter = listFragment.adapter;
         Intrinsics.checkNotNull(listAdapter);

         temp = new ArrayList();
         listAdapter.setItems(temp);
      } else {
         // Any failure while hiding the empty state, including an unset binding, is caught and
         // printed, so the items below are still set.
         try {
            ListScreenBinding currentBinding = listFragment.binding;
            if (currentBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            listFragment.showEmptyState("", -1, false, currentBinding.noData);
         } catch (Exception e) {
            e.printStackTrace();
         }

         listAdapter = listFragment.adapter;
         // checkNotNull throws if the fragment's adapter has not been created.
         Intrinsics.checkNotNull(listAdapter);

         listAdapter.setItems(items);
      }

   }
}
