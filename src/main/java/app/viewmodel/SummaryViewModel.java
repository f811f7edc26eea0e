/*
 * Reads and inserts MedicalInsuranceEntity rows through a MedicalInsuranceRepository built in the
 * constructor. For each call a new task is created on the repository's dao, executed with the
 * single argument and awaited with get(), which holds the caller until it completes. Exceptions
 * are printed and the method returns null or 0.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.data.repository.MedicalInsuranceRepository;
import insurance.entity.MedicalInsuranceEntity;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.sqlite.db.SimpleSQLiteQuery;

public final class SummaryViewModel extends AndroidViewModel {
    public final MedicalInsuranceRepository repository;

    public SummaryViewModel(@NotNull Application application) {
        super(application);
        this.repository = new MedicalInsuranceRepository(application);
    }

    /**
     * The cast to MedicalInsuranceEntity throws ClassCastException for any other result type. The
     * catch then yields null, the same value that a null result or a failed wait gives.
     */
    @Nullable
    public final MedicalInsuranceEntity querySummary(@NotNull SimpleSQLiteQuery rawQuery) {
        MedicalInsuranceEntity medicalInsuranceEntity = null;
        try {
            MedicalInsuranceRepository.QueryTask queryTask = new MedicalInsuranceRepository.QueryTask(repository.dao);
            queryTask.execute(new SimpleSQLiteQuery[]{rawQuery});
            medicalInsuranceEntity = (MedicalInsuranceEntity) queryTask.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return medicalInsuranceEntity;
    }

    public final long insertSummary(@NotNull MedicalInsuranceEntity medicalInsuranceEntity) {
        long returnId = 0L;
        try {
            MedicalInsuranceRepository.InsertTask insertTask = new MedicalInsuranceRepository.InsertTask(repository.dao);
            insertTask.execute(new MedicalInsuranceEntity[]{medicalInsuranceEntity});
            // a null result fails to unbox and leaves 0
            returnId = insertTask.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return returnId;
    }
}
