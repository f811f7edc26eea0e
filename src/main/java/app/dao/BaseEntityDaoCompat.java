package app.dao;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

import insurance.entity.MedicalInsuranceEntity;

/**
 * Same contract as BaseEntityDao but typed to MedicalInsuranceEntity. Every read runs
 * caller-supplied SQL, so its columns must map onto that entity.
 */
public interface BaseEntityDaoCompat {

    /*
     * execute Insert, update, delete query.
     * Example: insert, update, delete
     * */
    long insert(MedicalInsuranceEntity entity);

    /**
     * Delete and update take the whole entity and return an int; insert alone returns a long.
     */
    int delete(MedicalInsuranceEntity entity);

    int update(MedicalInsuranceEntity entity);

    /*
     * execute single item query except insert, update, delete. Example: select single item or function call etc
     * */
    MedicalInsuranceEntity getSingleData(SupportSQLiteQuery supportSQLiteQuery);


    /*
     * execute single item query except insert, update, delete. Example: select single item or function call etc
     * */
    LiveData<MedicalInsuranceEntity> getSingleDataWithLiveData(SupportSQLiteQuery supportSQLiteQuery);


    /*
     * execute multiple item query except insert, update, delete. example: select multiple items
     * */
    List<MedicalInsuranceEntity> getAllData(SupportSQLiteQuery supportSQLiteQuery);


    /*
     * execute multiple item query except insert, update, delete. example: select multiple items
     * */
    LiveData<List<MedicalInsuranceEntity>> getAllDataWithLiveData(SupportSQLiteQuery supportSQLiteQuery);

    /*
     * execute int return query example: Select count(*)
     * */
    int runRawQuery(SupportSQLiteQuery supportSQLiteQuery);

}
