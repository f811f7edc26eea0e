// Stand-in for com.yalantis.ucrop.R (uCrop's resource class). In an Android build a library's R carries the
// merged app's id values; the app's layouts use these three ids, so they are the app's R.id values
// (declared in res/values/ids_outside.xml).
package com.yalantis.ucrop;

public final class R {

    private R() {
    }

    public static final class id {

        public static final int checkbox = inc.techxonia.icemedicalreportsemergency.R.id.checkbox;
        public static final int image = inc.techxonia.icemedicalreportsemergency.R.id.image;
        public static final int title = inc.techxonia.icemedicalreportsemergency.R.id.title;

        private id() {
        }
    }
}
