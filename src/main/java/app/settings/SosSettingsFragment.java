/*
 * Settings screen for SOS that shows the user's SOS contacts in a three-column grid, along with
 * the SOS message text. onViewCreated connects a ContactsPresenterImpl to an activity-scoped
 * ContactRepository, observes the SOS contact query through SosFragmentCallbacks, and loads the
 * message. Adding a contact launches GenericPageActivity, and its result returns to
 * SosFragmentCallbacks, which marks the contact as SOS and calls submitContact. Tapping a contact
 * clears its SOS flag and submits it the same way. The binding field exists from onCreateView
 * until onDestroyView.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewbinding.ViewBindings;

import app.ui2.ContactsAdapter;

import app.base.BaseFragment;

import ui.binding.BatteryOptimizationBinding;

import app.ui.callback.CurrencyResultCallback;

import app.clicks.ClickRouter;

import app.ui.listeners.ViewUtils;

import app.contacts.model.ContactsEntity;

import app.contacts2.ContactsPresenterImpl;
import app.contacts2.ContactsView;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.MedicalCardPrefs;

import base.LifecycleAware;

import app.data.queries.ContactQuery;

import data.session.SessionUtils;

import util.CountryCodeMap;

import app.viewmodel.ContactRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public final class SosSettingsFragment extends BaseFragment
        implements ContactsView, ContactsAdapter.ContactActionListener {


    public static final int UNUSED_FLAG;

    static {
        UNUSED_FLAG = 0;
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the methods that touch views depend on
     * it.
     */
    public BatteryOptimizationBinding binding;
    /**
     * Created in onViewCreated; the list observer skips updates while it is still null.
     */
    public ContactsAdapter contactAdapter;
    public ContactRepository viewModel;
    /**
     * Created in onViewCreated; submitContact, onPause and onResume do nothing while it is null.
     */
    public ContactsView.ContactsListener presenter;
    public final ActivityResultLauncher<Intent> addContactLauncher;
    public final ActivityResultLauncher<Intent> messageLauncher;

    public SosSettingsFragment() {
        new ArrayList<>();

        // The launchers are registered in the constructor because AndroidX requires
        // registerForActivityResult to be called before the fragment reaches the CREATED state.
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // This instance handles only the add-contact result; onViewCreated creates a separate
        // instance to observe the list.
        SosFragmentCallbacks callback = new SosFragmentCallbacks(this); // Single callback for both
        ActivityResultLauncher<Intent> addContactLauncher =
                (this).registerForActivityResult(contract, callback);
        Intrinsics.checkNotNullExpressionValue(addContactLauncher, "registerForActivityResul\u2026sos_add))\n        }\n    }");
        this.addContactLauncher = addContactLauncher;

        // A second, separate launcher whose result goes to CurrencyResultCallback instead of
        // SosFragmentCallbacks.
        ActivityResultLauncher<Intent> messageLauncher =
                (this).registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CurrencyResultCallback(this, 18));
        Intrinsics.checkNotNullExpressionValue(messageLauncher, "registerForActivityResul\u2026Message()\n        }\n    }");
        this.messageLauncher = messageLauncher;
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View bundleSos = inflater.inflate(R.layout.fragment_sos_settings, container, false);
        // ivEditMessage is reused as the id of the current lookup, so the final throw names the
        // first missing view; for example, a layout lacking rv_sos_contacts fails naming it.
        int ivEditMessage = R.id.iv_edit_message;

        ImageView editsms = (ImageView) ViewBindings.findChildViewById(bundleSos, ivEditMessage);
        if (editsms != null) {
            ivEditMessage = R.id.rv_sos_contacts;

            RecyclerView sos_recyclerview = (RecyclerView) ViewBindings.findChildViewById(bundleSos, ivEditMessage);
            if (sos_recyclerview != null) {
                ivEditMessage = R.id.tv_desc;

                MediumTextView tv_desc = (MediumTextView) ViewBindings.findChildViewById(bundleSos, ivEditMessage);
                if (tv_desc != null) {
                    ivEditMessage = R.id.tv_safety_contact_header;

                    SemiBoldTextView tv_safety_contaht = (SemiBoldTextView) ViewBindings.findChildViewById(bundleSos, ivEditMessage);
                    if (tv_safety_contaht != null) {
                        ivEditMessage = R.id.tv_sos_message;

                        MediumTextView tv_sossms = (MediumTextView) ViewBindings.findChildViewById(bundleSos, ivEditMessage);
                        if (tv_sossms != null) {
                            ivEditMessage = R.id.tv_sos_message_header;

                            SemiBoldTextView tv_sos_message_header = (SemiBoldTextView) ViewBindings.findChildViewById(bundleSos, ivEditMessage);
                            if (tv_sos_message_header != null) {
                                // Reached only when all six children exist; the root is cast to
                                // ConstraintLayout.
                                binding = new BatteryOptimizationBinding((ConstraintLayout) bundleSos, editsms, sos_recyclerview, tv_desc, tv_safety_contaht, tv_sossms, tv_sos_message_header);
                                BatteryOptimizationBinding batteryOptimizationBinding = binding;
                                ConstraintLayout constraintLayout = batteryOptimizationBinding.getRoot();
                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }

        // Reached from any failed lookup above, with ivEditMessage still holding that view's id.
        String orDefault = bundleSos.getResources().getResourceName(ivEditMessage);
        throw new NullPointerException("Missing required view with ID: ".concat(orDefault));
    }

    /**
     * Called immediately after [onCreateView] has returned - but before any saved state has been restored in to the view.
     */
    @Override
    public void onViewCreated(View view, Bundle bundleSos) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, bundleSos);

        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Scoped to the activity, so the same ContactRepository instance is shared with the
        // activity's other fragments and outlives this fragment's view.
        ContactRepository viewModel = (ContactRepository) (new ViewModelProvider(requireActivity)).get(ContactRepository.class);
        this.viewModel = viewModel;
        // This fragment is passed in as the ContactsView that the presenter reports to.
        presenter = new ContactsPresenterImpl
                (this, viewModel);

        Context requireContext = getSafeContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext");
        // Starts empty; the SOS contact observer fills it.
        contactAdapter = new ContactsAdapter(new ArrayList(), requireContext);

        // Three spans, and orientation 1 is VERTICAL. Gap strategy 2 is
        // GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS, which moves items between spans to fill gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, 1);
        layoutManager.setGapStrategy(2);

        BatteryOptimizationBinding batteryOptimizationBinding = binding;
        // Throws if onCreateView did not complete.
        Intrinsics.checkNotNull(batteryOptimizationBinding);
        ((RecyclerView) batteryOptimizationBinding.rvSosContacts).setLayoutManager(layoutManager);

        ((RecyclerView) batteryOptimizationBinding.rvSosContacts).setHasFixedSize(true);
        ((RecyclerView) batteryOptimizationBinding.rvSosContacts).setAdapter(contactAdapter);

        ContactsAdapter contactsAdapter = contactAdapter;
        Intrinsics.checkNotNull(contactsAdapter);
        // Routes contact taps back to onContactClick in this fragment.
        contactsAdapter.listener = this;

        ContactRepository contactViewModel = this.viewModel;
        Intrinsics.checkNotNull(contactViewModel);

        ContactQuery contactQuery = ContactQuery.INSTANCE;
        // getUserId must return non-null here; a null id throws before the query is built.
        String userId = SessionUtils.getUserId();
        Intrinsics.checkNotNullExpressionValue(userId, "getUserId()");

        SosFragmentCallbacks callbacks = new SosFragmentCallbacks(this);// single callback class
        // Observed with the view lifecycle owner, so the subscription ends with the view and a new
        // one is made on the next onViewCreated.
        contactViewModel.getSosContacts(contactQuery.fetchAllSOSContact(userId, true))
                .observe(getViewLifecycleOwner(), callbacks);

        ((ImageView) batteryOptimizationBinding.ivEditMessage).setOnClickListener
                (new ClickRouter
                        (this,24));

        // Runs last, after the binding has been checked and set up.
        loadSosMessage();

    }


    /**
     * Called when onAddClick.
     */
    @Override
    public void onAddClick() {
        // Opens the closest-contact page in SOS mode; the chosen contact returns through
        // addContactLauncher to SosFragmentCallbacks.onActivityResult under the contact extra.
        Intent i = new Intent((requireActivity()), GenericPageActivity.class);
        i.putExtra("fragmentLayoutId", R.layout.fragment_closest_contact);
        i.putExtra("isFromSOS", true);
        i.putExtra("dataReadType", "OWN");
        i.putExtra("fragmentTitle", getSafeContext().getString(R.string.nearest_contact));
        addContactLauncher.launch(i, null);
    }

    /**
     * Loads the saved SOS message, falling back to the default message.
     */
    public final void loadSosMessage() {
        String defaultMessage;
        try {
            BatteryOptimizationBinding batteryOptimizationBinding = binding;
            Intrinsics.checkNotNull(batteryOptimizationBinding);
            MediumTextView tvSosMessage = (MediumTextView) batteryOptimizationBinding.tvSosMessage;
            MedicalCardPrefs createSessionManager = MainApplication.Providers.createSessionManager();


            // The default message is sos_default_message formatted with the saved PROFILE_NAME,
            // which falls back to an empty name.
            String format = String.format
                    (getSafeContext().getString(R.string.sos_default_message),
                            new Object[]{MainApplication.Providers.createSessionManager().getString("PROFILE_NAME", "")});
            Intrinsics.checkNotNullExpressionValue
                    (format, "format(format, *args)");

            // A saved SOS_MESSAGE takes precedence; the formatted default is used only when no
            // message is stored.
            defaultMessage = createSessionManager.getString("SOS_MESSAGE", format);
            tvSosMessage.setText(defaultMessage);
        } catch (Exception e) {
            // Any failure, such as a null binding after onDestroyView or a format mismatch, is
            // logged and leaves the text unchanged.
            e.printStackTrace();

        }
    }

    /**
     * Submits the contact data.
     */
    public final void submitContact(ContactsEntity contact, String value) {
        ContactsView.ContactsListener contactsListener = presenter;
        // Nothing is sent while the presenter is null, that is, before onViewCreated has run.
        if (contactsListener != null) {
            HashMap contactData = new HashMap<String, Object>();
            // Each value passes through CountryCodeMap.wrap before going into the map; every field
            // reads null from a null contact before it is wrapped.
            contactData.put("_id", CountryCodeMap.wrap(contact != null ? contact.getId() : null));

            contactData.put("user_id", CountryCodeMap.wrap(SessionUtils.getUserId()));
            String userName = contact != null ? contact.getUsername() : null;
            // A non-empty username gets an ICE prefix, so john becomes ICEjohn; a null or empty
            // username is passed on unchanged.
            contactData.put("username", CountryCodeMap.wrap(userName != null
                    && (userName.length() != 0) ?
                    (new StringBuilder().append("ICE").append(contact != null ? contact.getUsername() : null).toString()) : userName));
            // The remaining text fields are copied from the contact without change.
            contactData.put("full_name", CountryCodeMap.wrap(contact != null ? contact.getFullName() : null));
            contactData.put("email", CountryCodeMap.wrap(contact != null ? contact.getEmail() : null));
            contactData.put("address", CountryCodeMap.wrap(contact != null ? contact.getAddress() : null));
            contactData.put("country_code", CountryCodeMap.wrap(contact != null ? contact.getCountryCode() : null));
            contactData.put("alt_country_code", CountryCodeMap.wrap(contact != null ? contact.getAltCountryCode() : null));
            contactData.put("mobile_number", CountryCodeMap.wrap(contact != null ? contact.getMobileNumber() : null));
            contactData.put("alt_phone", CountryCodeMap.wrap(contact != null ? contact.getAltPhone() : null));
            contactData.put("date_of_birth", CountryCodeMap.wrap(contact != null ? contact.getDateOfBirth() : null));

            String gender = contact != null ? contact.getGender() : null;
            if (gender != null) {
                Locale language = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(language, "getDefault()");
                // Gender is lowercased with the default locale, so Female is sent as female; a
                // null gender stays null.
                String lowerGender = gender.toLowerCase(language);
                Intrinsics.checkNotNullExpressionValue(lowerGender, "this as java.lang.String).toLowerCase(locale)");
                gender = lowerGender;
            }
            contactData.put("gender", CountryCodeMap.wrap(gender));
            contactData.put("relation_type", CountryCodeMap.wrap(contact != null ? contact.getRelationType() : null));
            // The flags are sent as text: String.valueOf gives true or false, or null when the
            // contact is null, because the boxed null reaches String.valueOf(Object).
            contactData.put("is_member_access", CountryCodeMap.wrap
                    (String.valueOf(contact != null ? contact.isMemberAccess() : null)));
            contactData.put("is_sos_contact", CountryCodeMap.wrap
                    (String.valueOf(contact != null ? contact.isSosContact() : null)));
            contactData.put("is_emergency", CountryCodeMap.wrap
                    (String.valueOf(contact != null ? contact.isEmergency() : null)));

            // The caller's message text, such as the add or the remove string, is handed to the
            // presenter together with the map.
            contactsListener.sendUpdate(contact, contactData, null, false, value);
        }
    }

    /**
     * Shows a message.
     */
    @Override
    public void showError(String message) {
        // A null message fails the Kotlin null check before anything is shown.
        Intrinsics.checkNotNullParameter(message, "message");
        ViewUtils.showMessage
                (message, getSafeContext(), 2);
    }

    /**
     * On sos sitcker/contact object clicked.
     */
    @Override
    public void onContactClick(ContactsEntity data) {
        // Tapping a contact removes it from SOS by clearing the flag on the entity itself and
        // sending the update.
        data.setSosContact(false);
        String sos_contact_remove1 = getSafeContext().getString(R.string.sos_remove);
        Intrinsics.checkNotNullExpressionValue(sos_contact_remove1, "requireContext.getString(R.string.sos_remove)");

        // Follows the same submit path as adding a contact; only the flag and the sos_remove text
        // differ.
        submitContact(data, sos_contact_remove1);
    }

    @Override
    public void showResult(ContactsEntity contact, String str, int ADD_OR_EDIT_TYPE) {
        Intrinsics.checkNotNullParameter(contact, "data");
        Intrinsics.checkNotNullParameter(str, "message");
    }

    @Override
    public void showProgress(boolean isRefreshing, String message) {
        Intrinsics.checkNotNullParameter(message, "message");

        // Delegates to the base fragment's progress display.
        showProgressBar(isRefreshing, message);
    }

    /**
     * Called when the view previously created by {#link #onCreateView} has been detached from the fragment.  The
     * next time the fragment needs to be displayed, a new view will be created.  This is called
     * after {#link #onStop()} and before {#link #onDestroy()}.  It is called <em>regardless</em> of whether
     * {#link #onCreateView} returned a
     * non-null view.  Internally it is called after the view's state has been saved but before
     * it has been removed from its parent.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the view hierarchy is not held after the view is gone; calls that need the
        // binding before the next onCreateView see null.
        binding = null;
    }

    /**
     * Called when the Fragment is no longer resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to the presenter through its LifecycleAware side; skipped if
        // onViewCreated has not run.
        LifecycleAware contactsListener = presenter;
        if (contactsListener != null) {
            contactsListener.onPause();
        }
    }

    /**
     * Called when the fragment is visible to the user and actively running.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume to the presenter; skipped while the presenter is still null.
        LifecycleAware contactsListener = presenter;
        if (contactsListener != null) {
            contactsListener.onResume();
        }
    }

    /**
     * Show info message.
     */

    @Override
    public void showSuccess(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Success messages are shown through the base fragment's showEditNameDialog rather than as
        // a plain message.
        showEditNameDialog(message);
    }
}
