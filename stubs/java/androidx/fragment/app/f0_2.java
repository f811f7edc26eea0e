package androidx.fragment.app;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * R8-merged view binding (no library counterpart; R8 placed it in this package), written from its
 * call sites: one class for the bindings of two screens that each look up two views, told apart by
 * kind (6: attached documents, the tab bar and the pager; 9: a vital-information row, the more icon
 * and the condition text).
 */
public final class f0_2 {
    public final int kind;
    public final ConstraintLayout h;
    public final View i;
    public final View j;

    public f0_2(ConstraintLayout root, View i, View j, int kind) {
        this.kind = kind;
        this.h = root;
        this.i = i;
        this.j = j;
    }

    /** The root view. */
    public ConstraintLayout k() {
        return h;
    }
}
