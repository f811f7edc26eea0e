/*
 * Loads every device contact off the main thread for a ContactImportFragment, then hands a
 * deduplicated, name-sorted list to a search screen. onPreExecute shows a progress bar.
 * doInBackground queries all contact fields ordered by display name and stores the result in the
 * fragment's contactList. onPostExecute converts that list to items, starts GenericSearchActivity
 * through the fragment's contactLauncher and hides the progress bar. onException shows a toast.
 */
package app.base;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.contacts.ContactCursorLoader;
import app.model.delete.ContactEntry;
import app.contacts.ContactField;
import app.contacts.ContactFilter;
import app.contacts.ContactRecord;
import app.camera.ContactComparators;
import app.ui.listeners.ViewUtils;
import asynctask.AsyncTask;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericSearchActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class ContactFetchTask extends AsyncTask<Void, Void, Void> {

    /**
     * Shared with the task: it supplies the context, receives contactList and owns the launcher
     * that starts the search screen.
     */
    public final ContactImportFragment fragment;

    public ContactFetchTask(ContactImportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPreExecute() {
        fragment.showProgressBar(true, fragment.getSafeContext().getString(R.string.please_wait));
    }

    @Override
    public Void doInBackground(Void unused) {
        Context context = fragment.getSafeContext();
        StringBuilder selectionBuilder = new StringBuilder();
        ArrayList<String> selectionArgs = new ArrayList<>(2);

        ArrayList<ContactFilter> contactFilter = new ArrayList<>(8);
        ArrayList<ContactField> fields = new ArrayList<>(8);
        fields.addAll(Arrays.asList(ContactField.values()));

        // An empty selection builds the loader with null selection and arguments, so every contact
        // is returned, sorted by display name.
        ContactCursorLoader loader = selectionBuilder.length() == 0
                ? new ContactCursorLoader(
                context, fields, "display_name ASC", null, null)
                : new ContactCursorLoader(
                context, fields, "display_name ASC",
                selectionArgs.toArray(new String[selectionArgs.size()]),
                selectionBuilder.toString());
        // Sets the model type the loader builds for each row, so the result comes back as a list
        // of ContactEntry.
        loader.modelClass = ContactEntry.class;
        List<ContactEntry> contactRecords = loader.loadInBackground();
        // Apply any in-memory filters
        for (ContactFilter filter : contactFilter) {
            // Each filter removes the entries it does not match, in place through the iterator, so
            // the list is never changed behind a for-each loop.
            Iterator<ContactEntry> entryIterator = contactRecords.iterator();
            while (entryIterator.hasNext()) {
                ContactRecord entry = entryIterator.next();
                if (!filter.matches(entry)) {
                    entryIterator.remove();
                }
            }
        }
        // Stored on the fragment so that onPostExecute can read it on the main thread.
        fragment.contactList = contactRecords;
        return null;
    }

    @Override
    public void onException(@NonNull Exception e) {
        ViewUtils.showToast(fragment.getSafeContext().getString(R.string.some_thing_went_wrong), fragment.getSafeContext(), 3);
    }

    @Override
    public void onPostExecute(Void unused) {
        int requestForPhNumber = ContactImportFragment.REQUEST_NONE;
        try {
            // The HashSet drops items that are equal by equals/hashCode, and the copy is then
            // sorted by name; for example, two identical items for the same number collapse into
            // one.
            HashSet hashSet = new HashSet<>(fragment.toContactItems(fragment.contactList));
            ArrayList items = new ArrayList<>(hashSet);
            Collections.sort(items, ContactComparators.byName);
            Intent contactIntent = new Intent(fragment.getSafeContext(), GenericSearchActivity.class);
            // Passes the sorted items, a title and a search hint under fixed extra keys.
            contactIntent.putParcelableArrayListExtra("genericModels", items);
            contactIntent.putExtra("title", fragment.getString(R.string.select_phone_number));
            contactIntent.putExtra("searchText", fragment.getString(R.string.search_contact));
            fragment.contactLauncher.launch(contactIntent, null);
        } catch (Exception e) {
            // Any failure while converting, sorting or launching ends in a toast, and the progress
            // bar is still hidden below.
            ViewUtils.showToast(fragment.getSafeContext().getString(R.string.some_thing_went_wrong), fragment.getSafeContext(), 3);
        }
        // Runs on both the success path and the failure path, so the spinner does not stay
        // visible.
        fragment.showProgressBar(false, "");
    }
}
