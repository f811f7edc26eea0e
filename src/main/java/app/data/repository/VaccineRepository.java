/*
 * Uses the BaseEntityDao from DigitalDatabase to insert, update, fetch one and delete
 * VaccineEntity records, each operation wrapped as a static task. The task classes share no state
 * with each other or with a repository beyond the DAO reference given to their constructors. Each
 * doInBackground makes one DAO call and returns its value as is.
 */
package app.data.repository;

import android.app.Application;

import app.dao.BaseEntityDao;

import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;

import vaccine2.VaccineEntity;

import androidx.sqlite.db.SimpleSQLiteQuery;

public final class VaccineRepository {

    /**
     * Final, so a caller can pass it to any number of tasks and they all target the same DAO.
     */
    public final BaseEntityDao dao;

    public VaccineRepository(Application application) {
        DigitalDatabase database = DigitalDatabase.getInstance(application);
        this.dao = database.vaccineDAO();
    }

    public static final class VaccineInsert extends asynctask.AsyncTask<VaccineEntity, Void, Long> {

        public final BaseEntityDao dao;

        public VaccineInsert(BaseEntityDao dao) {
            this.dao = dao;
        }

        @Override
        public Long doInBackground(VaccineEntity vaccineEntity) {
            return this.dao.insert(vaccineEntity);
        }
    }

    public static final class VaccineUpdate extends asynctask.AsyncTask<VaccineEntity, Void, Integer> {

        public final BaseEntityDao dao;

        public VaccineUpdate(BaseEntityDao dao) {
            this.dao = dao;
        }

        @Override
        public Integer doInBackground(VaccineEntity vaccineEntity) {
            return this.dao.update(vaccineEntity);
        }
    }

    public static final class VaccineQuery extends asynctask.AsyncTask<SimpleSQLiteQuery, Void, VaccineEntity> {

        public final BaseEntityDao dao;

        public VaccineQuery(BaseEntityDao dao) {
            this.dao = dao;
        }

        @Override
        public VaccineEntity doInBackground(SimpleSQLiteQuery rawQuery) {
            return this.dao.getSingleData(rawQuery);
        }
    }

    /**
     * Removes by entity and returns the DAO's Integer. A null entity is forwarded without a check.
     */
    public static final class VaccineDelete extends asynctask.AsyncTask<VaccineEntity, Void, Integer> {

        public final BaseEntityDao dao;

        public VaccineDelete(BaseEntityDao dao) {
            this.dao = dao;
        }

        @Override
        public Integer doInBackground(VaccineEntity vaccineEntity) {
            return this.dao.delete(vaccineEntity);
        }
    }
}
