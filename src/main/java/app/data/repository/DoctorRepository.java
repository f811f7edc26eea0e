/*
 * Wraps the doctorDAO() of the app database, typed DiseasesEntityDao, and runs getSingleData,
 * update, insert and delete for Doctor objects in four static AsyncTask subclasses. The DAO
 * reference is copied into each task at construction, and doInBackground makes a single DAO call
 * whose result is returned as is.
 */
package app.data.repository;

import android.app.Application;

import androidx.annotation.Nullable;

import app.dao.DiseasesEntityDao;
import doctor.Doctor;
import asynctask.AsyncTask;
import androidx.sqlite.db.SimpleSQLiteQuery;
import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;

public class DoctorRepository {
    /**
     * Public and reassignable, so replacing it later does not affect tasks already built from the
     * old reference.
     */
    public DiseasesEntityDao dao;

    public DoctorRepository(Application application) {
        dao = DigitalDatabase.getInstance(application).doctorDAO();
    }

    /**
     * The result is an untyped Object that may be null. The caller must cast it to the shape the
     * raw query selects.
     */
    public static class QueryTask extends AsyncTask<SimpleSQLiteQuery, Void, Object> {
        public DiseasesEntityDao dao;

        public QueryTask(DiseasesEntityDao dao) {
            this.dao = dao;
        }

        @Nullable
        @Override
        public Object doInBackground(SimpleSQLiteQuery rawQuery) {
            return dao.getSingleData(rawQuery);
        }
    }

    public static class UpdateTask extends AsyncTask<Doctor, Void, Integer> {
        public DiseasesEntityDao dao;

        public UpdateTask(DiseasesEntityDao dao) {
            this.dao = dao;
        }

        @Nullable
        @Override
        public Integer doInBackground(Doctor doctor) {
            return dao.update(doctor);
        }
    }

    public static class InsertTask extends AsyncTask<Doctor, Void, Long> {
        public DiseasesEntityDao dao;

        public InsertTask(DiseasesEntityDao dao) {
            this.dao = dao;
        }

        /**
         * Returns the Long from dao.insert for the doctor it is given.
         */
        @Nullable
        @Override
        public Long doInBackground(Doctor doctor) {
            return dao.insert(doctor);
        }
    }

    public static class DeleteTask extends AsyncTask<Doctor, Void, Integer> {
        public DiseasesEntityDao dao;

        public DeleteTask(DiseasesEntityDao dao) {
            this.dao = dao;
        }

        @Nullable
        @Override
        public Integer doInBackground(Doctor doctor) {

            return dao.delete(doctor);
        }
    }
}
