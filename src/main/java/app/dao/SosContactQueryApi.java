/*
 * Declares read and write operations on PregnancyEntity rows: insert returns a long, delete,
 * update and runRawQuery return an int, and reads take a caller-built SupportSQLiteQuery, giving
 * either LiveData or direct results.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.pregnancy.PregnancyEntity;

import java.util.List;

public interface SosContactQueryApi {
    long insert(PregnancyEntity entity);

    int delete(PregnancyEntity entity);

    public int update(PregnancyEntity member);

    public int runRawQuery(SupportSQLiteQuery query);

    public LiveData<List<PregnancyEntity>> getAllDataWithLiveData(SupportSQLiteQuery query);

    public List<PregnancyEntity> getAllData(SupportSQLiteQuery query);

    public LiveData<PregnancyEntity> getSingleDataWithLiveData(SupportSQLiteQuery query);

    public PregnancyEntity getSingleData(SupportSQLiteQuery query);
}
