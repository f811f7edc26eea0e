/*
 * Runs contact inserts, lookups and deletes through ContactsRepository's tasks, making a new task
 * on each call, and blocks the caller on get() for the answer. The LiveData methods skip the tasks
 * and hand back the dao's observable list. fetchContact, load and getSosContacts only forward to
 * findContact or query, so they share those methods' results and defaults.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.List;

import app.data.repository.ContactsRepository;
import app.contacts.model.ContactsEntity;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Blocking wrapper over ContactsRepository's tasks for contact records. Each method waits on
 * get(); a failure is printed and gives the default return.
 */
public final class ContactRepository extends AndroidViewModel {
    public final ContactsRepository repository;

    public ContactRepository(@NotNull Application application) {
        super(application);
        this.repository = new ContactsRepository(application);
    }

    /**
     * 0 when the task throws or yields no id.
     */
    public final long insertContact(@NotNull ContactsEntity entity) {
        long returnId = 0L;
        try {
            // A fresh task is needed on each call, because AsyncTask.execute throws
            // IllegalStateException when a task has already been executed.
            ContactsRepository.InsertTask task = new ContactsRepository.InsertTask(repository.dao);
            task.execute(new ContactsEntity[]{entity});
            // Blocks this thread until doInBackground finishes on the background executor; when it
            // throws, get() throws ExecutionException, which the catch turns into the 0 default.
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
    public final ContactsEntity findContact(@NotNull SimpleSQLiteQuery rawQuery) {
        ContactsEntity entity = null;
        try {
            ContactsRepository.QueryTask task = new ContactsRepository.QueryTask(repository.dao);
            task.execute(new SimpleSQLiteQuery[]{rawQuery});
            // When the task yields null, the cast passes it through, so a query with no match
            // returns null without an exception.
            entity = (ContactsEntity) task.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return entity;
    }

    @Nullable
    public final ContactsEntity fetchContact(@NotNull SimpleSQLiteQuery rawQuery) {
        return findContact(rawQuery);
    }

    /**
     * The number of rows deleted; 0 when the task throws.
     */
    public final int deleteContact(@NotNull ContactsEntity entity) {
        int count = 0;
        try {
            ContactsRepository.DeleteTask task = new ContactsRepository.DeleteTask(repository.dao);
            task.execute(new ContactsEntity[]{entity});
            count = task.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return count;
    }

    @NotNull
    public final LiveData<List<ContactsEntity>> query(@NotNull SimpleSQLiteQuery rawQuery) {
        // Nothing runs or blocks here; the caller observes the returned LiveData to receive rows.
        return repository.dao.getAllDataWithLiveData(rawQuery);
    }

    @NotNull
    public final LiveData<List<ContactsEntity>> load(@NotNull SimpleSQLiteQuery rawQuery) {
        return query(rawQuery);
    }

    @NotNull
    public final LiveData<List<ContactsEntity>> getSosContacts(@NotNull SimpleSQLiteQuery rawQuery) {
        // Picks no SOS contacts by itself: rawQuery alone decides which rows come back.
        return query(rawQuery);
    }
}
