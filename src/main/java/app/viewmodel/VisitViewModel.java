package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.data.repository.DoctorVisitRepository;
import app.visit2.DoctorVisitEntity;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Blocking wrapper over DoctorVisitRepository's tasks for doctor visit records. Each method waits
 * on get(); a failure is printed and gives the default return.
 */
public final class VisitViewModel extends AndroidViewModel {
    public final DoctorVisitRepository repository;

    public VisitViewModel(@NotNull Application application) {
        super(application);
        this.repository = new DoctorVisitRepository(application);
    }

    /**
     * 0 when the task throws or yields no id.
     */
    public final long insertVisit(@NotNull DoctorVisitEntity entity) {
        long returnId = 0L;
        try {
            DoctorVisitRepository.InsertTask task = new DoctorVisitRepository.InsertTask(repository.dao);
            task.execute(new DoctorVisitEntity[]{entity});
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
    public final DoctorVisitEntity fetchVisit(@NotNull SimpleSQLiteQuery rawQuery) {
        DoctorVisitEntity entity = null;
        try {
            DoctorVisitRepository.QueryTask task = new DoctorVisitRepository.QueryTask(repository.dao);
            task.execute(new SimpleSQLiteQuery[]{rawQuery});
            entity = (DoctorVisitEntity) task.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return entity;
    }
}
