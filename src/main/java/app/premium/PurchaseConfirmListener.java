/*
 * Handles a dialog button by starting a purchase on the fragment with the three strings captured
 * at construction. The pressed button index is ignored, so the same purchase runs whichever button
 * this listener is attached to.
 */
package app.premium;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseConfirmListener implements DialogInterface.OnClickListener {
    public final String packageType;

    public final String rowId;
    public final String subscriptionType;
    public final PremiumFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PremiumFragment fragment = this.fragment;
        String rowId = this.rowId;
        String subscriptionType = this.subscriptionType;
        String packageType = this.packageType;
        int mode = PremiumFragment.defaultMode;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The captured values are passed in constructor order: rowId, subscriptionType,
        // packageType.
        fragment.purchase(rowId, subscriptionType, packageType);
    }

    public PurchaseConfirmListener(PremiumFragment fragment, String rowId, String subscriptionType, String packageType) {
        this.fragment = fragment;
        this.rowId = rowId;
        this.subscriptionType = subscriptionType;
        this.packageType = packageType;
    }
}
