/*
 * Gathers small static helpers: a progression endpoint calculation, device registration data, char
 * and thread checks, a view lookup, and an animator grouping step. It also holds a routine that
 * resumes a coroutine continuation with a dispatched task's result, installing and restoring the
 * coroutine's thread context around the resume when asked. As ObjectFactory, ValueParser and
 * location listener, an instance supplies a LinkedHashSet queue and scales floats read from JSON.
 * INSTANCE offers a shared instance, and the FactoryContext constructor ignores its argument.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.t0_2;

import factory.FactoryContext;
import factory.ObjectFactory;

import kotlinx.coroutines.DispatchedTask;
import kotlinx.coroutines.UndispatchedCoroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import inc.techxonia.icemedicalreportsemergency.MainApplication;

import java.util.LinkedHashSet;
import java.util.List;

import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.ThreadContextKt;

import java.io.IOException;
import com.airbnb.lottie.parser.moshi.JsonReader;

import parser.JsonUtils;
import parser.ValueParser;

import app.events.LocationHelper;

import kotlinx.coroutines.CoroutineContextKt;

import auth.RegisteredDevice;

import app.session.UniqueIdStore;

import kotlin.ranges.IntRange;

import util.CountryCodeMap;

/** @noinspection unchecked*/
public class CoroutineUtils implements ObjectFactory, ValueParser, LocationHelper.LocationResultListener {

    public static final CoroutineUtils INSTANCE = new CoroutineUtils();

    public CoroutineUtils() {
    }

    public CoroutineUtils(FactoryContext context) {
    }

    /**
     * Returns the last element reached by a progression from {@code start} towards {@code end} with the given step.
     */
    public static final int progressionLast(int start, int end, int step) {
        // Works from remainders modulo the step. Start 1, end 9, step 3: floorMod(9,3)=0 and
        // floorMod(1,3)=1, the difference −1 floors to 2, and 9−2 gives 7. Negative steps mirror
        // this: start 10, end 1, step −4 gives 1+1 = 2.
        if (step > 0) {
            return start >= end ? end : end - floorMod((floorMod(end, step) - floorMod(start, step)), step);
        } else if (step < 0) {
            return start <= end ? end : end + floorMod((floorMod(start, -step) - floorMod(end, -step)), -step);
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
    }

    /**
     * The app version is a fixed literal. The FCM token falls back to a fixed default string when
     * the session store has none, and the OS version is the VERSION_CODES constant name when one
     * matches.
     */
    public static RegisteredDevice createDeviceInfo() {
        RegisteredDevice body = new RegisteredDevice();
        body.setUniqueDeviceId(UniqueIdStore.getUniqueId());
        body.setAppVersion("1.0.26 26");
        body.setDeviceModel(android.os.Build.MODEL);
        body.setBrand(android.os.Build.MANUFACTURER);
        body.setFcmToken(MainApplication.Providers.createSessionManager().getString("fcmToken", "YOUR_FCM_TOKEN"));
        body.setPlatform("Android");
        body.setOsVersion(versionCodeName(Build.VERSION.SDK_INT));
        return body;
    }

    private static String versionCodeName(int sdkInt) {
        // Returns the first public int constant whose value equals sdkInt. getFields makes no
        // order promise, so if two constants shared a value either name could come back. Unmatched
        // levels return the number as text.
        for (java.lang.reflect.Field field : Build.VERSION_CODES.class.getFields()) {
            try {
                if (field.getType() == int.class && field.getInt(null) == sdkInt) {
                    return field.getName();
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        return String.valueOf(sdkInt);
    }

    public static final int floorMod(int x, int y) {
        // Java's % keeps the dividend's sign, so −1 % 3 is −1, and adding y gives 2. A zero y
        // throws ArithmeticException.
        int r = x % y;
        return r >= 0 ? r : r + y;
    }

    public static final boolean charsEqual(char ch1, char ch2, boolean ignoreCase) {
        if (ch1 == ch2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char ch = Character.toUpperCase(ch1);
        char ch3 = Character.toUpperCase(ch2);
        // After uppercasing, the lowercase forms are also compared, to catch characters whose
        // uppercase forms differ but whose lowercase forms match.
        return ch == ch3 || Character.toLowerCase(ch) == Character.toLowerCase(ch3);
    }

    /**
     * Returns true if the given path is a content URI pointing to the media.
     */
    public static boolean isMediaContentUri(@Nullable Uri uri) {
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    public static boolean isValidSize(int width, int height) {
        // Integer.MIN_VALUE in either dimension fails. Other negative values pass, since only the
        // upper bounds of 512 wide and 384 high are checked.
        return width != Integer.MIN_VALUE
                && height != Integer.MIN_VALUE
                && width <= 512
                && height <= 384;
    }

    public static boolean isOnMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Nullable
    public static View findChildViewById(View v, @IdRes int id) {
        // Searches only the children, each with its own subtree, in index order. A match on v
        // itself is ignored, and a non-ViewGroup always yields null.
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            int childCount = (group).getChildCount();
            for (int i = 0; i < childCount; ++i) {
                View found = group.getChildAt(i).findViewById(id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Check that the given {@code expression} is true. If its not, a {@link
     * IllegalArgumentException} with the given {@code message} is thrown.
     */
    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Check that the current call is being executed on the application's main thread. If its not, a
     * {@code IllegalStateException} is thrown.
     */
    public static void checkMainThread() {
        androidx.core.util.Preconditions.checkState(isOnMainThread(), "Not in application's main thread");
    }

    public static final int checkRadix(int radix) {
        if (!new IntRange(2, 36).contains(radix)) {
            throw new IllegalArgumentException(t0_2.h("radix ", radix, " was not in valid range ") + new IntRange(2, 36));
        }
        return radix;
    }

    public static final boolean isActiveState(int state) {
        // True only for states 1 and 2.
        return state == 1 || state == 2;
    }

    public static final boolean isWhitespaceOrSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * A failed task's exception goes through CountryCodeMap.createFailure to build the value that
     * is resumed. With share set, the continuation must be a DispatchedContinuation, or the cast
     * throws.
     */
    public static final void resumeWith(DispatchedTask result, Continuation continuation, boolean share) {
        Object state = result.takeState$kotlinx_coroutines_core();
        Throwable exception = result.getExceptionalResult$kotlinx_coroutines_core(state);
        Object value;
        if (exception != null) {
            value = CountryCodeMap.createFailure(exception);
        } else {
            value = result.getSuccessfulResult$kotlinx_coroutines_core(state);
        }
        if (share) {
            DispatchedContinuation receiver = (DispatchedContinuation) continuation;
            Continuation delegate = receiver.continuation;
            Object threadState = receiver.countOrElement;
            CoroutineContext context = delegate.getContext();
            // The delegate's thread context is installed before resuming and restored in finally,
            // even if resume throws. Restoration is skipped only when an undispatched completion
            // reports that it still owns the context.
            Object oldValue = ThreadContextKt.updateThreadContext(context, threadState);
            UndispatchedCoroutine undispatched = null;
            if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) {
                undispatched = CoroutineContextKt.updateUndispatchedCompletion(delegate, context, oldValue);
            }
            try {
                receiver.continuation.resumeWith(value);
            } finally {
                if (undispatched == null || undispatched.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(context, oldValue);
                }
            }
        } else {
            continuation.resumeWith(value);
        }
    }

    /**
     * Plays the animators together, preceded by an empty animator that spans the longest delay plus duration.
     */
    public static void playAllAnimators(AnimatorSet animatorSet, List list) {
        // Takes the longest start delay plus duration. With 100+300 and 0+500 that is 500. A no-op
        // animator of that length is inserted at index 0, which mutates the caller's list; the
        // list must be mutable, and an empty one yields a zero-length animator.
        int size = list.size();
        long j2 = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) list.get(i);
            long startDelay = animator.getStartDelay();
            long duration = animator.getDuration();
            j2 = Math.max(j2, startDelay + duration);
        }
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 0);
        valueAnimator.setDuration(j2);
        list.add(0, valueAnimator);
        animatorSet.playTogether(list);
    }

    @Override
    public void onLocationReady(String error) {

    }

    @Override
    public Object scale(JsonReader value, float rate) throws IOException {
        // Reads the next JSON number as a float, multiplies it by rate, and boxes the result as a
        // Float.
        return Float.valueOf(JsonUtils.readFloat(value) * rate);
    }

    @Override
    public Object createQueue() {
        // Unlike AppUtils, this factory's queue is an insertion-ordered set, so duplicate elements
        // are dropped.
        return new LinkedHashSet();
    }
}
