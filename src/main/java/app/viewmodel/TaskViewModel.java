/*
 * Queries and inserts StoreEntity rows and runs a StoreDelete task through a StoreRepository set
 * up in the constructor. Each method builds a new task on the repository's dao, executes it with
 * its argument and blocks on get(). Any exception is printed and swallowed, leaving null or 0.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.data.repository.StoreRepository;
import androidx.sqlite.db.SimpleSQLiteQuery;
import store.StoreEntity;

public class TaskViewModel extends AndroidViewModel {

    public StoreRepository repository;

    public TaskViewModel(Application application) {
        super(application);
        repository = new StoreRepository(application);
    }

    public StoreEntity queryTask(SimpleSQLiteQuery rawQuery) {
        StoreEntity storeEntity = null;
        try {
            StoreRepository.StoreQuery returnTask = new StoreRepository.StoreQuery(repository.dao);
            returnTask.execute(rawQuery);
            storeEntity = returnTask.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return storeEntity;
    }

    /**
     * returnId is a boxed Long, so a null task result comes back as null, while a thrown exception
     * leaves 0.
     */
    public Long insertTask(StoreEntity storeEntity) {
        Long returnId = new Long(0);
        try {
            StoreRepository.StoreInsert returnTask = new StoreRepository.StoreInsert(repository.dao);
            returnTask.execute(storeEntity);
            returnId = returnTask.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return returnId;
    }

    /**
     * Returns the int that the StoreDelete task yields for the entity. A null result fails to
     * unbox and, like any exception, leaves 0.
     */
    public int countTask(StoreEntity storeEntity) {
        int countId = 0;
        try {
            StoreRepository.StoreDelete countTask = new StoreRepository.StoreDelete(repository.dao);
            countTask.execute(storeEntity);
            countId = countTask.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return countId;
    }
}
