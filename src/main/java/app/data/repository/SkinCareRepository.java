package app.data.repository;

import android.app.Application;

import app.dao.ScanQRDao;

import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;

import app.skincare.SkinCareEntity;

import f2.a_2;

/**
 * Skin care access; the DAO from skinCareDAO is typed as ScanQRDao. That type is not the one the
 * scan repository uses, which is LegacyDoctorVisitDao.
 */
public final class SkinCareRepository {

    public final ScanQRDao dao;

    public SkinCareRepository(Application application) {
        DigitalDatabase database = DigitalDatabase.getInstance(application);
        this.dao = database.skinCareDAO();
    }

    /**
     * Each task stores the DAO it is given. Being static, it never reaches back to the repository.
     */
    public static final class SkinCareInsert extends asynctask.AsyncTask<SkinCareEntity, Void, Long> {

        public final ScanQRDao dao;

        public SkinCareInsert(ScanQRDao dao) {
            this.dao = dao;
        }

        @Override
        public Long doInBackground(SkinCareEntity skinCareEntity) {
            return this.dao.insert(skinCareEntity);
        }
    }

    public static final class SkinCareUpdate extends asynctask.AsyncTask<SkinCareEntity, Void, Integer> {

        public final ScanQRDao dao;

        public SkinCareUpdate(ScanQRDao dao) {
            this.dao = dao;
        }

        @Override
        public Integer doInBackground(SkinCareEntity skinCareEntity) {
            return this.dao.update(skinCareEntity);
        }
    }

    public static final class SkinCareQuery extends asynctask.AsyncTask<a_2, Void, SkinCareEntity> {

        public final ScanQRDao dao;

        public SkinCareQuery(ScanQRDao dao) {
            this.dao = dao;
        }

        @Override
        public SkinCareEntity doInBackground(a_2 rawQuery) {
            return this.dao.getSingleData(rawQuery);
        }
    }

    public static final class SkinCareDelete extends asynctask.AsyncTask<SkinCareEntity, Void, Integer> {

        public final ScanQRDao dao;

        public SkinCareDelete(ScanQRDao dao) {
            this.dao = dao;
        }

        @Override
        public Integer doInBackground(SkinCareEntity skinCareEntity) {
            return this.dao.delete(skinCareEntity);
        }
    }
}
