/*
 * Looks up one medical test of the signed-in user by the "_id" argument and the category, and
 * observes it while the view lives. Each emitted test rebuilds the adapter's rows, and each row
 * gets an icon from a numeric code and a label from a string resource.
 */
package app.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import app.base.RecordDetailsFragment;
import app.category.MedicalCategoryEntity;
import app.data.queries.MedicalTestQueries;
import app.medical.entity.MedicalTestEntity;
import app.ui.listeners.IconMapper;
import app.ui.listeners.ViewUtils;
import app.util.AppUtils;
import app.viewmodel.StatsViewModel;
import data.session.SessionUtils;
import details.DetailItem;
import inc.techxonia.icemedicalreportsemergency.R;

/**
 * First page of a medical test's details: the test's fields as rows. The test is the "_id"
 * argument within the category passed as "fragmentData".
 */
public final class SettingsFragment extends RecordDetailsFragment {

    @Override
    protected void observeRecord(MedicalCategoryEntity category) {
        StatsViewModel viewModel = new ViewModelProvider(requireActivity()).get(StatsViewModel.class);
        LiveData<MedicalTestEntity> test = viewModel.repository.dao.getSingleDataWithLiveData(MedicalTestQueries.INSTANCE
                .fetchDataWithUserRowAndCategoryIDQuery(SessionUtils.getUserId(), requireArguments().getString("_id"), category.getId()));
        // Observing with getViewLifecycleOwner stops updates once the view is destroyed, even if
        // the fragment itself lives on.
        test.observe(getViewLifecycleOwner(), this::showTest);
    }

    // Rows: purpose, report details, note, then the date and time when set, then the fee.
    private void showTest(MedicalTestEntity test) {
        // A null test leaves the rows already shown as they are.
        if (test == null) {
            return;
        }
        List<DetailItem> items = new ArrayList<>();
        items.add(row(96, R.string.medical_test_purpose, AppUtils.orNotAvailable(test.getMedicalTestPurpose())));
        items.add(row(48, R.string.report_details, AppUtils.orNotAvailable(test.getMedicalTestReportsDetails())));
        items.add(row(45, R.string.note, AppUtils.orNotAvailable(test.getNote())));
        // A stored date or time of 0 means it is not set, so that row is left out. A test with
        // both at 0 shows four rows instead of six.
        if (test.getMedicalTestDate() != 0L) {
            items.add(row(43, R.string.medical_test_date, ViewUtils.formatDate(test.getMedicalTestDate(), ViewUtils.getDateFormat())));
        }
        if (test.getMedicalTestTime() != 0L) {
            items.add(row(41, R.string.visit_time, ViewUtils.formatTime(test.getMedicalTestTime())));
        }
        // The value is the fee, a space, then the currency or orNotAvailable's fallback.
        items.add(row(55, R.string.fee, test.getFee() + " " + AppUtils.orNotAvailable(test.getCurrency())));
        // The list is replaced in place and notifyDataSetChanged redraws every row, because the
        // number of rows can change between updates.
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    private DetailItem row(int icon, int label, String value) {
        // IconMapper's default resolver turns the icon number into a drawable. The three flags are
        // the same for every row.
        return new DetailItem(IconMapper.DEFAULT_RESOLVER.resolveDrawable(icon), getSafeContext().getString(label), value, true, true, false);
    }
}
