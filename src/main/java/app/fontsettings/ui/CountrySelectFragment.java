package app.fontsettings.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import pregnancy.CallbackDispatcher;

import app.base.BaseFragment;
import app.medical.ui.ClickDispatcher;
import app.prefs.MedicalCardPrefs;
import inc.techxonia.icemedicalreportsemergency.R;

/**
 * Personal customisation page (fragment_personal_customize): the currency that the record forms
 * show (stored as "currency"), the country (stored as "country_code") and the theme, picked from
 * R.array.theme_template and stored as "theme". FontSettingsItemClickListener opens the currency
 * and theme pickers, ClickDispatcher case 8 the country search; FontSettingsResultHandler stores the country and the
 * theme, CallbackDispatcher case 5 the currency.
 */
public final class CountrySelectFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;

    public MedicalCardPrefs prefs;
    /** Opens the country search; its result goes to FontSettingsResultHandler.onActivityResult. */
    public ActivityResultLauncher<Intent> searchLauncher;
    /** Opens the currency search; the picked currency is stored as "currency". */
    public ActivityResultLauncher<Intent> currencyLauncher;
    public TextView tvCurrency;
    public TextView tvTheme;
    public TextView tvCountry;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new FontSettingsResultHandler(this));
        currencyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new CallbackDispatcher(this, 5));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_customize, container, false);
        tvCurrency = view.findViewById(R.id.tv_currency);
        tvTheme = view.findViewById(R.id.tv_theme);
        tvCountry = view.findViewById(R.id.tv_country);
        view.findViewById(R.id.ll_country).setOnClickListener(new ClickDispatcher(this, 8));
        view.findViewById(R.id.ll_currency).setOnClickListener(new FontSettingsItemClickListener(this, 0));
        view.findViewById(R.id.ll_theme).setOnClickListener(new FontSettingsItemClickListener(this, 1));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prefs = MedicalCardPrefs.getInstance(getSafeContext());
        refreshCountry();
        refreshTheme();
    }

    public void refreshCountry() {
        tvCurrency.setText(MedicalCardPrefs.getInstance(getSafeContext()).getString("currency", "$"));
        tvCountry.setText(MedicalCardPrefs.getInstance(getSafeContext()).getString("country_code", ""));
    }

    public void refreshTheme() {
        tvTheme.setText(MedicalCardPrefs.getInstance(getSafeContext()).getString("theme", "default"));
    }
}
