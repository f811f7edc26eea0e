/*
 * Opens a searchable country list from the sign-up form and returns the choice through the sign-up
 * fragment's result launcher.
 */
package app.account.ui;

import android.content.Intent;
import android.view.View;

import app.ui.listeners.ViewUtils;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericSearchActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.SignUpFragment;

import java.util.ArrayList;

public class CountryPickerClickListener implements View.OnClickListener {

    public final SignUpFragment fragment;

    public CountryPickerClickListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.hideKeyboard(fragment.requireActivity());
        Intent intent = new Intent(fragment.getSafeContext(), GenericSearchActivity.class);
        // The raw cast requires getCountryList to return an ArrayList at runtime, because this
        // extra accepts only that type; any other List would throw ClassCastException here.
        intent.putParcelableArrayListExtra("genericModels", (ArrayList) ViewUtils.getCountryList(true));
        intent.putExtra("title", fragment.getString(R.string.country));
        intent.putExtra("searchText", fragment.getString(R.string.search_country_name));
        fragment.resultLauncher.launch(intent, null);
    }
}
