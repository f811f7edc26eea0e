/*
 * Gives dialog buttons shared OnClickListener instances, each fixed to an integer action id when
 * it is built. onClick switches on that id to decide what a press does. Only ids 0, 3 and 14
 * dismiss the dialog from inside the listener; every other case leaves the dialog alone. The only
 * field, actionId, is final, so one instance can be attached to any number of dialogs and buttons.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import inc.techxonia.icemedicalreportsemergency.view.activity.home.DashboardActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.MemberProfileActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.SubProfileActivity;

import app.emergency.ui.EmergencyAlertFragment;
import app.fragments.NearestContactFragment;
import app.fragments.SettingFragment2;
import app.premium.PremiumFragment;
import app.recommend.RecommendFragment;
import ui.device.RegisteredDeviceFragment;
import app.fontsettings.ui.FontCustomizeFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * A listener's behaviour depends entirely on its actionId, so two instances built with the same id
 * act the same way in every case.
 */
public final class DialogButtonListener2 implements DialogInterface.OnClickListener {

    // =====================================================================================
    // STATIC INSTANCES
    // =====================================================================================

    // ---------------------------------------------------------------------------
    // Generic
    // ---------------------------------------------------------------------------
    public static final DialogButtonListener2 DISMISS_DIALOG = new DialogButtonListener2(0);

    // ---------------------------------------------------------------------------
    // Other actions
    // ---------------------------------------------------------------------------
    public static final DialogButtonListener2 ACTION_1 = new DialogButtonListener2(1);

    /**
     * When clicked, the listener itself does not dismiss the dialog.
     */
    public static final DialogButtonListener2 ACTION_2 = new DialogButtonListener2(2);

    /**
     * Dismisses the dialog on click, the same as DISMISS_DIALOG.
     */
    public static final DialogButtonListener2 ACTION_3 = new DialogButtonListener2(3);

    public static final DialogButtonListener2 ACTION_4 = new DialogButtonListener2(4);

    public static final DialogButtonListener2 ACTION_5 = new DialogButtonListener2(5);

    public static final DialogButtonListener2 ACTION_6 = new DialogButtonListener2(6);

    public static final DialogButtonListener2 ACTION_7 = new DialogButtonListener2(7);

    public static final DialogButtonListener2 ACTION_8 = new DialogButtonListener2(8);

    public static final DialogButtonListener2 ACTION_9 = new DialogButtonListener2(9);

    public static final DialogButtonListener2 ACTION_10 = new DialogButtonListener2(10);

    public static final DialogButtonListener2 ACTION_11 = new DialogButtonListener2(11);

    public static final DialogButtonListener2 ACTION_12 = new DialogButtonListener2(12);

    public static final DialogButtonListener2 ACTION_13 = new DialogButtonListener2(13);

    /**
     * Dismisses the dialog on click, after the non-null check in case 14.
     */
    public static final DialogButtonListener2 ACTION_14 = new DialogButtonListener2(14);

    public static final DialogButtonListener2 ACTION_15 = new DialogButtonListener2(15);

    public static final DialogButtonListener2 ACTION_16 = new DialogButtonListener2(16);

    public static final DialogButtonListener2 ACTION_17 = new DialogButtonListener2(17);

    public static final DialogButtonListener2 ACTION_18 = new DialogButtonListener2(18);

    public static final DialogButtonListener2 ACTION_19 = new DialogButtonListener2(19);

    public static final DialogButtonListener2 ACTION_20 = new DialogButtonListener2(20);

    public static final DialogButtonListener2 ACTION_21 = new DialogButtonListener2(21);

    public static final DialogButtonListener2 ACTION_22 = new DialogButtonListener2(22);

    public static final DialogButtonListener2 ACTION_23 = new DialogButtonListener2(23);

    public static final DialogButtonListener2 ACTION_24 = new DialogButtonListener2(24);

    public static final DialogButtonListener2 ACTION_25 = new DialogButtonListener2(25);

    public static final DialogButtonListener2 ACTION_26 = new DialogButtonListener2(26);

    /** The cancel buttons of the QR code's PIN-toggle and deactivate dialogs: they only close them. */
    public static final DialogButtonListener2 CANCEL_PIN_TOGGLE = new DialogButtonListener2(6);
    /**
     * Shares id 11 with ACTION_11, so both take the same switch branch; CANCEL_PIN_TOGGLE shares
     * id 6 with ACTION_6 in the same way.
     */
    public static final DialogButtonListener2 CANCEL_DEACTIVATE_QR = new DialogButtonListener2(11);

    // =====================================================================================
    // INTERNAL STATE
    // =====================================================================================

    public final int actionId;

    /**
     * Any int is accepted. An id with no matching case makes onClick do nothing, because the
     * switch has no default branch.
     */
    public DialogButtonListener2(int actionId) {
        this.actionId = actionId;
    }

    // =====================================================================================
    // CLICK HANDLING
    // =====================================================================================

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dispatch depends only on the actionId chosen at construction. The which argument, the
        // index of the pressed button, plays no part, so an instance gives the same result
        // whichever button it is attached to.
        switch (actionId) {

            // ---------------------------------------------------------------------------
            // Generic actions
            // ---------------------------------------------------------------------------
            case 0: { // DISMISS_DIALOG
                dialog.dismiss();
                break;
            }

            // ---------------------------------------------------------------------------
            // Other actions
            // Pattern:
            // - No-op: case X: { break; }
            // - Dialog dismiss: case X: { dialog.dismiss(); break; }
            // - Read constants: case X: { int x = <Constant>; break; }
            // - Read + dismiss: case X: { int x = <Constant>; dialog.dismiss(); break; }
            // ---------------------------------------------------------------------------

            case 1: { // ACTION_1
                // Case 1 and the other empty cases return at once and do nothing to the dialog
                // from within the listener.
                break;
            }

            case 2: { // ACTION_2
                int defaultTab = DashboardActivity.DEFAULT_TAB_INDEX;
                break;
            }

            case 3: { // ACTION_3
                int defaultTab = DashboardActivity.DEFAULT_TAB_INDEX;
                // Same read as case 2, followed by dismissal; this is the only difference between
                // ACTION_2 and ACTION_3.
                dialog.dismiss();
                break;
            }

            case 4: { // ACTION_4
                int defaultTab = MemberProfileActivity.defaultTab;
                break;
            }

            case 5: { // ACTION_5
                int defaultTab = SubProfileActivity.DEFAULT_TAB;
                break;
            }

            case 6: { // ACTION_6
                break;
            }

            case 7: { // ACTION_7
                break;
            }

            case 8: { // ACTION_8
                break;
            }

            case 9: { // ACTION_9
                break;
            }

            case 10: { // ACTION_10
                int initialFlag = EmergencyAlertFragment.INITIAL_FLAG;
                break;
            }

            case 11: { // ACTION_11
                break;
            }

            case 12: { // ACTION_12
                break;
            }

            case 13: { // ACTION_13
                break;
            }

            case 14: { // ACTION_14
                int defaultFlag = NearestContactFragment.DEFAULT_FLAG;
                // Throws, naming the parameter dialog, when dialog is null, so a null dialog fails
                // here rather than inside dismiss().
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                break;
            }

            case 15: { // ACTION_15
                break;
            }

            case 16: { // ACTION_16
                break;
            }

            case 17: { // ACTION_17
                int defaultValue = SettingFragment2.defaultValue;
                break;
            }

            case 18: { // ACTION_18
                // Identical to case 17, so ACTION_17 and ACTION_18 differ only by id.
                int defaultValue = SettingFragment2.defaultValue;
                break;
            }

            case 19: { // ACTION_19
                break;
            }

            case 20: { // ACTION_20
                int defaultMode = PremiumFragment.defaultMode;
                break;
            }

            case 21: { // ACTION_21
                int noValue = RecommendFragment.NO_VALUE;
                break;
            }

            case 22: { // ACTION_22
                int defaultMode = RegisteredDeviceFragment.DEFAULT_MODE;
                break;
            }

            case 23: { // ACTION_23
                // Identical to case 22.
                int defaultMode = RegisteredDeviceFragment.DEFAULT_MODE;
                break;
            }

            case 24: { // ACTION_24
                int defaultSelection = FontCustomizeFragment.DEFAULT_SELECTION;
                break;
            }

            case 25: { // ACTION_25
                break;
            }

            // Ids above 26, and negative ids, match no case and leave the switch without acting,
            // just like this empty case.
            case 26: { // ACTION_26
                break;
            }
        }
    }
}
