/*
 * Wraps the medicationDAO() of the app database, typed MedicationDao, and runs insert, update,
 * raw-query and delete calls for MedicationEntity in four static AsyncTask subclasses. The
 * repository looks up the DAO once and exposes it through a final public field. The tasks don't
 * reach into the repository: each is given a DAO through its constructor and makes exactly one
 * call on it in doInBackground, returning that call's result.
 */
package app.data.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dao.MedicationDao;
import asynctask.AsyncTask;
import androidx.sqlite.db.SimpleSQLiteQuery;
import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;
import medication.MedicationEntity;

public final class MedicationRepository {
    
    public final MedicationDao dao;
    
    /**
     * The DAO is fetched here only once, and the final field makes it the same object for the
     * repository's whole life.
     */
    public MedicationRepository(@NonNull Application application) {
        MedicationDao dao = DigitalDatabase.getInstance(application).medicationDAO();
        this.dao = dao;
    }
    
    /**
     * One MedicationEntity goes in, and the Long from dao.insert is returned unchanged.
     */
    public final static class InsertTask extends AsyncTask<MedicationEntity, Void, Long> {
        
        public final MedicationDao dao;
        
        public InsertTask(@NonNull MedicationDao dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Long doInBackground(@NonNull MedicationEntity entity) {
            return dao.insert(entity);
        }
    }
    
    
    /**
     * The Integer result comes straight from dao.update for the given medication.
     */
    public final static class UpdateTask extends AsyncTask<MedicationEntity, Void, Integer> {
        
        public final MedicationDao dao;
        
        public UpdateTask(@NonNull MedicationDao dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Integer doInBackground(@NonNull MedicationEntity entity) {
            return dao.update(entity);
        }
    }
    
    
    /**
     * The SimpleSQLiteQuery bundles the SQL with its bind arguments. The result is an untyped
     * Object that may be null, so the caller checks for null and casts it.
     */
    public final static class QueryTask extends AsyncTask<SimpleSQLiteQuery, Void, Object> {
        
        public final MedicationDao dao;
        
        public QueryTask(@NonNull MedicationDao dao) {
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
     * The Integer result comes straight from dao.delete for the given medication.
     */
    public final static class DeleteTask extends AsyncTask<MedicationEntity, Void, Integer> {
        
        public final MedicationDao dao;
        
        public DeleteTask(@NonNull MedicationDao dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Integer doInBackground(@NonNull MedicationEntity entity) {
            return dao.delete(entity);
        }
    }
}
