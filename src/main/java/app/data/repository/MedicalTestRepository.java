/*
 * Wraps the medicalTestDAO() of the app database, typed MedicalInsuranceDataSource, and runs
 * insert, update, raw-query and delete calls for MedicalTestEntity in four static AsyncTask
 * subclasses. The constructor looks up the DAO once and stores it in a final public field. The
 * tasks share no state with the repository object. Each one takes a DAO through its constructor,
 * keeps it in a final field and, in doInBackground, returns the result of a single call on it.
 */
package app.data.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dao.MedicalInsuranceDataSource;
import app.medical.entity.MedicalTestEntity;
import asynctask.AsyncTask;
import androidx.sqlite.db.SimpleSQLiteQuery;
import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;

public final class MedicalTestRepository {
    
    public final MedicalInsuranceDataSource dao;
    
    /**
     * The DAO is looked up only at construction, so every task built from this repository's dao
     * field works against the same object.
     */
    public MedicalTestRepository(@NonNull Application application) {
        MedicalInsuranceDataSource dao = DigitalDatabase.getInstance(application).medicalTestDAO();
        this.dao = dao;
    }
    
    /**
     * Takes one MedicalTestEntity per run and yields the Long that dao.insert returns for it.
     */
    public final static class InsertTask extends AsyncTask<MedicalTestEntity, Void, Long> {
        
        public final MedicalInsuranceDataSource dao;
        
        public InsertTask(@NonNull MedicalInsuranceDataSource dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Long doInBackground(@NonNull MedicalTestEntity entity) {
            return dao.insert(entity);
        }
    }
    
    
    /**
     * Returns the Integer from dao.update for the given test entity, without changing it.
     */
    public final static class UpdateTask extends AsyncTask<MedicalTestEntity, Void, Integer> {
        
        public final MedicalInsuranceDataSource dao;
        
        public UpdateTask(@NonNull MedicalInsuranceDataSource dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Integer doInBackground(@NonNull MedicalTestEntity entity) {
            return dao.update(entity);
        }
    }
    
    
    /**
     * Whatever SQL and bind arguments the SimpleSQLiteQuery carries reach getSingleData unchanged.
     * The Object that comes back may be null and must be cast by the caller.
     */
    public final static class QueryTask extends AsyncTask<SimpleSQLiteQuery, Void, Object> {
        
        public final MedicalInsuranceDataSource dao;
        
        public QueryTask(@NonNull MedicalInsuranceDataSource dao) {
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
     * Returns the Integer from dao.delete for the given test entity, without changing it.
     */
    public final static class DeleteTask extends AsyncTask<MedicalTestEntity, Void, Integer> {
        
        public final MedicalInsuranceDataSource dao;
        
        public DeleteTask(@NonNull MedicalInsuranceDataSource dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Integer doInBackground(@NonNull MedicalTestEntity entity) {
            return dao.delete(entity);
        }
    }
}
