/*
 * Queries and inserts RecommendEntity rows through a RecommendRepository that the constructor
 * builds. Each call creates a new task on the repository's dao, runs it with the single argument
 * in an array and waits on get(). This holds the calling thread until the result arrives.
 * Exceptions are printed, then null or 0 is returned.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.data.repository.RecommendRepository;
import app.model.recommend.RecommendEntity;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.sqlite.db.SimpleSQLiteQuery;

public final class NoteViewModel extends AndroidViewModel {
    public final RecommendRepository repository;

    public NoteViewModel(@NotNull Application application) {
        super(application);
        this.repository = new RecommendRepository(application);
    }

    /**
     * Passes the raw query to the task unchanged and returns its entity, or null if the task
     * yields null or anything throws.
     */
    @Nullable
    public final RecommendEntity queryNote(@NotNull SimpleSQLiteQuery rawQuery) {
        RecommendEntity recommendEntity = null;
        try {
            RecommendRepository.RecommendQuery recommendQuery
                    = new RecommendRepository.RecommendQuery(repository.dao);
            recommendQuery.execute(new SimpleSQLiteQuery[]{rawQuery});
            recommendEntity = recommendQuery.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return recommendEntity;
    }

    public final long insertNote(@NotNull RecommendEntity recommendEntity) {
        long returnId = 0L;
        try {
            // A fresh task is built per call, and only the dao is shared.
            RecommendRepository.RecommendInsert recommendInsert
                    = new RecommendRepository.RecommendInsert(repository.dao);
            recommendInsert.execute(new RecommendEntity[]{recommendEntity});
            // a null result fails to unbox and leaves 0
            returnId = recommendInsert.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return returnId;
    }
}
