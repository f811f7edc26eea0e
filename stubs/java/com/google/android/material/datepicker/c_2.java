package com.google.android.material.datepicker;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * R8-merged view binding (no library counterpart; R8 placed it in this package), written from its
 * call sites: one class for two screens' bindings, told apart by kind (1: the getting-started page,
 * 2: the QR picture-option sheet). Each holds the root and the seven views its screen looks up, in
 * the order the screen passes them.
 */
public final class c_2 {
    public final int kind;
    public final ConstraintLayout b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;
    public final View i;

    public c_2(ConstraintLayout root, View c, View d, View e, View f, View g, View h, View i, int kind) {
        this.kind = kind;
        this.b = root;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    /** The root view. */
    public ConstraintLayout a() {
        return b;
    }
}
