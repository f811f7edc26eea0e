/*
 * Declares, for SurgeryEntity, the same operations LastWishDaoImpl implements for MemberRecord:
 * single-record insert, delete and update; caller-built queries returning a list, one record or
 * LiveData; and runRawQuery for an int result.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

import surgery.SurgeryEntity;

/**
 * Interface of Data Access Object for {@link SurgeryEntity} database operations
 */
public interface WishDao {
  long insert(SurgeryEntity item);

  int delete(SurgeryEntity item);

  int update(SurgeryEntity item);

  List<SurgeryEntity> getAllData(SupportSQLiteQuery internalQuery);

  LiveData<List<SurgeryEntity>> getAllDataWithLiveData(SupportSQLiteQuery internalQuery);

  SurgeryEntity getSingleData(SupportSQLiteQuery internalQuery);

  LiveData<SurgeryEntity> getSingleDataWithLiveData(SupportSQLiteQuery internalQuery);

  int runRawQuery(SupportSQLiteQuery internalQuery);
}
