/*
 * One object serves several listener interfaces, and the type given at construction decides how
 * target is cast and what each callback does. When type is 0, a contact selection fills a
 * DoctorFragment's primary phone and country-code inputs; otherwise it fills a StoreFragment's
 * alternate ones. Observed list changes refresh a HospitalListActivity when type is 28, or a
 * LastWishListActivity otherwise: each toggles an empty-state view and replaces the adapter
 * contents. A successful AppSet ID lookup stores the ID, or a random UUID fallback, as the session
 * tag and in preferences. A type that does not match target's class fails with ClassCastException
 * at the first cast.
 */
package app.callback2;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;

import app.base.ContactImportFragment;
import app.model.delete.GenericModel;
import app.session.SessionConfig;
import app.ui.listeners.IconMapper;
import hospitals.HospitalListAdapter;
import ui.binding.ActivityHospitalListBinding;
import ui.binding.ActivityLastWishListBinding;
import ui.binding.NoDataLayoutBinding;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.activity.hospital.HospitalListActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.lastWish.LastWishListActivity;
import inc.techxonia.icemedicalreportsemergency.view.adapter.home.LastWishAdapter;
import inc.techxonia.icemedicalreportsemergency.view.fragment.doctor.DoctorFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.store.StoreFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared callback whose behaviour is selected by {@code type}.
 */
public final class MultiCallback implements ContactImportFragment.ContactSelectionListener, OnSuccessListener, Observer {

    /**
     * This selector drives every switch below and must match the runtime class of target.
     */
    public final int type;
    public final java.lang.Object target;

    @Override
    public void onContactSelected(GenericModel item) {
        // Only 0 maps to DoctorFragment; every other value, including 28, maps to StoreFragment.
        switch (type) {
            case 0 -> {
                DoctorFragment halfHalf = (DoctorFragment) target;
                // The contact's description is the text handed to fillPhoneFields; a null
                // description throws NullPointerException before any field is touched.
                halfHalf.fillPhoneFields(
                        halfHalf.inputPhoneNumber,
                        halfHalf.inputCountryCode,
                        Objects.requireNonNull(item.getDesc()));
            }
            default -> {
                StoreFragment fullBottom = (StoreFragment) target;
                fullBottom.fillPhoneFields(
                        fullBottom.inputAltPhoneNumber,
                        fullBottom.inputAltCountryCode,
                        Objects.requireNonNull(item.getDesc()));
            }
        }
    }

    @Override
    public void onChanged(Object obj) {
        switch (type) {
            case 28 -> {
                HospitalListActivity activity = (HospitalListActivity) target;
                List repEntities = (List) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                List items;
                HospitalListAdapter hospitalListAdapter;
                // Only a non-null empty list shows the message. A null list takes the else branch,
                // which hides the empty view and clears the adapter before checkNotNull throws.
                if (repEntities != null && repEntities.isEmpty()) {
                    String string = activity.getString(R.string.no_hospital_added);
                    int icon = IconMapper.DEFAULT_RESOLVER.resolveDrawable(81);
                    ActivityHospitalListBinding binding = activity.binding;
                    if (binding == null) {
                        // The helper always throws, so the following throw null is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Here the message is passed with true; the else branch passes an empty string
                    // and false for the same panel.
                    activity.showEmptyView(string, icon, true, binding.panel);
                    hospitalListAdapter = activity.adapter;
                    Intrinsics.checkNotNull(hospitalListAdapter);
                    // A fresh empty list replaces the input, so the addAll below adds nothing and
                    // the adapter stays empty.
                    repEntities = new ArrayList<>();
                    // Clearing before addAll makes the adapter mirror the latest list instead of
                    // accumulating old rows.
                    hospitalListAdapter.items.clear();
                    items = hospitalListAdapter.items;
                } else {
                    int icon = IconMapper.DEFAULT_RESOLVER.resolveDrawable(81);
                    ActivityHospitalListBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activity.showEmptyView("", icon, false, binding.panel);
                    hospitalListAdapter = activity.adapter;
                    Intrinsics.checkNotNull(hospitalListAdapter);
                    hospitalListAdapter.items.clear();
                    items = hospitalListAdapter.items;
                    Intrinsics.checkNotNull(repEntities);
                }
                items.addAll(repEntities);
                hospitalListAdapter.notifyDataSetChanged();
            }
            default -> {
                // Unlike the hospital branch, a null list here throws at checkNotNullParameter
                // before any view changes.
                LastWishListActivity activity = (LastWishListActivity) target;
                List lastWishEntities = (List) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(lastWishEntities, "lastWishEntities");
                LastWishAdapter lastWishAdapter;
                if (lastWishEntities.isEmpty()) {
                    String string = activity.getString(R.string.no_last_wish_message);
                    int icon = IconMapper.DEFAULT_RESOLVER.resolveDrawable(87);
                    ActivityLastWishListBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The no-data layout is taken from binding.shortNumberPath and cast to
                    // NoDataLayoutBinding.
                    activity.showEmptyView(string, icon, true, (NoDataLayoutBinding) binding.shortNumberPath);
                    lastWishAdapter = activity.adapter;
                    Intrinsics.checkNotNull(lastWishAdapter);
                    lastWishEntities = new ArrayList<>();
                } else {
                    int icon = IconMapper.DEFAULT_RESOLVER.resolveDrawable(87);
                    ActivityLastWishListBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activity.showEmptyView("", icon, false, (NoDataLayoutBinding) binding.shortNumberPath);
                    lastWishAdapter = activity.adapter;
                    Intrinsics.checkNotNull(lastWishAdapter);
                }
                // The clear and addAll run after both branches, so an empty list leaves wishes
                // empty.
                lastWishAdapter.wishes.clear();
                lastWishAdapter.wishes.addAll(lastWishEntities);
                lastWishAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Every type treats the result as AppSetIdInfo.
        switch (type) {
            default -> {
                // For this callback, target must be a SessionConfig whatever the type.
                SessionConfig theThis = (SessionConfig) target;
                AppSetIdInfo appSetIdInfo = (AppSetIdInfo) obj;
                Objects.requireNonNull(theThis);
                // The scope is read, but its value is discarded.
                appSetIdInfo.getScope();
                String id = appSetIdInfo.getId();
                if (id == null) {
                    // A random UUID stands in when the lookup yields no ID.
                    id = UUID.randomUUID().toString();
                }
                // The tag is a static field, so every SessionConfig user in the process sees the
                // same value.
                SessionConfig.sessionTag = id;
                if (id != null) {
                    // The same tag is persisted under "PREF_UNIQUE_ID" through the application's
                    // session manager.
                    MainApplication.getSessionManager().setString("PREF_UNIQUE_ID", SessionConfig.sessionTag);
                }
            }
        }
    }

    /**
     * Arguments come as target first and type second, the reverse of the field order.
     */
    public MultiCallback(java.lang.Object target, int type) {
        this.type = type;
        this.target = target;
    }

}
