/*
 * Reads and inserts MedicalCategoryEntity rows through a MedicalCategoryRepository made in the
 * constructor. Both methods create a new task on the repository's dao, execute it with a
 * one-element array and block on get(). Each prints any exception and returns null or 0 instead.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.category.MedicalCategoryEntity;
import app.data.repository.MedicalCategoryRepository;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.sqlite.db.SimpleSQLiteQuery;

public final class ReportViewModel extends AndroidViewModel {
    public final MedicalCategoryRepository repository;

    public ReportViewModel(@NotNull Application application) {
        super(application);
        this.repository = new MedicalCategoryRepository(application);
    }

    /**
     * The task result is cast to MedicalCategoryEntity, and a result of another type throws
     * ClassCastException inside the try. A null return may therefore come from a null result, a
     * failed wait or a wrong-typed result.
     */
    @Nullable
    public final MedicalCategoryEntity queryRecord(@NotNull SimpleSQLiteQuery rawQuery) {
        MedicalCategoryEntity medicalCategoryEntity = null;
        try {
            MedicalCategoryRepository.QueryTask queryTask = new MedicalCategoryRepository.QueryTask(repository.dao);
            queryTask.execute(new SimpleSQLiteQuery[]{rawQuery});
            medicalCategoryEntity = (MedicalCategoryEntity) queryTask.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return medicalCategoryEntity;
    }

    public final long insertRecord(@NotNull MedicalCategoryEntity medicalCategoryEntity) {
        long returnId = 0L;
        try {
            MedicalCategoryRepository.InsertTask insertTask = new MedicalCategoryRepository.InsertTask(repository.dao);
            insertTask.execute(new MedicalCategoryEntity[]{medicalCategoryEntity});
            // a null result fails to unbox and leaves 0
            returnId = insertTask.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return returnId;
    }
}
