/*
 * Reads and inserts skin-care records for callers through a SkinCareRepository created in the
 * constructor. Both methods build a new task on the repository's dao for each call, pass their
 * argument as a one-element array to execute, and wait on get(). The caller is held until the
 * database work ends. Exceptions are printed and swallowed, giving null or 0.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.data.repository.SkinCareRepository;
import app.skincare.SkinCareEntity;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.sqlite.db.SimpleSQLiteQuery;

public final class ContactViewModel extends AndroidViewModel {
    public final SkinCareRepository repository;

    public ContactViewModel(@NotNull Application application) {
        super(application);
        this.repository = new SkinCareRepository(application);
    }

    /**
     * The result is exactly what the query task yields, and null can also mean that the task or
     * the wait threw.
     */
    @Nullable
    public final SkinCareEntity queryContact(@NotNull SimpleSQLiteQuery rawQuery) {
        SkinCareEntity skinCareEntity = null;
        try {
            SkinCareRepository.SkinCareQuery skinCareQuery
                    = new SkinCareRepository.SkinCareQuery(repository.dao);
            skinCareQuery.execute(new SimpleSQLiteQuery[]{rawQuery});
            skinCareEntity = skinCareQuery.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return skinCareEntity;
    }

    public final long insertContact(@NotNull SkinCareEntity skinCareEntity) {
        long returnId = 0L;
        try {
            SkinCareRepository.SkinCareInsert skinCareInsert
                    = new SkinCareRepository.SkinCareInsert(repository.dao);
            skinCareInsert.execute(new SkinCareEntity[]{skinCareEntity});
            // a null result fails to unbox and leaves 0
            returnId = skinCareInsert.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return returnId;
    }
}
