/*
 * Holds a LegacyDoctorVisitDao from DigitalDatabase and pairs it with four static tasks that
 * insert, update, look up or delete ScanQrEntity rows. The caller builds a task with the
 * repository's dao and runs it. doInBackground then makes exactly one DAO call and hands back its
 * result: a Long for insert, an Integer for update and delete, and one entity for the query.
 */
package app.data.repository;

import android.app.Application;

import app.dao.LegacyDoctorVisitDao;

import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;

import scanqr.ScanQrEntity;

import androidx.sqlite.db.SimpleSQLiteQuery;

public final class ScanQrRepository {

    /**
     * Final and set only in the constructor, so every task built from it, whenever it is built,
     * sees the same DAO.
     */
    public final LegacyDoctorVisitDao dao;

    public ScanQrRepository(Application application) {
        DigitalDatabase database = DigitalDatabase.getInstance(application);
        this.dao = database.scanQRDAO();
    }

    public static final class ScanQrInsert extends asynctask.AsyncTask<ScanQrEntity, Void, Long> {

        public final LegacyDoctorVisitDao dao;

        public ScanQrInsert(LegacyDoctorVisitDao dao) {
            this.dao = dao;
        }

        @Override
        public Long doInBackground(ScanQrEntity scanQrEntity) {
            return this.dao.insert(scanQrEntity);
        }
    }

    public static final class ScanQrUpdate extends asynctask.AsyncTask<ScanQrEntity, Void, Integer> {

        public final LegacyDoctorVisitDao dao;

        public ScanQrUpdate(LegacyDoctorVisitDao dao) {
            this.dao = dao;
        }

        @Override
        public Integer doInBackground(ScanQrEntity scanQrEntity) {
            return this.dao.update(scanQrEntity);
        }
    }

    /**
     * The caller's SimpleSQLiteQuery decides which row is read.
     */
    public static final class ScanQrQuery extends asynctask.AsyncTask<SimpleSQLiteQuery, Void, ScanQrEntity> {

        public final LegacyDoctorVisitDao dao;

        public ScanQrQuery(LegacyDoctorVisitDao dao) {
            this.dao = dao;
        }

        @Override
        public ScanQrEntity doInBackground(SimpleSQLiteQuery rawQuery) {
            return this.dao.getSingleData(rawQuery);
        }
    }

    public static final class ScanQrDelete extends asynctask.AsyncTask<ScanQrEntity, Void, Integer> {

        public final LegacyDoctorVisitDao dao;

        public ScanQrDelete(LegacyDoctorVisitDao dao) {
            this.dao = dao;
        }

        @Override
        public Integer doInBackground(ScanQrEntity scanQrEntity) {
            return this.dao.delete(scanQrEntity);
        }
    }
}
