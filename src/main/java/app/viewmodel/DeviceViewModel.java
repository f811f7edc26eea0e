/*
 * Looks up and inserts VaccineEntity rows through a VaccineRepository that the constructor
 * creates. For every call a fresh task is built on the repository's dao, executed with the single
 * argument and awaited with get(), which blocks the caller. Any exception is printed and the
 * method falls back to null or 0.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.data.repository.VaccineRepository;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.sqlite.db.SimpleSQLiteQuery;
import vaccine2.VaccineEntity;

public final class DeviceViewModel extends AndroidViewModel {
    public final VaccineRepository repository;

    public DeviceViewModel(@NotNull Application application) {
        super(application);
        this.repository = new VaccineRepository(application);
    }

    /**
     * Returns the query task's entity, or null when it yields none or anything in the try block
     * throws.
     */
    @Nullable
    public final VaccineEntity queryDevice(@NotNull SimpleSQLiteQuery rawQuery) {
        VaccineEntity vaccineEntity = null;
        try {
            VaccineRepository.VaccineQuery vaccineQuery
                    = new VaccineRepository.VaccineQuery(repository.dao);
            vaccineQuery.execute(new SimpleSQLiteQuery[]{rawQuery});
            vaccineEntity = vaccineQuery.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return vaccineEntity;
    }

    public final long insertDevice(@NotNull VaccineEntity vaccineEntity) {
        long returnId = 0L;
        try {
            // Only the dao is shared between calls; each insert gets its own task.
            VaccineRepository.VaccineInsert vaccineInsert
                    = new VaccineRepository.VaccineInsert(repository.dao);
            vaccineInsert.execute(new VaccineEntity[]{vaccineEntity});
            // a null result fails to unbox and leaves 0
            returnId = vaccineInsert.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return returnId;
    }
}
