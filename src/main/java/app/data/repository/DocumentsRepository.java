/*
 * Wraps the documentsDAO() of the app database, typed DoctorVisitDao, in three static AsyncTask
 * subclasses: a raw query, a delete and an insert of DocumentsEntity. The DAO is resolved once in
 * the constructor. Each task stores the DAO it is given and returns the result of its single DAO
 * call from doInBackground.
 */
package app.data.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dao.DoctorVisitDao;
import asynctask.AsyncTask;
import documents.DocumentsEntity;
import androidx.sqlite.db.SimpleSQLiteQuery;
import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;

public final class DocumentsRepository {
    
    public final DoctorVisitDao dao;
    
    /**
     * The DAO is fetched once and held in a final field, so every task built from this repository
     * shares it.
     */
    public DocumentsRepository(@NonNull Application application) {
        DoctorVisitDao dao = DigitalDatabase.getInstance(application).documentsDAO();
        this.dao = dao;
    }

    /**
     * The result is an untyped Object or null, so the caller casts it to what the SQL selects.
     */
    public final static class QueryTask extends AsyncTask<SimpleSQLiteQuery, Void, Object> {
        
        public final DoctorVisitDao dao;
        
        public QueryTask(@NonNull DoctorVisitDao dao) {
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
     * Returns the Integer from dao.delete for the given document, without checking it.
     */
    public final static class DeleteTask extends AsyncTask<DocumentsEntity, Void, Integer> {
        
        public final DoctorVisitDao dao;
        
        public DeleteTask(@NonNull DoctorVisitDao dao) {
            super();
            this.dao = dao;
        }
        
        
        @Override
        @NonNull
        public Integer doInBackground(@NonNull DocumentsEntity entity) {

            return dao.delete(entity);
        }
    }
    /**
     * Takes one DocumentsEntity and yields the Long that dao.insert returns for it.
     */
    public final static class InsertTask extends AsyncTask<DocumentsEntity, Void, Long> {

        public final DoctorVisitDao dao;

        public InsertTask(@NonNull DoctorVisitDao dao) {
            super();
            this.dao = dao;
        }


        @Override
        @NonNull
        public Long doInBackground(@NonNull DocumentsEntity entity) {

            return dao.insert(entity);
        }

    }
}
