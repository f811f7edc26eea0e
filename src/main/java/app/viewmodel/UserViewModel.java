package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.data.repository.RenleZaRepository;
import app.medical.RenleZaEntity;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.sqlite.db.SimpleSQLiteQuery;

/**
 * Blocking wrapper over RenleZaRepository tasks. Every method waits on get() and converts any
 * exception into a default return.
 */
public final class UserViewModel extends AndroidViewModel {
    public final RenleZaRepository repository;

    public UserViewModel(@NotNull Application application) {
        super(application);
        this.repository = new RenleZaRepository(application);
    }

    /**
     * Null on exception or a null task result.
     */
    @Nullable
    public final RenleZaEntity queryUser(@NotNull SimpleSQLiteQuery rawQuery) {
        RenleZaEntity renleZaEntity = null;
        try {
            RenleZaRepository.RenleZaQuery renleZaQuery
                    = new RenleZaRepository.RenleZaQuery(repository.dao);
            renleZaQuery.execute(new SimpleSQLiteQuery[]{rawQuery});
            renleZaEntity = renleZaQuery.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return renleZaEntity;
    }

    /**
     * 0 when the insert throws or yields no id.
     */
    public final long insertUser(@NotNull RenleZaEntity renleZaEntity) {
        long returnId = 0L;
        try {
            RenleZaRepository.RenleZaInsert renleZaInsert
                    = new RenleZaRepository.RenleZaInsert(repository.dao);
            renleZaInsert.execute(new RenleZaEntity[]{renleZaEntity});
            // a null result fails to unbox and leaves 0
            returnId = renleZaInsert.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return returnId;
    }

    /**
     * Returns the int result of the RenleZaDelete task, or 0 if it throws or its null result
     * fails to unbox.
     */
    public final int countUser(@NotNull RenleZaEntity renleZaEntity) {
        int returnId = 0;
        try {
            RenleZaRepository.RenleZaDelete renleZaDelete
                    = new RenleZaRepository.RenleZaDelete(repository.dao);
            renleZaDelete.execute(new RenleZaEntity[]{renleZaEntity});
            returnId = renleZaDelete.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return returnId;
    }
}
