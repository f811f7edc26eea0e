/*
 * Reads the stored "PREF_UNIQUE_ID" value from the session manager, passing null as the default.
 */
package app.session;

import inc.techxonia.icemedicalreportsemergency.MainApplication;

public class UniqueIdStore {

    public static String getUniqueId(){
        return MainApplication.getSessionManager().getString("PREF_UNIQUE_ID", null);
    }
}
