/*
 * Turns allergy inserts and single-row queries into direct return values, alongside a LiveData
 * query that calls the DAO directly instead of running a task. The view model builds its own
 * repository from the Application and reaches the DAO only through its dao field; each one-off
 * method starts a new task, so calls share no task state.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.data.repository.AllergyRepository;
import app.allergy2.AllergyEntity;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Blocking wrapper over AllergyRepository's tasks for allergy records. Each method waits on get();
 * a failure is printed and gives the default return.
 */
public final class AllergyViewModel extends AndroidViewModel {
    public final AllergyRepository repository;

    public AllergyViewModel(@NotNull Application application) {
        super(application);
        this.repository = new AllergyRepository(application);
    }

    /**
     * Returns the value the insert task's get() yields, or 0 when any exception escapes, so a
     * failure looks the same as a zero result.
     */
    public final long insertAllergy(@NotNull AllergyEntity entity) {
        long returnId = 0L;
        try {
            AllergyRepository.InsertTask task = new AllergyRepository.InsertTask(repository.dao);
            task.execute(new AllergyEntity[]{entity});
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
    public final AllergyEntity queryAllergy(@NotNull SimpleSQLiteQuery rawQuery) {
        AllergyEntity entity = null;
        try {
            AllergyRepository.QueryTask task = new AllergyRepository.QueryTask(repository.dao);
            task.execute(new SimpleSQLiteQuery[]{rawQuery});
            // A ClassCastException from this cast is caught too and leaves the result null.
            entity = (AllergyEntity) task.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return entity;
    }

    @Nullable
    public final AllergyEntity getDataByQuery(@NotNull SimpleSQLiteQuery rawQuery) {
        return queryAllergy(rawQuery);
    }

    @NotNull
    public final LiveData<AllergyEntity> query(@NotNull SimpleSQLiteQuery rawQuery) {
        // No task and no get() here: the DAO's LiveData is returned for the caller to observe.
        return repository.dao.getSingleDataWithLiveData(rawQuery);
    }
}
