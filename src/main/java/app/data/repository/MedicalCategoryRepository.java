/*
 * Wraps the medicalCategoryDAO() of the app database, typed GenericDao, and runs insert, update,
 * raw-query and delete calls for MedicalCategoryEntity in four static AsyncTask subclasses. The
 * repository looks up the DAO once and keeps it in a final public field. The tasks hold no
 * reference to the repository; each receives a DAO through its constructor, which the repository's
 * dao field can supply. Each doInBackground makes one DAO call and returns its result.
 */
package app.data.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.category.MedicalCategoryEntity;
import app.dao.GenericDao;
import asynctask.AsyncTask;
import androidx.sqlite.db.SimpleSQLiteQuery;
import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;

public final class MedicalCategoryRepository {
    
    public final GenericDao dao;
    
    /**
     * The DAO is looked up only here, and the final field makes every later read of dao see the
     * same object.
     */
    public MedicalCategoryRepository(@NonNull Application application) {
        GenericDao dao = DigitalDatabase.getInstance(application).medicalCategoryDAO();
        this.dao = dao;
    }
    
    /**
     * Takes one MedicalCategoryEntity per run and yields the Long that dao.insert returns.
     */
    public final static class InsertTask extends AsyncTask<MedicalCategoryEntity, Void, Long> {
        
        public final GenericDao dao;
        
        public InsertTask(@NonNull GenericDao dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Long doInBackground(@NonNull MedicalCategoryEntity entity) {
            return dao.insert(entity);
        }
    }
    
    
    /**
     * Returns the Integer that dao.update reports for the category, unchanged.
     */
    public final static class UpdateTask extends AsyncTask<MedicalCategoryEntity, Void, Integer> {
        
        public final GenericDao dao;
        
        public UpdateTask(@NonNull GenericDao dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Integer doInBackground(@NonNull MedicalCategoryEntity entity) {
            return dao.update(entity);
        }
    }
    
    
    /**
     * Runs any SQL and bind arguments packed in the SimpleSQLiteQuery. The result is an untyped
     * Object or null, which the caller must cast.
     */
    public final static class QueryTask extends AsyncTask<SimpleSQLiteQuery, Void, Object> {
        
        public final GenericDao dao;
        
        public QueryTask(@NonNull GenericDao dao) {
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
     * Returns the Integer that dao.delete reports for the category, unchanged.
     */
    public final static class DeleteTask extends AsyncTask<MedicalCategoryEntity, Void, Integer> {
        
        public final GenericDao dao;
        
        public DeleteTask(@NonNull GenericDao dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Integer doInBackground(@NonNull MedicalCategoryEntity entity) {
            return dao.delete(entity);
        }
    }
}
