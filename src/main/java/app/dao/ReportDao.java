/*
 * Declares the same operations for MemberRecord rows: insert, update, delete, an int-returning raw
 * query, and reads driven by a caller-built query that return a list or the first match, either
 * directly or as LiveData.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

import model.member.MemberRecord;

public interface ReportDao {
    long insert(final MemberRecord record);

    int update(MemberRecord memberRecord);

    int delete(MemberRecord memberRecord);

    int runRawQuery(SupportSQLiteQuery query);

    LiveData<List<MemberRecord>> getAllDataWithLiveData(SupportSQLiteQuery query);

    LiveData<MemberRecord> getSingleDataWithLiveData(SupportSQLiteQuery query);

    List<MemberRecord> getAllData(SupportSQLiteQuery query);

    MemberRecord getSingleData(SupportSQLiteQuery query);
}
