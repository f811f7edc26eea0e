/*
 * Gives disease records the same shape: blocking insert and single-row lookup methods that return
 * plain values, and one LiveData method that goes straight to the DAO instead of through a task.
 * The repository is created once per view model from the Application, and every task is built on
 * repository.dao.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.data.repository.DiseasesRepository;
import disease.DiseasesEntity;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Blocking wrapper over DiseasesRepository's tasks for disease records. Each method waits on
 * get(); a failure is printed and gives the default return.
 */
public final class DiseaseViewModel extends AndroidViewModel {
    public final DiseasesRepository repository;

    public DiseaseViewModel(@NotNull Application application) {
        super(application);
        this.repository = new DiseasesRepository(application);
    }

    /**
     * Yields the insert task's get() result, or 0 if execute or get throws.
     */
    public final long insertDisease(@NotNull DiseasesEntity entity) {
        long returnId = 0L;
        try {
            DiseasesRepository.InsertTask task = new DiseasesRepository.InsertTask(repository.dao);
            task.execute(new DiseasesEntity[]{entity});
            returnId = task.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return returnId;
    }

    /**
     * The first row the query selects; null when none or when the task throws.
     */
    @Nullable
    public final DiseasesEntity getDiseaseByQuery(@NotNull SimpleSQLiteQuery rawQuery) {
        DiseasesEntity entity = null;
        try {
            DiseasesRepository.QueryTask task = new DiseasesRepository.QueryTask(repository.dao);
            task.execute(new SimpleSQLiteQuery[]{rawQuery});
            // Because the cast is inside the try, a result of the wrong type is caught as well and
            // gives null.
            entity = (DiseasesEntity) task.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return entity;
    }

    @Nullable
    public final DiseasesEntity fetchDisease(@NotNull SimpleSQLiteQuery rawQuery) {
        // The same lookup under another name; its result and failure handling are those of
        // getDiseaseByQuery.
        return getDiseaseByQuery(rawQuery);
    }

    @NotNull
    public final LiveData<DiseasesEntity> fetchData(@NotNull SimpleSQLiteQuery rawQuery) {
        return repository.dao.getSingleDataWithLiveData(rawQuery);
    }
}
