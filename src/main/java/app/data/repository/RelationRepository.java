/*
 * Wraps a DoctorPayloadDao from DigitalDatabase in five static tasks for RelationEntity: insert,
 * update, single-row query, a raw statement runner and delete. Callers hand the repository's dao
 * to whichever task they build. Insert, query and delete return what the DAO returns. The update
 * and raw-statement tasks discard the DAO's outcome and always produce null.
 */
package app.data.repository;

import android.app.Application;

import app.dao.DoctorPayloadDao;

import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;

import app.model2.RelationEntity;

import androidx.sqlite.db.SimpleSQLiteQuery;

public class RelationRepository {

    /**
     * Public and not final. Reassigning it affects only tasks constructed afterwards.
     */
    public DoctorPayloadDao dao;

    public RelationRepository(Application application) {
        DigitalDatabase database = DigitalDatabase.getInstance(application);
        dao = database.relationDAO();
    }

    public static class RelationInsert extends asynctask.AsyncTask<RelationEntity, Void, Long> {

        public DoctorPayloadDao dao;

        public RelationInsert(DoctorPayloadDao dao) {
            this.dao = dao;
        }

        @Override
        public Long doInBackground(RelationEntity relationEntity) {
            return dao.insert(relationEntity);
        }
    }

    public static class RelationUpdate extends asynctask.AsyncTask<RelationEntity, Void, Integer> {

        public DoctorPayloadDao dao;

        public RelationUpdate(DoctorPayloadDao dao) {
            this.dao = dao;
        }

        /**
         * A caller reading this task's result gets null even when rows changed, so the number of
         * affected rows can't be learned from it.
         */
        @Override
        public Integer doInBackground(RelationEntity relationEntity) {
            dao.update(relationEntity);
            return null;
        }
    }

    public static class RelationQuery extends asynctask.AsyncTask<SimpleSQLiteQuery, Void, RelationEntity> {

        public DoctorPayloadDao dao;

        public RelationQuery(DoctorPayloadDao dao) {
            this.dao = dao;
        }

        @Override
        public RelationEntity doInBackground(SimpleSQLiteQuery rawQuery) {
            return dao.getSingleData(rawQuery);
        }
    }

    /**
     * Shares its input and output types with RelationQuery, but calls runRawQuery and ignores any
     * rows. Its declared RelationEntity result is therefore always null.
     */
    public static class RelationRawQuery extends asynctask.AsyncTask<SimpleSQLiteQuery, Void, RelationEntity> {

        public DoctorPayloadDao dao;

        public RelationRawQuery(DoctorPayloadDao dao) {
            this.dao = dao;
        }

        @Override
        public RelationEntity doInBackground(SimpleSQLiteQuery rawQuery) {
            dao.runRawQuery(rawQuery);
            return null;
        }
    }

    public static class RelationDelete extends asynctask.AsyncTask<RelationEntity, Void, Integer> {

        public DoctorPayloadDao dao;

        public RelationDelete(DoctorPayloadDao dao) {
            this.dao = dao;
        }

        @Override
        public Integer doInBackground(RelationEntity relationEntity) {
            return dao.delete(relationEntity);
        }
    }
}
