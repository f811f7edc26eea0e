/*
 * Integer division and base-2 logarithm under a RoundingMode. divideRounding truncates first, then
 * uses the remainder and the signs to decide whether to step one unit away from zero; log2 works
 * from the count of leading zero bits. Both throw ArithmeticException when UNNECESSARY is given
 * but the result is inexact.
 */
package math;

import java.math.RoundingMode;
import java.util.Objects;

import common.Flags;

public final class IntMath {
    public static int divideRounding(int numerator, int denominator, RoundingMode roundingMode) {
        int div_v = Flags.value;
        Objects.requireNonNull(roundingMode);
        if (denominator == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int division = numerator / denominator;
        // Java division truncates toward zero, so the remainder takes the numerator's sign: -7 / 2
        // gives division -3 and remainder -1.
        int remainder = numerator - (division * denominator);
        if (remainder == 0) {
            return division;
        }
        // signum is -1 when the operands' signs differ and 0 otherwise, so cmp is the step away
        // from zero. For -7 / 2 it is -1, and FLOOR moves -3 to -4.
        int signum = (numerator ^ denominator) >> 31;
        int cmp = (signum | 1);
        boolean q;
        switch (roundingMode) {
            case UNNECESSARY:
                if (remainder != 0) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
                q = false;
                break;
            case DOWN:
                q = false;
                break;
            case FLOOR:
                q = cmp < 0;
                break;
            case UP:
                q = true;
                break;
            case CEILING:
                q = cmp > 0;
                break;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                int absRemainder = Math.abs(remainder);
                // diff compares the remainder with half the denominator. For 7 / 2 it is 1 - 1 =
                // 0, a tie, so HALF_EVEN rounds the odd 3 to 4 while HALF_DOWN keeps 3.
                int diff = absRemainder - (Math.abs(denominator) - absRemainder);
                if (diff == 0) {
                    q = roundingMode == RoundingMode.HALF_UP
                            || (roundingMode == RoundingMode.HALF_EVEN & (division & 1) != 0);
                } else {
                    q = diff > 0;
                }
                break;
            default:
                throw new AssertionError();
        }
        return q ? division + cmp : division;
    }

    public static int log2(int x, RoundingMode mode) {
        if(x <= 0) {
            throw new IllegalArgumentException("" + "x" + " (" + x + ") must be > 0");
        }
        switch(mode) {
            case CEILING:
            case UP:
                // Ceiling of the log: x = 5 gives 32 - numberOfLeadingZeros(4) = 32 - 29 = 3, and
                // x = 1 gives 0.
                return 32 - Integer.numberOfLeadingZeros(x - 1);
            case HALF_EVEN:
            case HALF_DOWN:
            case HALF_UP:
                int leadingZeros = Integer.numberOfLeadingZeros(x);
                int cmp = -1257966797 >>> leadingZeros;
                int logFloor = 31 - leadingZeros;
                // Adds one to the floor when the sign bit of cmp - x is set; the double complement
                // leaves the value unchanged.
                return logFloor + (~~(cmp - x) >>> 31);
            case UNNECESSARY:
                // only exact powers of two need no rounding
                if (!((x > 0) & ((x & (x - 1)) == 0))) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
            // UNNECESSARY falls through to here once x is a power of two, so the floor result is
            // exact.
            case FLOOR:
            case DOWN:
                break;
            default:
                throw new AssertionError();
        }
        return 31 - Integer.numberOfLeadingZeros(x);
    }
}
