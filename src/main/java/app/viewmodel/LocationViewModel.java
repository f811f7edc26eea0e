/*
 * Reads and writes TrackProgressEntity rows through a TrackProgressRepository created in the
 * constructor. Each method builds its own task on the repository's dao, executes it with a
 * one-element array holding the argument, and blocks on get() for the outcome. Any exception,
 * including one from the wait, is printed and turned into null or 0.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.data.repository.TrackProgressRepository;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.sqlite.db.SimpleSQLiteQuery;
import tracking.TrackProgressEntity;

public final class LocationViewModel extends AndroidViewModel {
    public final TrackProgressRepository repository;

    public LocationViewModel(@NotNull Application application) {
        super(application);
        this.repository = new TrackProgressRepository(application);
    }

    /**
     * Returns the entity produced by the query task. A null result from the task and a caught
     * exception both give null, so they look the same to the caller.
     */
    @Nullable
    public final TrackProgressEntity queryLocation(@NotNull SimpleSQLiteQuery rawQuery) {
        TrackProgressEntity trackProgressEntity = null;
        try {
            TrackProgressRepository.TrackProgressQuery trackProgressQuery
                    = new TrackProgressRepository.TrackProgressQuery(repository.dao);
            trackProgressQuery.execute(new SimpleSQLiteQuery[]{rawQuery});
            trackProgressEntity = trackProgressQuery.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return trackProgressEntity;
    }

    public final long insertLocation(@NotNull TrackProgressEntity trackProgressEntity) {
        long returnId = 0L;
        try {
            // A new task is built on each call, and the dao is the only state shared across calls.
            TrackProgressRepository.TrackProgressInsert trackProgressInsert
                    = new TrackProgressRepository.TrackProgressInsert(repository.dao);
            trackProgressInsert.execute(new TrackProgressEntity[]{trackProgressEntity});
            // a null result fails to unbox and leaves 0
            returnId = trackProgressInsert.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return returnId;
    }
}
