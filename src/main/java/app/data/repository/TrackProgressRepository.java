/*
 * Handles TrackProgressEntity persistence through four static tasks over a TrackProgressDao that
 * the constructor gets from DigitalDatabase: insert, update, single-row query and delete. Nothing
 * links a task to a repository except the DAO the caller passes in. The expected order is to build
 * the repository, pass its dao to a task, then run the task. Every doInBackground is a one-call
 * pass-through whose value comes straight from the DAO.
 */
package app.data.repository;

import android.app.Application;

import app.dao.TrackProgressDao;

import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;

import tracking.TrackProgressEntity;

import androidx.sqlite.db.SimpleSQLiteQuery;

public final class TrackProgressRepository {

    public final TrackProgressDao dao;

    public TrackProgressRepository(Application application) {
        DigitalDatabase database = DigitalDatabase.getInstance(application);
        this.dao = database.trackProgressDAO();
    }

    /**
     * Insert hands back the DAO's Long without checking it, so any meaning of that number is
     * defined by the DAO.
     */
    public static final class TrackProgressInsert extends asynctask.AsyncTask<TrackProgressEntity, Void, Long> {

        public final TrackProgressDao dao;

        public TrackProgressInsert(TrackProgressDao dao) {
            this.dao = dao;
        }

        @Override
        public Long doInBackground(TrackProgressEntity trackProgressEntity) {
            return this.dao.insert(trackProgressEntity);
        }
    }

    public static final class TrackProgressUpdate extends asynctask.AsyncTask<TrackProgressEntity, Void, Integer> {

        public final TrackProgressDao dao;

        public TrackProgressUpdate(TrackProgressDao dao) {
            this.dao = dao;
        }

        @Override
        public Integer doInBackground(TrackProgressEntity trackProgressEntity) {
            return this.dao.update(trackProgressEntity);
        }
    }

    /**
     * All selection logic lives in the caller's SimpleSQLiteQuery; this task only relays it.
     */
    public static final class TrackProgressQuery extends asynctask.AsyncTask<SimpleSQLiteQuery, Void, TrackProgressEntity> {

        public final TrackProgressDao dao;

        public TrackProgressQuery(TrackProgressDao dao) {
            this.dao = dao;
        }

        @Override
        public TrackProgressEntity doInBackground(SimpleSQLiteQuery rawQuery) {
            return this.dao.getSingleData(rawQuery);
        }
    }

    public static final class TrackProgressDelete extends asynctask.AsyncTask<TrackProgressEntity, Void, Integer> {

        public final TrackProgressDao dao;

        public TrackProgressDelete(TrackProgressDao dao) {
            this.dao = dao;
        }

        @Override
        public Integer doInBackground(TrackProgressEntity trackProgressEntity) {
            return this.dao.delete(trackProgressEntity);
        }
    }
}
