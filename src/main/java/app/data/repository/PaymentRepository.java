/*
 * Gives payment records three single-call tasks: insert, update and a one-row lookup. All three
 * are backed by the AllergyWriteDao that the constructor takes from DigitalDatabase. The nested
 * task classes are static, so each keeps its own DAO reference and needs the repository's dao
 * passed in. Each doInBackground forwards its one argument and returns the DAO's result unchanged.
 */
package app.data.repository;

import android.app.Application;

import app.dao.AllergyWriteDao;

import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;

import payment.PaymentEntity;

import androidx.sqlite.db.SimpleSQLiteQuery;

public final class PaymentRepository {

    public final AllergyWriteDao dao;

    public PaymentRepository(Application application) {
        DigitalDatabase database = DigitalDatabase.getInstance(application);
        this.dao = database.paymentDAO();
    }

    public static final class PaymentInsert extends asynctask.AsyncTask<PaymentEntity, Void, Long> {

        public final AllergyWriteDao dao;

        public PaymentInsert(AllergyWriteDao dao) {
            this.dao = dao;
        }

        @Override
        public Long doInBackground(PaymentEntity paymentEntity) {
            return this.dao.insert(paymentEntity);
        }
    }

    public static final class PaymentUpdate extends asynctask.AsyncTask<PaymentEntity, Void, Integer> {

        public final AllergyWriteDao dao;

        public PaymentUpdate(AllergyWriteDao dao) {
            this.dao = dao;
        }

        @Override
        public Integer doInBackground(PaymentEntity paymentEntity) {
            return this.dao.update(paymentEntity);
        }
    }

    /**
     * The caller builds the SQL and any bind arguments in the SimpleSQLiteQuery. This task adds no
     * filtering and returns whatever single PaymentEntity getSingleData yields.
     */
    public static final class PaymentQuery extends asynctask.AsyncTask<SimpleSQLiteQuery, Void, PaymentEntity> {

        public final AllergyWriteDao dao;

        public PaymentQuery(AllergyWriteDao dao) {
            this.dao = dao;
        }

        @Override
        public PaymentEntity doInBackground(SimpleSQLiteQuery rawQuery) {
            return this.dao.getSingleData(rawQuery);
        }
    }
}
