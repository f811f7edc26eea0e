/*
 * Attaches LoginFragment's fields to views found under a given root view, and routes clicks on the
 * submit button and the forgot-password link to the fragment's onClick. Each lookup goes through a
 * required-view helper, which throws, naming the quoted description, if the id is missing or the
 * view has the wrong type. unbind reverses this work: it nulls the fragment's fields and detaches
 * both click listeners, and it can succeed only once.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private LoginFragment target;

    /**
     * Kept only so unbind can remove its click listener; it is the same view assigned to
     * target.fab.
     */
    public View fabView;

    /**
     * The forgot-password view has no field on the fragment, so this is the only reference kept to
     * it.
     */
    public View forgotPasswordView;

    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        target.inputEmail = Utils.castView(Utils.findRequiredView(source, R.id.input_email, "field 'inputEmail'"), R.id.input_email, "field 'inputEmail'", CustomMaterialInput.class);
        target.inputPassword = Utils.castView(Utils.findRequiredView(source, R.id.input_password, "field 'inputPassword'"), R.id.input_password, "field 'inputPassword'", CustomMaterialInput.class);
        // One lookup feeds both the field and the click handler, so the description names both.
        view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
        target.fab = Utils.castView(view, R.id.fab, "field 'fab'", CustomFloatingButton.class);
        fabView = view;
        // The debouncing listener drops taps that follow another too closely, so a quick double
        // tap does not start two logins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSignUp = Utils.castView(Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp'"), R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
        target.clDemo = Utils.castView(Utils.findRequiredView(source, R.id.cl_demo, "field 'clDemo'"), R.id.cl_demo, "field 'clDemo'", ConstraintLayout.class);
        // Needed only for its click listener, which sends it to the same onClick; the view id
        // there selects the reset screen.
        view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onClick'");
        forgotPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        // Calling unbind a second time throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputEmail = null;
        target.inputPassword = null;
        target.fab = null;
        target.tvSignUp = null;
        target.clDemo = null;

        // Removing the listeners stops the views from keeping a reference to the fragment.
        fabView.setOnClickListener(null);
        fabView = null;
        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;
    }
}
