package app.trackprogress.dialog;

import java.util.ArrayList;
import com.google.gson.reflect.TypeToken;

/**
 * Type token capturing the generic type {@code ArrayList<String>}.
 */
public final class StringListTypeToken extends TypeToken<ArrayList<String>> {
}
