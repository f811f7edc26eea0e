/*
 * Implements a dialog click listener whose action is fixed by an integer code given at
 * construction, with shared instances for codes 0 to 14. onClick switches on that code alone: code
 * 0 dismisses the dialog, code 7 reads a static field and then dismisses, codes 3, 5 and 11 only
 * read a static field, and every other code does nothing.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import app.deactivate2.DeleteAccountFragment;
import app.fragments.NearestContactFragment;
import app.lockscreen.LockScreenWidgetFragment;
import medication.MedicationViewModel;

public final class DialogButtonListener implements DialogInterface.OnClickListener {

    /**
     * Set once per instance, and the only input that decides what a click does.
     */
    public final int actionCode;

    public DialogButtonListener(int actionCode) {
        this.actionCode = actionCode;
    }

    /**
     * Each instance holds only a final int, so one constant can serve any number of dialogs.
     */
    public static final DialogButtonListener ACTION_0 = new DialogButtonListener(0);
    public static final DialogButtonListener ACTION_1 = new DialogButtonListener(1);
    public static final DialogButtonListener ACTION_2 = new DialogButtonListener(2);
    public static final DialogButtonListener ACTION_3 = new DialogButtonListener(3);
    public static final DialogButtonListener ACTION_4 = new DialogButtonListener(4);
    public static final DialogButtonListener ACTION_5 = new DialogButtonListener(5);
    public static final DialogButtonListener ACTION_6 = new DialogButtonListener(6);
    public static final DialogButtonListener ACTION_7 = new DialogButtonListener(7);
    public static final DialogButtonListener ACTION_8 = new DialogButtonListener(8);
    public static final DialogButtonListener ACTION_9 = new DialogButtonListener(9);
    public static final DialogButtonListener ACTION_10 = new DialogButtonListener(10);
    public static final DialogButtonListener ACTION_11 = new DialogButtonListener(11);
    public static final DialogButtonListener ACTION_12 = new DialogButtonListener(12);
    public static final DialogButtonListener ACTION_13 = new DialogButtonListener(13);
    public static final DialogButtonListener ACTION_14 = new DialogButtonListener(14);


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is never read, so the positive, negative and neutral buttons all get
        // the same action.
        switch (actionCode) {
            case 0 -> {
                dialog.dismiss();
            }
            case 3 -> {
                // only reads the field, nothing else happens
                int flag = DeleteAccountFragment.DEFAULT_FLAG;
            }
            case 5 -> {
                int flag = LockScreenWidgetFragment.REQUEST_CODE;
            }
            // Of the non-zero codes, only this one also closes the dialog.
            case 7 -> {
                int flag = NearestContactFragment.DEFAULT_FLAG;
                dialog.dismiss();
            }
            case 11 -> {
                int flag = MedicationViewModel.DEFAULT_FLAG;
            }
        }
    }
}
