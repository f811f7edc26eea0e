/*
 * Static helpers: label and helper text for an input, integer scaling, posting a success result as
 * a ReportResultRunnable, and appending to a builder.
 */
package app.medicalrecords;

import app.model.delete.ApiResponse;

import app.base.BaseFragment;

import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

public final class ReportFieldBinder {

    public static void applyInputHint(BaseFragment receiver, int labelRes, CustomMaterialInput input, String hint) {
        String text = receiver.getSafeContext().getString(labelRes);
        input.getControlInputLayout().setHelperText(hint);
        input.getControlInputLayout().setHint(text);
    }

    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        // Multiplies before dividing and truncates toward zero: with 7, 3, 2 and 1, 21 / 2 gives
        // 10, plus 1 gives 11. A zero divisor throws ArithmeticException, and a large product
        // wraps around.
        return value * multiplier / divisor + offset;
    }

    public static void ISyncService(ReportPresenter instance, ApiResponse<?> obj, int n, ReportResultView reportResultView) {
        reportResultView.runOnMainThread(new ReportResultRunnable(instance, obj, n));
    }

    public static String appendWithSuffix(StringBuilder stringBuilder, String part, char suffix) {
        stringBuilder.append(part);
        stringBuilder.append(suffix);
        // Returns the builder's whole content, not only the part just added; for example, "a" plus
        // "b" and ',' gives "ab,".
        return stringBuilder.toString();
    }
}
