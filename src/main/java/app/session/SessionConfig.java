package app.session;

import asynctask.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.appset.AppSetIdInfo;

import app.callback2.MultiCallback;

import inc.techxonia.icemedicalreportsemergency.MainApplication;


/**
 * Inner (non-static) class, so each loader needs an enclosing SessionConfig instance.
 */
public class SessionConfig {

    public static String sessionTag;

    public interface SessionListener {

    }
    public SessionConfig(SessionListener mListner) {

    }
    public class SessionLoader extends AsyncTask<Void, String, String> {

        public SessionLoader(SessionParams params) {

        }

        // getAdvertisingIdInfo blocks, so this runs off the main thread. Lookup failures leave the
        // id null.
        @Override
        public String doInBackground(Void param) {
            String advertisingId = null;
            try {
                AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(MainApplication.getAppContext());
                if (advertisingIdInfo != null) {
                    advertisingId = advertisingIdInfo.getId();
                }
            } catch (Exception e) {
                System.out.println("Exception here at = " + e.getMessage());
            }
            return advertisingId;
        }

        // The id found (or, without one, a random id) is stored under PREF_UNIQUE_ID by
        // MultiCallback, the app set id's success listener.
        @Override
        public void onPostExecute(String advertisingId) {
            new MultiCallback(SessionConfig.this, 0).onSuccess(new AppSetIdInfo(advertisingId, AppSetIdInfo.SCOPE_APP));
        }
    }
}
