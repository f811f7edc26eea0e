/*
 * Shows the settings list and turns a tap on an item into a screen launch, a confirmation dialog
 * or a PIN check. onCreateView inflates the layout and wraps its RecyclerView in binding.
 * onViewCreated then reads dataReadType from the arguments, builds the items with
 * SettingsItemFactory, marks where each header group starts and fills the adapter, which reports
 * taps to onItemSelected. Three items open a PinDialogFragment whose listener record reads this
 * fragment's dataReadType and starts the next screen on success. A change to the is_security_Set
 * preference rebuilds the list, and setMenuVisibility asks for security questions while none are
 * set.
 */
package app.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.prefs.MedicalCardPrefs;
import app.ui.listeners.DialogButtonListener2;
import app.ui.listeners.ViewUtils;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.LanguageSelectActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.doctor.DoctorListActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.hospital.HospitalListActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.lastWish.LastWishListActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.registeredDevice.RegisteredDeviceActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.security.ResetPinActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.store.StoreListActivity;
import inc.techxonia.icemedicalreportsemergency.view.adapter.SettingAdapter;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import pin.dialog.PinDialogFragment;
import settings.model.SettingsItemFactory;
import settings.model.SettingsItemFactory.SettingKey;
import subscription.ui.SettingItem;
import ui.binding.FragmentGenericDetailsBinding;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SettingFragment2 extends BaseFragment implements
        SettingAdapter.OnSettingClickListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Created in onCreateView. rvDetails is the rv_setting RecyclerView, and both layout arguments
     * are the inflated root view.
     */
    public FragmentGenericDetailsBinding binding;
    /**
     * Null until onViewCreated creates it. Both list rebuilds write into its settings list.
     */
    public @Nullable SettingAdapter adapter;
    /**
     * Copied from the 'dataReadType' argument in onViewCreated. It is forwarded as an extra to
     * every GenericPageActivity and ResetPinActivity launch, including those made by the three PIN
     * listener records.
     */
    public String dataReadType;
    public final static int defaultValue = 0;


    @Override
    public void onItemSelected(@NonNull SettingItem setting) {
        // A null tag and any tag without its own case both end in the module-not-available toast.
        // Cases that break reach the single startActivity at the end. Cases that return have
        // already shown a dialog or started their own activity.
        SettingKey tag = setting.getTag();
        if (tag == null) {
            ViewUtils.showToast(appContext.getString(R.string.module_not_available), appContext, 3);
            return;
        }
        Intent intent;
        switch (tag) {
            // These five targets are launched with only a class and no extras.
            case LAST_WISH_MESSAGE:
                intent = new Intent(appContext, LastWishListActivity.class);
                break;
            case ADD_DOCTOR:
                intent = new Intent(appContext, DoctorListActivity.class);
                break;
            case ADD_STORE:
                intent = new Intent(appContext, StoreListActivity.class);
                break;
            case ADD_HOSPITAL:
                intent = new Intent(appContext, HospitalListActivity.class);
                break;
            case REGISTER_DEVICE:
                intent = new Intent(appContext, RegisteredDeviceActivity.class);
                break;
            case CHANGE_PASSWORD:
                // Every GenericPageActivity launch carries the same three extras: dataReadType, a
                // fragmentLayoutId layout resource and a fragmentTitle string.
                intent = new Intent(requireActivity(), GenericPageActivity.class);
                intent.putExtra("dataReadType", dataReadType);
                intent.putExtra("fragmentLayoutId", R.layout.fragment_change_password);
                intent.putExtra("fragmentTitle", getSafeContext().getString(R.string.change_password));
                break;
            case MANAGE_PROFILE_SHARING:
                intent = new Intent(requireActivity(), GenericPageActivity.class);
                intent.putExtra("dataReadType", dataReadType);
                intent.putExtra("fragmentLayoutId", R.layout.fragment_relation_settings);
                intent.putExtra("fragmentLayoutId", R.layout.fragment_relation_settings);
                intent.putExtra("fragmentTitle", getSafeContext().getString(R.string.manage_profile_sharing));
                break;
            case SYNC_DATA:
                // Sync only asks for confirmation here. Its positive button passes action code 1
                // to ConfirmDialogListener, while the security-questions prompt in
                // setMenuVisibility passes 0.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity(), R.style.CustomMaterialDialog);
                {
                    builder.setTitle(getResources().getString(R.string.sync));
                    builder.setMessage(getResources().getString(R.string.are_you_sure_sync));

                    builder.setPositiveButton(getString(R.string.ok), new ConfirmDialogListener(this, 1));
                    builder.setNegativeButton(getString(R.string.cancel), DialogButtonListener2.ACTION_18);
                    builder.show();
                }
                // Returns instead of breaking because no intent exists here. Anything that follows
                // confirmation is left to ConfirmDialogListener.
                return;
            case RESET_PIN:
                Bundle bundle = new Bundle();
                // The stored email defaults to an empty string and goes through
                // SessionUtils.decryptRSAToString before it is put into the bundle.
                final String email = MainApplication.getSessionManager().getString("email", "");
                bundle.putString("email", SessionUtils.decryptRSAToString(email));
                intent = new Intent(requireActivity(), ResetPinActivity.class);
                intent.putExtra("fragmentLayoutId", R.layout.fragment_otp);
                intent.putExtra("dataReadType", dataReadType);
                intent.putExtra("type", "resetPin");
                intent.putExtra("fragmentTitle", getSafeContext().getString(R.string.reset_pin));
                intent.putExtras(bundle);
                startActivity(intent);
                return;
            case LANGUAGE:
                intent = new Intent(requireActivity(), LanguageSelectActivity.class);
                intent.putExtra("isFromSetting", true);
                break;
            case PERSONAL_CUSTOMIZE:
                intent = new Intent(requireActivity(), GenericPageActivity.class);
                intent.putExtra("dataReadType", dataReadType);
                intent.putExtra("fragmentLayoutId", R.layout.fragment_personal_customize);
                intent.putExtra("fragmentTitle", getSafeContext().getString(R.string.personal_customize));
                break;
            case FONT:
                intent = new Intent(requireActivity(), GenericPageActivity.class);
                intent.putExtra("dataReadType", dataReadType);
                intent.putExtra("fragmentLayoutId", R.layout.fragment_font_customize);
                intent.putExtra("fragmentTitle", getSafeContext().getString(R.string.customize_font));
                break;
            case RESET_MAIN_DEVICE:
                // PIN-gated cases defer the real action. The dialog is shown on the child fragment
                // manager under the tag AppPinFragment, and the listener record starts the next
                // screen only from onSuccess.
                PinDialogFragment dialog = new PinDialogFragment();
                FragmentManager fragmentManager = getChildFragmentManager();
                dialog.show(fragmentManager, "AppPinFragment");
                // The callback is assigned after show(). show only commits a fragment transaction,
                // so this field is set before the dialog is actually created.
                dialog.callback = new ResetDevicePinListener(dialog, this);

                return;
            case SECURITY_QUESTION_ANSWER:
                // The same PIN gate as the neighbouring cases. Because showAppPinDialog is public,
                // this gate can also be opened from outside the switch.
                showAppPinDialog();

                return;
            case APP_LOCK:
                PinDialogFragment dialog2 = new PinDialogFragment();
                FragmentManager fragmentManager2 = getChildFragmentManager();
                dialog2.show(fragmentManager2, "AppPinFragment");
                dialog2.callback = new AppLockPinListener(dialog2, this);
                return;
            default:
                ViewUtils.showToast(appContext.getString(R.string.module_not_available), appContext, 3);
                return;

        }
        // Reached only by cases that break, and each of those has assigned intent.
        startActivity(intent);
    }

    public void showAppPinDialog() {
        PinDialogFragment dialog = new PinDialogFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        dialog.show(fragmentManager, "AppPinFragment");
        // Uses setCallback, whereas the other two PIN cases assign the callback field directly.
        dialog.setCallback(new SecurityPinListener(dialog, this));
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because onCreateView must return the view so the
        // framework can attach it.
        View view = inflater.inflate(R.layout.fragment_setting, container, false);

        // Find the RecyclerView by ID
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_setting);

        // Check if the RecyclerView binding is null and handle accordingly
        if (recyclerView != null) {
            // Assume the root view is a ConstraintLayout
            binding = new FragmentGenericDetailsBinding((ConstraintLayout) view, recyclerView, (ConstraintLayout) view);
        } else {
            // Fails at once with the full resource name when the layout lacks rv_setting, instead
            // of returning a view with no list.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.rv_setting));
        }

        // Return the root view of the binding
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Passes this fragment, which implements OnSharedPreferenceChangeListener, to
        // MedicalCardPrefs.setListener. onSharedPreferenceChanged below is the matching handler.
        MedicalCardPrefs.getInstance(getSafeContext()).setListener(this);

        //get data read type from the fragment arguments
        Bundle bundle = requireArguments();
        // requireArguments throws IllegalStateException when the fragment has no arguments. A
        // missing key leaves dataReadType null, and that null is forwarded as an extra on later
        // launches.
        dataReadType = bundle.getString("dataReadType");

        // Starts empty. The items are copied in only after their group flags have been computed
        // below.
        adapter = new SettingAdapter(new ArrayList<>(), appContext);
        assert binding != null;

        binding.rvDetails.setLayoutManager(new LinearLayoutManager(appContext));
        binding.rvDetails.setAdapter(adapter);

        // An item starts a group when its header differs from the previous item's header, as
        // judged by StringsKt.equals ignoring case. For example, headers A, A, B give groupStart
        // true, false, true.
        String currentChar, lastChar = "";
        List<SettingItem> temp = new ArrayList<>();

        // The size comes from one factory call, but each item comes from a fresh call at index i.
        // The loop therefore depends on every call returning the same items in the same order.
        int size = SettingsItemFactory.buildPreferenceAndSecurityItems(getSafeContext()).size();
        for (int i = 0; i < size; i++) {

            SettingItem settingItem = SettingsItemFactory.buildPreferenceAndSecurityItems(getSafeContext()).get(i);

            currentChar = settingItem.getHeader();
            // For example, headers 'General' then 'general' count as one group because the
            // comparison ignores case. The first item starts a group unless its header is empty.
            settingItem.setGroupStart(!StringsKt.equals(lastChar, currentChar, true));
            lastChar = currentChar;

            temp.add(settingItem);
        }

        // Replaces the adapter's list in place, and notifyDataSetChanged then redraws every row.
        adapter.settings.clear();
        adapter.settings.addAll(temp);
        adapter.notifyDataSetChanged();
        // Setting the listener routes row taps to onItemSelected.
        adapter.listener = this;
    }

    /**
     * A null key, which SharedPreferences passes on newer Android versions when all values are
     * cleared, triggers no rebuild. This method writes into adapter, so it expects onViewCreated
     * to have run first.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the "is_security_Set" key causes a rebuild, and the items are replaced with the
        // factory output after the group-start flags are recomputed.
        if (sharedPreferences != null && key != null && StringsKt.equals(key, "is_security_Set", true)) {
            List<SettingItem> settingItems = SettingsItemFactory.buildPreferenceAndSecurityItems(getSafeContext());
            String lastHeader = "";
            for (SettingItem settingItem : settingItems) {
                settingItem.setGroupStart(!StringsKt.equals(lastHeader, settingItem.getHeader(), true));
                lastHeader = settingItem.getHeader();
            }
            // Same in-place replacement as in onViewCreated. The adapter object is kept, so the
            // click listener set there stays attached.
            adapter.settings.clear();
            adapter.settings.addAll(settingItems);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        // Runs each time the host marks this fragment's menu visible. The prompt therefore
        // reappears on every such call while SessionUtils.isSecuritySet() stays false.
        if (menuVisible) {
            if (!SessionUtils.isSecuritySet()) {

                final MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(getSafeContext(), R.style.CustomMaterialDialog);
                alertDialog.setTitle(getResources().getString(R.string.set_security_questions));
                alertDialog.setMessage(getResources().getString(R.string.set_security_questions_desc));
                // Button labels are upper-cased with Locale.ROOT so the result does not vary with
                // the device locale, for example with the Turkish dotted and dotless i.
                alertDialog.setPositiveButton(getString(R.string.yes).toUpperCase(Locale.ROOT), new ConfirmDialogListener(this, 0));
                alertDialog.setNegativeButton(getString(R.string.later).toUpperCase(Locale.ROOT), DialogButtonListener2.ACTION_17);
                alertDialog.show();
            }
        }
    }
}
