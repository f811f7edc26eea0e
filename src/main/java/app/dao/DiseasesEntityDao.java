package app.dao;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import doctor.Doctor;

import java.util.List;

/**
 * DAO contract for Doctor rows. Writes return ids or row counts, and reads run caller-built
 * queries.
 */
public interface DiseasesEntityDao {
    long insert(Doctor entity);

    int update(Doctor entity);

    int delete(Doctor entity);

    int runRawQuery(SupportSQLiteQuery query);

    List<Doctor> getAllData(SupportSQLiteQuery query);

    LiveData<List<Doctor>> getAllDataWithLiveData(SupportSQLiteQuery query);

    Doctor getSingleData(SupportSQLiteQuery query);

    LiveData<Doctor> getSingleDataWithLiveData(SupportSQLiteQuery query);
}
