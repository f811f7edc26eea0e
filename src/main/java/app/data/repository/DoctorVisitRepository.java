/*
 * Wraps the doctorVisitDAO() of the app database, typed DoctorQueryDao, and runs insert, update,
 * raw-query and delete calls for DoctorVisitEntity in four static AsyncTask subclasses. The
 * repository looks up the DAO once in its constructor and keeps it in a final public field. The
 * tasks don't reach into the repository; each is given a DAO by its constructor and stores it in
 * its own final field. Each doInBackground makes one DAO call and returns its result.
 */
package app.data.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dao.DoctorQueryDao;
import app.visit2.DoctorVisitEntity;
import asynctask.AsyncTask;
import androidx.sqlite.db.SimpleSQLiteQuery;
import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;

public final class DoctorVisitRepository {
    
    public final DoctorQueryDao dao;
    
    /**
     * The DAO is looked up only here. The final field then pins it, so the same DAO serves this
     * repository for its whole life.
     */
    public DoctorVisitRepository(@NonNull Application application) {
        DoctorQueryDao dao = DigitalDatabase.getInstance(application).doctorVisitDAO();
        this.dao = dao;
    }

    /**
     * Takes one DoctorVisitEntity per run and yields the Long that dao.insert returns for it.
     */
    public final static class InsertTask extends AsyncTask<DoctorVisitEntity, Void, Long> {
        
        public final DoctorQueryDao dao;
        
        public InsertTask(@NonNull DoctorQueryDao dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Long doInBackground(@NonNull DoctorVisitEntity entity) {
            return dao.insert(entity);
        }
    }
    
    
    /**
     * Returns the Integer that dao.update gives for the visit, without changing it.
     */
    public final static class UpdateTask extends AsyncTask<DoctorVisitEntity, Void, Integer> {
        
        public final DoctorQueryDao dao;
        
        public UpdateTask(@NonNull DoctorQueryDao dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Integer doInBackground(@NonNull DoctorVisitEntity entity) {
            return dao.update(entity);
        }
    }
    
    
    /**
     * Runs whatever SQL and bind arguments the SimpleSQLiteQuery holds. The untyped Object result
     * may be null and must be cast by the caller.
     */
    public final static class QueryTask extends AsyncTask<SimpleSQLiteQuery, Void, Object> {
        
        public final DoctorQueryDao dao;
        
        public QueryTask(@NonNull DoctorQueryDao dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @Nullable
        public Object doInBackground(@NonNull SimpleSQLiteQuery rawQuery) {
            return dao.getSingleData(rawQuery);
        }
    }
    
    
    /**
     * Returns the Integer that dao.delete gives for the visit, without changing it.
     */
    public final static class DeleteTask extends AsyncTask<DoctorVisitEntity, Void, Integer> {
        
        public final DoctorQueryDao dao;
        
        public DeleteTask(@NonNull DoctorQueryDao dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Integer doInBackground(@NonNull DoctorVisitEntity entity) {
            return dao.delete(entity);
        }
    }
}
