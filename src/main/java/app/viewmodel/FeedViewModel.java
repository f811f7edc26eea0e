/*
 * Reads, observes and inserts MedicationEntity rows through a MedicationRepository built in the
 * constructor. queryFeed and insertFeed each start a new task on the repository's dao and block on
 * get(). Both print any exception and return null or 0 instead.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.data.repository.MedicationRepository;
import medication.MedicationEntity;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.sqlite.db.SimpleSQLiteQuery;

public final class FeedViewModel extends AndroidViewModel {
    public final MedicationRepository repository;

    public FeedViewModel(@NotNull Application application) {
        super(application);
        this.repository = new MedicationRepository(application);
    }

    /**
     * The task result is cast, so a value of another type throws ClassCastException, which is
     * caught like any other failure, and null is returned.
     */
    @Nullable
    public final MedicationEntity queryFeed(@NotNull SimpleSQLiteQuery rawQuery) {
        MedicationEntity medicationEntity = null;
        try {
            MedicationRepository.QueryTask queryTask = new MedicationRepository.QueryTask(repository.dao);
            queryTask.execute(new SimpleSQLiteQuery[]{rawQuery});
            medicationEntity = (MedicationEntity) queryTask.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return medicationEntity;
    }

    /**
     * Unlike the other methods, this one calls the dao directly and returns its LiveData as is. It
     * neither waits nor catches, so exceptions from the dao reach the caller.
     */
    @NotNull
    public final LiveData<MedicationEntity> observeFeed(@NotNull SimpleSQLiteQuery rawQuery) {
        return repository.dao.getSingleDataWithLiveData(rawQuery);
    }

    public final long insertFeed(@NotNull MedicationEntity medicationEntity) {
        long returnId = 0L;
        try {
            MedicationRepository.InsertTask insertTask = new MedicationRepository.InsertTask(repository.dao);
            insertTask.execute(new MedicationEntity[]{medicationEntity});
            // a null result fails to unbox and leaves 0
            returnId = insertTask.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return returnId;
    }
}
