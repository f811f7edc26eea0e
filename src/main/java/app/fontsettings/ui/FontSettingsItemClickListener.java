/*
 * Handles two rows on the country select screen. clickType 0 opens a searchable currency list, and
 * any other value opens a theme picker. The currency path hands an Intent carrying the currency
 * models to the fragment's currencyLauncher. The theme path builds an OptionBottomSheetFragment
 * from the theme_template string array. It sets a FontSettingsResultHandler as the sheet's
 * listener, which stores the chosen theme.
 */
package app.fontsettings.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericSearchActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.OptionBottomSheetFragment;

import java.util.ArrayList;

import app.ui.listeners.ViewUtils;

public final class FontSettingsItemClickListener implements View.OnClickListener {

    public final int clickType;
    public final CountrySelectFragment fragment;

    @Override
    public final void onClick(View view) {

        switch (clickType) {
            case 0:

                CountrySelectFragment currencyFragment = fragment;
                int selection = CountrySelectFragment.DEFAULT_VALUE;
                Intent intent = new Intent(currencyFragment.getSafeContext(), GenericSearchActivity.class);
                // GenericSearchActivity receives the list under "genericModels" plus a title and
                // search hint; the theme sheet's arguments below use the same "genericModels" key.
                intent.putParcelableArrayListExtra("genericModels", (ArrayList) ViewUtils.getCurrencyModels());
                intent.putExtra("title", currencyFragment.getString(R.string.currency));
                intent.putExtra("searchText", currencyFragment.getString(R.string.search_currency));
                // The result is delivered through the callback that currencyLauncher was registered
                // with.
                currencyFragment.currencyLauncher.launch(intent, null);

                break;
            default:
                CountrySelectFragment themeFragment = fragment;
                int selection1 = CountrySelectFragment.DEFAULT_VALUE;

                final String theme = themeFragment.getSafeContext().getString(R.string.theme);

                // Each string in the array becomes one option; its title, lowercased, is what
                // FontSettingsResultHandler stores as the theme.
                final String[] arrayRes = themeFragment.getSafeContext().getResources().getStringArray(R.array.theme_template);

                OptionBottomSheetFragment bottomSheetFragment = new OptionBottomSheetFragment();

                Bundle apply = new Bundle();
                apply.putParcelableArrayList("genericModels", (ArrayList) ViewUtils.toGenericModels(arrayRes));
                apply.putString("title", theme);
                bottomSheetFragment.setArguments(apply);
                bottomSheetFragment.show(themeFragment.getChildFragmentManager(), bottomSheetFragment.getTag());
                // The listener is assigned after show(); it only has to be in place before the
                // user taps an option.
                bottomSheetFragment.listener = new FontSettingsResultHandler(themeFragment);
                break;
        }

    }

    public FontSettingsItemClickListener(CountrySelectFragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

}
