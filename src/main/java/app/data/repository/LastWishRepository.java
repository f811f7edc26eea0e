/*
 * Wraps the lastWishDAO() of the app database, typed ReportDao, and runs getSingleData, update,
 * insert and delete for MemberRecord objects in four static AsyncTask subclasses. Each task
 * receives its DAO through its constructor, keeps it in a public field and returns the single DAO
 * call's result from doInBackground.
 */
package app.data.repository;

import android.app.Application;

import androidx.annotation.Nullable;

import app.dao.ReportDao;
import asynctask.AsyncTask;
import androidx.sqlite.db.SimpleSQLiteQuery;
import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;
import model.member.MemberRecord;

public class LastWishRepository {
    /**
     * Public and not final, so the DAO can be swapped after construction. Tasks already built keep
     * the reference they were given.
     */
    public ReportDao dao;

    public LastWishRepository(Application application) {
        dao = DigitalDatabase.getInstance(application).lastWishDAO();
    }

    /**
     * The result is an untyped Object that may be null. The caller must check for null and cast it
     * to what the query selects.
     */
    public static class QueryTask extends AsyncTask<SimpleSQLiteQuery, Void, Object> {
        public ReportDao dao;

        public QueryTask(ReportDao dao) {
            this.dao = dao;
        }

        @Nullable
        @Override
        public Object doInBackground(SimpleSQLiteQuery rawQuery) {
            return dao.getSingleData(rawQuery);
        }
    }

    public static class UpdateTask extends AsyncTask<MemberRecord, Void, Integer> {
        public ReportDao dao;

        public UpdateTask(ReportDao dao) {
            this.dao = dao;
        }

        @Nullable
        @Override
        public Integer doInBackground(MemberRecord memberHealthRecord) {
            return dao.update(memberHealthRecord);
        }
    }

    public static class InsertTask extends AsyncTask<MemberRecord, Void, Long> {
        public ReportDao dao;

        public InsertTask(ReportDao dao) {
            this.dao = dao;
        }

        /**
         * Returns the Long from dao.insert for the given MemberRecord.
         */
        @Nullable
        @Override
        public Long doInBackground(MemberRecord memberHealthRecord) {
            return dao.insert(memberHealthRecord);
        }
    }

    public static class DeleteTask extends AsyncTask<MemberRecord, Void, Integer> {
        public ReportDao dao;

        public DeleteTask(ReportDao dao) {
            this.dao = dao;
        }

        @Nullable
        @Override
        public Integer doInBackground(MemberRecord memberHealthRecord) {

            return dao.delete(memberHealthRecord);
        }
    }
}
