/*
 * Gives callers blocking access to pregnancy records through a PregnancyRepository built once in
 * the constructor. Each method wraps its argument in a one-element array, starts a new repository
 * task on the repository's dao and then waits on get(). The calling thread is therefore held until
 * the task finishes. Any exception is printed and replaced by a default result.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.data.repository.PregnancyRepository;
import app.pregnancy.PregnancyEntity;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.sqlite.db.SimpleSQLiteQuery;

public final class AlertViewModel extends AndroidViewModel {
    public final PregnancyRepository repository;

    public AlertViewModel(@NotNull Application application) {
        super(application);
        this.repository = new PregnancyRepository(application);
    }

    /**
     * Returns whatever entity the query task yields, or null if the task yields null or if execute
     * or get throws.
     */
    @Nullable
    public final PregnancyEntity queryAlert(@NotNull SimpleSQLiteQuery rawQuery) {
        PregnancyEntity pregnancyEntity = null;
        try {
            PregnancyRepository.PregnancyQuery pregnancyQuery = new PregnancyRepository.PregnancyQuery(repository.dao);
            pregnancyQuery.execute(new SimpleSQLiteQuery[]{rawQuery});
            pregnancyEntity = pregnancyQuery.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return pregnancyEntity;
    }

    public final long insertAlert(@NotNull PregnancyEntity pregnancyEntity) {
        long returnId = 0L;
        try {
            // A new task is built for each call, so calls share only the dao.
            PregnancyRepository.PregnancyInsert pregnancyInsert
                    = new PregnancyRepository.PregnancyInsert(repository.dao);
            pregnancyInsert.execute(new PregnancyEntity[]{pregnancyEntity});
            // a null result fails to unbox and leaves 0
            returnId = pregnancyInsert.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return returnId;
    }
}
