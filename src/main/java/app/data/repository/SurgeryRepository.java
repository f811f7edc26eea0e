/*
 * Wraps a WishDao taken from DigitalDatabase so SurgeryEntity records can be inserted, updated,
 * read one at a time or deleted through four static tasks. A caller constructs a task with the
 * repository's dao and runs it. doInBackground forwards the entity or SimpleSQLiteQuery in a
 * single DAO call and returns the DAO's result. There is no catch, so any exception the DAO throws
 * surfaces from doInBackground.
 */
package app.data.repository;

import android.app.Application;

import app.dao.WishDao;

import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;

import surgery.SurgeryEntity;

import androidx.sqlite.db.SimpleSQLiteQuery;

public final class SurgeryRepository {

    /**
     * Fetched once per repository. Constructing another SurgeryRepository calls getInstance again
     * rather than sharing this field.
     */
    public final WishDao dao;

    public SurgeryRepository(Application application) {
        DigitalDatabase database = DigitalDatabase.getInstance(application);
        this.dao = database.surgeryDAO();
    }

    public static final class SurgeryInsert extends asynctask.AsyncTask<SurgeryEntity, Void, Long> {

        public final WishDao dao;

        public SurgeryInsert(WishDao dao) {
            this.dao = dao;
        }

        @Override
        public Long doInBackground(SurgeryEntity surgeryEntity) {
            return this.dao.insert(surgeryEntity);
        }
    }

    public static final class SurgeryUpdate extends asynctask.AsyncTask<SurgeryEntity, Void, Integer> {

        public final WishDao dao;

        public SurgeryUpdate(WishDao dao) {
            this.dao = dao;
        }

        @Override
        public Integer doInBackground(SurgeryEntity surgeryEntity) {
            return this.dao.update(surgeryEntity);
        }
    }

    /**
     * Returns one SurgeryEntity chosen by the caller's query, with no further filtering here.
     */
    public static final class SurgeryQuery extends asynctask.AsyncTask<SimpleSQLiteQuery, Void, SurgeryEntity> {

        public final WishDao dao;

        public SurgeryQuery(WishDao dao) {
            this.dao = dao;
        }

        @Override
        public SurgeryEntity doInBackground(SimpleSQLiteQuery rawQuery) {
            return this.dao.getSingleData(rawQuery);
        }
    }

    public static final class SurgeryDelete extends asynctask.AsyncTask<SurgeryEntity, Void, Integer> {

        public final WishDao dao;

        public SurgeryDelete(WishDao dao) {
            this.dao = dao;
        }

        @Override
        public Integer doInBackground(SurgeryEntity surgeryEntity) {
            return this.dao.delete(surgeryEntity);
        }
    }
}
