/*
 * Wraps the norleRixDAO() of the app database, typed ContactsQueryApi, and runs insert, update,
 * raw-query and delete calls for NorleRixEntity in four static AsyncTask subclasses. The
 * constructor resolves the DAO once and keeps it in a final public field. The tasks hold no
 * reference to the repository. Each one receives a DAO through its constructor, stores it in a
 * final field and returns the result of one call on it from doInBackground.
 */
package app.data.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dao.ContactsQueryApi;
import app.dental.NorleRixEntity;
import asynctask.AsyncTask;
import androidx.sqlite.db.SimpleSQLiteQuery;
import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;

public final class NorleRixRepository {
    
    public final ContactsQueryApi dao;

    /**
     * The DAO is looked up only here, so every task built from this repository's dao field targets
     * the same object.
     */
    public NorleRixRepository(@NonNull Application application) {
        ContactsQueryApi dao = DigitalDatabase.getInstance(application).norleRixDAO();
        this.dao = dao;
    }

    /**
     * Takes one NorleRixEntity per run and yields the Long that dao.insert returns for it.
     */
    public final static class InsertTask extends AsyncTask<NorleRixEntity, Void, Long> {
        
        public final ContactsQueryApi dao;
        
        public InsertTask(@NonNull ContactsQueryApi dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Long doInBackground(@NonNull NorleRixEntity entity) {
            return dao.insert(entity);
        }
    }
    
    
    /**
     * Returns the Integer that dao.update gives for the entity, without changing it.
     */
    public final static class UpdateTask extends AsyncTask<NorleRixEntity, Void, Integer> {
        
        public final ContactsQueryApi dao;
        
        public UpdateTask(@NonNull ContactsQueryApi dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Integer doInBackground(@NonNull NorleRixEntity entity) {
            return dao.update(entity);
        }
    }
    
    
    /**
     * Any SQL wrapped in a SimpleSQLiteQuery, with its bind arguments, is passed to getSingleData.
     * The untyped Object result may be null and must be cast by the caller.
     */
    public final static class QueryTask extends AsyncTask<SimpleSQLiteQuery, Void, Object> {
        
        public final ContactsQueryApi dao;
        
        public QueryTask(@NonNull ContactsQueryApi dao) {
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
     * Returns the Integer that dao.delete gives for the entity, without changing it.
     */
    public final static class DeleteTask extends AsyncTask<NorleRixEntity, Void, Integer> {
        
        public final ContactsQueryApi dao;
        
        public DeleteTask(@NonNull ContactsQueryApi dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Integer doInBackground(@NonNull NorleRixEntity entity) {

            return dao.delete(entity);
        }
    }
}
