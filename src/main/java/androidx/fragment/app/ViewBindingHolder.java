package androidx.fragment.app;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of fragment_customize_sos (SosMessageFragment, layoutType 7): the message input and
 * the send button; the views are typed Object and cast by the screen.
 */
public final class ViewBindingHolder {
    public final int layoutType;
    @NonNull
    public final ConstraintLayout root;
    public final Object fab;
    public final Object inputMessage;

    public ViewBindingHolder(@NonNull ConstraintLayout root, @NonNull Object fab, @NonNull Object inputMessage, int layoutType) {
        this.layoutType = layoutType;
        this.root = root;
        this.fab = fab;
        this.inputMessage = inputMessage;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
