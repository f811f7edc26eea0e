/*
 * Runs the sync as a chain of callbacks. fetchData resets step and runs the first entry of
 * steps(). The show callbacks below each pick a ViewModel and pass the answer to handle, which
 * saves the records and calls next. next then runs the following entry or, after the last one,
 * finishSync. step is the only progress state, and every restart begins again at index 0. When an
 * answer is missing, the screen switches from the loading layout to the retry layout, whose button
 * starts over from the first read.
 */
package inc.techxonia.icemedicalreportsemergency.view.activity.sync;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.allergy2.AllergyEntity;
import app.base.BaseActivity;
import app.callback.ReportListView;
import app.callback.ReportPresenter2;
import app.category.MedicalCategoryEntity;
import app.contacts.model.ContactsEntity;
import app.dental.NorleRixEntity;
import app.medical.RenleZaEntity;
import app.medical.entity.MedicalTestEntity;
import app.model.recommend.RecommendEntity;
import app.model2.AccessPermissions;
import app.model2.RelationEntity;
import app.pregnancy.PregnancyEntity;
import app.prefs.MedicalCardPrefs;
import app.search.UiHelpers;
import app.skincare.SkinCareEntity;
import app.viewmodel.AlertViewModel;
import app.viewmodel.AllergyViewModel;
import app.viewmodel.ContactRepository;
import app.viewmodel.ContactViewModel;
import app.viewmodel.DeviceViewModel;
import app.viewmodel.DiseaseViewModel;
import app.viewmodel.DoctorViewModel;
import app.viewmodel.DocumentsViewModel;
import app.viewmodel.EventViewModel;
import app.viewmodel.FeedViewModel;
import app.viewmodel.HospitalRepository;
import app.viewmodel.ImageViewModel;
import app.viewmodel.LocationViewModel;
import app.viewmodel.MessageViewModel;
import app.viewmodel.NorleRixRepository;
import app.viewmodel.NoteViewModel;
import app.viewmodel.ReportViewModel;
import app.viewmodel.StatsViewModel;
import app.viewmodel.SummaryViewModel;
import app.viewmodel.TagViewModel;
import app.viewmodel.TaskViewModel;
import app.viewmodel.UserViewModel;
import app.viewmodel.VisitViewModel;
import app.viewmodel.WishRepository;
import app.visit2.DoctorVisitEntity;
import data.session.SessionUtils;
import disease.DiseasesEntity;
import doctor.Doctor;
import documents.DocumentsEntity;
import insurance.entity.MedicalInsuranceEntity;
import medication.MedicationEntity;
import model.hospital.HospitalEntity;
import model.member.MemberRecord;
import profile.model.ProfileEntity;
import scanqr.ScanQrEntity;
import store.StoreEntity;
import surgery.SurgeryEntity;
import tracking.TrackProgressEntity;
import ui.binding.OnboardingBinding;
import vaccine2.VaccineEntity;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.DashboardActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.MemberProfileActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Reads every record type of the signed-in user from the server into the local database, one
 * type after the other, then stores "last_sync_date" and moves on: "enter_mode" DASHBOARD opens
 * the dashboard (or the member profile for "isMemberProfile"), DEACTIVATE the account
 * deactivation page. A read that gets no answer stops the sync on a retry screen; a type the
 * server holds nothing of is skipped.
 */
public class FetchDataFromServerActivity extends BaseActivity implements ReportListView {

    public static final int DEFAULT_INT = 0;
    public static final int REQUEST_CODE = 0;

    /**
     * Layout: contentLayout is the retry state (imageView, titleText, subtitleText with the
     * reason, headerText the retry button); innerLayout the loading state (progressView,
     * contentText with the current step).
     */
    public OnboardingBinding binding;
    /**
     * Created once in onCreate. steps() builds its method references from it every time it is
     * called.
     */
    public ReportListView.ReportEventView presenter;
    /**
     * Only "DEACTIVATE" changes where finishSync goes. Any other value, including a missing extra
     * (null), leads to the dashboard or the member profile.
     */
    public String enterMode;
    public boolean isMemberProfile;
    /**
     * Index of the read that is under way in steps().
     */
    public int step;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fetch_data_from_server);
        binding = new OnboardingBinding(findViewById(R.id.cl_fetch_root),
                (ImageView) findViewById(R.id.iv_fetch_error),
                (SpinKitView) findViewById(R.id.spin_kit),
                (ConstraintLayout) findViewById(R.id.cl_retry_layout),
                (ConstraintLayout) findViewById(R.id.cl_loading_layout),
                (MediumTextView) findViewById(R.id.tv_fetch_progress),
                (SemiBoldTextView) findViewById(R.id.tv_fetch_error_title),
                (SemiBoldTextView) findViewById(R.id.tv_fetch_error_message),
                (TextView) findViewById(R.id.tv_fetch_retry));
        setFullScreen(true);
        enterMode = getIntent().getStringExtra("enter_mode");
        isMemberProfile = getIntent().getBooleanExtra("isMemberProfile", false);
        ((TextView) binding.headerText).setOnClickListener(view -> {
            // The retry view gives way to the loading view before refetching.
            binding.contentLayout.setVisibility(View.GONE);
            ((View) binding.innerLayout).setVisibility(View.VISIBLE);
            fetchData();
        });
        // This must come before fetchData, because steps() reads presenter.
        presenter = new ReportPresenter2(this);
        fetchData();
    }

    /**
     * The reads in the order they run: profiles and folders first, then every record type.
     */
    public Runnable[] steps() {
        // The array is rebuilt on every call, and next() calls it on each step. Its length, 24
        // entries, decides when the sync ends. The last entry is a lambda, so the user name is
        // read from the session when that step runs, not when the array is built.
        ReportListView.ReportEventView p = presenter;
        return new Runnable[]{
                p::onHelpClicked,
                p::onRefreshComplete,
                p::onPrintClicked,
                p::onOpenClicked,
                p::onPreviousClicked,
                p::onNextClicked,
                p::onEditClicked,
                p::onAddClicked,
                p::onRefreshClicked,
                p::onSortClicked,
                p::onCancelClicked,
                p::onLoadComplete,
                p::onSearchClicked,
                p::onRetryClicked,
                p::onSelectClicked,
                p::onCopyClicked,
                p::onShareClicked,
                p::onSaveClicked,
                p::onEmptyState,
                p::onDeleteClicked,
                p::onFilterClicked,
                p::onExportClicked,
                p::onCloseClicked,
                () -> p.showMessage(SessionUtils.getUserName()),
        };
    }

    /**
     * Starts the sync from the first read.
     */
    public void fetchData() {
        // Resetting step here makes both the first start and every retry begin at the first read.
        // Types already saved before a failure are read and saved again.
        step = 0;
        steps()[step].run();
    }

    /**
     * Called with each read's answer. No answer at all (code 0) stops on the retry screen;
     * otherwise the records, if the server sent any, are stored and the next read starts.
     */
    public <T> void handle(List<? extends T> records, String message, int code, Store<T> store) {
        // Only a null list together with code 0 counts as a failure. A null list with any other
        // code, or an empty list, means the server holds nothing, and the sync moves on. Example:
        // (null, msg, 0) shows msg on the retry screen and leaves step unchanged, so the chain
        // stops there; (null, msg, 1) goes straight to the next read.
        if (records == null && code == 0) {
            showRetry(message);
            return;
        }
        if (records != null) {
            // Each record is passed to the caller's Store one by one within this loop. What
            // happens to it depends on the ViewModel method that was passed in.
            for (T record : records) {
                store.save(record);
            }
        }
        next();
    }

    public void next() {
        // step is incremented before the bounds check. After the 24th read, step becomes 24, equal
        // to the array length, so finishSync runs instead of another read.
        step++;
        Runnable[] steps = steps();
        if (step < steps.length) {
            steps[step].run();
        } else {
            finishSync();
        }
    }

    public void finishSync() {
        // The timestamp is stored before any navigation, so it is written whichever page follows.
        // It is the time the sync ended, in epoch milliseconds.
        MedicalCardPrefs.getInstance(this).setLong("last_sync_date", System.currentTimeMillis());
        Intent intent;
        // Calling equals on the constant means a missing "enter_mode" (null) cannot throw; null
        // falls through to the branches below.
        if ("DEACTIVATE".equals(enterMode)) {
            intent = new Intent(this, GenericPageActivity.class);
            intent.putExtra("fragmentLayoutId", R.layout.fragment_deactivate_account);
            intent.putExtra("fragmentTitle", getString(R.string.deactivate_account));
            intent.putExtra("isShowToolbar", true);
            intent.putExtra("dataReadType", "OWN");
            startActivity(intent);
            // finish, not finishAffinity, so the activities beneath this one stay on the back
            // stack under the deactivation page.
            finish();
            return;
        }
        if (isMemberProfile) {
            intent = new Intent(this, MemberProfileActivity.class);
            intent.putExtra("isMemberProfile", true);
        } else {
            intent = new Intent(this, DashboardActivity.class);
        }
        startActivity(intent);
        if (isMemberProfile) {
            // The shared profile opens over the dashboard, which its switch back returns to.
            finish();
        } else {
            // finishAffinity also closes the activities below this one in the task, so Back from
            // the dashboard does not lead back to this screen or to whatever opened it.
            finishAffinity();
        }
    }

    /**
     * step is not reset here. The retry button and the Back dialog restart through fetchData,
     * which does reset it.
     */
    public void showRetry(String message) {
        ((View) binding.innerLayout).setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        ((TextView) binding.subtitleText).setText(message);
    }

    /**
     * The loading layout is this screen's progress indicator: it shows the step's text instead of
     * a dialog.
     */
    @Override
    public void showProgress(boolean show, String message) {
        // A null or empty message leaves the previous step's text in place. The show flag is
        // ignored, because the loading layout stays visible until showRetry hides it.
        if (message != null && !message.isEmpty()) {
            ((TextView) binding.contentText).setText(message);
        }
    }

    @Override
    public void showError(String message) {
        // Presenter errors end the chain the same way a missing answer does: on the retry screen
        // with the message.
        showRetry(message);
    }

    /**
     * Leaving is not possible while syncing: Back explains that and offers to go on.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back never closes this screen; it only shows
        // this dialog.
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(this, R.style.CustomMaterialDialog);
        builder.setTitle(getString(R.string.skip_sync_data));
        builder.setMessage(getString(R.string.skip_sync_data_info));
        builder.setPositiveButton(getString(R.string.ok).toUpperCase(Locale.ROOT), (dialog, which) -> {
            dialog.dismiss();
            // Both buttons restart only when the retry layout is showing. While loading they just
            // close the dialog and leave the running chain alone.
            if (binding.contentLayout.getVisibility() == View.VISIBLE) {
                binding.contentLayout.setVisibility(View.GONE);
                ((View) binding.innerLayout).setVisibility(View.VISIBLE);
                fetchData();
            }
        });
        builder.setNegativeButton(getString(R.string.continue_sync).toUpperCase(Locale.ROOT), (dialog, which) -> {
            if (binding.contentLayout.getVisibility() == View.VISIBLE) {
                binding.contentLayout.setVisibility(View.GONE);
                ((View) binding.innerLayout).setVisibility(View.VISIBLE);
                fetchData();
            }
            dialog.dismiss();
        });
        builder.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter follows this screen's pause and resume, in the same order as the super
        // calls.
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    /**
     * A one-method callback, so each show method can pass its ViewModel's insert method as a
     * reference and handle can stay generic over the record type.
     */
    public interface Store<T> {
        void save(T record);
    }

    @SuppressWarnings("unchecked")
    public <V extends ViewModel> V model(Class<V> type) {
        // The unchecked cast relies on getViewModel returning an instance of the class that was
        // asked for.
        return (V) UiHelpers.getViewModel(this, type);
    }

    // ---- answers of the reads, in the order of steps()

    @Override
    public void showScans(List<? extends ProfileEntity> list, String message, int code) {
        // The ViewModel is looked up on every answer rather than kept in a field. Each callback
        // pairs one list type with the method that stores it.
        TagViewModel viewModel = model(TagViewModel.class);
        handle(list, message, code, viewModel::insertTag);
    }

    @Override
    public void showDiagnoses(List<MedicalCategoryEntity> list, String message, int code) {
        ReportViewModel viewModel = model(ReportViewModel.class);
        handle(list, message, code, viewModel::insertRecord);
    }

    @Override
    public void showContacts(List<AllergyEntity> list, String message, int code) {
        AllergyViewModel viewModel = model(AllergyViewModel.class);
        handle(list, message, code, viewModel::insertAllergy);
    }

    @Override
    public void showProcedures(List<VaccineEntity> list, String message, int code) {
        DeviceViewModel viewModel = model(DeviceViewModel.class);
        handle(list, message, code, viewModel::insertDevice);
    }

    @Override
    public void showForms(List<MedicationEntity> list, String message, int code) {
        FeedViewModel viewModel = model(FeedViewModel.class);
        handle(list, message, code, viewModel::insertFeed);
    }

    @Override
    public void showImages(List<DiseasesEntity> list, String message, int code) {
        DiseaseViewModel viewModel = model(DiseaseViewModel.class);
        handle(list, message, code, viewModel::insertDisease);
    }

    @Override
    public void showDocuments(List<SurgeryEntity> list, String message, int code) {
        EventViewModel viewModel = model(EventViewModel.class);
        handle(list, message, code, viewModel::insertEvent);
    }

    @Override
    public void showMedications(List<DoctorVisitEntity> list, String message, int code) {
        VisitViewModel viewModel = model(VisitViewModel.class);
        handle(list, message, code, viewModel::insertVisit);
    }

    @Override
    public void showLabs(List<MedicalTestEntity> list, String message, int code) {
        StatsViewModel viewModel = model(StatsViewModel.class);
        handle(list, message, code, viewModel::insertStats);
    }

    @Override
    public void showHospitals(List<PregnancyEntity> list, String message, int code) {
        AlertViewModel viewModel = model(AlertViewModel.class);
        handle(list, message, code, viewModel::insertAlert);
    }

    @Override
    public void showReminders(List<SkinCareEntity> list, String message, int code) {
        ContactViewModel viewModel = model(ContactViewModel.class);
        handle(list, message, code, viewModel::insertContact);
    }

    @Override
    public void showInsurance(List<NorleRixEntity> list, String message, int code) {
        NorleRixRepository viewModel = model(NorleRixRepository.class);
        handle(list, message, code, viewModel::insertNorleRix);
    }

    @Override
    public void showRecords(List<MedicalInsuranceEntity> list, String message, int code) {
        SummaryViewModel viewModel = model(SummaryViewModel.class);
        handle(list, message, code, viewModel::insertSummary);
    }

    @Override
    public void showVaccines(List<RenleZaEntity> list, String message, int code) {
        UserViewModel viewModel = model(UserViewModel.class);
        handle(list, message, code, viewModel::insertUser);
    }

    @Override
    public void showDoctors(List<TrackProgressEntity> list, String message, int code) {
        LocationViewModel viewModel = model(LocationViewModel.class);
        handle(list, message, code, viewModel::insertLocation);
    }

    @Override
    public void showSymptoms(List<RecommendEntity> list, String message, int code) {
        NoteViewModel viewModel = model(NoteViewModel.class);
        handle(list, message, code, viewModel::insertNote);
    }

    @Override
    public void showPhotos(List<DocumentsEntity> list, String message, int code) {
        DocumentsViewModel viewModel = model(DocumentsViewModel.class);
        handle(list, message, code, viewModel::insertDocument);
    }

    @Override
    public void showNotes(List<ContactsEntity> list, String message, int code) {
        ContactRepository viewModel = model(ContactRepository.class);
        handle(list, message, code, viewModel::insertContact);
    }

    @Override
    public void showConditions(List<? extends Doctor> list, String message, int code) {
        // A List<? extends Doctor> is accepted because handle takes List<? extends T>, with T
        // inferred from insertDoctor.
        DoctorViewModel viewModel = model(DoctorViewModel.class);
        handle(list, message, code, viewModel::insertDoctor);
    }

    @Override
    public void showTests(List<HospitalEntity> list, String message, int code) {
        HospitalRepository viewModel = model(HospitalRepository.class);
        // handle needs only a method that takes one record, so saveHospital fits as well as the
        // insert methods do.
        handle(list, message, code, viewModel::saveHospital);
    }

    @Override
    public void showVisits(List<? extends StoreEntity> list, String message, int code) {
        TaskViewModel viewModel = model(TaskViewModel.class);
        // Pharmacy rows (StoreEntity) are stored through TaskViewModel, the same ViewModel the
        // pharmacy list reads its query from.
        handle(list, message, code, viewModel::insertTask);
    }

    @Override
    public void showAllergies(List<? extends MemberRecord> list, String message, int code) {
        WishRepository viewModel = model(WishRepository.class);
        handle(list, message, code, viewModel::insertWish);
    }

    @Override
    public void showSummary(ScanQrEntity scanQrEntity, String message, int code) {
        MessageViewModel viewModel = model(MessageViewModel.class);
        // The single object is wrapped in a one-element list so handle treats it like the other
        // answers. A null object stays null, so with code 0 it still stops on the retry screen.
        handle(scanQrEntity != null ? Collections.singletonList(scanQrEntity) : null, message, code,
                viewModel::insertMessage);
    }

    @Override
    public void showProfile(AccessPermissions accessPermissions, String message, int code) {
        ImageViewModel viewModel = model(ImageViewModel.class);
        // relations starts as null, so a missing AccessPermissions reaches handle as no answer.
        // When it is present, the sent and received relations are merged, and each side is skipped
        // if null. Example: 2 sent and null received give a list of 2; both null give an empty
        // list, which handle skips before moving on.
        List<RelationEntity> relations = null;
        if (accessPermissions != null) {
            relations = new ArrayList<>();
            if (accessPermissions.getAccessSend() != null) {
                relations.addAll(accessPermissions.getAccessSend());
            }
            if (accessPermissions.getAccessReceived() != null) {
                relations.addAll(accessPermissions.getAccessReceived());
            }
        }
        handle(relations, message, code, viewModel::insertImage);
    }
}
