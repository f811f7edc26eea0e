package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.model.delete.GenericModel;
import app.prefs.MedicalCardPrefs;
import validation.InputValidator;
import de.hdodenhof.circleimageview.CircleImageView;
import inc.techxonia.icemedicalreportsemergency.R;
import profile.model.ProfileEntity;

/**
 * The screens' shared view helpers: keyboard, snackbars, toasts and tooltips, date and time text,
 * images, the country and currency pickers' lists, phone and mail intents. Several names are the
 * forms different screens call; they come to the same helper.
 */
public final class ViewUtils {
    /** Date pattern of every date the screens show and parse. */
    public static final String DATE_PATTERN = "dd MMM yyyy";
    /** Time-of-day pattern of the screens. */
    public static final String TIME_PATTERN = "hh:mm a";

    private ViewUtils() {
    }

    /**
     * The action of a snackbar shown by showActionSnackbar.
     */
    public interface SnackbarActionListener {
        void onAction(Snackbar snackbar);
    }

    // ---- keyboard, snackbars, toasts, dialogs

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * A long snackbar on the given view; nothing when the view is gone.
     */
    public static void showSnackbar(String message, View view) {
        if (view == null) {
            return;
        }
        Snackbar.make(view, message == null ? "" : message, Snackbar.LENGTH_LONG).show();
    }

    public static void showSnackBar(String message, View view) {
        showSnackbar(message, view);
    }

    public static void showSnackbarOnView(String message, View view) {
        showSnackbar(message, view);
    }

    public static void showSnackbarUtil(String message, View view) {
        showSnackbar(message, view);
    }

    public static void showMessage(String message, View view) {
        showSnackbar(message, view);
    }

    /**
     * A snackbar that stays until its action is tapped; the tap goes to the listener.
     */
    public static void showActionSnackbar(String action, String message, View view, SnackbarActionListener listener) {
        if (view == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(view, message == null ? "" : message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(action, v -> {
            if (listener != null) {
                listener.onAction(snackbar);
            }
        });
        snackbar.show();
    }

    /**
     * A toast; duration is Toast.LENGTH_LONG for a long one, any other value gives a short one.
     */
    public static void showToast(String message, Context context, int duration) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, message, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(String message, Context context, int duration) {
        showToast(message, context, duration);
    }

    /**
     * A dialog with the message and an OK button that closes it. step is the caller's screen step
     * the message belongs to.
     */
    public static void showAlert(String message, Activity activity, int step) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    // ---- tooltips

    /**
     * A popup with a bold title and a description beside the anchor; gravity 80 (Gravity.BOTTOM)
     * shows it below the anchor, any other value above it. A tap outside closes it.
     */
    public static PopupWindow showTooltip(View anchor, String title, String description, int gravity, Context context) {
        if (anchor == null || context == null) {
            return null;
        }
        int padding = dpToPx(12, context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.rgb(0x33, 0x33, 0x33));
        background.setCornerRadius(dpToPx(8, context));
        content.setBackground(background);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        TextView descriptionView = new TextView(context);
        descriptionView.setText(description);
        descriptionView.setTextColor(Color.WHITE);
        content.addView(titleView);
        content.addView(descriptionView);
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
        PopupWindow popup = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        content.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int yOffset = gravity == android.view.Gravity.BOTTOM ? 0 : -(anchor.getHeight() + content.getMeasuredHeight());
        popup.showAsDropDown(anchor, 0, yOffset);
        return popup;
    }

    public static PopupWindow showInfoTooltip(View anchor, String title, String description, int gravity, Context context) {
        return showTooltip(anchor, title, description, gravity, context);
    }

    public static PopupWindow showInfoPopup(View anchor, String title, String description, int gravity, Context context) {
        return showTooltip(anchor, title, description, gravity, context);
    }

    public static PopupWindow showPopup(View anchor, String title, String description, int gravity, Context context) {
        return showTooltip(anchor, title, description, gravity, context);
    }

    /**
     * Shows the tooltip only the first time for the key; later calls show nothing.
     */
    public static PopupWindow showTooltipOnce(View anchor, String title, String description, String key, int gravity, Context context) {
        MedicalCardPrefs prefs = MedicalCardPrefs.getInstance(context);
        String prefKey = "tooltip_shown_" + key;
        if (prefs.getBoolean(prefKey, false)) {
            return null;
        }
        prefs.setBoolean(prefKey, true);
        return showTooltip(anchor, title, description, gravity, context);
    }

    /**
     * showTooltipOnce with a string resource's name as the key.
     */
    public static PopupWindow showTooltipWithKey(View anchor, String title, String description, int keyStringId, int gravity, Context context) {
        return showTooltipOnce(anchor, title, description, context.getResources().getResourceEntryName(keyStringId), gravity, context);
    }

    // ---- "from recommend" lists

    /**
     * A list opened from a recommendation tells the user to pick the records to recommend.
     */
    public static void applyRecommendMode(Context context) {
        showToast(context.getString(R.string.recommend_select_hint), context, Toast.LENGTH_LONG);
    }

    public static void setupRecommendMode(Context context) {
        applyRecommendMode(context);
    }

    public static void prepareRecommendMode(Context context) {
        applyRecommendMode(context);
    }

    public static void applyRecommendStyle(Context context) {
        applyRecommendMode(context);
    }

    public static void markRecommendShown(Context context) {
        applyRecommendMode(context);
    }

    public static void showAddFloatingButton(Context context) {
        applyRecommendMode(context);
    }

    // ---- sync state

    /**
     * True once the records were fetched from the server ("last_sync_date" is stored).
     */
    public static boolean isDataSynced(Context context) {
        // The sync screen stores the time of the last fetch as a long.
        return MedicalCardPrefs.getInstance(context).getLong("last_sync_date", 0L) > 0L;
    }

    public static boolean shouldSkipSync(Context context) {
        return isDataSynced(context);
    }

    public static boolean isAccountActive(Context context) {
        return isDataSynced(context);
    }

    // ---- dates and times

    public static String getDateFormat() {
        return DATE_PATTERN;
    }

    public static String getDateFormatPattern() {
        return DATE_PATTERN;
    }

    public static String getDatePattern() {
        return DATE_PATTERN;
    }

    public static String getDefaultDatePattern() {
        return DATE_PATTERN;
    }

    public static String getDisplayDateFormat() {
        return DATE_PATTERN;
    }

    public static String defaultFormat() {
        return DATE_PATTERN;
    }

    /**
     * The time in milliseconds as text in the given SimpleDateFormat pattern.
     */
    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatDateTime(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String formatMillis(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    public static String format(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    /**
     * The time of day, as "hh:mm a".
     */
    public static String formatTime(long millis) {
        return formatDate(millis, TIME_PATTERN);
    }

    /**
     * One field of the time, in a pattern such as "H" (hour of day) or "mm" (minutes).
     */
    public static String getSpecificHourOrMinute(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    /**
     * The text as a time in milliseconds, read with the pattern; 0 when it does not parse.
     */
    public static long parseDateToMillis(String text, String pattern) {
        if (text == null) {
            return 0L;
        }
        try {
            Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
            return date == null ? 0L : date.getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /**
     * A time of day ("hh:mm a", or "HH:mm") as milliseconds; 0 when it does not parse.
     */
    public static long parseTime(String text) {
        long millis = parseDateToMillis(text, TIME_PATTERN);
        return millis != 0L ? millis : parseDateToMillis(text, "HH:mm");
    }

    /**
     * "Good morning" before noon, "Good afternoon" until 5 pm, "Good evening" until 8 pm, then
     * "Good night".
     */
    public static String getGreeting(Context context) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour < 12) {
            return context.getString(R.string.good_morning);
        } else if (hour < 17) {
            return context.getString(R.string.good_afternoon);
        } else if (hour < 20) {
            return context.getString(R.string.good_evening);
        }
        return context.getString(R.string.good_night);
    }

    public static String wishMessage(Context context) {
        return getGreeting(context);
    }

    public static String getWishMessage(Context context) {
        return getGreeting(context);
    }

    /**
     * A new random id, which no stored row has yet.
     */
    public static String generateId() {
        return java.util.UUID.randomUUID().toString();
    }

    /**
     * The current time in milliseconds, as text; used for unique file names.
     */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getTimeStamp() {
        return getTimestamp();
    }

    public static String generateFileName() {
        return getTimestamp();
    }

    // ---- sizes, drawables, images

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getCornerRadius(int dp, Context context) {
        return dpToPx(dp, context);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Drawable getDrawableCompat(Context context, int resId) {
        return getDrawable(context, resId);
    }

    public static Drawable resolveDrawable(Context context, int resId) {
        return getDrawable(context, resId);
    }

    /**
     * The drawable tinted with the theme's primary colour.
     */
    public static Drawable tintDrawable(Context context, int resId) {
        Drawable drawable = getDrawable(context, resId);
        if (drawable == null) {
            return null;
        }
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true)) {
            drawable = DrawableCompat.wrap(drawable.mutate());
            DrawableCompat.setTint(drawable, value.data);
        }
        return drawable;
    }

    /**
     * A filled circle in the colour, behind a list row's initial letter.
     */
    public static Drawable createIconBackground(Context context, int color) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        return circle;
    }

    /**
     * The picture shown while a profile's photo loads, or when it has none.
     */
    public static int getPlaceholder(ProfileEntity profile) {
        return R.drawable.ic_profile_placeholder;
    }

    public static int getPlaceholderImage(ProfileEntity profile) {
        return getPlaceholder(profile);
    }

    public static int getPlaceholderRes(ProfileEntity profile) {
        return getPlaceholder(profile);
    }

    public static int getDefaultImageResId(ProfileEntity profile) {
        return getPlaceholder(profile);
    }

    public static int getDefaultIcon(ProfileEntity profile) {
        return getPlaceholder(profile);
    }

    /**
     * What Glide loads for an image path: a web address as it is, a file path as a file Uri, any
     * other text parsed as a Uri; null for no path.
     */
    public static Object resolveImageUrl(String path, Context context) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        if (path.startsWith("/")) {
            return Uri.fromFile(new File(path));
        }
        return Uri.parse(path);
    }

    public static Object buildImageUrl(String path, Context context) {
        return resolveImageUrl(path, context);
    }

    public static Object getImageUrl(String path, Context context) {
        return resolveImageUrl(path, context);
    }

    public static Object getImageSource(String path, Context context) {
        return resolveImageUrl(path, context);
    }

    public static Object toUri(String path, Context context) {
        return resolveImageUrl(path, context);
    }

    /**
     * Loads the image into the view with the placeholder; lastUpdateTime keys Glide's cache, so a
     * changed picture loads again.
     */
    public static void loadImage(Context context, String path, int placeholder, android.widget.ImageView imageView, long lastUpdateTime) {
        if (context == null || imageView == null) {
            return;
        }
        Glide.with(context)
                .load(resolveImageUrl(path, context))
                .placeholder(placeholder)
                .error(placeholder)
                .signature(new ObjectKey(lastUpdateTime))
                .into(imageView);
    }

    public static void loadProfileImage(Context context, String path, int placeholder, android.widget.ImageView imageView, long lastUpdateTime) {
        loadImage(context, path, placeholder, imageView, lastUpdateTime);
    }

    /**
     * Writes the bitmap as name.png into the app's pictures folder and returns the file; null when
     * it cannot be written.
     */
    public static File saveBitmap(Context context, Bitmap bitmap, String name) {
        if (context == null || bitmap == null) {
            return null;
        }
        File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    // ---- inputs

    /**
     * Puts the text into the first text field inside the input view.
     */
    public static void setInputText(String text, View input) {
        EditText editText = InputValidator.find(input, EditText.class);
        if (editText != null) {
            editText.setText(text);
        }
    }

    public static void setSelectedValue(String text, View input) {
        setInputText(text, input);
    }

    public static void setCurrency(String text, View input) {
        setInputText(text, input);
    }

    public static void setCurrencySymbol(String text, View input) {
        setInputText(text, input);
    }

    public static void setCurrencyText(String text, View input) {
        setInputText(text, input);
    }

    public static void setCurrencyValue(String text, View input) {
        setInputText(text, input);
    }

    // ---- lists for the pickers

    public static ArrayList<String> toList(String[] items) {
        return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
    }

    public static ArrayList<String> asList(String[] items) {
        return toList(items);
    }

    public static ArrayList<String> arrayToList(String[] items) {
        return toList(items);
    }

    public static <T> ArrayList<T> toArrayList(Collection<T> items) {
        return items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    public static <T> ArrayList<T> toParcelableList(Collection<T> items) {
        return toArrayList(items);
    }

    /**
     * One picker row per text, with key and title both the text.
     */
    public static List<GenericModel> toGenericModels(String[] items) {
        List<GenericModel> models = new ArrayList<>();
        if (items != null) {
            for (String item : items) {
                models.add(new GenericModel(item, item));
            }
        }
        return models;
    }

    public static List<GenericModel> toGenericModelList(String[] items) {
        return toGenericModels(items);
    }

    /**
     * Every country, sorted by name, with its calling code ("+44") as desc. The key is the calling
     * code, or the country's name when nameAsKey is set.
     */
    public static List<GenericModel> getCountryList(boolean nameAsKey) {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        List<GenericModel> countries = new ArrayList<>();
        for (String region : phoneNumberUtil.getSupportedRegions()) {
            String name = new Locale("", region).getDisplayCountry();
            String code = "+" + phoneNumberUtil.getCountryCodeForRegion(region);
            countries.add(new GenericModel(nameAsKey ? name : code, name, code, null));
        }
        Collections.sort(countries, (a, b) -> a.getTitle().compareToIgnoreCase(b.getTitle()));
        return countries;
    }

    public static List<GenericModel> getCountries(boolean nameAsKey) {
        return getCountryList(nameAsKey);
    }

    public static List<GenericModel> getCountryModels(boolean nameAsKey) {
        return getCountryList(nameAsKey);
    }

    public static List<GenericModel> loadCountries(boolean nameAsKey) {
        return getCountryList(nameAsKey);
    }

    public static List<GenericModel> getGenericModels(boolean nameAsKey) {
        return getCountryList(nameAsKey);
    }

    /**
     * Every currency, sorted by name: key is its symbol, title its name, desc its ISO code.
     */
    public static List<GenericModel> getCurrencyList() {
        List<GenericModel> currencies = new ArrayList<>();
        for (Currency currency : Currency.getAvailableCurrencies()) {
            currencies.add(new GenericModel(currency.getSymbol(), currency.getDisplayName(), currency.getCurrencyCode(), null));
        }
        Collections.sort(currencies, (a, b) -> a.getTitle().compareToIgnoreCase(b.getTitle()));
        return currencies;
    }

    public static List<GenericModel> getCurrencies() {
        return getCurrencyList();
    }

    public static List<GenericModel> getCurrencyModels() {
        return getCurrencyList();
    }

    public static List<GenericModel> getGenericModels() {
        return getCurrencyList();
    }

    // ---- device: permissions, network, vibration, calls, mail, analytics

    public static boolean hasPermissions(String[] permissions, Context context) {
        if (permissions == null || context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isInternetAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    public static void vibrate(Context context, long millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(millis);
        }
    }

    /**
     * Calls the number at once when direct is set (this needs the CALL_PHONE permission), else opens
     * the dialler with it.
     */
    public static void callNumber(Context context, String number, boolean direct) {
        Intent intent = new Intent(direct ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void dialPhone(Context context, String number, boolean direct) {
        callNumber(context, number, direct);
    }

    public static void initTests(Context context, String number, boolean direct) {
        callNumber(context, number, direct);
    }

    public static void sendEmail(Context context, String address, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static Bundle newBundle() {
        return new Bundle();
    }

    public static void logAnalyticsEvent(Bundle bundle, FirebaseAnalytics analytics, String event) {
        if (analytics != null) {
            analytics.logEvent(event, bundle);
        }
    }

    public static void logEvent(Bundle bundle, FirebaseAnalytics analytics, String event) {
        logAnalyticsEvent(bundle, analytics, event);
    }
}
