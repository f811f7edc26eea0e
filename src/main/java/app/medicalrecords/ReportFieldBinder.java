package app.medicalrecords;

import android.util.Range;

import app.model.delete.ApiResponse;

import app.records.RecordMessageTask;
import app.records.RecordPresenter;
import app.records.RecordResultView;

import app.store.fragment.HospitalSetupFragment;

import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import y.e0_2;
import y.l1_2;
import y.u1;

public final class ReportFieldBinder {

    /**
     * The label resource becomes the hint and the hint argument becomes helper text. Resolving the
     * label goes through getSafeContext first.
     */
    public static void applyTextHint(HospitalSetupFragment receiver, int labelRes, CustomMaterialInput input, String hint) {
        String text = receiver.getSafeContext().getString(labelRes);
        input.getControlInputLayout().setHelperText(hint);
        input.getControlInputLayout().setHint(text);
    }

    /**
     * Multiplies before dividing, so truncation happens once: 7, 3, 2, 1 gives 21 / 2 + 1 = 11. A
     * divisor of 0 throws ArithmeticException, and value * multiplier can overflow int before the
     * division.
     */
    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        return value * multiplier / divisor + offset;
    }

    /**
     * Wraps the result in a ReportResultRunnable for runOnMainThread. The callbacks reach this
     * from their off-main-thread branch, and the tag picks the view method later.
     */
    public static void ISyncService(ReportPresenter instance, ApiResponse<?> obj, int n, ReportResultView reportResultView) {
        reportResultView.runOnMainThread(new ReportResultRunnable(instance, obj, n));
    }

    /**
     * Each bind method passes its value to builder.a under a different u1 key and returns what a
     * returns.
     */
    public static x.s_2 bindFilter(u1 builder, x.s_2 value) {
        return builder.a(u1.v, value);
    }

    public static e0_2.b_2 bindSort(u1 builder, e0_2.b_2 value) {
        return builder.a(u1.t, value);
    }

    public static e0_2 bindLayout(u1 builder, e0_2 value) {
        return builder.a(u1.r, value);
    }

    public static l1_2 bindMode(u1 builder, l1_2 value) {
        return builder.a(u1.q, value);
    }

    public static l1_2.d_2 bindOption(u1 builder, l1_2.d_2 value) {
        return builder.a(u1.s, value);
    }

    public static int bindCount(u1 builder, int value) {
        return builder.a(u1.u, value);
    }

    public static Range bindRange(u1 builder, Range value) {
        return builder.a(u1.w, value);
    }

    public static boolean bindFlag(u1 builder, boolean value) {
        return builder.a(u1.x, value);
    }

    /**
     * Returns the whole buffer, including anything appended before, not just part plus suffix; the
     * builder stays modified.
     */
    public static String appendWithSuffix(StringBuilder stringBuilder, String part, char suffix) {
        stringBuilder.append(part);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    /**
     * Same hand-off as ISyncService, but it wraps a RecordMessageTask for the records view.
     */
    public static void postRecordMessage(RecordPresenter presenter, String message, int tag, RecordResultView view) {
        view.runOnMainThread(new RecordMessageTask(presenter, message, tag));
    }
}
