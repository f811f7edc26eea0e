/*
 * Gathers library helpers that work apart from one another: a sink factory, a collection-copy
 * helper, a loader that turns a camera's characteristics plus the device's build fields into a
 * list of quirk objects, and four getters that each lazily create one shared executor. None of the
 * methods shares state with another. Each executor getter keeps its single instance in a static
 * field of its own holder class.
 */
package app.util;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import sinks.DefaultSink;
import sinks.Sink;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import kotlin.jvm.internal.Intrinsics;
import collections.CollectionCopies;
import collections.CollectionFlags;
import compat.CharacteristicsCompat;
import impl.Quirks;
import quirks.BackCameraModelQuirk;
import quirks.BackCameraQuirk;
import quirks.BackLensQuirk;
import quirks.DeviceQuirk;
import quirks.FrontCameraModelQuirk;
import quirks.FrontCameraQuirk;
import quirks.KnownModelQuirk;
import quirks.LegacyCameraQuirk;
import quirks.LegacyCaptureQuirk;
import quirks.LegacyCharacteristicsQuirk;
import quirks.LegacyFlashQuirk;
import quirks.LegacySurfaceQuirk;
import quirks.RearCameraQuirk;
import quirks.SamsungFrontCameraQuirk;
import executors.IoExecutor;
import executors.MainThreadExecutor;
import executors.BackgroundExecutor;
import executors.ScheduledExecutorHolder;
import executors.ScheduledHandlerExecutor;
import common.AssetLoader;
import common.Marker;

/**
 * Library code that R8 merged into AppUtils, moved here apart from the app's helpers: CameraX's
 * camera-quirk loader and its own executors, a sink factory and Kotlin's collection-copy helper.
 * Nothing in the app calls them, and they need CameraX 1.0-era internals (quirks, executors) that
 * CameraX 1.5 keeps internal, so this file is left out of the build. AppUtils.getIoExecutor is
 * CameraX's CameraXExecutors.ioExecutor().
 */
public final class MergedLibraryUtils {

    public static final Object noDecisionMarker = new Marker("NO_DECISION", 2);

    /**
     * Each call reads the static DefaultSink.current afresh and returns a new object: a
     * DefaultSink while current is null, otherwise an AssetLoader built with 6.
     */
    public static Sink createSink() {
        return DefaultSink.current == null ? new DefaultSink() : new AssetLoader(6);
    }

    public static final Collection toCollectionOrCopy(Iterable iterable, Iterable source) {
        // Throws at once, naming the parameter, when either argument is null.
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Intrinsics.checkNotNullParameter(source, "source");
        if (iterable instanceof Set) {
            return (Collection) iterable;
        }
        // Worked example: a 3-element ArrayList with optimizeContains on and a 5-element list as
        // source becomes a hash set. The same receiver with a 1-element list as source is returned
        // unchanged. A LinkedList or a 2-element ArrayList is always returned unchanged.
        if (iterable instanceof Collection) {
            // A small source keeps the receiver as it is.
            return (!(source instanceof Collection) || ((Collection<?>) source).size() >= 2) &&
                    (CollectionFlags.optimizeContains && ((Collection<?>) iterable).size() > 2 && (iterable instanceof ArrayList))
                    ? CollectionCopies.toHashSet(iterable) : (Collection) iterable;
        }
        // Only reached for an iterable that is not a Collection, so it is always copied: to a hash
        // set when optimizeContains is on, otherwise to a list.
        return CollectionFlags.optimizeContains ? CollectionCopies.toHashSet(iterable) : CollectionCopies.toList(iterable);
    }

    /**
     * Each check runs on its own, in a fixed order, so one camera can collect several quirks. A
     * legacy-level camera alone gets five. The list order is the order of the checks below.
     */
    public static Quirks loadQuirks(CharacteristicsCompat characteristics) {
        ArrayList list = new ArrayList<>();
        Integer hardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // Hardware level 2 is the legacy level.
        if (hardwareLevel != null && hardwareLevel.intValue() == 2) {
            list.add(new LegacyCameraQuirk(characteristics));
        }
        Integer unusedLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (unusedLevel != null) {
            unusedLevel.intValue();
        }
        String model = Build.MODEL;
        // The device name is matched lower-cased, while model lists are matched upper- or
        // lower-cased per quirk class. Locale.US keeps the case change independent of the user's
        // locale.
        if (DeviceQuirk.devices.contains(Build.DEVICE.toLowerCase(Locale.US))) {
            list.add(new DeviceQuirk());
        }
        hardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (hardwareLevel != null && hardwareLevel.intValue() == 2) {
            list.add(new LegacyCharacteristicsQuirk(characteristics));
        }
        // Lens facing 1 is the back camera, 0 the front camera.
        if (BackCameraQuirk.models.contains(model.toUpperCase(Locale.US))
                && characteristics.get(CameraCharacteristics.LENS_FACING).intValue() == 1) {
            list.add(new BackCameraQuirk());
        }
        if (RearCameraQuirk.models.contains(model.toUpperCase(Locale.US))
                && characteristics.get(CameraCharacteristics.LENS_FACING).intValue() == 1) {
            list.add(new RearCameraQuirk());
        }
        String brand = Build.BRAND;
        // Brand and model are compared as exact pairs, ignoring case. A matching model from a
        // different brand does not qualify.
        if (("motorola".equalsIgnoreCase(brand) && "MotoG3".equalsIgnoreCase(model))
                || ("samsung".equalsIgnoreCase(brand) && "SM-G532F".equalsIgnoreCase(model))
                || ("samsung".equalsIgnoreCase(brand) && "SM-J700F".equalsIgnoreCase(model))) {
            list.add(new KnownModelQuirk());
        }
        if (BackLensQuirk.models.contains(model.toUpperCase(Locale.US))
                && characteristics.get(CameraCharacteristics.LENS_FACING).intValue() == 1) {
            list.add(new BackLensQuirk());
        }
        // Unlike the model-based checks, this one tests the brand first. It therefore reads
        // LENS_FACING for every camera of that brand.
        if (brand.equalsIgnoreCase("SAMSUNG")
                && characteristics.get(CameraCharacteristics.LENS_FACING).intValue() == 0) {
            list.add(new SamsungFrontCameraQuirk());
        }
        hardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (hardwareLevel != null && hardwareLevel.intValue() == 2) {
            list.add(new LegacyCaptureQuirk());
        }
        hardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (hardwareLevel != null && hardwareLevel.intValue() == 2) {
            list.add(new LegacySurfaceQuirk());
        }
        hardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (hardwareLevel != null && hardwareLevel.intValue() == 2) {
            list.add(new LegacyFlashQuirk());
        }
        boolean frontMatch = FrontCameraModelQuirk.frontFacingModels.contains(model.toLowerCase(Locale.US))
                && characteristics.get(CameraCharacteristics.LENS_FACING).intValue() == 0;
        // A model in allFacingModels qualifies whichever way its lens faces. A model in
        // frontFacingModels qualifies only for its front camera (facing 0).
        boolean anyMatch = FrontCameraModelQuirk.allFacingModels.contains(model.toLowerCase(Locale.US));
        if (frontMatch || anyMatch) {
            list.add(new FrontCameraModelQuirk());
        }
        if (BackCameraModelQuirk.models.contains(model.toLowerCase(Locale.US))
                && characteristics.get(CameraCharacteristics.LENS_FACING).intValue() == 1) {
            list.add(new BackCameraModelQuirk());
        }
        if (FrontCameraQuirk.models.contains(model.toLowerCase(Locale.US))
                && characteristics.get(CameraCharacteristics.LENS_FACING).intValue() == 0) {
            list.add(new FrontCameraQuirk());
        }
        return new Quirks(list);
    }

    /**
     * Double-checked creation under the IoExecutor class monitor. A caller that waited on the lock
     * finds the instance already set and does not make a second one. Later calls return it without
     * locking.
     */
    public static Executor getIoExecutor() {
        if (IoExecutor.instance == null) {
            synchronized (IoExecutor.class) {
                if (IoExecutor.instance == null) {
                    IoExecutor.instance = new IoExecutor();
                }
            }
        }
        return IoExecutor.instance;
    }

    /**
     * Same lazy pattern as getIoExecutor, with MainThreadExecutor's own field and lock.
     */
    public static Executor getMainExecutor() {
        if (MainThreadExecutor.instance == null) {
            synchronized (MainThreadExecutor.class) {
                if (MainThreadExecutor.instance == null) {
                    MainThreadExecutor.instance = new MainThreadExecutor();
                }
            }
        }
        return MainThreadExecutor.instance;
    }

    /**
     * Same lazy pattern, with BackgroundExecutor's own field and lock.
     */
    public static Executor getBackgroundExecutor() {
        if (BackgroundExecutor.instance == null) {
            synchronized (BackgroundExecutor.class) {
                if (BackgroundExecutor.instance == null) {
                    BackgroundExecutor.instance = new BackgroundExecutor();
                }
            }
        }
        return BackgroundExecutor.instance;
    }

    public static ScheduledExecutorService getScheduledExecutor() {
        if (ScheduledExecutorHolder.instance == null) {
            synchronized (ScheduledExecutorHolder.class) {
                if (ScheduledExecutorHolder.instance == null) {
                    // The scheduled executor wraps a Handler bound to the main Looper. This is why
                    // Looper.getMainLooper() must be available when this is first called.
                    ScheduledExecutorHolder.instance = new ScheduledHandlerExecutor(new Handler(Looper.getMainLooper()));
                }
            }
        }
        return ScheduledExecutorHolder.instance;
    }
}
