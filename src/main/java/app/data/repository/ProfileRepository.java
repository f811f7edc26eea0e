/*
 * Exposes insert and single-row query tasks for ProfileEntity records, both driven by a CaseDao
 * that the constructor takes from DigitalDatabase. A caller passes the repository's dao into a
 * static task. That task's doInBackground forwards its single argument and returns the DAO's
 * answer.
 */
package app.data.repository;

import android.app.Application;

import app.dao.CaseDao;

import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;

import profile.model.ProfileEntity;

import androidx.sqlite.db.SimpleSQLiteQuery;

public class ProfileRepository {

    /**
     * Not final, so it can be reassigned. A task already built keeps the reference it was given
     * and is unaffected.
     */
    public CaseDao dao;

    public ProfileRepository(Application application) {
        DigitalDatabase database = DigitalDatabase.getInstance(application);
        dao = database.profileDAO();
    }

    public static class ProfileInsert extends asynctask.AsyncTask<ProfileEntity, Void, Long> {

        public CaseDao dao;

        public ProfileInsert(CaseDao dao) {
            this.dao = dao;
        }

        @Override
        public Long doInBackground(ProfileEntity profileEntity) {
            return dao.insert(profileEntity);
        }
    }

    public static class ProfileQuery extends asynctask.AsyncTask<SimpleSQLiteQuery, Void, ProfileEntity> {

        public CaseDao dao;

        public ProfileQuery(CaseDao dao) {
            this.dao = dao;
        }

        @Override
        public ProfileEntity doInBackground(SimpleSQLiteQuery rawQuery) {
            return dao.getSingleData(rawQuery);
        }
    }
}
