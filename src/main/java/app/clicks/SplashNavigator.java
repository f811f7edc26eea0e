/*
 * Runs from the splash screen and leaves it for one of two destinations chosen by mode. Mode 0
 * opens language selection. Any other mode opens the generic page activity on the premium page
 * layout, with the payment title and the toolbar shown. In both cases finishAffinity then finishes
 * the splash screen and the activities below it in the task that share its affinity, so back does
 * not return there.
 */
package app.clicks;

import android.content.Intent;
import android.os.Bundle;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.LanguageSelectActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.SplashScreenActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;

public final class SplashNavigator implements Runnable {
    public final int mode;
    public final SplashScreenActivity screen;

    public SplashNavigator(SplashScreenActivity splashScreenActivity, int n) {
        this.mode = n;
        this.screen = splashScreenActivity;
    }

    @Override
    public final void run() {

        // Only 0 is tested; every other value, negative ones included, takes the default branch.
        switch (mode) {
            case 0: {
                SplashScreenActivity splashScreenActivity = screen;
                int n = SplashScreenActivity.defaultIndex;
                splashScreenActivity.startActivity(new Intent(splashScreenActivity, LanguageSelectActivity.class));
                splashScreenActivity.finishAffinity();

                break;
            }

            default: {
                SplashScreenActivity splashScreenActivity = screen;
                int n = SplashScreenActivity.defaultIndex;

                Intent intent = new Intent(splashScreenActivity, GenericPageActivity.class);
                intent.putExtra("fragmentLayoutId", R.layout.fragment_premium_page);
                intent.putExtra("fragmentTitle", splashScreenActivity.getString(R.string.payment));
                intent.putExtra("isShowToolbar",true);

                // dataReadType and enter_mode are merged into the intent extras by putExtras, so
                // the premium page receives enter_mode SPLASH whenever it is opened from here.
                Bundle bundle = new Bundle();
                bundle.putString("dataReadType", "OWN");
                bundle.putString("enter_mode", "SPLASH");

                intent.putExtras(bundle);

                splashScreenActivity.startActivity(intent);
                splashScreenActivity.finishAffinity();
                break;
            }
        }
    }
}
