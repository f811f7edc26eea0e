package validation;

import android.content.Context;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Checks of the form inputs (CustomMaterialInput and other views holding a TextInputLayout): each
 * check shows the message as the input's error when it fails, clears the error when it passes, and
 * returns whether it passed. Several names are the forms the forms call; they come to the same
 * checks.
 */
public final class InputValidator {
    /**
     * 8 or more characters with an uppercase letter, a lowercase letter, a digit and one of
     * #?!@$%^&*-.
     */
    public static final String PASSWORD_PATTERN = "^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@$%^&*-]).{8,}$";

    private InputValidator() {
    }

    /**
     * Passes when the input holds text other than blanks.
     */
    public static boolean validate(View input, String message) {
        return check(input, message, !textOf(input).trim().isEmpty());
    }

    public static boolean validateRequired(View input, String message) {
        return validate(input, message);
    }

    public static boolean validateField(View input, String message) {
        return validate(input, message);
    }

    public static boolean isValid(View input, String message) {
        return validate(input, message);
    }

    public static boolean validateInput(View input, String message) {
        return validate(input, message);
    }

    public static boolean setErrorMessage(View input, String message) {
        return validate(input, message);
    }

    public static boolean resetHelperText(View input, String message) {
        return validate(input, message);
    }

    /**
     * Passes when the input is not empty and, with checkStrength, matches PASSWORD_PATTERN.
     */
    public static boolean validateInput(View input, String message, Context context, boolean checkStrength) {
        String text = textOf(input);
        return check(input, message, !text.isEmpty() && (!checkStrength || text.matches(PASSWORD_PATTERN)));
    }

    public static boolean validatePassword(View input, String message, Context context, boolean checkStrength) {
        return validateInput(input, message, context, checkStrength);
    }

    public static boolean isValidPassword(View input, String message, Context context, boolean checkStrength) {
        return validateInput(input, message, context, checkStrength);
    }

    /**
     * Passes when the input holds an e-mail address.
     */
    public static boolean isValidEmail(View input, String message) {
        return check(input, message, Patterns.EMAIL_ADDRESS.matcher(textOf(input).trim()).matches());
    }

    public static boolean validateEmail(View input, String message) {
        return isValidEmail(input, message);
    }

    private static boolean check(View input, String message, boolean valid) {
        TextInputLayout layout = find(input, TextInputLayout.class);
        if (layout != null) {
            layout.setError(valid ? null : message);
        } else {
            EditText editText = find(input, EditText.class);
            if (editText != null) {
                editText.setError(valid ? null : message);
            }
        }
        return valid;
    }

    private static String textOf(View input) {
        EditText editText = find(input, EditText.class);
        return editText == null || editText.getText() == null ? "" : editText.getText().toString();
    }

    /**
     * The view itself or the first view of the type in its tree (depth first), or null.
     */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
