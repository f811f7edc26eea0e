package inc.techxonia.icemedicalreportsemergency.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import app.dao.AllergyDao;
import app.dao.AllergyQueryDao;
import app.dao.AllergyWriteDao;
import app.dao.BaseEntityDao;
import app.dao.BaseEntityDaoCompat;
import app.dao.CaseDao;
import app.dao.ContactsDaoImpl;
import app.dao.ContactsQueryApi;
import app.dao.DiseasesDaoImpl;
import app.dao.DiseasesEntityDao;
import app.dao.DiseasesQueryDao;
import app.dao.DoctorDaoImpl;
import app.dao.DoctorPayloadDao;
import app.dao.DoctorQueryDao;
import app.dao.DoctorVisitDao;
import app.dao.DoctorVisitDaoImpl;
import app.dao.DocumentsDaoImpl;
import app.dao.GenericDao;
import app.dao.HospitalDao;
import app.dao.HospitalDaoImpl;
import app.dao.LastWishDaoImpl;
import app.dao.LegacyDoctorVisitDao;
import app.dao.LegacyMedicalInsuranceDataSource;
import app.dao.LegacyMedicationDao;
import app.dao.LoginDao;
import app.dao.LoginDaoImpl;
import app.dao.MedicalCategoryDaoImpl;
import app.dao.MedicalInsuranceDaoImpl;
import app.dao.MedicalInsuranceDataSource;
import app.dao.MedicalTestDaoImpl;
import app.dao.MedicationDao;
import app.dao.MedicationDaoImpl;
import app.dao.NorleRixDaoImpl;
import app.dao.PaymentDaoImpl;
import app.dao.PregnancyDaoImpl;
import app.dao.ProfileDaoImpl;
import app.dao.RecommendDaoImpl;
import app.dao.RecordDao;
import app.dao.RecordDao2;
import app.dao.RelationDaoImpl;
import app.dao.RenleZaDaoImpl;
import app.dao.ReportDao;
import app.dao.ScanQRDaoImpl;
import app.dao.SkinCareDao;
import app.dao.SkinCareDaoImpl;
import app.dao.SosContactQueryApi;
import app.dao.StoreDaoImpl;
import app.dao.SurgeryDaoImpl;
import app.dao.TrackProgressDao;
import app.dao.TrackProgressDaoImpl;
import app.dao.VaccineDaoImpl;
import app.dao.WishDao;

/**
 * The implementation that Room.databaseBuilder looks up for DigitalDatabase (written by hand, as
 * Room's annotation processor would write it): the 26 tables at version 4, the invalidation
 * tracker over them, and one DAO per table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DigitalDatabase_Impl extends DigitalDatabase {
    private static final String IDENTITY_HASH = "e5116a989af2dd71e294b062e207843c";

    private static final String[] TABLES = {
            "contacts_table", "diseases", "doctor_table", "doctor_visit", "documents",
            "hospital_table", "last_wish_table", "login_table", "medical_category",
            "medical_insurance", "medical_test", "medication", "norleRix", "payment", "pregnancy",
            "profile_table", "recommend", "relation_table", "vital_medical_table", "scanqr",
            "skinCare", "store_table", "surgery", "track_progress", "vaccine", "allergy"
    };

    private static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `contacts_table` (`id` TEXT NOT NULL, `user_id` TEXT, `username` TEXT, `fullName` TEXT, `email` TEXT, `gender` TEXT, `address` TEXT, `countryCode` TEXT, `mobileNumber` TEXT, `dateOfBirth` TEXT, `altCountryCode` TEXT, `altPhone` TEXT, `contactsImage` TEXT, `relationType` TEXT, `isMemberAccess` INTEGER NOT NULL, `isEmergency` INTEGER NOT NULL, `isSosContact` INTEGER NOT NULL, `isLocal` INTEGER NOT NULL, `image` BLOB, `lastUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `diseases` (`id` TEXT NOT NULL, `user_id` TEXT, `medical_category_id` TEXT, `isMemberAccess` INTEGER NOT NULL, `isEmergency` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `position` INTEGER NOT NULL, `tag` TEXT, `diseasesTitle` TEXT, `diseasesDescription` TEXT, `diseasesCause` TEXT, `diseasesSymptom` TEXT, `diseasesPreventionMethod` TEXT, `profileId` TEXT, `note` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `doctor_table` (`id` TEXT NOT NULL, `user_id` TEXT, `fullName` TEXT, `designation` TEXT, `medicalSchool` TEXT, `speciality` TEXT, `address` TEXT, `countryCode` TEXT, `mobileNumber` TEXT, `altCountryCode` TEXT, `altPhone` TEXT, `hospitalName` TEXT, `languages` TEXT, `email` TEXT, `position` INTEGER NOT NULL, `workExperience` TEXT, `doctorImage` TEXT, `isMemberAccess` INTEGER NOT NULL, `isEmergency` INTEGER NOT NULL, `isFamilyPractitioner` INTEGER NOT NULL, `isLocal` INTEGER NOT NULL, `image` BLOB, `lastUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `doctor_visit` (`id` TEXT NOT NULL, `user_id` TEXT, `medical_category_id` TEXT, `isMemberAccess` INTEGER NOT NULL, `isEmergency` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `position` INTEGER NOT NULL, `visitTitle` TEXT, `doctorName` TEXT, `visitType` TEXT, `visitNote` TEXT, `visitDate` INTEGER NOT NULL, `visitTime` INTEGER NOT NULL, `fee` INTEGER NOT NULL, `currency` TEXT, `symptom` TEXT, `tag` TEXT, `doctorId` TEXT, `profileId` TEXT, `bodyTemperature` TEXT, `bodyTemperatureUnit` TEXT, `oxygenLevel` TEXT, `bloodSugarLevel` TEXT, `bloodSugarLevelUnit` TEXT, `weight` TEXT, `weightUnit` TEXT, `bloodPressure` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `documents` (`id` TEXT NOT NULL, `user_id` TEXT, `profileId` TEXT, `medical_category_id` TEXT, `listId` TEXT, `fileType` TEXT, `tag` TEXT, `file` TEXT, `fileName` TEXT, `lastUpdateTime` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `hospital_table` (`id` TEXT NOT NULL, `user_id` TEXT, `isMemberAccess` INTEGER NOT NULL, `isEmergency` INTEGER NOT NULL, `isLocal` INTEGER NOT NULL, `hospitalName` TEXT, `address` TEXT, `countryCode` TEXT, `mobileNumber` TEXT, `altCountryCode` TEXT, `altPhone` TEXT, `email` TEXT, `openingTime` TEXT, `closingTime` TEXT, `hospitalImage` TEXT, `lastUpdateTime` INTEGER NOT NULL, `position` INTEGER NOT NULL, `image` BLOB, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `last_wish_table` (`id` TEXT NOT NULL, `user_id` TEXT, `wishMessage` TEXT, `isMemberAccess` INTEGER NOT NULL, `isEmergency` INTEGER NOT NULL, `isLocal` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `login_table` (`userId` TEXT NOT NULL, `username` TEXT, `encryptedUserId` TEXT, `accessToken` TEXT, `refreshToken` TEXT, `isProfileComplete` INTEGER NOT NULL, `isMainDevice` INTEGER NOT NULL, `isPasswordDefault` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isSecuritySet` INTEGER NOT NULL, `isPayableAccount` INTEGER NOT NULL, PRIMARY KEY(`userId`))",
            "CREATE TABLE IF NOT EXISTS `medical_category` (`id` TEXT NOT NULL, `user_id` TEXT, `isMemberAccess` INTEGER NOT NULL, `isEmergency` INTEGER NOT NULL, `isLocal` INTEGER NOT NULL, `isFolderAvailable` INTEGER NOT NULL, `title` TEXT, `profileId` TEXT, `tag` TEXT, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `medical_insurance` (`id` TEXT NOT NULL, `user_id` TEXT, `medical_category_id` TEXT, `isMemberAccess` INTEGER NOT NULL, `isEmergency` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `position` INTEGER NOT NULL, `medicalInsuranceTitle` TEXT, `medicalInsuranceProvider` TEXT, `groupId` TEXT, `planCode` TEXT, `policyNumber` TEXT, `effectiveDate` INTEGER NOT NULL, `expiryDate` INTEGER NOT NULL, `tag` TEXT, `countryCode` TEXT, `mobileNumber` TEXT, `altCountryCode` TEXT, `altPhone` TEXT, `email` TEXT, `website` TEXT, `profileId` TEXT, `note` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `medical_test` (`id` TEXT NOT NULL, `user_id` TEXT, `medical_category_id` TEXT, `isMemberAccess` INTEGER NOT NULL, `isEmergency` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `position` INTEGER NOT NULL, `medicalTestTitle` TEXT, `medicalTestReportsDetails` TEXT, `medicalTestPurpose` TEXT, `medicalTestDate` INTEGER NOT NULL, `medicalTestTime` INTEGER NOT NULL, `fee` INTEGER NOT NULL, `currency` TEXT, `tag` TEXT, `profileId` TEXT, `note` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `medication` (`id` TEXT NOT NULL, `user_id` TEXT, `medical_category_id` TEXT, `isMemberAccess` INTEGER NOT NULL, `isEmergency` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `position` INTEGER NOT NULL, `tag` TEXT, `medicineName` TEXT, `medicineDescription` TEXT, `manufacturingForm` TEXT, `dosage` TEXT, `dosageUnit` TEXT, `dosageInstruction` TEXT, `manufacturingDate` INTEGER NOT NULL, `expiryDate` INTEGER NOT NULL, `takenDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `intervalTime` TEXT, `intervalType` TEXT, `medicineComposition` TEXT, `medicineSideEffect` TEXT, `profileId` TEXT, `note` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `norleRix` (`id` TEXT NOT NULL, `user_id` TEXT, `medical_category_id` TEXT, `isMemberAccess` INTEGER NOT NULL, `isEmergency` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `position` INTEGER NOT NULL, `visitTitle` TEXT, `dentistName` TEXT, `description` TEXT, `visitType` TEXT, `note` TEXT, `visitDate` INTEGER NOT NULL, `visitTime` INTEGER NOT NULL, `fee` INTEGER NOT NULL, `currency` TEXT, `intraoralExamination` TEXT, `extraoralExamination` TEXT, `history` TEXT, `cause` TEXT, `symptom` TEXT, `treatmentPlan` TEXT, `preventionMethod` TEXT, `tag` TEXT, `doctorId` TEXT, `profileId` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `payment` (`id` TEXT, `user_id` TEXT NOT NULL, `subscriptionType` TEXT, `packageType` TEXT, `productIdentifier` TEXT, `expiresDate` TEXT, `purchaseDate` TEXT, `lastUpdateTime` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `isFreeTrialUsed` INTEGER NOT NULL, PRIMARY KEY(`user_id`))",
            "CREATE TABLE IF NOT EXISTS `pregnancy` (`id` TEXT NOT NULL, `user_id` TEXT, `medical_category_id` TEXT, `isMemberAccess` INTEGER NOT NULL, `isEmergency` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `position` INTEGER NOT NULL, `visitTitle` TEXT, `obstetricianName` TEXT, `visitType` TEXT, `note` TEXT, `visitDate` INTEGER NOT NULL, `visitTime` INTEGER NOT NULL, `fee` INTEGER NOT NULL, `currency` TEXT, `firstDayLastPeriod` TEXT, `pregnancyDueDate` INTEGER NOT NULL, `pregnancyTimes` TEXT, `history` TEXT, `complications` TEXT, `treatment` TEXT, `tag` TEXT, `doctorId` TEXT, `profileId` TEXT, `weight` TEXT, `weightUnit` TEXT, `bloodPressure` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `profile_table` (`id` TEXT NOT NULL, `user_id` TEXT, `fullName` TEXT, `address` TEXT, `countryCode` TEXT, `mobileNumber` TEXT, `dateOfBirth` TEXT, `gender` TEXT, `bloodGroup` TEXT, `weight` TEXT, `weightType` TEXT, `height` TEXT, `heightType` TEXT, `altCountryCode` TEXT, `altPhone` TEXT, `website` TEXT, `bloodPressure` TEXT, `organDonor` TEXT, `profileImage` TEXT, `audio` TEXT, `pin` TEXT, `diabetes` TEXT, `companyDetails` TEXT, `profileType` TEXT, `relation` TEXT, `lastUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `recommend` (`id` TEXT NOT NULL, `user_id` TEXT, `profileId` TEXT, `medical_category_id` TEXT, `tag` TEXT, `recommendTag` TEXT, `listId` TEXT, `recommendId` TEXT, `lastUpdateTime` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `relation_table` (`id` TEXT NOT NULL, `user_id` TEXT, `mode` TEXT, `relationUserId` TEXT, `relationUsername` TEXT, `relationFullName` TEXT, `relationProfileImage` TEXT, `isApproved` INTEGER NOT NULL, `requestedTime` INTEGER NOT NULL, `relationType` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `vital_medical_table` (`id` TEXT NOT NULL, `user_id` TEXT, `condition` TEXT, `contact` TEXT, `doctorName` TEXT, `isMemberAccess` INTEGER NOT NULL, `isEmergency` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `scanqr` (`id` TEXT NOT NULL, `user_id` TEXT, `isPinEnabled` INTEGER NOT NULL, `isQrcodeEnabled` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `qrImage` TEXT, `pin` TEXT, `pinHelperMessage` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `skinCare` (`id` TEXT NOT NULL, `user_id` TEXT, `medical_category_id` TEXT, `isMemberAccess` INTEGER NOT NULL, `isEmergency` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `position` INTEGER NOT NULL, `skinCareTitle` TEXT, `skinCareDescription` TEXT, `skinCareCause` TEXT, `skinConditions` TEXT, `dermatologist` TEXT, `skinCareTreatmentMethod` TEXT, `skinCareProducts` TEXT, `skinCareComplications` TEXT, `note` TEXT, `skinHistory` TEXT, `tag` TEXT, `doctorId` TEXT, `profileId` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `store_table` (`id` TEXT NOT NULL, `user_id` TEXT, `isMemberAccess` INTEGER NOT NULL, `isEmergency` INTEGER NOT NULL, `isLocal` INTEGER NOT NULL, `storeName` TEXT, `address` TEXT, `countryCode` TEXT, `mobileNumber` TEXT, `altCountryCode` TEXT, `altPhone` TEXT, `email` TEXT, `openingTime` TEXT, `closingTime` TEXT, `position` INTEGER NOT NULL, `storeImage` TEXT, `image` BLOB, `lastUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `surgery` (`id` TEXT NOT NULL, `user_id` TEXT, `medical_category_id` TEXT, `isMemberAccess` INTEGER NOT NULL, `isEmergency` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `position` INTEGER NOT NULL, `surgeryTitle` TEXT, `doctorName` TEXT, `surgeryReason` TEXT, `surgeryResult` TEXT, `surgeryAfterCare` TEXT, `note` TEXT, `surgeryTime` INTEGER NOT NULL, `surgeryDate` INTEGER NOT NULL, `fee` INTEGER NOT NULL, `currency` TEXT, `tag` TEXT, `doctorId` TEXT, `profileId` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `track_progress` (`id` TEXT NOT NULL, `user_id` TEXT, `profileId` TEXT, `medical_category_id` TEXT, `tag` TEXT, `listId` TEXT, `lastUpdateTime` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `title` TEXT, `notes` TEXT, `trackDate` INTEGER NOT NULL, `trackTime` INTEGER NOT NULL, `progressDetails` TEXT, `trackStatus` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `vaccine` (`id` TEXT NOT NULL, `user_id` TEXT, `medical_category_id` TEXT, `isMemberAccess` INTEGER NOT NULL, `isEmergency` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `position` INTEGER NOT NULL, `vaccineTitle` TEXT, `vaccineType` TEXT, `bodyPart` TEXT, `vaccineDetails` TEXT, `vaccinePurpose` TEXT, `vaccineDate` INTEGER NOT NULL, `vaccineTime` INTEGER NOT NULL, `fee` INTEGER NOT NULL, `currency` TEXT, `tag` TEXT, `profileId` TEXT, `note` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `allergy` (`id` TEXT NOT NULL, `user_id` TEXT, `medical_category_id` TEXT, `isMemberAccess` INTEGER NOT NULL, `isEmergency` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `position` INTEGER NOT NULL, `tag` TEXT, `allergyTitle` TEXT, `allergyDescription` TEXT, `allergyCause` TEXT, `allergySymptom` TEXT, `allergyPreventionMethod` TEXT, `profileId` TEXT, `note` TEXT, PRIMARY KEY(`id`))"
    };

    // One DAO per table, made on first use
    private final Map<Class<?>, Object> daos = new HashMap<>();

    private synchronized <T> T dao(Class<T> type, Function<RoomDatabase, ? extends T> create) {
        Object dao = daos.get(type);
        if (dao == null) {
            dao = create.apply(this);
            daos.put(type, dao);
        }
        return type.cast(dao);
    }

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                for (String sql : CREATE_TABLES) {
                    db.execSQL(sql);
                }
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{IDENTITY_HASH});
            }

            // Runs when a version has no migration path: fallbackToDestructiveMigration drops and
            // recreates every table.
            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public AllergyQueryDao contactsDAO() {
        return dao(AllergyQueryDao.class, ContactsDaoImpl::new);
    }

    @Override
    public RecordDao diseasesDAO() {
        return dao(RecordDao.class, DiseasesDaoImpl::new);
    }

    @Override
    public DiseasesEntityDao doctorDAO() {
        return dao(DiseasesEntityDao.class, DoctorDaoImpl::new);
    }

    @Override
    public DoctorQueryDao doctorVisitDAO() {
        return dao(DoctorQueryDao.class, DoctorVisitDaoImpl::new);
    }

    @Override
    public DoctorVisitDao documentsDAO() {
        return dao(DoctorVisitDao.class, DocumentsDaoImpl::new);
    }

    @Override
    public HospitalDao hospitalDAO() {
        return dao(HospitalDao.class, HospitalDaoImpl::new);
    }

    @Override
    public ReportDao lastWishDAO() {
        return dao(ReportDao.class, LastWishDaoImpl::new);
    }

    @Override
    public LoginDao loginDAO() {
        return dao(LoginDao.class, LoginDaoImpl::new);
    }

    @Override
    public GenericDao medicalCategoryDAO() {
        return dao(GenericDao.class, MedicalCategoryDaoImpl::new);
    }

    @Override
    public BaseEntityDaoCompat medicalInsuranceDAO() {
        return dao(BaseEntityDaoCompat.class, MedicalInsuranceDaoImpl::new);
    }

    @Override
    public MedicalInsuranceDataSource medicalTestDAO() {
        return dao(MedicalInsuranceDataSource.class, MedicalTestDaoImpl::new);
    }

    @Override
    public MedicationDao medicationDAO() {
        return dao(MedicationDao.class, MedicationDaoImpl::new);
    }

    @Override
    public ContactsQueryApi norleRixDAO() {
        return dao(ContactsQueryApi.class, NorleRixDaoImpl::new);
    }

    @Override
    public AllergyWriteDao paymentDAO() {
        return dao(AllergyWriteDao.class, PaymentDaoImpl::new);
    }

    @Override
    public SosContactQueryApi pregnancyDAO() {
        return dao(SosContactQueryApi.class, PregnancyDaoImpl::new);
    }

    @Override
    public CaseDao profileDAO() {
        return dao(CaseDao.class, ProfileDaoImpl::new);
    }

    @Override
    public DiseasesQueryDao recommendDAO() {
        return dao(DiseasesQueryDao.class, RecommendDaoImpl::new);
    }

    @Override
    public DoctorPayloadDao relationDAO() {
        return dao(DoctorPayloadDao.class, RelationDaoImpl::new);
    }

    @Override
    public LegacyMedicalInsuranceDataSource renleZaDAO() {
        return dao(LegacyMedicalInsuranceDataSource.class, RenleZaDaoImpl::new);
    }

    @Override
    public LegacyDoctorVisitDao scanQRDAO() {
        return dao(LegacyDoctorVisitDao.class, ScanQRDaoImpl::new);
    }

    @Override
    public SkinCareDao skinCareDAO() {
        return dao(SkinCareDao.class, SkinCareDaoImpl::new);
    }

    @Override
    public RecordDao2 storeDAO() {
        return dao(RecordDao2.class, StoreDaoImpl::new);
    }

    @Override
    public WishDao surgeryDAO() {
        return dao(WishDao.class, SurgeryDaoImpl::new);
    }

    @Override
    public TrackProgressDao trackProgressDAO() {
        return dao(TrackProgressDao.class, TrackProgressDaoImpl::new);
    }

    @Override
    public BaseEntityDao vaccineDAO() {
        return dao(BaseEntityDao.class, VaccineDaoImpl::new);
    }

    @Override
    public LegacyMedicationDao allergyDAO() {
        return dao(LegacyMedicationDao.class, AllergyDao::new);
    }
}
