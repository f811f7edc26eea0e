/*
 * Revalidates the medical folder title on each text change and records the result in the owner's
 * ToggleGroup under the title input's id. Only a watcher built with R.id.input_medical_title does
 * anything; the other two callbacks just assert a non-null argument.
 */
package app.trackprogress.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import app.toggle.ToggleGroup;
import validation.InputValidator;
import inc.techxonia.icemedicalreportsemergency.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * A {@link TextWatcher} that validates the title input of
 * {@link AddMedicalFolderBottomSheet} while the user types and reports the
 * result to the sheet's validator.
 */
public final class TitleTextWatcher implements TextWatcher {
    private final int inputId;
    private final AddMedicalFolderBottomSheet owner;

    public TitleTextWatcher(int inputId, AddMedicalFolderBottomSheet owner) {
        this.inputId = inputId;
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(@NonNull CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");

        // Any other id makes this watcher a no-op.
        if (inputId == R.id.input_medical_title) {
            ToggleGroup validator = owner.validator;

            // The owner's validator must exist before typing starts, or this throws.
            Intrinsics.checkNotNull(validator);
            // The message string is handed to InputValidator.validateField along with the input,
            // and its result becomes the toggle state.
            validator.setToggleState(
                    R.id.input_medical_title,
                    InputValidator.validateField(
                            owner.binding.inputMedicalTitle,
                            owner.requireContext().getString(R.string.enter_title)
                    )
            );
        }
    }

    @Override
    public void afterTextChanged(@NonNull Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
