/*
 * Groups insert, update, single-row query and delete tasks for StoreEntity records around a
 * RecordDao2 obtained from DigitalDatabase in the constructor. Each static task stores the DAO its
 * caller gives it and forwards its single argument in doInBackground. It returns the DAO's Long,
 * Integer or StoreEntity as is.
 */
package app.data.repository;

import android.app.Application;

import app.dao.RecordDao2;

import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;

import store.StoreEntity;

import androidx.sqlite.db.SimpleSQLiteQuery;

public class StoreRepository {

    /**
     * Left non-final, so code holding the repository may swap the DAO. Tasks created earlier keep
     * the old reference.
     */
    public RecordDao2 dao;

    public StoreRepository(Application application) {
        DigitalDatabase database = DigitalDatabase.getInstance(application);
        dao = database.storeDAO();
    }

    public static class StoreInsert extends asynctask.AsyncTask<StoreEntity, Void, Long> {

        public RecordDao2 dao;

        public StoreInsert(RecordDao2 dao) {
            this.dao = dao;
        }

        @Override
        public Long doInBackground(StoreEntity result) {
            return dao.insert(result);
        }
    }

    public static class StoreUpdate extends asynctask.AsyncTask<StoreEntity, Void, Integer> {

        public RecordDao2 dao;

        public StoreUpdate(RecordDao2 dao) {
            this.dao = dao;
        }

        @Override
        public Integer doInBackground(StoreEntity result) {
            return dao.update(result);
        }
    }

    public static class StoreQuery extends asynctask.AsyncTask<SimpleSQLiteQuery, Void, StoreEntity> {

        public RecordDao2 dao;

        public StoreQuery(RecordDao2 dao) {
            this.dao = dao;
        }

        @Override
        public StoreEntity doInBackground(SimpleSQLiteQuery rawQuery) {
            return dao.getSingleData(rawQuery);
        }
    }

    public static class StoreDelete extends asynctask.AsyncTask<StoreEntity, Void, Integer> {

        public RecordDao2 dao;

        public StoreDelete(RecordDao2 dao) {
            this.dao = dao;
        }

        /**
         * Here result is the input StoreEntity to remove, not an outcome. The returned Integer
         * comes from the DAO.
         */
        @Override
        public Integer doInBackground(StoreEntity result) {
            return dao.delete(result);
        }
    }
}
