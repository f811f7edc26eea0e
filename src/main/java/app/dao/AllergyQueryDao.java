/*
 * Declares inserts, deletes and updates of ContactsEntity rows returning a long or counts, reads
 * that return one entity or a list, blocking or as LiveData, and runRawQuery returning an int.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.contacts.model.ContactsEntity;

import java.util.List;

/**
 * Contract for ContactsEntity rows. Reads run caller-built queries, as a blocking list or observed.
 */
public interface AllergyQueryDao {
    long insert(ContactsEntity contact);

    int delete(ContactsEntity contact);

    int update(ContactsEntity contact);

    List<ContactsEntity> getAllData(SupportSQLiteQuery query);

    LiveData<List<ContactsEntity>> getAllDataWithLiveData(SupportSQLiteQuery query);

    ContactsEntity getSingleData(SupportSQLiteQuery query);

    LiveData<ContactsEntity> getSingleDataWithLiveData(SupportSQLiteQuery query);

    int runRawQuery(SupportSQLiteQuery query);
}
