package tabs;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.allergy.AllergyDetailsFragment;
import app.category.MedicalCategoryEntity;
import app.ui.listeners.IconMapper;
import inc.techxonia.icemedicalreportsemergency.R;

/**
 * Titles and icons of the allergy details tabs (kind 3): details, symptom, prevention, progress,
 * recommended test, hospital, report and attached file, in the order HomePagerAdapter builds them.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final Object target;
    public final int kind;

    public TabConfigurator(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        AllergyDetailsFragment fragment = (AllergyDetailsFragment) target;
        int[] titles = {R.string.generic_details, R.string.symptom, R.string.prevention,
                R.string.progress, R.string.recommend_test, R.string.hospital, R.string.report,
                R.string.attach_file};
        int[] icons = {48, 49, 131, 146, 50, 11, 52, 53};
        if (position >= titles.length) {
            return;
        }
        MedicalCategoryEntity category = fragment.category;
        // The first title names the folder, as in the other details screens.
        tab.setText(position == 0
                ? fragment.getSafeContext().getString(titles[0], category != null ? category.getTitle() : null)
                : fragment.getSafeContext().getString(titles[position]));
        tab.setIcon(IconMapper.DEFAULT_RESOLVER.resolveDrawable(icons[position]));
    }
}
