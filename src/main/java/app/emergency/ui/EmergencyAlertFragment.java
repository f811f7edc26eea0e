/*
 * Loads the user's SOS contacts, keeps a location text up to date, and on timeout sends an SOS
 * both through the presenter and, if enabled, by SMS. onViewCreated creates the SosPresenter, then
 * observes the activity-scoped contact query, which replaces contacts on each emission. onResume
 * and fetchLocation write customMessage, and onTimeout reads it together with contacts. onTimeout
 * builds a MessageRecipients from stored preferences, sends it with sendSos, and then texts each
 * contact number. onSendImmediately just calls onTimeout. The presenter reports back through the
 * SosView methods, which show messages on the fragment's view.
 */
package app.emergency.ui;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.camera.DataViewTypes;
import app.camera.ReadTypeMapper;
import app.contacts.model.ContactsEntity;
import app.data.queries.ContactQuery;
import app.events.ClickListener;
import app.events.LocationHelper;
import app.model.delete.ApiResponse;
import app.prefs.MedicalCardPrefs;
import app.ui.listeners.ViewUtils;
import app.viewmodel.ContactRepository;
import data.session.SessionUtils;
import model.profile.MessageRecipients;
import sos.SosPresenter;
import sos.SosView;
import ui.binding.EmergencyAlertBinding;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EmergencyAlertFragment extends BaseFragment implements SosAlertDialogFragment.SosAlertListener, SosView {
    public static final int INITIAL_FLAG = 0;
    public EmergencyAlertBinding binding;
    /**
     * Replaced as a whole on each emission of the SOS-contact query and empty until the first one,
     * so a send before then reaches no contacts.
     */
    public List<ContactsEntity> contacts = new ArrayList<>();
    /**
     * Location text added after the SOS message; written by fetchLocation and its callback, and
     * empty until then.
     */
    public String customMessage = "";
    /**
     * Overwritten from the "dataReadType" argument in onCreateView; onResume requires it to be
     * non-null, so callers must supply that argument.
     */
    public String dataReadType = "OWN";
    public SosView.SosSubmitListener listener;
    /**
     * Stays false only until the first onResume ends; after that, every fetchLocation call from
     * onResume gets true.
     */
    public boolean alertSent = false;

    /**
     * "Send immediately" stops the countdown and sends at once, as its end would.
     */
    @Override
    public void onSendImmediately() {
        onTimeout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_emergency_alert, container, false);
        // i holds the id being looked up, so the exception at the end names the missing view: if
        // cl_alert is found but iv_send_sos is not, the message names iv_send_sos.
        int i = R.id.cl_alert;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
        if (constraintLayout != null) {
            i = R.id.iv_send_sos;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (imageView != null) {
                this.binding = new EmergencyAlertBinding((ConstraintLayout) inflate, constraintLayout, imageView);
                Bundle arguments = requireArguments();
                this.dataReadType = arguments.getString("dataReadType");
                EmergencyAlertBinding emergencyAlertBinding = this.binding;
                Intrinsics.checkNotNull(emergencyAlertBinding);
                ConstraintLayout root = emergencyAlertBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created before anything else in this method; onResume, onPause and
        // onTimeout skip it while it is still null.
        this.listener = new SosPresenter(this);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The repository is scoped to the activity, so other fragments of the same activity share
        // this instance.
        ContactRepository contactRepository = (ContactRepository) new ViewModelProvider(requireActivity).get(ContactRepository.class);
        Intrinsics.checkNotNull(contactRepository);
        ContactQuery contactQuery = ContactQuery.INSTANCE;
        String userId = SessionUtils.getUserId();
        Intrinsics.checkNotNullExpressionValue(userId, "getUserId()");
        // The observer is bound to the view's lifecycle, so updates stop once the view is
        // destroyed.
        contactRepository.load(contactQuery.fetchAllSOSContact(userId, true)).observe(getViewLifecycleOwner(), list -> this.contacts = list);
        EmergencyAlertBinding emergencyAlertBinding = this.binding;
        Intrinsics.checkNotNull(emergencyAlertBinding);
        ((ImageView) emergencyAlertBinding.sendSosButton).setOnClickListener(new ClickListener(this, 16));
    }

    @Override
    public void showProgress(boolean result, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        showProgressBar(result, message);
    }

    @Override
    public void showError(String message) {
        ViewUtils.showMessage(message, getView());
    }

    @Override
    public void showResult(ApiResponse<?> data, String message, int code) {
        // Only the message is shown; the response data and code are ignored here.
        ViewUtils.showMessage(message, getView());
    }

    @Override
    public void onTimeout() {
        MessageRecipients msgRecipients = new MessageRecipients();
        MedicalCardPrefs sessionManager = MainApplication.Providers.createSessionManager();
        // This formatted default, with the stored profile name (empty if unset) as its argument,
        // is only used when no SOS_MESSAGE preference is stored.
        String defaultMsg = getSafeContext().getString(R.string.sos_default_message);
        Intrinsics.checkNotNullExpressionValue(defaultMsg, "requireContext.getString\u2026ring.sos_default_message)");
        String message = String.format(defaultMsg, Arrays.copyOf(new Object[]{MainApplication.Providers.createSessionManager().getString("PROFILE_NAME", "")}, 1));
        Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
        // Example: SOS_MESSAGE "Need help" and customMessage "At park" give "Need help", a
        // newline, then "At park"; with no location yet, the text ends in a bare newline.
        msgRecipients.setMessage(sessionManager.getString("SOS_MESSAGE", message) + "\n" + this.customMessage);
        // Usernames get an "ICE" prefix and emails come only from contacts that have one; see
        // collectContacts.
        msgRecipients.setUsernameList(collectContacts("username"));
        msgRecipients.setEmailList(collectContacts("email"));
        SosView.SosSubmitListener sosSubmitListener = this.listener;
        if (sosSubmitListener != null) {
            // The presenter send comes first; the SMS step below does not wait for or depend on
            // its result.
            sosSubmitListener.sendSos(msgRecipients);
        }
        // Each contact adds up to two entries, joining the country code directly to the number
        // with no separator; a null or empty number is skipped along with its code.
        ArrayList<String> sendList = new ArrayList<>();
        if (!this.contacts.isEmpty()) {
            for (ContactsEntity contactsEntity : this.contacts) {
                String mobileNumber = contactsEntity.getMobileNumber();
                if (mobileNumber != null && mobileNumber.length() != 0) {
                    sendList.add(contactsEntity.getCountryCode() + contactsEntity.getMobileNumber());
                }
                String altPhone = contactsEntity.getAltPhone();
                if (altPhone != null && altPhone.length() != 0) {
                    sendList.add(contactsEntity.getAltCountryCode() + contactsEntity.getAltPhone());
                }
            }
        }
        // SMS reuses the exact text handed to the presenter, and goes out only when the
        // SMS_FEATURE preference is true (false if unset).
        String smsMessage = msgRecipients.getMessage();
        if (MainApplication.Providers.createSessionManager().getBoolean("SMS_FEATURE", false)) {
            // Each number has its own try, so an exception from one send ends only that send and
            // later numbers are still tried. The exception is only printed.
            for (String pNumber : sendList) {
                try {
                    SmsManager smsManager = SmsManager.getDefault();
                    // divideMessage splits long text into SMS-sized parts, which
                    // sendMultipartTextMessage sends as one message; no sent or delivery intents
                    // are passed, so no result comes back.
                    smsManager.sendMultipartTextMessage(pNumber, null, smsManager.divideMessage(smsMessage), null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SosView.SosSubmitListener sosSubmitListener = this.listener;
        if (sosSubmitListener != null) {
            sosSubmitListener.onResume();
        }
        String readType = this.dataReadType;
        Intrinsics.checkNotNull(readType);
        // The read type name goes through DataViewTypes.fromName, and only its ordinal decides
        // what happens next.
        int i = ReadTypeMapper.ordinal(DataViewTypes.fromName(readType));
        // The first and third read types always refresh the location.
        boolean fallsBillWise = i == 0 || i == 2;
        if (fallsBillWise) {
            alertSent = true;
        }
        // For the other read types, the first resume passes false and each later one passes true,
        // because alertSent is set only after this call.
        fetchLocation(alertSent);
        alertSent = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        SosView.SosSubmitListener sosSubmitListener = this.listener;
        if (sosSubmitListener != null) {
            sosSubmitListener.onPause();
        }
    }

    public final void fetchLocation(boolean refresh) {
        try {
            Context applicationContext = this.appContext;
            Intrinsics.checkNotNullExpressionValue(applicationContext, "context");
            // customMessage is set twice: first to what fetchLocation returns right away, then
            // again each time the callback delivers a message, so a later callback replaces the
            // earlier value.
            this.customMessage = LocationHelper.LocationFetcher.fetchLocation(refresh, applicationContext, new LocationHelper.LocationResultListener() {
                @Override
                public void onLocationReady(String message) {
                    EmergencyAlertFragment.this.customMessage = message;
                }
            });
        } catch (Exception e) {
            // Any failure here, including the context null check, is only printed and leaves
            // customMessage unchanged.
            e.printStackTrace();
        }
    }

    /**
     * "username" gives "ICE" plus each contact's username, "email" gives each non-null email, and
     * any other type gives an empty list; the order follows contacts.
     */
    public final List<String> collectContacts(String type) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (!this.contacts.isEmpty()) {
            for (ContactsEntity contactsEntity : this.contacts) {
                if (Intrinsics.areEqual(type, "username")) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("ICE");
                    sb.append(contactsEntity.getUsername());
                    arrayList.add(sb.toString());
                } else if (Intrinsics.areEqual(type, "email") && contactsEntity.getEmail() != null) {
                    arrayList.add(String.valueOf(contactsEntity.getEmail()));
                }
            }
        }
        return arrayList;
    }
}
