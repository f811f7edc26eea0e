/*
 * Gives blocking access to MedicalTestEntity rows through a MedicalTestRepository that the
 * constructor creates. Each method starts a new task on the repository's dao with a one-element
 * array and waits on get() for the result. On any exception it prints the exception and returns
 * null or 0.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.data.repository.MedicalTestRepository;
import app.medical.entity.MedicalTestEntity;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.sqlite.db.SimpleSQLiteQuery;

public final class StatsViewModel extends AndroidViewModel {
    public final MedicalTestRepository repository;

    public StatsViewModel(@NotNull Application application) {
        super(application);
        this.repository = new MedicalTestRepository(application);
    }

    /**
     * Because the result is cast, a value of another type raises ClassCastException inside the
     * try. Null then comes back, just as it does for a null result or a failed task.
     */
    @Nullable
    public final MedicalTestEntity queryStats(@NotNull SimpleSQLiteQuery rawQuery) {
        MedicalTestEntity medicalTestEntity = null;
        try {
            MedicalTestRepository.QueryTask queryTask = new MedicalTestRepository.QueryTask(repository.dao);
            queryTask.execute(new SimpleSQLiteQuery[]{rawQuery});
            medicalTestEntity = (MedicalTestEntity) queryTask.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return medicalTestEntity;
    }

    public final long insertStats(@NotNull MedicalTestEntity medicalTestEntity) {
        long returnId = 0L;
        try {
            MedicalTestRepository.InsertTask insertTask = new MedicalTestRepository.InsertTask(repository.dao);
            insertTask.execute(new MedicalTestEntity[]{medicalTestEntity});
            // a null result fails to unbox and leaves 0
            returnId = insertTask.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return returnId;
    }
}
