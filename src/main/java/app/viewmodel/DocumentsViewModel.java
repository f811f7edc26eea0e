package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.data.repository.DocumentsRepository;
import documents.DocumentsEntity;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Blocking wrapper over DocumentsRepository's tasks for document records. Each method waits on
 * get(); a failure is printed and gives the default return.
 */
public final class DocumentsViewModel extends AndroidViewModel {
    public final DocumentsRepository repository;

    public DocumentsViewModel(@NotNull Application application) {
        super(application);
        this.repository = new DocumentsRepository(application);
    }

    /**
     * 0 when the task throws or yields no id.
     */
    public final long insertDocument(@NotNull DocumentsEntity entity) {
        long returnId = 0L;
        try {
            DocumentsRepository.InsertTask task = new DocumentsRepository.InsertTask(repository.dao);
            task.execute(new DocumentsEntity[]{entity});
            returnId = task.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return returnId;
    }
}
