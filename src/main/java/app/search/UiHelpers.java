/*
 * Holds stateless static helpers for bundles, view models, API setup, resource and input text,
 * string building and camera state names. Several helpers take a message argument that only labels
 * a Kotlin null check. The two camera-state lookups map 1 to 8 to the same names and differ only
 * on other values: one throws and the other returns the text "null".
 */
package app.search;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;

import android.os.Parcelable;

import kotlin.text.StringsKt;

import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.activity.sync.FetchDataFromServerActivity;

import java.util.HashSet;
import java.util.Locale;

import app.api.ApiClient;
import app.api.HealthApi;
import data.session.SessionUtils;
import record.RecordListFragment;
import kotlin.jvm.internal.Intrinsics;

public final class UiHelpers {
    /**
     * The bundle holds exactly these two entries, under the keys the caller supplies.
     */
    public static Bundle createParcelBundle(String parcelKey, Parcelable timeModel, String intKey, int intValue) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(parcelKey, timeModel);
        bundle.putInt(intKey, intValue);
        return bundle;
    }

    public static ViewModel getViewModel(FetchDataFromServerActivity activity, Class viewModelClass) {
        // The provider is scoped to the activity, so repeated calls for the same class return the
        // same instance while that activity's ViewModelStore lives.
        return new ViewModelProvider(activity).get(viewModelClass);
    }

    public static HealthApi initWithUserId(JsonObject params, String key) {
        // Changes the caller's JsonObject by adding the session user id under key. The params are
        // not handed to the service, so the caller must send them with its request.
        params.addProperty(key, SessionUtils.getUserId());
        HealthApi api = ApiClient.createService();
        Intrinsics.checkNotNull(api);
        // Throws if ApiClient.createService returns null, so callers always get a usable service
        // object.
        return api;
    }

    public static String getStringResource(RecordListFragment fragment, int resId, String message) {
        // Reads the string through the fragment's getSafeContext. The message labels the null
        // check on the result.
        String text = fragment.getSafeContext().getString(resId);
        Intrinsics.checkNotNullExpressionValue(text, message);
        return text;
    }

    public static String getInputText(CustomMaterialInput input) {
        // String.valueOf gives "null" if the EditText has no text object, rather than throwing.
        return String.valueOf(input.getEditText().getText());
    }

    public static String appendIntAndString(StringBuilder builder, int number, String suffix) {
        // Appends to the caller's builder and returns all of its contents, earlier text included:
        // a builder holding "a", with 3 and "b", gives "a3b".
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatFour(StringBuilder builder, String first, String second, String third, String fourth) {
        // As above, the builder keeps the four appended strings, and its whole contents are
        // returned.
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    public static void addAllStrings(HashSet set, String first, String second, String third, String fourth) {
        // Duplicates collapse, so the set grows by between zero and four entries.
        set.add(first);
        set.add(second);
        set.add(third);
        set.add(fourth);
    }

    public static boolean containsIgnoreCase(String localeMessage, String text, String textMessage, String haystack, boolean ignoreCase, int startIndex) {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, localeMessage);
        // Only the needle is lowered, using the default locale. With ignoreCase false, the
        // haystack must already be lower case for a match.
        String lowered = text.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowered, textMessage);
        return StringsKt.contains(haystack, lowered, ignoreCase);
    }

    public static String getCameraStateNameStrict(int state) {
        // States 1 to 8 map to names in order. Any other value reaches throw null, which throws
        // NullPointerException.
        if (state == 1) {
            return "INITIALIZED";
        }
        if (state == 2) {
            return "PENDING_OPEN";
        }
        if (state == 3) {
            return "OPENING";
        }
        if (state == 4) {
            return "OPENED";
        }
        if (state == 5) {
            return "CLOSING";
        }
        if (state == 6) {
            return "REOPENING";
        }
        if (state == 7) {
            return "RELEASING";
        }
        if (state != 8) {
            throw null;
        }
        return "RELEASED";
    }

    public static String getCameraStateName(int state) {
        // Lenient form of the lookup above: values outside 1 to 8 return the string "null" instead
        // of throwing.
        if (state == 1) {
            return "INITIALIZED";
        }
        if (state == 2) {
            return "PENDING_OPEN";
        }
        if (state == 3) {
            return "OPENING";
        }
        if (state == 4) {
            return "OPENED";
        }
        if (state == 5) {
            return "CLOSING";
        }
        if (state == 6) {
            return "REOPENING";
        }
        if (state == 7) {
            return "RELEASING";
        }
        if (state == 8) {
            return "RELEASED";
        }
        return "null";
    }
}
