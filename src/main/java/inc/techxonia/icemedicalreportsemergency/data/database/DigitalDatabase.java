package inc.techxonia.icemedicalreportsemergency.data.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

import b2.l_2;
import b2.m_2;

import c2.b_2;

import dao.AllergyDao;
import dao.ContactsDao;
import dao.DentalCareDao;
import dao.DiseasesDao;
import dao.DoctorDao;
import app.dao.DoctorVisitDao;
import app.dao.DocumentsDao;
import dao.HospitalDao;
import dao.LastWishDao;
import app.dao.LoginDao;
import dao.MedicalCategoryDao;
import dao.MedicalInsuranceDao;
import dao.MedicalTestDao;
import app.dao.MedicationDao;
import dao.PaymentDao;
import dao.PregnancyDao;
import dao.ProfileDao;
import dao.RecommendDao;
import dao.RelationDao;
import app.dao.ScanQRDao;
import dao.SkinCareDao;
import dao.StoreDao;
import dao.SurgeryDao;
import app.dao.TrackProgressDao;
import dao.VaccineDao;
import dao.VitalMedicalDao;

import data.session.SessionUtils;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

/**
 * Singleton for the encrypted app database, opened through SQLCipher's SupportFactory.
 */
public abstract class DigitalDatabase extends m_2 {
    private static DigitalDatabase instance;

    /**
     * Synchronized so concurrent first calls create only one instance. The key is read only on
     * creation. A new key takes effect only after closeDatabaseInstance().
     */
    public static synchronized DigitalDatabase getInstance(final Context context) {
        if (instance == null) {
            // The key must equal the one the file was created with, or the existing file cannot be
            // read.
            final byte[] password = SQLiteDatabase.getBytes(SessionUtils.getDatabaseKey().toCharArray());
            final SupportFactory factory = new SupportFactory(password);
            // The application context keeps an Activity from being held by the static instance.
            // Renaming the file name opens a new, empty database.
            final m_2.a_2 builder = l_2.a(context.getApplicationContext(), DigitalDatabase.class,
                        "ice_medical_database");
            builder.c();
            // encrypted open helper factory
            builder.g = factory;
            instance = (DigitalDatabase) builder.b();
        } // End of if

        return instance;
    }


    /**
     * Clears the instance even when it was never open, so the next getInstance() rebuilds it and
     * rereads the key.
     */
    public static void closeDatabaseInstance () {
        if (instance != null && instance.isOpen ()) {
            instance.close ();
        } // End of if

        instance = null;
    }


    public abstract SkinCareDao skinCareDAO();
    public abstract LastWishDao lastWishDAO();
    public abstract StoreDao storeDAO();
    public abstract LoginDao loginDAO();
    public abstract ProfileDao profileDAO();
    public abstract PaymentDao paymentDAO();
    public abstract RelationDao relationDAO();
    public abstract PregnancyDao pregnancyDAO();
    public abstract DoctorDao doctorDAO();
    public abstract ScanQRDao scanQRDAO();
    public abstract MedicationDao medicationDAO();
    public abstract DentalCareDao norleRixDAO();
    public abstract DiseasesDao diseasesDAO();
    public abstract MedicalInsuranceDao medicalInsuranceDAO();
    public abstract MedicalTestDao medicalTestDAO();
    public abstract SurgeryDao surgeryDAO();
    public abstract VitalMedicalDao renleZaDAO();
    public abstract VaccineDao vaccineDAO();
    public abstract AllergyDao allergyDAO();
    public abstract DoctorVisitDao doctorVisitDAO();
    public abstract MedicalCategoryDao medicalCategoryDAO();
    public abstract TrackProgressDao trackProgressDAO();
    public abstract ContactsDao contactsDAO();
    public abstract RecommendDao recommendDAO();
    public abstract HospitalDao hospitalDAO();
    public abstract DocumentsDao documentsDAO();

    /**
     * Runs no SQL, so a version 3 file keeps its tables unchanged when moved to version 4.
     */
    public static final b_2 MIGRATION_3_4 = new b_2(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

        }
    };
}
