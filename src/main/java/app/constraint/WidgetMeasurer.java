/*
 * Holds attribute-id arrays for several custom views, a bit-mask test, and a routine that fixes a
 * widget's two edges per axis to constants through em and records the span between them. b() wraps
 * a new okio Buffer in l_2 with a bounded size, and a() answers every route and response with no
 * request. Each member is static or stateless, so no call order is needed.
 */
package app.constraint;

import gf.v2_2;
import gf.w2_2;

import hf.l_2;

import inc.techxonia.icemedicalreportsemergency.R;

import o0.d_2;

import q0.e_2;

import okhttp3.Authenticator;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.Request;
import okio.Buffer;

/**
 * Implements w2_2 and Authenticator; a() always returns null and b() clamps its size argument before
 * building the result.
 */
public class WidgetMeasurer implements w2_2, Authenticator {
    public static final int[] circleStyleable = {R.attr.circleRadius, R.attr.fillerColor, R.attr.fillerRadius};
    public static final int[] progressStyleable = {R.attr.max, R.attr.min, R.attr.progress, R.attr.progressBarThickness, R.attr.progressbarColor};
    public static final int[] fieldStyleable = {R.attr.distanceInBetween, R.attr.fieldBgColor, R.attr.fieldColor, R.attr.highlightColor, R.attr.highlightEnabled, R.attr.highlightSingleFieldMode, R.attr.highlightType, R.attr.isCursorEnabled, R.attr.isCustomBackground, R.attr.lineThickness, R.attr.noOfFields};
    public static final int[] cornerStyleable = {R.attr.cornerRadius};
    public static boolean[] flags = new boolean[3];

    /**
     * True only when every bit of flag is set in flags: flags 0b0110 with flag 0b0010 gives true,
     * but with flag 0b0011 gives false; a flag of 0 always gives true.
     */
    public static final boolean hasFlag ( final int flags, final int flag ) {
        return ( flags & flag ) == flag ;
    }

    // Pins a widget that fills its parent on an axis directly to the parent's bounds, keeping its minimum size.
    public static void measureDimensions( e_2 dependencyGraph, d_2 em,
                                         q0.d_2 si) {
        // Both markers start at -1 so an axis that fails its test below is left unmarked; a
        // handled axis sets its marker to 2.
        si.o = -1;
        si.p = -1;


        if (dependencyGraph.U[0] != 2 && si.U[0] == 4) {
            int margin = si.J.g;
            // Worked example: u() of 500 with L.g of 20 puts the far edge at 480; with J.g of 10
            // the span is 470.
            int x = dependencyGraph.u() - si.L.g;
            si.J.i = em.l(si.J);
            si.L.i = em.l(si.L);
            em.e(si.J.i, margin);
            em.e(si.L.i, x);
            si.o = 2;
            si.a0 = margin;
            int distance = x - margin;
            si.W = distance;
            // The span never drops below d0: with d0 of 600 the 470 span above is stored as 600,
            // even though the fixed edges stay 470 apart.
            if (distance < si.d0) {
                si.W = si.d0;
            }
        }
        if (dependencyGraph.U[1] != 2 && si.U[1] == 4) {
            int margin = si.K.g;
            int x = dependencyGraph.l() - si.M.g;
            si.K.i = em.l(si.K);
            si.M.i = em.l(si.M);
            em.e(si.K.i, margin);
            em.e(si.M.i, x);
            // N gets its own fixed value at margin plus c0 when c0 is positive or i0 is 8; margin
            // 12 with c0 30 fixes N at 42.
            if (si.c0 > 0 || si.i0 == 8) {
                si.N.i = em.l(si.N);
                em.e(si.N.i, margin + si.c0);
            }
            si.p = 2;
            si.b0 = margin;
            int height = x - margin;
            si.X = height;
            if (height < si.e0) {
                si.X = si.e0;
            }
        }
    }

    @Override
    public Request a(Route route, Response response) {
        return null;
    }


    // Clamps the requested size to between 4 KiB and 1 MiB.
    @Override
    public v2_2 b(int with) {
        // Example: 100 becomes 4096, 2,000,000 becomes 1,048,576, and 10,000 passes through
        // unchanged.
        with = Math.min(1024*1024, Math.max(4096, with));
        return new l_2(new Buffer(), with);
    }
}
