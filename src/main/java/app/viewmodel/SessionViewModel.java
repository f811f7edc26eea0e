/*
 * Queries, inserts and updates PaymentEntity rows through a PaymentRepository created in the
 * constructor. Each method makes its own task on the repository's dao, executes it with the one
 * argument and waits on get(). The caller stays blocked until the work finishes. Exceptions are
 * printed and swallowed, yielding null or 0.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.data.repository.PaymentRepository;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import payment.PaymentEntity;
import androidx.sqlite.db.SimpleSQLiteQuery;

public final class SessionViewModel extends AndroidViewModel {
    public final PaymentRepository repository;

    public SessionViewModel(@NotNull Application application) {
        super(application);
        this.repository = new PaymentRepository(application);
    }

    /**
     * Returns the query task's entity, and null covers both a null result and any caught
     * exception.
     */
    @Nullable
    public final PaymentEntity querySession(@NotNull SimpleSQLiteQuery rawQuery) {
        PaymentEntity paymentEntity = null;
        try {
            PaymentRepository.PaymentQuery paymentQuery = new PaymentRepository.PaymentQuery(repository.dao);
            paymentQuery.execute(new SimpleSQLiteQuery[]{rawQuery});
            paymentEntity = paymentQuery.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return paymentEntity;
    }

    public final long insertSession(@NotNull PaymentEntity paymentEntity) {
        long returnId = 0L;
        try {
            PaymentRepository.PaymentInsert paymentInsert = new PaymentRepository.PaymentInsert(repository.dao);
            paymentInsert.execute(new PaymentEntity[]{paymentEntity});
            // a null result fails to unbox and leaves 0
            returnId = paymentInsert.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return returnId;
    }

    /**
     * Runs the PaymentUpdate task on the given entity and returns the int it yields. A null result
     * fails to unbox into the int and, like any exception, leaves 0.
     */
    public final int countSession(@NotNull PaymentEntity paymentEntity) {
        int returnId = 0;
        try {
            PaymentRepository.PaymentUpdate paymentUpdate = new PaymentRepository.PaymentUpdate(repository.dao);
            paymentUpdate.execute(new PaymentEntity[]{paymentEntity});
            returnId = paymentUpdate.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return returnId;
    }
}
