/*
 * Shows a bottom sheet dialog where the user enters an ICE user name plus a relationship or, when
 * the "isPasswordEnable" argument is set, a user name plus a password in place of the
 * relationship. Each visible field gets a text watcher that validates it and stores the result in
 * a ToggleGroup. The group reports back through onAllToggled or onNotAllToggled, which switch the
 * floating button on or off. With "isEdit" the fields are prefilled and the user name is locked.
 * Pressing the button dismisses the sheet and hands the values to the RelationCallback host, which
 * must be assigned before that click.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.relation.bottomSheet;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;

import validation.InputValidator;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import app.toggle.ToggleGroup;
import app.ui.listeners.ViewUtils;

public class AddRelationDetectBottomSheet extends BottomSheetDialogFragment implements ToggleGroup.AllToggledListener {

    public static final int defaultCode = 0;

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.fab)
    public CustomFloatingButton fab;
    @BindView(R.id.input_user_name)
    public CustomMaterialInput inputUserName;
    @BindView(R.id.input_relation)
    public CustomMaterialInput inputRelation;
    @BindView(R.id.input_password)
    public CustomMaterialInput inputPassword;
    @BindView(R.id.ic_close)
    public ImageView icClose;
    /**
     * Set only from the "isEdit" argument; onClick uses it to choose between editRelation and
     * addRelation.
     */
    public boolean editing = false;
    public ToggleGroup validator;
    public RelationCallback callback;
    /**
     * Captured in onAttach, which runs before onCreateView, so the string lookups during view
     * creation can use it.
     */
    public Context context;
    /**
     * Taken unchanged from the "mode" argument and passed through to editRelation; stays null when
     * not editing.
     */
    public String editMode;
    public boolean passwordEnabled = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_relation_bottomsheet, container, false);
        // Fills the @BindView fields through the generated binding class; every field access below
        // depends on this call.
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            passwordEnabled = getArguments().getBoolean("isPasswordEnable", false);
        }

        // This sheet is the group's listener, so the fab state follows whatever the registered
        // toggles report.
        validator = new ToggleGroup(this);
        validator.addToggle(R.id.input_user_name);
        validator.addToggle(R.id.input_relation);

        // Hidden by default. In password mode the password field replaces the relation field on
        // screen, but the relation toggle stays registered alongside the new password toggle.
        inputPassword.setVisibility(View.GONE);
        if (passwordEnabled) {
            inputPassword.setVisibility(View.VISIBLE);
            inputRelation.setVisibility(View.GONE);
            validator.addToggle(R.id.input_password);
            watchInput(inputPassword, R.id.input_password);
        }
        // Watchers are attached before the edit-mode prefill below, so the setText calls there
        // already run validation and update the toggles and the fab.
        watchInput(inputUserName, R.id.input_user_name);
        watchInput(inputRelation, R.id.input_relation);

        if (getArguments() != null && getArguments().getBoolean("isEdit", false)) {
            editing = true;
            // Every "ICE" in the stored name is removed because the input layout shows "ICE" as
            // fixed prefix text; for example "ICE12345678" becomes "12345678".
            inputUserName.getEditText().setText(getArguments().getString("userName").replace("ICE", ""));
            inputRelation.getEditText().setText(getArguments().getString("relation"));
            editMode = getArguments().getString("mode");
            // Locks the user name in edit mode: it is neither clickable nor focusable, is dimmed
            // to 70% opacity and has no end icon, so only the other fields can change.
            inputUserName.getEditText().setClickable(false);
            inputUserName.getEditText().setFocusable(false);
            inputUserName.getEditText().clearFocus();
            inputUserName.setAlpha(0.7f);
            inputUserName.getControlInputLayout().setEndIconMode(TextInputLayout.END_ICON_NONE);
            tvTitle.setText(context.getString(R.string.edit_profile));
        }

        inputPassword.logEvent(context.getString(R.string.password_helper), context.getString(R.string.password));
        inputPassword.configureEditText(InputType.TYPE_CLASS_TEXT, 0, EditorInfo.IME_ACTION_DONE, false);
        inputPassword.showClearIcon();
        // Masks the typed characters, since the input type itself is plain text.
        inputPassword.getEditText().setTransformationMethod(new PasswordTransformationMethod());
        // Clears any error so the password field opens without an error message.
        inputPassword.getControlInputLayout().setError(null);


        inputUserName.logEvent(context.getString(R.string.username_helper), context.getString(R.string.username));
        inputUserName.configureEditText(InputType.TYPE_CLASS_NUMBER, 8, EditorInfo.IME_ACTION_NEXT, true);
        inputUserName.getControlInputLayout().setPrefixText("ICE");

        inputRelation.logEvent(context.getString(R.string.relationship_helper), context.getString(R.string.relationship));
        inputRelation.configureEditText(InputType.TYPE_TEXT_FLAG_CAP_WORDS, 20, EditorInfo.IME_ACTION_DONE, true);
        inputRelation.setEndIconAndFocus(R.drawable.ic_relationship, true, true);
        // The relation field's end icon does nothing but hide the keyboard.
        inputRelation.getControlInputLayout().setEndIconOnClickListener(toggledView ->
                ViewUtils.hideKeyboard(requireActivity()));

        return view;
    }

    /**
     * Reached through the ToggleGroup listener; the button state mirrors the group's result.
     */
    @Override
    public void onNotAllToggled() {
        fab.applyButtonState(false);
    }

    @Override
    public void onAllToggled() {
        fab.applyButtonState(true);
    }

    /**
     * Adds a watcher that revalidates the field on every text change and records the outcome in
     * the ToggleGroup under viewId. viewId selects the rule, and an id without a case counts as
     * valid.
     */
    public final void watchInput(CustomMaterialInput input, int viewId) {
        input.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isValid = true;
                switch (viewId) {

                    case R.id.input_user_name: {
                        // a user name needs at least 8 characters
                        String helperText = context.getString(R.string.username_helper);
                        // Reads and trims the field itself rather than using s. For example
                        // "1234567" (7 characters) shows the helper text as an error and is
                        // invalid, while "12345678" clears the error.
                        String userName = inputUserName.getEditText().getText().toString().trim();
                        TextInputLayout controlInputLayout = inputUserName.getControlInputLayout();
                        if (userName.isEmpty() || userName.length() < 8) {
                            controlInputLayout.setError(helperText);
                            isValid = false;
                        } else {
                            controlInputLayout.setError(null);
                        }
                        break;
                    }

                    case R.id.input_relation:
                        // Runs a required-field check with the relationship helper text as its
                        // message; the boolean result becomes the toggle state.
                        isValid = InputValidator.validateRequired(inputRelation, context.getString(R.string.relationship_helper));
                        break;

                    case R.id.input_password:
                        isValid = InputValidator.validatePassword(inputPassword, context.getString(R.string.enter_valid_password), context, true);
                        break;
                }
                // Runs after every keystroke, so the button state reflects the latest text of each
                // watched field.
                validator.setToggleState(viewId, isValid);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @OnClick({R.id.fab, R.id.ic_close})
    public void onClick(View v) {
        final int id = v.getId();

        switch (id) {

            case R.id.fab:
                // The dialog is dismissed before the inputs are read; the bound views are still
                // referenced, so their text remains readable.
                ViewUtils.hideKeyboard(requireActivity());
                getDialog().dismiss();
                String userName = inputUserName.getEditText().getText().toString().trim();
                String relationShip = inputRelation.getEditText().getText().toString().trim();
                String oldPassword = inputPassword.getEditText().getText().toString().trim();
                // No callback fires unless both the trimmed user name and the relation are
                // non-empty. The password is sent only on edit, as an empty string when its field
                // is hidden.
                if (!userName.isEmpty() && !relationShip.isEmpty()) {
                    if (editing)
                        callback.editRelation(userName, relationShip, editMode, oldPassword);
                    else
                        callback.addRelation(userName, relationShip);
                }
                break;

            case R.id.ic_close:
                getDialog().dismiss();
                break;


        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the app's bottom sheet theme before the dialog is created and keeps the sheet
        // cancelable.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
        setCancelable(true);
    }

    /**
     * Implemented by the host to receive the entered values: addRelation for a new entry,
     * editRelation with the unchanged mode and the password text.
     */
    public interface RelationCallback {

        void addRelation(String userName, String relation);

        void editRelation(String userName, String relation, String mode, String password);
    }
}
