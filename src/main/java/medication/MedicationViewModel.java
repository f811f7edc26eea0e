package medication;

/**
 * What R8 left under this name in the medication package: a class whose only use left is the
 * constant that a dialog's do-nothing button reads (app/ui/listeners/DialogButtonListener, code 11).
 */
public final class MedicationViewModel {

    public static final int DEFAULT_FLAG = 0;

    /** The shared empty read-only map that app.collections2.MapUtils returns when there are no entries. */
    public static final java.util.Map EMPTY = kotlin.collections.MapsKt.emptyMap();

    private MedicationViewModel() {
    }
}
