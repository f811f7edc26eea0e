/*
 * Declares insert, delete and update for ScanQrEntity values, plus reads that run a
 * caller-supplied SupportSQLiteQuery and return one entity, an int, or LiveData of a list or
 * single entity.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import scanqr.ScanQrEntity;

import java.util.List;

public interface LegacyDoctorVisitDao {

    long insert(ScanQrEntity doctorVisitEntity);

    int delete(ScanQrEntity doctorVisitEntity);

    int update(ScanQrEntity doctorVisitEntity);

    LiveData<List<ScanQrEntity>> getAllDataWithLiveData(SupportSQLiteQuery disQuery);

    ScanQrEntity getSingleData(SupportSQLiteQuery disQuery);

    int runRawQuery(SupportSQLiteQuery disQuery);

    LiveData<ScanQrEntity> getSingleDataWithLiveData(SupportSQLiteQuery disQuery);
}
