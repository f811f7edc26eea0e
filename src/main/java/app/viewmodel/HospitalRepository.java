/*
 * Serves hospital records through blocking save, lookup and delete calls that each return a plain
 * value; there is no LiveData method. The class shares its simple name with the data-layer
 * repository it wraps, so that repository's type and nested tasks are written fully qualified
 * throughout, and the short name here means this view model.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.sqlite.db.SimpleSQLiteQuery;

import model.hospital.HospitalEntity;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Blocking wrapper over app.data.repository.HospitalRepository's tasks for hospital records. Each
 * method waits on get(); a failure is printed and gives the default return.
 */
public final class HospitalRepository extends AndroidViewModel {
    /**
     * Fully qualified because HospitalRepository alone would name this class, not the data-layer
     * one.
     */
    public final app.data.repository.HospitalRepository repository;

    public HospitalRepository(@NotNull Application application) {
        super(application);
        this.repository = new app.data.repository.HospitalRepository(application);
    }

    /**
     * Returns the insert task's get() value, or 0 when anything in the try throws.
     */
    public final long saveHospital(@NotNull HospitalEntity entity) {
        long returnId = 0L;
        try {
            app.data.repository.HospitalRepository.InsertTask task = new app.data.repository.HospitalRepository.InsertTask(repository.dao);
            task.execute(new HospitalEntity[]{entity});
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
    public final HospitalEntity fetchHospital(@NotNull SimpleSQLiteQuery rawQuery) {
        HospitalEntity entity = null;
        try {
            app.data.repository.HospitalRepository.QueryTask task = new app.data.repository.HospitalRepository.QueryTask(repository.dao);
            task.execute(new SimpleSQLiteQuery[]{rawQuery});
            // The cast is inside the try, so a result of another type is caught and yields null.
            entity = (HospitalEntity) task.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return entity;
    }

    @Nullable
    public final HospitalEntity findHospital(@NotNull SimpleSQLiteQuery rawQuery) {
        return fetchHospital(rawQuery);
    }

    /**
     * The number of rows deleted; 0 when the task throws.
     */
    public final int delete(@NotNull HospitalEntity entity) {
        int count = 0;
        try {
            // A new delete task on each call; every one of them runs against the same
            // repository.dao.
            app.data.repository.HospitalRepository.DeleteTask task = new app.data.repository.HospitalRepository.DeleteTask(repository.dao);
            task.execute(new HospitalEntity[]{entity});
            count = task.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return count;
    }

    /**
     * Another name for delete, with the same count and the same 0 on failure.
     */
    public final int deleteLocal(@NotNull HospitalEntity entity) {
        return delete(entity);
    }
}
