/*
 * Inserts ScanQrEntity rows through a ScanQrRepository created in the constructor. insertMessage
 * starts a new insert task on the repository's dao and waits on get() for the row id, printing any
 * exception and returning 0 instead.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.data.repository.ScanQrRepository;
import org.jetbrains.annotations.NotNull;
import scanqr.ScanQrEntity;

public final class MessageViewModel extends AndroidViewModel {
    public final ScanQrRepository repository;

    public MessageViewModel(@NotNull Application application) {
        super(application);
        this.repository = new ScanQrRepository(application);
    }

    public final long insertMessage(@NotNull ScanQrEntity scanQrEntity) {
        long returnId = 0L;
        try {
            // A fresh task is built per call, and only the dao is shared.
            ScanQrRepository.ScanQrInsert scanQrInsert = new ScanQrRepository.ScanQrInsert(repository.dao);
            scanQrInsert.execute(new ScanQrEntity[]{scanQrEntity});
            // a null result fails to unbox and leaves 0
            returnId = scanQrInsert.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return returnId;
    }
}
