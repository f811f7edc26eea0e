package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.dental.NorleRixEntity;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Blocking wrapper over app.data.repository.NorleRixRepository's tasks for dental care records.
 * Each method waits on get(); a failure is printed and gives the default return.
 */
public final class NorleRixRepository extends AndroidViewModel {
    public final app.data.repository.NorleRixRepository repository;

    public NorleRixRepository(@NotNull Application application) {
        super(application);
        this.repository = new app.data.repository.NorleRixRepository(application);
    }

    /**
     * 0 when the task throws or yields no id.
     */
    public final long insertNorleRix(@NotNull NorleRixEntity entity) {
        long returnId = 0L;
        try {
            app.data.repository.NorleRixRepository.InsertTask task = new app.data.repository.NorleRixRepository.InsertTask(repository.dao);
            task.execute(new NorleRixEntity[]{entity});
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
    public final NorleRixEntity fetchNorleRix(@NotNull SimpleSQLiteQuery rawQuery) {
        NorleRixEntity entity = null;
        try {
            app.data.repository.NorleRixRepository.QueryTask task = new app.data.repository.NorleRixRepository.QueryTask(repository.dao);
            task.execute(new SimpleSQLiteQuery[]{rawQuery});
            entity = (NorleRixEntity) task.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return entity;
    }

    @Nullable
    public final NorleRixEntity fetchRecord(@NotNull SimpleSQLiteQuery rawQuery) {
        return fetchNorleRix(rawQuery);
    }
}
