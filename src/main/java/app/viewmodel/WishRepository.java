package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.data.repository.LastWishRepository;
import model.member.MemberRecord;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Blocking wrapper over LastWishRepository's tasks for last wish records. Each method waits on
 * get(); a failure is printed and gives the default return.
 */
public final class WishRepository extends AndroidViewModel {
    public final LastWishRepository repository;

    public WishRepository(@NotNull Application application) {
        super(application);
        this.repository = new LastWishRepository(application);
    }

    /**
     * The new row id; 0 when the task throws.
     */
    public final long insertWish(@NotNull MemberRecord entity) {
        long rowId = 0L;
        try {
            LastWishRepository.InsertTask task = new LastWishRepository.InsertTask(repository.dao);
            task.execute(new MemberRecord[]{entity});
            rowId = task.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rowId;
    }

    /**
     * The first row the query selects; null when none or when the task throws.
     */
    @Nullable
    public final MemberRecord fetchWish(@NotNull SimpleSQLiteQuery rawQuery) {
        MemberRecord entity = null;
        try {
            LastWishRepository.QueryTask task = new LastWishRepository.QueryTask(repository.dao);
            task.execute(new SimpleSQLiteQuery[]{rawQuery});
            entity = (MemberRecord) task.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return entity;
    }

    /**
     * The number of rows deleted; 0 when the task throws.
     */
    public final int delete(@NotNull MemberRecord entity) {
        int count = 0;
        try {
            LastWishRepository.DeleteTask task = new LastWishRepository.DeleteTask(repository.dao);
            task.execute(new MemberRecord[]{entity});
            count = task.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return count;
    }
}
