/*
 * Supplies the pages of a ViewPager2 home screen. getItemCount picks an eight-page or a six-page
 * set from ownerFragment, and createFragment builds the fragment for a position in that set.
 * Recommendation pages get a recommend_tag value and document pages get a file_type value. Each
 * value is written into the shared argument Bundle just before a copy of that Bundle becomes the
 * page's arguments.
 */
package allergy.list;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import app.documents.GenericDocumentsFragment;
import app.recommend.RecommendFragment;
import app.trackprogress.TrackProgressListFragment;
import records.RecordListFragment;
import reports.ui.CategoryListFragment;
import reports.ui.ReportDetailFragment;
import reports.ui.ReportSummaryFragment;
import vaccine.VaccineFragment;

public final class HomePagerAdapter extends FragmentStateAdapter {

    // 0 selects the eight-page set, any other value the six-page set
    public final int ownerFragment;
    /**
     * Every page gets its own copy of this Bundle. The recommend and document pages write their key
     * into it before setArguments, so a value written for one page stays in the Bundle for pages
     * created after it.
     */
    public final Bundle arguments;

    /**
     * The caller's Bundle is stored as is, so the putString calls in createFragment change the
     * caller's object too. Null is allowed, and then no keys are written and every built page gets
     * null arguments.
     */
    public HomePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, Bundle arguments, int ownerFragment) {
        super(fragmentManager, lifecycle);
        this.ownerFragment = ownerFragment;
        this.arguments = arguments;
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        // Both sets follow one pattern: pick the fragment, add its key to the shared Bundle when
        // there is one, then copy the Bundle into the page.
        switch (this.ownerFragment) {
            case 0:
                switch (position) {
                    case 0:
                        fragment = new CategoryListFragment();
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
                    // Positions 4 and 5 are both RecommendFragment and differ only by
                    // recommend_tag. Positions 6 and 7 are both GenericDocumentsFragment and
                    // differ only by file_type.
                    case 4:
                        fragment = new RecommendFragment();
                        Bundle bundle = this.arguments;
                        if (bundle != null) {
                            bundle.putString("recommend_tag", "MEDICALTEST");
                        }
                        break;
                    case 5:
                        fragment = new RecommendFragment();
                        Bundle bundle2 = this.arguments;
                        if (bundle2 != null) {
                            bundle2.putString("recommend_tag", "HOSPITAL");
                        }
                        break;
                    case 6:
                        fragment = new GenericDocumentsFragment();
                        Bundle bundle3 = this.arguments;
                        if (bundle3 != null) {
                            bundle3.putString("file_type", "REPORT");
                        }
                        break;
                    case 7:
                        fragment = new GenericDocumentsFragment();
                        Bundle bundle4 = this.arguments;
                        if (bundle4 != null) {
                            bundle4.putString("file_type", "OTHER");
                        }
                        break;
                    // A position past the last case gets a fresh fragment with no setArguments
                    // call. With getItemCount at 8, ViewPager2 only asks for positions 0 to 7.
                    default:
                        return new CategoryListFragment();
                }
                // The copy is taken after the key is written, so each page keeps its own value.
                // Creating position 4 and then 5 leaves 4's copy at MEDICALTEST while the shared
                // Bundle now holds HOSPITAL.
                fragment.setArguments(this.arguments == null ? null : new Bundle(this.arguments));
                return fragment;
            default:
                // The six-page set places the same page types at other positions. Position 3 here
                // is a HOSPITAL recommend page, while in the eight-page set it is
                // TrackProgressListFragment.
                switch (position) {
                    case 0:
                        fragment = new VaccineFragment();
                        break;
                    case 1:
                        fragment = new TrackProgressListFragment();
                        break;
                    case 2:
                        fragment = new RecommendFragment();
                        Bundle bundle5 = this.arguments;
                        if (bundle5 != null) {
                            bundle5.putString("recommend_tag", "DOCTOR");
                        }
                        break;
                    case 3:
                        fragment = new RecommendFragment();
                        Bundle bundle6 = this.arguments;
                        if (bundle6 != null) {
                            bundle6.putString("recommend_tag", "HOSPITAL");
                        }
                        break;
                    case 4:
                        fragment = new GenericDocumentsFragment();
                        Bundle bundle7 = this.arguments;
                        if (bundle7 != null) {
                            bundle7.putString("file_type", "REPORT");
                        }
                        break;
                    case 5:
                        fragment = new GenericDocumentsFragment();
                        Bundle bundle8 = this.arguments;
                        if (bundle8 != null) {
                            bundle8.putString("file_type", "OTHER");
                        }
                        break;
                    // As in the other set, an out-of-range position gets a bare fragment, here
                    // RecordListFragment.
                    default:
                        return new RecordListFragment();
                }
                fragment.setArguments(this.arguments == null ? null : new Bundle(this.arguments));
                return fragment;
        }
    }

    /**
     * These counts must match the case lists in createFragment: 8 covers positions 0 to 7 and 6
     * covers 0 to 5. Raising a count without adding a case gives the extra page the default
     * fragment.
     */
    @Override
    public int getItemCount() {
        switch (this.ownerFragment) {
            case 0:
                return 8;
            default:
                return 6;
        }
    }

}
