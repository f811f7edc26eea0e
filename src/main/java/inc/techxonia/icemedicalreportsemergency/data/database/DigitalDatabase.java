/*
 * Defines the Room database that holds the app's records and keeps a single lazily built instance.
 * It opens the file through SQLCipher's SupportFactory, using a key from SessionUtils. getInstance
 * builds the database on its first call and returns the same object afterwards.
 * closeDatabaseInstance closes and clears it, so the next getInstance builds a new one. Both
 * methods are synchronized on the class, so a build and a close cannot interleave. Room's
 * generated subclass implements each abstract accessor to return one DAO.
 */
package inc.techxonia.icemedicalreportsemergency.data.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import androidx.room.migration.Migration;

import app.dao.AllergyQueryDao;
import app.dao.AllergyWriteDao;
import app.dao.BaseEntityDao;
import app.dao.BaseEntityDaoCompat;
import app.dao.CaseDao;
import app.dao.ContactsQueryApi;
import app.dao.DiseasesEntityDao;
import app.dao.DiseasesQueryDao;
import app.dao.DoctorPayloadDao;
import app.dao.DoctorQueryDao;
import app.dao.DoctorVisitDao;
import app.dao.GenericDao;
import app.dao.HospitalDao;
import app.dao.LegacyDoctorVisitDao;
import app.dao.LegacyMedicalInsuranceDataSource;
import app.dao.LegacyMedicationDao;
import app.dao.LoginDao;
import app.dao.MedicalInsuranceDataSource;
import app.dao.MedicationDao;
import app.dao.RecordDao;
import app.dao.RecordDao2;
import app.dao.ReportDao;
import app.dao.SkinCareDao;
import app.dao.SosContactQueryApi;
import app.dao.TrackProgressDao;
import app.dao.WishDao;

import data.session.SessionUtils;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

public abstract class DigitalDatabase extends RoomDatabase {
    /**
     * Null until the first getInstance and again after closeDatabaseInstance.
     */
    private static DigitalDatabase instance;

    public static synchronized DigitalDatabase getInstance(final Context context) {
        if (instance == null) {
            // The key string is turned into bytes for SQLCipher; an existing file opens only with
            // the same key it was created with.
            final byte[] password = SQLiteDatabase.getBytes(SessionUtils.getDatabaseKey().toCharArray());
            final SupportFactory factory = new SupportFactory(password);
            // Uses the application context so the singleton keeps no reference to an Activity.
            final RoomDatabase.Builder<DigitalDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), DigitalDatabase.class,
                        "ice_medical_database");
            // Version steps without a registered migration drop and recreate the tables. The 3 to
            // 4 step is registered below, so it keeps existing rows.
            builder.fallbackToDestructiveMigration();
            builder.addMigrations(MIGRATION_3_4);
            // encrypted open helper factory
            builder.openHelperFactory(factory);
            // build() returns without opening the file; Room opens it on first access.
            instance = (DigitalDatabase) builder.build();
        } // End of if

        return instance;
    }


    /**
     * Clears the field even when the database was already closed, so the next getInstance always
     * builds a new database.
     */
    public static synchronized void closeDatabaseInstance () {
        if (instance != null && instance.isOpen ()) {
            instance.close ();
        } // End of if

        instance = null;
    }


    /**
     * Each accessor returns the DAO of its declared type, and the method names do not follow those
     * types (lastWishDAO returns ReportDao). Choose an accessor by its return type.
     */
    public abstract SkinCareDao skinCareDAO();
    public abstract ReportDao lastWishDAO();
    public abstract RecordDao2 storeDAO();
    public abstract LoginDao loginDAO();
    public abstract CaseDao profileDAO();
    public abstract AllergyWriteDao paymentDAO();
    public abstract DoctorPayloadDao relationDAO();
    public abstract SosContactQueryApi pregnancyDAO();
    public abstract DiseasesEntityDao doctorDAO();
    public abstract LegacyDoctorVisitDao scanQRDAO();
    public abstract MedicationDao medicationDAO();
    public abstract ContactsQueryApi norleRixDAO();
    public abstract RecordDao diseasesDAO();
    public abstract BaseEntityDaoCompat medicalInsuranceDAO();
    public abstract MedicalInsuranceDataSource medicalTestDAO();
    public abstract WishDao surgeryDAO();
    public abstract LegacyMedicalInsuranceDataSource renleZaDAO();
    public abstract BaseEntityDao vaccineDAO();
    public abstract LegacyMedicationDao allergyDAO();
    public abstract DoctorQueryDao doctorVisitDAO();
    public abstract GenericDao medicalCategoryDAO();
    public abstract TrackProgressDao trackProgressDAO();
    public abstract AllergyQueryDao contactsDAO();
    public abstract DiseasesQueryDao recommendDAO();
    public abstract HospitalDao hospitalDAO();
    public abstract DoctorVisitDao documentsDAO();

    /**
     * migrate issues no SQL, so the step from 3 to 4 relies on the version 4 tables matching
     * version 3.
     */
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

        }
    };
}
