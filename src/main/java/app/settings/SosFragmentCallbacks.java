/*
 * Receives two kinds of events for SosSettingsFragment: the result of the add-contact screen, and
 * updates to the observed SOS contact list. A picked contact is flagged as an SOS contact and sent
 * through the fragment's submitContact. A new contact list replaces the adapter's items in place.
 */
package app.settings;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.ui2.ContactsAdapter;

import app.contacts.model.ContactsEntity;

import inc.techxonia.icemedicalreportsemergency.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Consolidates ActivityResultCallback and Observer implementations into a single class.
 */

public final class SosFragmentCallbacks
        implements ActivityResultCallback, Observer {
    public final SosSettingsFragment fragment;

    public SosFragmentCallbacks(SosSettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called when ActivityResult is received.
     */
    @Override
    public void onActivityResult(Object result) {
        SosSettingsFragment fragment = this.fragment;
        ActivityResult resultObj = (ActivityResult) result;
        int noResult = SosSettingsFragment.UNUSED_FLAG;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(resultObj, "result");
        // -1 is Activity.RESULT_OK; other result codes, such as a cancel, are ignored.
        if (resultObj.getResultCode() == -1) {
            Intent intent = resultObj.getData();
            // A successful result that carries no intent throws here.
            Intrinsics.checkNotNull(intent);

            ContactsEntity contact = intent.getParcelableExtra("contact");
            // Only a non-null contact is flagged; submitContact still runs for a null one and
            // reads null for each of its fields.
            if (contact != null) {
                contact.setSosContact(true);
            }

            String sos_contact_add2 = fragment.getSafeContext().getString(R.string.sos_add);
            Intrinsics.checkNotNullExpressionValue(sos_contact_add2, "requireContext.getString(R.string.sos_add)");
            fragment.submitContact(contact, sos_contact_add2);
        }
    }

    /**
     * Called when data changes.
     */
    @Override
    public void onChanged(Object value) {
        SosSettingsFragment fragment = this.fragment;
        List contacts = (List) value;
        int noResult = SosSettingsFragment.UNUSED_FLAG;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        List list = contacts;
        // Both branches return while the fragment's adapter has not been created yet, which drops
        // the update.
        if (list.isEmpty()) {
            ContactsAdapter contactsAdapter = fragment.contactAdapter;
            if (contactsAdapter == null) {
                return;
            }
            // An empty list is swapped for a fresh empty list, so the adapter below ends up
            // cleared.
            contacts = new ArrayList();
        } else {
            ContactsAdapter contactsAdapter = fragment.contactAdapter;
            if (contactsAdapter == null) {
                return;
            }
        }
        ContactsAdapter adapter = fragment.contactAdapter;
        Intrinsics.checkNotNull(adapter);
        // The contents are replaced inside the adapter's existing list, and notifyDataSetChanged
        // redraws every row.
        adapter.items.clear();
        adapter.items.addAll(contacts);
        adapter.notifyDataSetChanged();
    }


}
