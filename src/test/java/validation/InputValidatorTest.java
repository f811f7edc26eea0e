package validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InputValidatorTest {

    @Test
    public void newPasswordNeedsEveryKindOfCharacter() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        TextInputLayout layout = new TextInputLayout(context);
        EditText editText = new EditText(context);
        layout.addView(editText);

        editText.setText("abcdef1!");
        assertFalse(InputValidator.validatePassword(layout, "weak", context, true));
        assertEquals("weak", String.valueOf(layout.getError()));

        editText.setText("Abcdef1!");
        assertTrue(InputValidator.isValidPassword(layout, "weak", context, true));
        assertNull(layout.getError());

        editText.setText("abc");
        assertTrue(InputValidator.validateInput(layout, "required", context, false));
    }
}
