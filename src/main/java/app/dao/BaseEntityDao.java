package app.dao;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

import vaccine2.VaccineEntity;

/**
 * All reads take a caller-built SupportSQLiteQuery, so the SQL must select columns that map to
 * VaccineEntity; this interface fixes no table.
 */
public interface BaseEntityDao {

    /*
     * execute Insert, update, delete query.
     * Example: insert, update, delete
     * */
    long insert(VaccineEntity entity);

    /**
     * Delete and update return an int while insert returns a long; the shown signatures say no
     * more about what the values mean.
     */
    int delete(VaccineEntity entity);

    int update(VaccineEntity entity);

    /*
     * execute single item query except insert, update, delete. Example: select single item or function call etc
     * */
    VaccineEntity getSingleData(SupportSQLiteQuery supportSQLiteQuery);


    /*
     * execute single item query except insert, update, delete. Example: select single item or function call etc
     * */
    LiveData<VaccineEntity> getSingleDataWithLiveData(SupportSQLiteQuery supportSQLiteQuery);


    /*
     * execute multiple item query except insert, update, delete. example: select multiple items
     * */
    List<VaccineEntity> getAllData(SupportSQLiteQuery supportSQLiteQuery);


    /*
     * execute multiple item query except insert, update, delete. example: select multiple items
     * */
    LiveData<List<VaccineEntity>> getAllDataWithLiveData(SupportSQLiteQuery supportSQLiteQuery);

    /*
     * execute int return query example: Select count(*)
     * */
    int runRawQuery(SupportSQLiteQuery supportSQLiteQuery);

}
