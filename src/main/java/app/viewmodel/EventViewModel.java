/*
 * Queries and inserts SurgeryEntity rows through a SurgeryRepository made in the constructor. Each
 * method starts a new repository task on the shared dao with a one-element array and blocks on
 * get() until it completes. Exceptions are printed and swallowed, leaving null or 0 as the result.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.data.repository.SurgeryRepository;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.sqlite.db.SimpleSQLiteQuery;
import surgery.SurgeryEntity;

public final class EventViewModel extends AndroidViewModel {
    public final SurgeryRepository repository;

    public EventViewModel(@NotNull Application application) {
        super(application);
        this.repository = new SurgeryRepository(application);
    }

    /**
     * Null can mean either that the task yielded no entity or that execute or get threw, and
     * callers cannot tell these apart.
     */
    @Nullable
    public final SurgeryEntity queryEvent(@NotNull SimpleSQLiteQuery rawQuery) {
        SurgeryEntity surgeryEntity = null;
        try {
            SurgeryRepository.SurgeryQuery surgeryQuery
                    = new SurgeryRepository.SurgeryQuery(repository.dao);
            surgeryQuery.execute(new SimpleSQLiteQuery[]{rawQuery});
            surgeryEntity = surgeryQuery.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return surgeryEntity;
    }

    public final long insertEvent(@NotNull SurgeryEntity surgeryEntity) {
        long returnId = 0L;
        try {
            SurgeryRepository.SurgeryInsert surgeryInsert
                    = new SurgeryRepository.SurgeryInsert(repository.dao);
            surgeryInsert.execute(new SurgeryEntity[]{surgeryEntity});
            // a null result fails to unbox and leaves 0
            returnId = surgeryInsert.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return returnId;
    }
}
