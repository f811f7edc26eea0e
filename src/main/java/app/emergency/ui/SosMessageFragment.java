/*
 * Lets the user edit the custom SOS message and enables the send FAB only while that message
 * passes validation. onCreateView builds the binding, and onViewCreated then reads hint, helper
 * and default texts from the arguments. It creates a ToggleGroup with this fragment as listener,
 * holding one toggle for the message input, and attaches a MessageLengthWatcher that updates that
 * toggle. The group's callbacks, onAllToggled and onNotAllToggled, set the FAB's state. The
 * binding and validator must exist before the watcher fires, and the default text is set after the
 * watcher is attached so the prefilled message is checked at once.
 */
package app.emergency.ui;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.ViewBindingHolder;

import app.base.BaseFragment;
import app.events.ClickListener;
import app.toggle.ToggleGroup;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the editable custom SOS message and a send FAB.
 **/
public final class SosMessageFragment extends BaseFragment implements ToggleGroup.AllToggledListener {
    public static final int INITIAL_FLAG = 0;
    /**
     * Filled in onCreateView; later steps here and in MessageLengthWatcher read it and throw if it
     * is null.
     */
    public ViewBindingHolder binding;
    public String defaultMessage;
    public String helperText;
    public String hintText;
    /**
     * Created with this fragment as its listener, so its toggle state reaches onAllToggled and
     * onNotAllToggled.
     */
    public ToggleGroup validator;

    @Override
    public void onNotAllToggled() {
        // Runs while the message fails validation and turns the FAB's enabled state off.
        ViewBindingHolder binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((CustomFloatingButton) binding.fab).applyButtonState(false);
    }

    @Override
    public void onAllToggled() {
        ViewBindingHolder binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((CustomFloatingButton) binding.fab).applyButtonState(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_customize_sos, viewGroup, false);
        // i holds the id being looked up, so the exception at the end names whichever view is
        // missing, fab first and input_message second.
        int i = R.id.fab;
        CustomFloatingButton fab = (CustomFloatingButton) ViewBindings.findChildViewById(inflate, i);
        if (fab != null) {
            i = R.id.input_message;
            CustomMaterialInput inputMessage = (CustomMaterialInput) ViewBindings.findChildViewById(inflate, i);
            if (inputMessage != null) {
                // binding is assigned in the same expression that takes the root, so it is ready
                // before onViewCreated runs.
                ConstraintLayout root = (binding = new ViewBindingHolder((ConstraintLayout) inflate, fab, inputMessage, 7)).getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Any of these three arguments may be missing; hintText and helperText are then passed on
        // as null, and a null or empty defaultMessage leaves the field blank.
        this.hintText = requireArguments().getString("hintText");
        this.helperText = requireArguments().getString("helperText");
        this.defaultMessage = requireArguments().getString("defaultMessage");
        // The validator is built before the watcher is attached because the watcher's first
        // callback reads it.
        this.validator = new ToggleGroup(this);
        ToggleGroup toggleGroup = this.validator;
        toggleGroup.addToggle(R.id.input_message);
        ViewBindingHolder binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((CustomMaterialInput) binding.inputMessage).getEditText().addTextChangedListener(new MessageLengthWatcher(R.id.input_message, this));
        ViewBindingHolder binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        ((CustomMaterialInput) binding1.inputMessage).logEvent(this.helperText, this.hintText);

        // The input takes capitalised, multi-line text without an Enter action, is at least five
        // lines tall, and aligns its text to the start edge.
        ViewBindingHolder binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((CustomMaterialInput) binding2.inputMessage).configureMultiLine(
                InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                        | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE,
                EditorInfo.IME_FLAG_NO_ENTER_ACTION
        );
        ViewBindingHolder binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ((CustomMaterialInput) binding3.inputMessage).getEditText().setMinLines(5);
        ViewBindingHolder binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        ((CustomMaterialInput) binding4.inputMessage).getEditText().setGravity(Gravity.START);
        ViewBindingHolder binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        ((CustomMaterialInput) binding5.inputMessage).getControlInputLayout().setError(null);
        ViewBindingHolder binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        ((CustomMaterialInput) binding6.inputMessage).getControlInputLayout().setCounterEnabled(true);
        // The counter's 200 matches the limit that MessageLengthWatcher enforces; the counter only
        // shows the count, and the watcher decides validity.
        ViewBindingHolder binding7 = this.binding;
        Intrinsics.checkNotNull(binding7);
        ((CustomMaterialInput) binding7.inputMessage).getControlInputLayout().setCounterMaxLength(200);
        String defaultMessage = this.defaultMessage;
        // The text is set after the watcher is attached, so the prefilled message is validated
        // right away and the FAB state matches it.
        if (defaultMessage != null && defaultMessage.length() != 0) {
            ViewBindingHolder binding8 = this.binding;
            Intrinsics.checkNotNull(binding8);
            ((CustomMaterialInput) binding8.inputMessage).getEditText().setText(this.defaultMessage);
        }
        ViewBindingHolder binding9 = this.binding;
        Intrinsics.checkNotNull(binding9);
        ((CustomFloatingButton) binding9.fab).setOnClickListener(new ClickListener(this, 15));
    }
}
