/*
 * Supplies insert, update, single-row query and delete tasks for RenleZaEntity records. The
 * constructor asks DigitalDatabase for the DAO once and stores it in a final field. A caller then
 * passes that field into a static task, whose doInBackground makes one DAO call with its argument
 * and returns the result without changes. No task checks its input, so a null entity or query
 * reaches the DAO as is.
 */
package app.data.repository;

import android.app.Application;

import app.dao.LegacyMedicalInsuranceDataSource;

import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;

import app.medical.RenleZaEntity;

import androidx.sqlite.db.SimpleSQLiteQuery;

/**
 * Vital medical access; the DAO from renleZaDAO is typed as LegacyMedicalInsuranceDataSource.
 * All four tasks share that type.
 */
public final class RenleZaRepository {

    public final LegacyMedicalInsuranceDataSource dao;

    public RenleZaRepository(Application application) {
        DigitalDatabase database = DigitalDatabase.getInstance(application);
        this.dao = database.renleZaDAO();
    }

    public static final class RenleZaInsert extends asynctask.AsyncTask<RenleZaEntity, Void, Long> {

        public final LegacyMedicalInsuranceDataSource dao;

        public RenleZaInsert(LegacyMedicalInsuranceDataSource dao) {
            this.dao = dao;
        }

        @Override
        public Long doInBackground(RenleZaEntity renleZaEntity) {
            return this.dao.insert(renleZaEntity);
        }
    }

    public static final class RenleZaUpdate extends asynctask.AsyncTask<RenleZaEntity, Void, Integer> {

        public final LegacyMedicalInsuranceDataSource dao;

        public RenleZaUpdate(LegacyMedicalInsuranceDataSource dao) {
            this.dao = dao;
        }

        @Override
        public Integer doInBackground(RenleZaEntity renleZaEntity) {
            return this.dao.update(renleZaEntity);
        }
    }

    /**
     * The SQL and bind arguments come entirely from the caller's SimpleSQLiteQuery. The single
     * entity the DAO returns is passed back unchanged.
     */
    public static final class RenleZaQuery extends asynctask.AsyncTask<SimpleSQLiteQuery, Void, RenleZaEntity> {

        public final LegacyMedicalInsuranceDataSource dao;

        public RenleZaQuery(LegacyMedicalInsuranceDataSource dao) {
            this.dao = dao;
        }

        @Override
        public RenleZaEntity doInBackground(SimpleSQLiteQuery rawQuery) {
            return this.dao.getSingleData(rawQuery);
        }
    }

    /**
     * Takes the whole entity, so the caller needs a RenleZaEntity in hand, such as one
     * RenleZaQuery returned.
     */
    public static final class RenleZaDelete extends asynctask.AsyncTask<RenleZaEntity, Void, Integer> {

        public final LegacyMedicalInsuranceDataSource dao;

        public RenleZaDelete(LegacyMedicalInsuranceDataSource dao) {
            this.dao = dao;
        }

        @Override
        public Integer doInBackground(RenleZaEntity renleZaEntity) {
            return this.dao.delete(renleZaEntity);
        }
    }
}
