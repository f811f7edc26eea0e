/*
 * Supplies the pages of a ViewPager2 pager, picking a fixed list of fragments by the tab-group
 * number given at construction. createFragment switches on the group and then on the position,
 * builds the fragment, sometimes writes a recommend_tag or file_type string into the shared args
 * Bundle, and gives the page a copy of that Bundle. getItemCount reports how many pages each group
 * has, and each of its counts equals the number of positions the matching createFragment branch
 * handles, so the two switches must be edited together. The tag keys stay in the shared Bundle, so
 * what a page receives also depends on which pages of the same adapter were created before it.
 */
package app.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.details.ItemListFragment;
import app.documents.GenericDocumentsFragment;
import app.medication.MedicationFragment;
import app.medication.MedicationListFragment;
import ui.viewdetails.ViewDetailsFragment;
import app.recommend.RecommendFragment;
import record.RecordDetailFragment;
import record.RecordListFragment;
import record.RecordSummaryFragment;
import app.settings.SettingsFragment;
import app.surgery.SurgeryFragment;
import app.surgery.SurgeryResultFragment;
import app.trackprogress.TrackProgressListFragment;
import ui.reports.ReportDetailFragment;
import ui.reports.ReportListFragment;
import ui.reports.ReportSummaryFragment;
import ui2.DataListFragment;
import app.treatment.SkinCareTreatmentFragment;

/**
 * A new adapter is needed to show a different tab group, because tabGroup and args are final and
 * both switches read them on every call.
 */
public final class TabPagerAdapter extends FragmentStateAdapter {

    /**
     * Selects the page set. createFragment has explicit branches for 0 to 8, and any other value
     * falls to the default branch. getItemCount has no case for 0, so group 0 takes its default
     * count of 7, which matches group 0's seven positions 0 to 6.
     */
    public final int tabGroup;
    /**
     * One Bundle for the whole adapter, copied to every listed page. Tag keys written into it are
     * never removed. It may be null, in which case no keys are written and pages get null
     * arguments.
     */
    public final Bundle args;

    /**
     * fm and lifecycle go straight to FragmentStateAdapter, which uses them to host the pages and
     * save their state. args is kept by reference with no copy, so the recommend_tag and file_type
     * keys written later also appear in the caller's own Bundle.
     */
    public TabPagerAdapter(FragmentManager fm,
                           Lifecycle lifecycle,
                           Bundle args,
                           int tabGroup) {
        super(fm, lifecycle);
        this.tabGroup = tabGroup;
        this.args = args;
    }

    /**
     * Returns a new fragment on every call. Positions the group lists get a copy of args, and
     * positions outside the list return early with no arguments set. Tag writes happen before the
     * copy, so a listed page always sees its own tag. It also sees any other tag key left by an
     * earlier call.
     */
    @Override
    public Fragment createFragment(int position) {
        // Assigned by every listed case. The default cases return at once, so the shared
        // setArguments call at the end of each group branch runs only for listed pages.
        Fragment fragment;

        // Each tab group has its own set of pages; positions out of range get a page without arguments.
        switch (tabGroup) {

            // Group 0 has seven pages: details, progress, three recommendation pages (DOCTOR,
            // MEDICALTEST, MEDICATION), then REPORT and OTHER documents.
            case 0: {
                switch (position) {
                    case 0:
                        fragment = new ViewDetailsFragment();
                        break;
                    case 1:
                        fragment = new TrackProgressListFragment();
                        break;
                    case 2:
                        fragment = new RecommendFragment();
                        // Writing the key overwrites the earlier recommend_tag value but leaves
                        // file_type alone. Example: create position 5 first, and args holds
                        // file_type=REPORT. Create position 2 next, and args then holds
                        // recommend_tag=DOCTOR plus file_type=REPORT. Position 0, created after
                        // that, gets a copy with both keys even though it sets neither.
                        if (args != null) args.putString("recommend_tag", "DOCTOR");
                        break;
                    case 3:
                        fragment = new RecommendFragment();
                        if (args != null) args.putString("recommend_tag", "MEDICALTEST");
                        break;
                    case 4:
                        fragment = new RecommendFragment();
                        if (args != null) args.putString("recommend_tag", "MEDICATION");
                        break;
                    case 5:
                        fragment = new GenericDocumentsFragment();
                        if (args != null) args.putString("file_type", "REPORT");
                        break;
                    case 6:
                        fragment = new GenericDocumentsFragment();
                        if (args != null) args.putString("file_type", "OTHER");
                        break;
                    default:
                        // This fallback is the same class as position 0, but it is returned before
                        // setArguments, so it never sees args.
                        return new ViewDetailsFragment();
                }
                // Copying makes each page's arguments a snapshot taken at creation. Later
                // putString calls on the shared args change pages created afterwards but not the
                // arguments already set on this one. A null args gives the page null arguments.
                fragment.setArguments(args != null ? new Bundle(args) : null);
                return fragment;
            }

            // Group 3 has only four pages and no recommendation page, so this branch writes
            // file_type but never recommend_tag.
            case 3: {
                switch (position) {
                    case 0:
                        fragment = new ItemListFragment();
                        break;
                    case 1:
                        fragment = new TrackProgressListFragment();
                        break;
                    case 2:
                        fragment = new GenericDocumentsFragment();
                        if (args != null) args.putString("file_type", "REPORT");
                        break;
                    case 3:
                        fragment = new GenericDocumentsFragment();
                        if (args != null) args.putString("file_type", "OTHER");
                        break;
                    default:
                        // The fallback is the records.RecordListFragment class, not
                        // ItemListFragment from position 0, so an unlisted position shows a
                        // different page type from the first tab.
                        return new records.RecordListFragment();
                }
                fragment.setArguments(args != null ? new Bundle(args) : null);
                return fragment;
            }

            // Group 2 has 8 pages. It uses the fully qualified records list and detail
            // classes, which are not the imported record ones used in group 5.
            case 2: {
                switch (position) {
                    case 0:
                        fragment = new records.RecordListFragment();
                        break;
                    case 1:
                        fragment = new records.RecordDetailFragment();
                        break;
                    case 2:
                        fragment = new TrackProgressListFragment();
                        break;
                    case 3:
                        fragment = new RecommendFragment();
                        if (args != null) args.putString("recommend_tag", "DOCTOR");
                        break;
                    case 4:
                        fragment = new RecommendFragment();
                        if (args != null) args.putString("recommend_tag", "MEDICALTEST");
                        break;
                    case 5:
                        fragment = new RecommendFragment();
                        if (args != null) args.putString("recommend_tag", "MEDICATION");
                        break;
                    case 6:
                        fragment = new GenericDocumentsFragment();
                        if (args != null) args.putString("file_type", "REPORT");
                        break;
                    case 7:
                        fragment = new GenericDocumentsFragment();
                        if (args != null) args.putString("file_type", "OTHER");
                        break;
                    default:
                        return new records.RecordListFragment();
                }
                fragment.setArguments(args != null ? new Bundle(args) : null);
                return fragment;
            }

            // Group 7 has nine pages, positions 0 to 8. It is the only branch that writes the
            // ALLERGY recommendation tag, and it has four recommendation pages before the two
            // document pages.
            case 7: {
                switch (position) {
                    case 0:
                        fragment = new DataListFragment();
                        break;
                    case 1:
                        fragment = new SkinCareTreatmentFragment();
                        break;
                    case 2:
                        fragment = new TrackProgressListFragment();
                        break;
                    case 3:
                        fragment = new RecommendFragment();
                        if (args != null) args.putString("recommend_tag", "ALLERGY");
                        break;
                    case 4:
                        fragment = new RecommendFragment();
                        if (args != null) args.putString("recommend_tag", "DOCTOR");
                        break;
                    case 5:
                        fragment = new RecommendFragment();
                        if (args != null) args.putString("recommend_tag", "MEDICALTEST");
                        break;
                    case 6:
                        fragment = new RecommendFragment();
                        if (args != null) args.putString("recommend_tag", "MEDICATION");
                        break;
                    case 7:
                        fragment = new GenericDocumentsFragment();
                        if (args != null) args.putString("file_type", "REPORT");
                        break;
                    case 8:
                        fragment = new GenericDocumentsFragment();
                        if (args != null) args.putString("file_type", "OTHER");
                        break;
                    default:
                        // Unlike most groups, the fallback here is the position-0 class,
                        // DataListFragment, again with no arguments.
                        return new DataListFragment();
                }
                fragment.setArguments(args != null ? new Bundle(args) : null);
                return fragment;
            }

            // Group 4 has six pages, starting with settings. Its recommendation pages are DOCTOR
            // and HOSPITAL, and its document pages are REPORT and OTHER.
            case 4: {
                switch (position) {
                    case 0:
                        fragment = new SettingsFragment();
                        break;
                    case 1:
                        fragment = new TrackProgressListFragment();
                        break;
                    case 2:
                        fragment = new RecommendFragment();
                        if (args != null) args.putString("recommend_tag", "DOCTOR");
                        break;
                    case 3:
                        fragment = new RecommendFragment();
                        if (args != null) args.putString("recommend_tag", "HOSPITAL");
                        break;
                    case 4:
                        fragment = new GenericDocumentsFragment();
                        if (args != null) args.putString("file_type", "REPORT");
                        break;
                    case 5:
                        fragment = new GenericDocumentsFragment();
                        if (args != null) args.putString("file_type", "OTHER");
                        break;
                    default:
                        // Falls back to records.RecordListFragment even though this group has no
                        // record list page among its listed positions.
                        return new records.RecordListFragment();
                }
                fragment.setArguments(args != null ? new Bundle(args) : null);
                return fragment;
            }

            // Group 5 has 9 pages and uses the imported record list and detail classes plus
            // the summary from package record. It is the only group with STORE and BILL pages.
            case 5: {
                switch (position) {
                    case 0:
                        // The unqualified name resolves to record.RecordListFragment through the
                        // imports. The fallback below uses the same simple name but from package
                        // records.
                        fragment = new RecordListFragment();
                        break;
                    case 1:
                        fragment = new RecordDetailFragment();
                        break;
                    case 2:
                        fragment = new RecordSummaryFragment();
                        break;
                    case 3:
                        fragment = new TrackProgressListFragment();
                        break;
                    case 4:
                        fragment = new RecommendFragment();
                        if (args != null) args.putString("recommend_tag", "DOCTOR");
                        break;
                    case 5:
                        fragment = new RecommendFragment();
                        if (args != null) args.putString("recommend_tag", "STORE");
                        break;
                    case 6:
                        fragment = new GenericDocumentsFragment();
                        // Among all groups, BILL is written only here. It is placed before REPORT,
                        // so the REPORT and OTHER pages come one position later than in other
                        // groups.
                        if (args != null) args.putString("file_type", "BILL");
                        break;
                    case 7:
                        fragment = new GenericDocumentsFragment();
                        if (args != null) args.putString("file_type", "REPORT");
                        break;
                    case 8:
                        fragment = new GenericDocumentsFragment();
                        if (args != null) args.putString("file_type", "OTHER");
                        break;
                    default:
                        // The fallback is records.RecordListFragment, not the
                        // record.RecordListFragment shown at position 0.
                        return new records.RecordListFragment();
                }
                fragment.setArguments(args != null ? new Bundle(args) : null);
                return fragment;
            }

            // Group 1 has eight report-centred pages: list, summary and detail, then progress,
            // MEDICALTEST and HOSPITAL recommendations, and REPORT and OTHER documents.
            case 1: {
                switch (position) {
                    case 0:
                        fragment = new ReportListFragment();
                        break;
                    case 1:
                        fragment = new ReportSummaryFragment();
                        break;
                    case 2:
                        fragment = new ReportDetailFragment();
                        break;
                    case 3:
                        fragment = new TrackProgressListFragment();
                        break;
                    case 4:
                        fragment = new RecommendFragment();
                        if (args != null) args.putString("recommend_tag", "MEDICALTEST");
                        break;
                    case 5:
                        fragment = new RecommendFragment();
                        if (args != null) args.putString("recommend_tag", "HOSPITAL");
                        break;
                    case 6:
                        fragment = new GenericDocumentsFragment();
                        if (args != null) args.putString("file_type", "REPORT");
                        break;
                    case 7:
                        fragment = new GenericDocumentsFragment();
                        if (args != null) args.putString("file_type", "OTHER");
                        break;
                    default:
                        // The fallback repeats the position-0 class, ReportListFragment, without
                        // arguments.
                        return new ReportListFragment();
                }
                fragment.setArguments(args != null ? new Bundle(args) : null);
                return fragment;
            }

            // Group 8 has seven pages and lists the same classes and tags, in the same order, as
            // the default branch. Changing one without the other makes group 8 differ from
            // unlisted groups.
            case 8: {
                switch (position) {
                    case 0:
                        fragment = new SurgeryFragment();
                        break;
                    case 1:
                        fragment = new SurgeryResultFragment();
                        break;
                    case 2:
                        fragment = new TrackProgressListFragment();
                        break;
                    case 3:
                        fragment = new RecommendFragment();
                        if (args != null) args.putString("recommend_tag", "DOCTOR");
                        break;
                    case 4:
                        fragment = new RecommendFragment();
                        if (args != null) args.putString("recommend_tag", "HOSPITAL");
                        break;
                    case 5:
                        fragment = new GenericDocumentsFragment();
                        if (args != null) args.putString("file_type", "REPORT");
                        break;
                    case 6:
                        fragment = new GenericDocumentsFragment();
                        if (args != null) args.putString("file_type", "OTHER");
                        break;
                    default:
                        return new records.RecordListFragment();
                }
                fragment.setArguments(args != null ? new Bundle(args) : null);
                return fragment;
            }

            // Group 6 has eight pages, with medication first, then the medication list, progress,
            // three recommendation tags and two document types.
            case 6: {
                switch (position) {
                    case 0:
                        fragment = new MedicationFragment();
                        break;
                    case 1:
                        fragment = new MedicationListFragment();
                        break;
                    case 2:
                        fragment = new TrackProgressListFragment();
                        break;
                    case 3:
                        fragment = new RecommendFragment();
                        if (args != null) args.putString("recommend_tag", "DOCTOR");
                        break;
                    case 4:
                        fragment = new RecommendFragment();
                        if (args != null) args.putString("recommend_tag", "MEDICALTEST");
                        break;
                    case 5:
                        fragment = new RecommendFragment();
                        if (args != null) args.putString("recommend_tag", "MEDICATION");
                        break;
                    case 6:
                        fragment = new GenericDocumentsFragment();
                        if (args != null) args.putString("file_type", "REPORT");
                        break;
                    case 7:
                        fragment = new GenericDocumentsFragment();
                        if (args != null) args.putString("file_type", "OTHER");
                        break;
                    default:
                        // Falls back to the position-0 class, MedicationFragment, with no
                        // arguments set.
                        return new MedicationFragment();
                }
                fragment.setArguments(args != null ? new Bundle(args) : null);
                return fragment;
            }
            // Reached for any tabGroup without its own case, for example 9 or -1. getItemCount
            // gives these the default count of 7, which matches positions 0 to 6 here.
            default: {
                switch (position) {
                    case 0:
                        fragment = new SurgeryFragment();
                        break;
                    case 1:
                        fragment = new SurgeryResultFragment();
                        break;
                    case 2:
                        fragment = new TrackProgressListFragment();
                        break;
                    case 3:
                        fragment = new RecommendFragment();
                        if (args != null) args.putString("recommend_tag", "DOCTOR");
                        break;
                    case 4:
                        fragment = new RecommendFragment();
                        if (args != null) args.putString("recommend_tag", "HOSPITAL");
                        break;
                    case 5:
                        fragment = new GenericDocumentsFragment();
                        if (args != null) args.putString("file_type", "REPORT");
                        break;
                    case 6:
                        fragment = new GenericDocumentsFragment();
                        if (args != null) args.putString("file_type", "OTHER");
                        break;
                    default:
                        return new records.RecordListFragment();
                }
                fragment.setArguments(args != null ? new Bundle(args) : null);
                return fragment;
            }
        }
    }

    /**
     * Each count is one more than the highest listed position in the matching createFragment
     * branch. If a count is raised without adding a case, that position gets the group's fallback
     * page, which has no arguments.
     */
    @Override
    public int getItemCount() {
        // Example: tabGroup 7 returns 9, covering createFragment positions 0 to 8, where 8 is the
        // OTHER documents page. tabGroup 3 returns 4, covering ItemListFragment through the OTHER
        // documents page at position 3.
        switch (tabGroup) {
            case 2: return 8;
            case 7: return 9;
            case 4: return 6;
            case 5: return 9;
            case 1: return 8;
            case 8: return 7;
            case 6: return 8;
            case 3: return 4;
            // Covers group 0 as well as every unlisted group, since both have seven listed pages.
            default: return 7;
        }
    }
}
