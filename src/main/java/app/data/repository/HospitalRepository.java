package app.data.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dao.DocumentsDao;
import asynctask.AsyncTask;
import f2.a_2;
import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;
import model.hospital.HospitalEntity;

/**
 * The final DAO is fetched once in the constructor. It is shared by passing it to each task.
 */
public final class HospitalRepository {
    
    public final DocumentsDao dao;
 
    public HospitalRepository(@NonNull Application application) {
        DocumentsDao dao = DigitalDatabase.getInstance(application).hospitalDAO();
        this.dao = dao;
    }
    
    /**
     * This is a static nested class, so the task depends only on the DAO argument and not on any
     * repository instance.
     */
    public final static class InsertTask extends AsyncTask<HospitalEntity, Integer, Long> {
        
        public final DocumentsDao dao;
        
        public InsertTask(@NonNull DocumentsDao dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Long doInBackground(@NonNull HospitalEntity entity) {
            return dao.insert(entity);
        }
    }
    
    
    public final static class UpdateTask extends AsyncTask<HospitalEntity, Integer, Integer> {
        public final DocumentsDao dao;
        
        public UpdateTask(@NonNull DocumentsDao dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Integer doInBackground(@NonNull HospitalEntity entity) {
            return dao.update(entity);
        }
    }
    
    
    public final static class QueryTask extends AsyncTask<a_2, Integer, Object> {
        
        public final DocumentsDao dao;
        
        public QueryTask(@NonNull DocumentsDao dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @Nullable
        public Object doInBackground(@NonNull a_2 rawQuery) {
            // The result is an Object and is @Nullable. Cast it only after checking for null.
            return dao.getSingleData(rawQuery);
        }
    }
    
    
    public final static class DeleteTask extends AsyncTask<HospitalEntity, Integer, Integer> {
        
        public final DocumentsDao dao;
        
        public DeleteTask(@NonNull DocumentsDao dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Integer doInBackground(@NonNull HospitalEntity entity) {
            // Delete, like update, passes the DAO's Integer result straight back to the caller.
            return dao.delete(entity);
        }
    }
}
