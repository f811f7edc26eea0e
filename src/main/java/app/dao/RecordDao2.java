/*
 * Declares insert, update, delete, a raw query returning an int, and reads for StoreEntity
 * records. Each read takes a caller-built query and returns a list or the first match, either
 * directly or as LiveData.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

import store.StoreEntity;

public interface RecordDao2 {
    long insert(final StoreEntity record);

    int update(StoreEntity storeEntity);

    int delete(StoreEntity storeEntity);

    int runRawQuery(SupportSQLiteQuery query);

    LiveData<List<StoreEntity>> getAllDataWithLiveData(SupportSQLiteQuery query);

    LiveData<StoreEntity> getSingleDataWithLiveData(SupportSQLiteQuery query);

    List<StoreEntity> getAllData(SupportSQLiteQuery query);

    StoreEntity getSingleData(SupportSQLiteQuery query);
}
