/*
 * Wraps the diseasesDAO() of the app database, typed RecordDao, and runs insert, update, raw-query
 * and delete calls for DiseasesEntity in four static AsyncTask subclasses. The repository resolves
 * the DAO once and keeps it in a final field. The tasks are separate objects that receive a DAO
 * through their constructors, so the repository instance shares no state with them. Each
 * doInBackground makes one DAO call and returns its result.
 */
package app.data.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dao.RecordDao;
import asynctask.AsyncTask;
import disease.DiseasesEntity;
import androidx.sqlite.db.SimpleSQLiteQuery;
import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;

public final class DiseasesRepository {
    
    public final RecordDao dao;
    
    /**
     * The Application is passed only to DigitalDatabase.getInstance. The DAO found here is the one
     * later exposed through the dao field.
     */
    public DiseasesRepository(@NonNull Application application) {
        RecordDao dao = DigitalDatabase.getInstance(application).diseasesDAO();
        this.dao = dao;
    }
    
    /**
     * One DiseasesEntity goes in, and the Long from dao.insert comes back unchanged.
     */
    public final static class InsertTask extends AsyncTask<DiseasesEntity, Void, Long> {
        
        public final RecordDao dao;
        
        public InsertTask(@NonNull RecordDao dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Long doInBackground(@NonNull DiseasesEntity entity) {
            return dao.insert(entity);
        }
    }
    
    
    /**
     * The Integer result is whatever dao.update reports for the given entity.
     */
    public final static class UpdateTask extends AsyncTask<DiseasesEntity, Void, Integer> {
        
        public final RecordDao dao;
        
        public UpdateTask(@NonNull RecordDao dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Integer doInBackground(@NonNull DiseasesEntity entity) {
            return dao.update(entity);
        }
    }
    
    
    /**
     * Any SQL wrapped in a SimpleSQLiteQuery can be run here. The result is an untyped Object or
     * null, which the caller casts.
     */
    public final static class QueryTask extends AsyncTask<SimpleSQLiteQuery, Void, Object> {
        
        public final RecordDao dao;
        
        public QueryTask(@NonNull RecordDao dao) {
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
     * The Integer result is passed through from dao.delete without any check.
     */
    public final static class DeleteTask extends AsyncTask<DiseasesEntity, Void, Integer> {
        
        public final RecordDao dao;
        
        public DeleteTask(@NonNull RecordDao dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Integer doInBackground(@NonNull DiseasesEntity entity) {
            return dao.delete(entity);
        }
    }
}
