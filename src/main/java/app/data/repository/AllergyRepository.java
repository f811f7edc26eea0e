/*
 * Exposes the allergy DAO of the app database and wraps its insert, update, raw query and delete
 * calls for AllergyEntity in four static AsyncTask subclasses. The constructor looks up the
 * LegacyMedicationDao once through DigitalDatabase. The tasks keep no link to the repository. Each
 * one takes a DAO through its own constructor, and the repository's public dao field has the type
 * they accept. In doInBackground each task makes one DAO call and returns its result unchanged.
 */
package app.data.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.allergy2.AllergyEntity;
import app.dao.LegacyMedicationDao;
import asynctask.AsyncTask;
import androidx.sqlite.db.SimpleSQLiteQuery;
import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;

public final class AllergyRepository {
    
    public final LegacyMedicationDao dao;
    
    /**
     * The DAO is looked up only here, and the final field holds it, so every task built from this
     * repository uses the same DAO object.
     */
    public AllergyRepository(@NonNull Application application) {
        LegacyMedicationDao dao = DigitalDatabase.getInstance(application).allergyDAO();
        this.dao = dao;
    }
    
    /**
     * Takes one AllergyEntity per run and yields the Long that dao.insert returns for it.
     */
    public final static class InsertTask extends AsyncTask<AllergyEntity, Void, Long> {
        
        public final LegacyMedicationDao dao;
        
        public InsertTask(@NonNull LegacyMedicationDao dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Long doInBackground(@NonNull AllergyEntity entity) {
            return dao.insert(entity);
        }
    }
    
    
    public final static class UpdateTask extends AsyncTask<AllergyEntity, Void, Integer> {
        
        public final LegacyMedicationDao dao;
        
        public UpdateTask(@NonNull LegacyMedicationDao dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Integer doInBackground(@NonNull AllergyEntity entity) {
            return dao.update(entity);
        }
    }
    
    
    /**
     * The result is an untyped Object that may be null, so the caller must check for null and cast
     * it to whatever the SQL selects.
     */
    public final static class QueryTask extends AsyncTask<SimpleSQLiteQuery, Void, Object> {
        
        public final LegacyMedicationDao dao;
        
        public QueryTask(@NonNull LegacyMedicationDao dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @Nullable
        public Object doInBackground(@NonNull SimpleSQLiteQuery rawQuery) {
            // The SimpleSQLiteQuery carries both the SQL statement and its bind arguments, so this
            // one task serves any query that getSingleData accepts.
            return dao.getSingleData(rawQuery);
        }
    }
    
    
    public final static class DeleteTask extends AsyncTask<AllergyEntity, Void, Integer> {
        
        public final LegacyMedicationDao dao;
        
        public DeleteTask(@NonNull LegacyMedicationDao dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Integer doInBackground(@NonNull AllergyEntity entity) {
            return dao.delete(entity);
        }
    }
}
