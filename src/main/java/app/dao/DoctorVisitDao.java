/*
 * Declares data access for DocumentsEntity values. Insert, delete and update take an entity, while
 * the read methods run a caller-supplied SupportSQLiteQuery and return a list, one entity, an int
 * or LiveData forms of these.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import documents.DocumentsEntity;

import java.util.List;

public interface DoctorVisitDao {

    long insert(DocumentsEntity insuredMember);

    int delete(DocumentsEntity insuredMember);

    int update(DocumentsEntity insuredMember);

    List<DocumentsEntity> getAllData(SupportSQLiteQuery disQuery);

    LiveData<List<DocumentsEntity>> getAllDataWithLiveData(SupportSQLiteQuery disQuery);

    DocumentsEntity getSingleData(SupportSQLiteQuery disQuery);

    int runRawQuery(SupportSQLiteQuery disQuery);

    LiveData<DocumentsEntity> getSingleDataWithLiveData(SupportSQLiteQuery disQuery);
}
