/*
 * Wraps the hospitalDAO() of the app database, typed HospitalDao, and runs insert, update,
 * raw-query and delete calls for HospitalEntity in four static AsyncTask subclasses. The
 * repository fetches the DAO once and exposes it through a final public field. The tasks share
 * nothing with the repository instance: each gets a DAO through its constructor and makes exactly
 * one call on it in doInBackground.
 */
package app.data.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dao.HospitalDao;
import asynctask.AsyncTask;
import androidx.sqlite.db.SimpleSQLiteQuery;
import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;
import model.hospital.HospitalEntity;

public final class HospitalRepository {
    
    public final HospitalDao dao;
 
    /**
     * The DAO comes from DigitalDatabase.getInstance for this Application, and the final field
     * keeps the same DAO for the repository's lifetime.
     */
    public HospitalRepository(@NonNull Application application) {
        HospitalDao dao = DigitalDatabase.getInstance(application).hospitalDAO();
        this.dao = dao;
    }
    
    /**
     * One HospitalEntity goes in, and the Long from dao.insert is returned unchanged.
     */
    public final static class InsertTask extends AsyncTask<HospitalEntity, Void, Long> {
        
        public final HospitalDao dao;
        
        public InsertTask(@NonNull HospitalDao dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Long doInBackground(@NonNull HospitalEntity entity) {
            return dao.insert(entity);
        }
    }
    
    
    /**
     * The Integer result comes straight from dao.update for the given hospital.
     */
    public final static class UpdateTask extends AsyncTask<HospitalEntity, Void, Integer> {
        public final HospitalDao dao;
        
        public UpdateTask(@NonNull HospitalDao dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Integer doInBackground(@NonNull HospitalEntity entity) {
            return dao.update(entity);
        }
    }
    
    
    /**
     * The SimpleSQLiteQuery carries both SQL and bind arguments. The Object it yields may be null
     * and has to be cast by the caller.
     */
    public final static class QueryTask extends AsyncTask<SimpleSQLiteQuery, Void, Object> {
        
        public final HospitalDao dao;
        
        public QueryTask(@NonNull HospitalDao dao) {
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
     * The Integer result comes straight from dao.delete for the given hospital.
     */
    public final static class DeleteTask extends AsyncTask<HospitalEntity, Void, Integer> {
        
        public final HospitalDao dao;
        
        public DeleteTask(@NonNull HospitalDao dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Integer doInBackground(@NonNull HospitalEntity entity) {
            return dao.delete(entity);
        }
    }
}
