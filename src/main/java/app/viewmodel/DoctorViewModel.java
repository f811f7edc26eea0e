package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.List;

import app.data.repository.DoctorRepository;
import doctor.Doctor;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Blocking wrapper over DoctorRepository's tasks for doctor records. Each method waits on get(); a
 * failure is printed and gives the default return.
 */
public final class DoctorViewModel extends AndroidViewModel {
    public final DoctorRepository repository;

    public DoctorViewModel(@NotNull Application application) {
        super(application);
        this.repository = new DoctorRepository(application);
    }

    /**
     * 0 when the task throws or yields no id.
     */
    public final long insertDoctor(@NotNull Doctor entity) {
        long returnId = 0L;
        try {
            DoctorRepository.InsertTask task = new DoctorRepository.InsertTask(repository.dao);
            task.execute(new Doctor[]{entity});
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
    public final Doctor getDoctor(@NotNull SimpleSQLiteQuery rawQuery) {
        Doctor entity = null;
        try {
            DoctorRepository.QueryTask task = new DoctorRepository.QueryTask(repository.dao);
            task.execute(new SimpleSQLiteQuery[]{rawQuery});
            entity = (Doctor) task.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return entity;
    }

    @Nullable
    public final Doctor fetchDoctor(@NotNull SimpleSQLiteQuery rawQuery) {
        return getDoctor(rawQuery);
    }

    /**
     * The number of rows deleted; 0 when the task throws.
     */
    public final int deleteDoctor(@NotNull Doctor entity) {
        int count = 0;
        try {
            DoctorRepository.DeleteTask task = new DoctorRepository.DeleteTask(repository.dao);
            task.execute(new Doctor[]{entity});
            count = task.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return count;
    }

    @NotNull
    public final LiveData<List<Doctor>> observeDoctors(@NotNull SimpleSQLiteQuery rawQuery) {
        return repository.dao.getAllDataWithLiveData(rawQuery);
    }
}
