/*
 * Wraps the contactsDAO() of the app database, typed AllergyQueryDao, and runs its getSingleData,
 * update, insert and delete calls for ContactsEntity in four static AsyncTask subclasses. Each
 * task stores the DAO it is given at construction and makes one DAO call in doInBackground,
 * passing the result back as it comes.
 */
package app.data.repository;

import android.app.Application;

import androidx.annotation.Nullable;

import app.contacts.model.ContactsEntity;
import app.dao.AllergyQueryDao;
import asynctask.AsyncTask;
import androidx.sqlite.db.SimpleSQLiteQuery;
import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;

public class ContactsRepository {
    /**
     * This field is public and not final, so other code can replace the DAO after construction.
     * Tasks built earlier keep the reference they were given.
     */
    public AllergyQueryDao dao;

    public ContactsRepository(Application application) {
        dao = DigitalDatabase.getInstance(application).contactsDAO();
    }

    /**
     * Static, so it holds no reference to a ContactsRepository; the DAO it uses is only the one
     * passed to its constructor.
     */
    public static class QueryTask extends AsyncTask<SimpleSQLiteQuery, Void, Object> {
        public AllergyQueryDao dao;

        public QueryTask(AllergyQueryDao dao) {
            this.dao = dao;
        }

        @Nullable
        @Override
        public Object doInBackground(SimpleSQLiteQuery rawQuery) {
            return dao.getSingleData(rawQuery);
        }
    }

    public static class UpdateTask extends AsyncTask<ContactsEntity, Void, Integer> {
        public AllergyQueryDao dao;

        public UpdateTask(AllergyQueryDao dao) {
            this.dao = dao;
        }

        @Nullable
        @Override
        public Integer doInBackground(ContactsEntity contactsEntity) {
            return dao.update(contactsEntity);
        }
    }

    public static class InsertTask extends AsyncTask<ContactsEntity, Void, Long> {
        public AllergyQueryDao dao;

        public InsertTask(AllergyQueryDao dao) {
            this.dao = dao;
        }

        /**
         * Returns the Long from dao.insert for the given contact.
         */
        @Nullable
        @Override
        public Long doInBackground(ContactsEntity contactsEntity) {
            return dao.insert(contactsEntity);
        }
    }

    public static class DeleteTask extends AsyncTask<ContactsEntity, Void, Integer> {
        public AllergyQueryDao dao;

        public DeleteTask(AllergyQueryDao dao) {
            this.dao = dao;
        }

        /**
         * Passes back the Integer from dao.delete. As with update, null-check it before unboxing.
         */
        @Nullable
        @Override
        public Integer doInBackground(ContactsEntity contactsEntity) {

            return dao.delete(contactsEntity);
        }
    }
}
