/*
 * Wraps the loginDAO() of the app database in two static AsyncTask subclasses: one looks up
 * LoginData by a String key and one inserts LoginData. Each task keeps the DAO it is given and
 * returns the result of its one DAO call.
 */
package app.data.repository;

import android.app.Application;

import androidx.annotation.Nullable;

import app.dao.LoginDao;
import asynctask.AsyncTask;
import auth2.LoginData;
import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;

public class LoginRepository {
    public LoginDao dao;

    public LoginRepository(Application application) {
        dao = DigitalDatabase.getInstance(application).loginDAO();
    }

    /**
     * Looks up by a plain String key through dao.getLoginData. The result may be null.
     */
    public static class QueryTask extends AsyncTask<String, Void, LoginData> {
        public LoginDao dao;

        public QueryTask(LoginDao dao) {
            this.dao = dao;
        }

        @Nullable
        @Override
        public LoginData doInBackground(String key) {
            return dao.getLoginData(key);
        }
    }

    public static class InsertTask extends AsyncTask<LoginData, Void, Long> {
        public LoginDao dao;

        public InsertTask(LoginDao dao) {
            this.dao = dao;
        }

        @Nullable
        @Override
        public Long doInBackground(LoginData loginData) {
            return dao.insert(loginData);
        }
    }

}
