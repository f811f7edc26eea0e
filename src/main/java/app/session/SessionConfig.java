package app.session;

import asynctask.AsyncTask;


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
    }
}
