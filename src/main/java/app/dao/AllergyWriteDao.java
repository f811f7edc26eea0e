/*
 * Declares inserts, deletes and updates of PaymentEntity rows, along with reads through
 * caller-built SupportSQLiteQuery objects that return a single entity, LiveData, or an int from
 * runRawQuery.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import payment.PaymentEntity;

import java.util.List;

public interface AllergyWriteDao {
    long insert(PaymentEntity allergy);

    int delete(PaymentEntity allergy);

    int update(PaymentEntity allergy);

    LiveData<List<PaymentEntity>> getAllDataWithLiveData(SupportSQLiteQuery query);

    PaymentEntity getSingleData(SupportSQLiteQuery query);

    LiveData<PaymentEntity> getSingleDataWithLiveData(SupportSQLiteQuery query);

    int runRawQuery(SupportSQLiteQuery query);
}
