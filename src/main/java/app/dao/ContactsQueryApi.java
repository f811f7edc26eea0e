package app.dao;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.dental.NorleRixEntity;

import java.util.List;

/**
 * Contract for NorleRixEntity rows: writes return a row id or an affected count, and reads run
 * queries the caller builds.
 */
public interface ContactsQueryApi {
    long insert(NorleRixEntity entity);

    int delete(NorleRixEntity entity);

    public int update(NorleRixEntity member);

    public int runRawQuery(SupportSQLiteQuery query);

    public LiveData<List<NorleRixEntity>> getAllDataWithLiveData(SupportSQLiteQuery query);

    public List<NorleRixEntity> getAllData(SupportSQLiteQuery query);

    public LiveData<NorleRixEntity> getSingleDataWithLiveData(SupportSQLiteQuery query);

    public NorleRixEntity getSingleData(SupportSQLiteQuery query);
}
