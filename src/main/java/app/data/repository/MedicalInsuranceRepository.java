/*
 * Wraps the medicalInsuranceDAO() of the app database, typed BaseEntityDaoCompat, and runs insert,
 * update, raw-query and delete calls for MedicalInsuranceEntity in four static AsyncTask
 * subclasses. The repository resolves the DAO once in its constructor and exposes it through a
 * final public field. Because the tasks are static nested classes, they don't capture a repository
 * instance; each is handed a DAO when it is built and keeps it in its own final field. Each
 * doInBackground makes one DAO call and returns its result.
 */
package app.data.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dao.BaseEntityDaoCompat;
import asynctask.AsyncTask;
import androidx.sqlite.db.SimpleSQLiteQuery;
import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;
import insurance.entity.MedicalInsuranceEntity;

public final class MedicalInsuranceRepository {
    
    public final BaseEntityDaoCompat dao;
    
    /**
     * The DAO is fetched once through DigitalDatabase.getInstance. The final field keeps it fixed
     * for the lifetime of this repository.
     */
    public MedicalInsuranceRepository(@NonNull Application application) {
        BaseEntityDaoCompat dao = DigitalDatabase.getInstance(application).medicalInsuranceDAO();
        this.dao = dao;
    }

    /**
     * One MedicalInsuranceEntity goes in, and the Long from dao.insert comes back unchanged.
     */
    public final static class InsertTask extends AsyncTask<MedicalInsuranceEntity, Void, Long> {
        
        public final BaseEntityDaoCompat dao;
        
        public InsertTask(@NonNull BaseEntityDaoCompat dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Long doInBackground(@NonNull MedicalInsuranceEntity entity) {
            return dao.insert(entity);
        }
    }
    
    
    /**
     * The Integer result is whatever dao.update reports for the given insurance entity.
     */
    public final static class UpdateTask extends AsyncTask<MedicalInsuranceEntity, Void, Integer> {
        
        public final BaseEntityDaoCompat dao;
        
        public UpdateTask(@NonNull BaseEntityDaoCompat dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Integer doInBackground(@NonNull MedicalInsuranceEntity entity) {
            return dao.update(entity);
        }
    }
    
    

    /**
     * The SimpleSQLiteQuery holds both the statement and its bind arguments. The untyped Object
     * result may be null and must be cast by the caller.
     */
    public final static class QueryTask extends AsyncTask<SimpleSQLiteQuery, Void, Object> {
        
        public final BaseEntityDaoCompat dao;
        
        public QueryTask(@NonNull BaseEntityDaoCompat dao) {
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
     * The Integer result is whatever dao.delete reports for the given insurance entity.
     */
    public final static class DeleteTask extends AsyncTask<MedicalInsuranceEntity, Void, Integer> {
        
        public final BaseEntityDaoCompat dao;
        
        public DeleteTask(@NonNull BaseEntityDaoCompat dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Integer doInBackground(@NonNull MedicalInsuranceEntity entity) {
            return dao.delete(entity);
        }
    }
}
