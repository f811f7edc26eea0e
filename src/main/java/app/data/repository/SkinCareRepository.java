/*
 * Carries out insert, update, single-row query and delete for SkinCareEntity records. Each is a
 * static task that forwards one argument to the repository's DAO and returns the DAO's value
 * untouched. Because the tasks hold no repository reference, the caller must build the repository
 * first, read its dao field and pass it to the task it constructs. A task given a different DAO
 * works against that one instead.
 */
package app.data.repository;

import android.app.Application;

import app.dao.SkinCareDao;

import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;

import app.skincare.SkinCareEntity;

import androidx.sqlite.db.SimpleSQLiteQuery;

/**
 * Skin care access through the SkinCareDao from skinCareDAO.
 */
public final class SkinCareRepository {

    public final SkinCareDao dao;

    public SkinCareRepository(Application application) {
        DigitalDatabase database = DigitalDatabase.getInstance(application);
        this.dao = database.skinCareDAO();
    }

    /**
     * The first type argument matches doInBackground's parameter and the third matches its return
     * type. The middle Void is not used by this task.
     */
    public static final class SkinCareInsert extends asynctask.AsyncTask<SkinCareEntity, Void, Long> {

        public final SkinCareDao dao;

        public SkinCareInsert(SkinCareDao dao) {
            this.dao = dao;
        }

        @Override
        public Long doInBackground(SkinCareEntity skinCareEntity) {
            return this.dao.insert(skinCareEntity);
        }
    }

    public static final class SkinCareUpdate extends asynctask.AsyncTask<SkinCareEntity, Void, Integer> {

        public final SkinCareDao dao;

        public SkinCareUpdate(SkinCareDao dao) {
            this.dao = dao;
        }

        @Override
        public Integer doInBackground(SkinCareEntity skinCareEntity) {
            return this.dao.update(skinCareEntity);
        }
    }

    public static final class SkinCareQuery extends asynctask.AsyncTask<SimpleSQLiteQuery, Void, SkinCareEntity> {

        public final SkinCareDao dao;

        public SkinCareQuery(SkinCareDao dao) {
            this.dao = dao;
        }

        /**
         * Nothing is cached here, so each run issues a fresh DAO call.
         */
        @Override
        public SkinCareEntity doInBackground(SimpleSQLiteQuery rawQuery) {
            return this.dao.getSingleData(rawQuery);
        }
    }

    public static final class SkinCareDelete extends asynctask.AsyncTask<SkinCareEntity, Void, Integer> {

        public final SkinCareDao dao;

        public SkinCareDelete(SkinCareDao dao) {
            this.dao = dao;
        }

        @Override
        public Integer doInBackground(SkinCareEntity skinCareEntity) {
            return this.dao.delete(skinCareEntity);
        }
    }
}
