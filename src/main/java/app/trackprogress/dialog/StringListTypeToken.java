package app.trackprogress.dialog;

import java.util.ArrayList;

/**
 * Type token capturing the generic type {@code ArrayList<String>}.
 */
public final class StringListTypeToken extends j7.a_2<ArrayList<String>> {
}
