/*
 * Supplies one shared `Camera2CaptureBuilder` that fills a capture config builder from a use case
 * config. Method `a` takes the template type and options from the config returned by `z(null)`
 * when there is one. It then sets `builder.b` and `builder.c` from those values and reads a
 * capture callback from the config. That callback is wrapped and handed to the builder before a
 * final value from `w.d_2.a_2.d` is applied.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

public class Camera2CaptureBuilder implements y.e0_2.b_2 {
    /**
     * The class has no fields, so this single instance can serve every caller.
     */
    public static final Camera2CaptureBuilder INSTANCE = new Camera2CaptureBuilder();

    // Fills the capture config builder from the defaults of the given use case config.
    @Override
    public void a(y.u1<?> useCaseConfig, y.e0_2.a_2 builder) {
        y.e0_2 defaultConfig = useCaseConfig.z(null);
        y.h0_2 options = y.e1_2.A;

        y.h0_2.a_2<Integer> optionKey = y.e0_2.h;

        HashSet hashSet = new HashSet();
        y.b1_2 mutableOptions = y.b1_2.C();
        ArrayList<y.j_2> arrayList = new ArrayList<>();
        y.s1_2 tagBundle = y.c1_2.c();
        ArrayList surfaceList = new ArrayList(hashSet);
        y.e1_2 optionsBundle = y.e1_2.B(mutableOptions);
        y.s1_2 emptyTags = y.s1_2.b;
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        for (String str : tagBundle.b()) {
            arrayMap.put(str, tagBundle.a(str));
        }
        y.s1_2 tags = new y.s1_2(arrayMap);
        int templateType = -1;
        new y.e0_2(surfaceList, optionsBundle, -1, arrayList, false, tags, null);
        // When `z(null)` returns null, `templateType` stays -1 and `options` stays `y.e1_2.A`, so
        // these fallbacks feed the builder below.
        if (defaultConfig != null) {
            templateType = defaultConfig.c;
            builder.a(defaultConfig.d);
            options = defaultConfig.b;
        }

        Objects.requireNonNull(builder);
        // `builder.b` is replaced with a value built from `options`, either the default config's
        // `b` or `y.e1_2.A`.
        builder.b = y.b1_2.D(options);

        Object obj = q.a_2.z;
        // `templateType` goes in as the second argument with key `q.a_2.z`, so -1 reaches this
        // call when no default config exists.
        builder.c = useCaseConfig.a(q.a_2.z, templateType).intValue();

        VaccineDeleteCallback defaultCallback = new VaccineDeleteCallback();
        // A fresh `VaccineDeleteCallback` is passed alongside key `q.a_2.C`, and the returned
        // callback is wrapped in `CaptureCallbackWrapper` before the builder receives it.
        CameraCaptureSession.CaptureCallback captureCallback = useCaseConfig.a(q.a_2.C, defaultCallback);
        builder.b(new CaptureCallbackWrapper(captureCallback));

        builder.c(w.d_2.a_2.d(useCaseConfig).c());
    }
}
