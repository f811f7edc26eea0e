/*
 * Static lookup sized by t0_2.d() that maps positions 3, 1, 0 and 2 to 1 through 4. All other
 * slots stay 0.
 */
package app.listeners2;

import androidx.appcompat.widget.t0_2;

public final class ProfileTypeMap {
    public static final int[] typeIndexes;

    static {
        // If the array is shorter than four, class initialization fails.
        int[] indexes = new int[t0_2.d().length];
        indexes[3] = 1;
        indexes[1] = 2;
        indexes[0] = 3;
        indexes[2] = 4;
        typeIndexes = indexes;
    }
}
