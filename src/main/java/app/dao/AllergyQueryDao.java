package app.dao;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.contacts.model.ContactsEntity;

import java.util.List;

/**
 * Contract for ContactsEntity rows. Unlike AllergyWriteDao, it has no blocking list read, only the
 * observable one.
 */
public interface AllergyQueryDao {
    long insert(ContactsEntity contact);

    int delete(ContactsEntity contact);

    int update(ContactsEntity contact);

    LiveData<List<ContactsEntity>> getAllDataWithLiveData(SupportSQLiteQuery query);

    ContactsEntity getSingleData(SupportSQLiteQuery query);

    LiveData<ContactsEntity> getSingleDataWithLiveData(SupportSQLiteQuery query);

    int runRawQuery(SupportSQLiteQuery query);
}
