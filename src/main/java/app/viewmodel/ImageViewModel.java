/*
 * Inserts, looks up and runs raw queries on RelationEntity records through a RelationRepository
 * built in the constructor. Every method creates a new task on the repository's dao, executes it
 * and blocks on get(). Exceptions are printed and swallowed.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.data.repository.RelationRepository;
import app.model2.RelationEntity;
import androidx.sqlite.db.SimpleSQLiteQuery;

public class ImageViewModel extends AndroidViewModel {
    public RelationRepository repository;

    public ImageViewModel(Application application) {
        super(application);
        repository = new RelationRepository(application);
    }


    /**
     * returnId is a boxed Long, so a null task result is returned as null, and only a thrown
     * exception leaves 0.
     */
    public Long insertImage(RelationEntity relationEntity) {
        Long returnId = new Long(0);
        try {
            RelationRepository.RelationInsert returnTask = new RelationRepository.RelationInsert(repository.dao);
            returnTask.execute(relationEntity);
            returnId = returnTask.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return returnId;
    }


    public RelationEntity queryImage(SimpleSQLiteQuery rawQuery) {
        RelationEntity relationEntity = null;
        try {
            RelationRepository.RelationQuery queryTask = new RelationRepository.RelationQuery(repository.dao);
            queryTask.execute(rawQuery);
            relationEntity = queryTask.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return relationEntity;
    }


    /**
     * Any result of the raw-query task is discarded. Because the method returns nothing, a caught
     * failure shows only as a printed stack trace.
     */
    public void deleteImage(SimpleSQLiteQuery rawQuery) {
        try {
            RelationRepository.RelationRawQuery deleteTask = new RelationRepository.RelationRawQuery(repository.dao);
            deleteTask.execute(rawQuery);
            // block until the query has run
            deleteTask.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
