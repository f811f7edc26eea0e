/*
 * Provides insert, update, delete and single-row query tasks for PregnancyEntity records through a
 * SosContactQueryApi taken from DigitalDatabase when the repository is built. A caller reads the
 * repository's dao field, constructs the matching static task with it and then runs it.
 * doInBackground hands the entity or query straight to the DAO. Insert yields the DAO's Long,
 * update and delete yield its Integer, and the query yields one PregnancyEntity.
 */
package app.data.repository;

import android.app.Application;

import app.dao.SosContactQueryApi;

import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;

import app.pregnancy.PregnancyEntity;

import androidx.sqlite.db.SimpleSQLiteQuery;

public final class PregnancyRepository {

    /**
     * Final, so a task given this field always receives the DAO fetched in the constructor.
     */
    public final SosContactQueryApi dao;

    public PregnancyRepository(Application application) {
        DigitalDatabase database = DigitalDatabase.getInstance(application);
        this.dao = database.pregnancyDAO();
    }

    public static final class PregnancyInsert extends asynctask.AsyncTask<PregnancyEntity, Void, Long> {

        public final SosContactQueryApi dao;

        public PregnancyInsert(SosContactQueryApi dao) {
            this.dao = dao;
        }

        @Override
        public Long doInBackground(PregnancyEntity pregnancyEntity) {
            return this.dao.insert(pregnancyEntity);
        }
    }

    public static final class PregnancyUpdate extends asynctask.AsyncTask<PregnancyEntity, Void, Integer> {

        public final SosContactQueryApi dao;

        public PregnancyUpdate(SosContactQueryApi dao) {
            this.dao = dao;
        }

        @Override
        public Integer doInBackground(PregnancyEntity pregnancyEntity) {
            return this.dao.update(pregnancyEntity);
        }
    }

    public static final class PregnancyQuery extends asynctask.AsyncTask<SimpleSQLiteQuery, Void, PregnancyEntity> {

        public final SosContactQueryApi dao;

        public PregnancyQuery(SosContactQueryApi dao) {
            this.dao = dao;
        }

        @Override
        public PregnancyEntity doInBackground(SimpleSQLiteQuery rawQuery) {
            return this.dao.getSingleData(rawQuery);
        }
    }

    /**
     * Delete takes the whole entity rather than an id, so the caller needs a PregnancyEntity in
     * hand, for example one returned by PregnancyQuery.
     */
    public static final class PregnancyDelete extends asynctask.AsyncTask<PregnancyEntity, Void, Integer> {

        public final SosContactQueryApi dao;

        public PregnancyDelete(SosContactQueryApi dao) {
            this.dao = dao;
        }

        @Override
        public Integer doInBackground(PregnancyEntity pregnancyEntity) {
            return this.dao.delete(pregnancyEntity);
        }
    }
}
