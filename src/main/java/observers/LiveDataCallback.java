/*
 * Fills record screens from query results, handles one activity result and titles pager tabs, with
 * the kind set at construction choosing the branch in each callback. onChanged casts target and
 * data to the types for its kind. It then builds four label and value rows for a list adapter,
 * sets one summary text with its empty state, or replaces a folder list. Any kind not listed in
 * onChanged falls to the medication side-effect page. A target of the wrong type for its kind
 * fails with ClassCastException.
 */
package observers;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import app.allergy2.AllergyEntity;
import app.base.BaseFragment;
import app.category.MedicalCategoryEntity;
import app.fragments.SettingsFragment;
import app.ui.listeners.IconMapper;
import app.util.AppUtils;
import details.DetailItem;
import disease.DiseasesEntity;
import inc.techxonia.icemedicalreportsemergency.R;
import medication.MedicationEntity;
import ui.binding.FragmentReportSummaryBinding;
import ui.genericlist.GenericListAdapter;

/**
 * Observer of a record query; kind names the screen it fills: 4 allergy details, 5 allergy
 * symptom, 6 the attached-documents folders, 10 disease details, 11 disease symptom, 14 doctor visit symptom, 18 the folders tab, 26 medication composition,
 * 27 medication side effect.
 */
public final class LiveDataCallback implements Observer<Object>, ActivityResultCallback<ActivityResult>,
        TabLayoutMediator.TabConfigurationStrategy {
    /**
     * The fragment to update, cast to the type its kind requires in each callback.
     */
    public final Object target;
    public final int kind;

    public LiveDataCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object data) {
        // A null record still fills the screen: detail rows show the not-available text, and
        // summaries show the empty state.
        switch (kind) {
            case 4: {
                reports.ui.CategoryListFragment fragment = (reports.ui.CategoryListFragment) target;
                AllergyEntity allergy = (AllergyEntity) data;
                List<DetailItem> items = new ArrayList<>();
                // The first number is the icon code given to IconMapper.DEFAULT_RESOLVER. The rows
                // appear in the order they are added here.
                items.add(row(fragment, 96, R.string.title, allergy != null ? allergy.getAllergyTitle() : null));
                items.add(row(fragment, 61, R.string.allergy_description, allergy != null ? allergy.getAllergyDescription() : null));
                items.add(row(fragment, 62, R.string.allergy_cause, allergy != null ? allergy.getAllergyCause() : null));
                items.add(row(fragment, 45, R.string.note, allergy != null ? allergy.getNote() : null));
                show(fragment.adapter, items);
                break;
            }
            case 5: {
                reports.ui.ReportSummaryFragment fragment = (reports.ui.ReportSummaryFragment) target;
                AllergyEntity allergy = (AllergyEntity) data;
                summary(fragment, fragment.binding, allergy != null ? allergy.getAllergySymptom() : null);
                break;
            }
            case 6: {
                app.ui.attached.MedicalCategoryFragment fragment = (app.ui.attached.MedicalCategoryFragment) target;
                // A null result becomes an empty list, so the folder list is cleared rather than
                // left as it was.
                List<MedicalCategoryEntity> folders = data != null ? (List<MedicalCategoryEntity>) data : new ArrayList<>();
                // If the adapter does not exist yet, the update is dropped and not kept for later.
                if (fragment.adapter != null) {
                    fragment.adapter.items.clear();
                    fragment.adapter.items.addAll(folders);
                    fragment.adapter.notifyDataSetChanged();
                }
                break;
            }
            case 10: {
                ui.reports.ReportListFragment fragment = (ui.reports.ReportListFragment) target;
                DiseasesEntity disease = (DiseasesEntity) data;
                List<DetailItem> items = new ArrayList<>();
                // Same layout as the allergy details, with a different title icon code and the
                // disease labels.
                items.add(row(fragment, 97, R.string.title, disease != null ? disease.getDiseasesTitle() : null));
                items.add(row(fragment, 61, R.string.diseases_description, disease != null ? disease.getDiseasesDescription() : null));
                items.add(row(fragment, 62, R.string.diseases_cause, disease != null ? disease.getDiseasesCause() : null));
                items.add(row(fragment, 45, R.string.note, disease != null ? disease.getNote() : null));
                show(fragment.adapter, items);
                break;
            }
            case 11: {
                ui.reports.ReportSummaryFragment fragment = (ui.reports.ReportSummaryFragment) target;
                DiseasesEntity disease = (DiseasesEntity) data;
                summary(fragment, fragment.binding, disease != null ? disease.getDiseasesSymptom() : null);
                break;
            }
            case 14: {
                records.RecordDetailFragment fragment = (records.RecordDetailFragment) target;
                app.visit2.DoctorVisitEntity visit = (app.visit2.DoctorVisitEntity) data;
                summary(fragment, fragment.binding, visit != null ? visit.getSymptom() : null);
                break;
            }
            case 18: {
                SettingsFragment fragment = (SettingsFragment) target;
                List<MedicalCategoryEntity> folders = data != null ? (List<MedicalCategoryEntity>) data : new ArrayList<>();
                // The tags in use are handed to the folder sheet, which offers only the other types.
                fragment.tagList.clear();
                // tagList is rebuilt from the latest result each time. Folders without a tag are
                // skipped, and a tag used by two folders is added twice.
                for (MedicalCategoryEntity folder : folders) {
                    if (folder.getTag() != null) {
                        fragment.tagList.add(folder.getTag());
                    }
                }
                if (fragment.adapter != null) {
                    fragment.adapter.items.clear();
                    fragment.adapter.items.addAll(folders);
                    fragment.adapter.notifyDataSetChanged();
                }
                break;
            }
            case 26: {
                record.RecordDetailFragment fragment = (record.RecordDetailFragment) target;
                MedicationEntity medication = (MedicationEntity) data;
                summary(fragment, fragment.binding, medication != null ? medication.getMedicineComposition() : null);
                break;
            }
            // Every kind not handled above, including 27, lands here.
            default: {
                record.RecordSummaryFragment fragment = (record.RecordSummaryFragment) target;
                MedicationEntity medication = (MedicationEntity) data;
                summary(fragment, fragment.binding, medication != null ? medication.getMedicineSideEffect() : null);
                break;
            }
        }
    }

    /**
     * The label is read through the fragment's context, and the value passes through
     * AppUtils.orNotAvailable. The three trailing flags are the same for every row built here.
     */
    private static DetailItem row(BaseFragment fragment, int icon, int label, String value) {
        return new DetailItem(IconMapper.DEFAULT_RESOLVER.resolveDrawable(icon),
                fragment.getSafeContext().getString(label), AppUtils.orNotAvailable(value), true, true, false);
    }

    /**
     * The adapter's own list is refilled in place, so the adapter keeps the same list object. A
     * null adapter drops the rows.
     */
    private static void show(GenericListAdapter adapter, List<DetailItem> items) {
        if (adapter != null) {
            adapter.items.clear();
            adapter.items.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The text of a one-field page; an empty text shows the page's empty state instead.
     */
    private static void summary(BaseFragment fragment, FragmentReportSummaryBinding binding, String text) {
        // Without a binding (no view yet), the text and the empty state are both left unchanged.
        if (binding == null) {
            return;
        }
        binding.summaryText.setText(text);
        // Both null and "" count as empty. For example, "" sets the text to blank and shows the
        // no-data layout.
        boolean empty = text == null || text.isEmpty();
        fragment.showEmptyState(fragment.getSafeContext().getString(R.string.no_data_added), -1, empty,
                binding.noDataLayout);
    }

    /**
     * Result of a page started for a result; kind 2: the sign-up agreement that the login screen
     * opens (accepted: the sign-up form follows).
     */
    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 2: {
                inc.techxonia.icemedicalreportsemergency.view.fragment.LoginFragment fragment =
                        (inc.techxonia.icemedicalreportsemergency.view.fragment.LoginFragment) target;
                // Any other result code, such as a cancel, leaves the login screen as it is.
                if (result.getResultCode() == android.app.Activity.RESULT_OK) {
                    // Accepting the agreement moves the hosting activity on to the sign-up form.
                    fragment.activity.showFragment(R.layout.fragment_sign_up);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Tab titles of a record details pager, in the page order of app.pager.TabPagerAdapter; kind 12
     * doctor visit, 22 medical test, 29 pregnancy.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        int[] titles;
        // The arrays hold 8, 6 and 8 titles, matching each pager's page count. Other kinds return
        // and leave the tab's text untouched.
        switch (kind) {
            case 12:
                titles = new int[]{R.string.doctor_visit, R.string.symptom, R.string.progress, R.string.recommended_doctor,
                        R.string.recommend_test, R.string.recommend_drugs, R.string.report, R.string.attach_file};
                break;
            case 22:
                titles = new int[]{R.string.medical_test, R.string.progress, R.string.recommended_doctor,
                        R.string.recommend_hospital, R.string.report, R.string.attach_file};
                break;
            case 29:
                titles = new int[]{R.string.pregnancy, R.string.treatment, R.string.progress, R.string.recommended_doctor,
                        R.string.recommend_test, R.string.recommend_drugs, R.string.report, R.string.attach_file};
                break;
            default:
                return;
        }
        // A position past the array leaves the tab without text. For example, kind 22 at position
        // 6 sets nothing.
        if (position < titles.length) {
            // The target must be a BaseFragment for every tab kind.
            tab.setText(((BaseFragment) target).getSafeContext().getString(titles[position]));
        }
    }
}
