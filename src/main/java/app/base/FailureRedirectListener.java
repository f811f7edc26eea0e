/*
 * Reacts to a failed task by sending the user to SplashScreenActivity and, when finishOnFailure is
 * set, finishing the given activity.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import inc.techxonia.icemedicalreportsemergency.view.activity.SplashScreenActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FailureRedirectListener implements OnFailureListener {
    public final Context context;
    public final boolean finishOnFailure;
    public final Activity activity;

    public FailureRedirectListener(Context context, boolean finishOnFailure, Activity activity) {
        this.context = context;
        this.finishOnFailure = finishOnFailure;
        this.activity = activity;
    }

    @Override
    public final void onFailure(@NonNull Exception it) {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(it, "it");
        // The exception is not inspected, so every kind of failure leads to the same splash
        // screen.
        context.startActivity(new Intent(context, SplashScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT));
        if(finishOnFailure) {
            // Only this one activity is finished, unlike the finishAffinity call in
            // DeepLinkSuccessListener.
            activity.finish();
        }
    }
}
