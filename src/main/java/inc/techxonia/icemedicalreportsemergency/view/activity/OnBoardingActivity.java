/*
 * Runs a four-page introduction in a ViewPager with a dots indicator, then records that onboarding
 * was seen and opens the email setup screen. onCreate builds the page list and wires the pager.
 * Both the next button's onClick and the pager's page-change listener funnel into
 * updatePageNavigation, so swiping and tapping change the page and the button label the same way.
 * On the last page (index 3) the button text becomes the lets-go string with a drop-and-fade
 * animation. A further tap past that page sets the preference flag and starts EmailSetupActivity.
 */
package inc.techxonia.icemedicalreportsemergency.view.activity;

import app.search.OnboardingPagerAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;

import java.util.ArrayList;
import java.util.List;

import menu.MenuItem2;

import app.prefs.MedicalCardPrefs;

public class OnBoardingActivity extends BaseActivity {

    public static final int firstPage = 0;

    @BindView(R.id.onBoard_container)
    public ViewPager container;
    @BindView(R.id.dots_indicator)
    public DotsIndicator dotsIndicator;
    @BindView(R.id.ll_btn_onboard)
    public ConstraintLayout llBtnOnboard;
    @BindView(R.id.tv_button_action_text)
    public TextView tvButtonActionText;

    public List<MenuItem2> pages = new ArrayList<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_onboarding);

        // Binding must follow setContentView, because the binding looks the annotated views up
        // inside the decor view.
        ButterKnife.bind(this, this.getWindow().getDecorView());
        setFullScreen(true);

        // List order is display order, so the second-named resources appear first; reordering
        // these lines reorders the pages.
        pages.add(new MenuItem2(getString(R.string.onboard_second), R.drawable.onboard_two, getString(R.string.onboard_second_desc), true));
        pages.add(new MenuItem2(getString(R.string.onboard_fourth), R.drawable.onboard_four, getString(R.string.onboard_fourth_desc), true));
        pages.add(new MenuItem2(getString(R.string.onboard_first), R.drawable.onboard_one, getString(R.string.onboard_first_desc), true));
        pages.add(new MenuItem2(getString(R.string.onboard_third), R.drawable.onboard_three, getString(R.string.onboard_third_desc), true));

        OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(pages, this);
        container.setAdapter(adapter);
        // A limit equal to the page count keeps every page's view alive, so swiping back never
        // rebuilds a page.
        container.setOffscreenPageLimit(pages.size());
        // pageChangeListener is a field initializer, which runs before onCreate, so it is already
        // non-null here.
        container.addOnPageChangeListener(pageChangeListener);

        dotsIndicator.setViewPager(container);
    }

    @OnClick(R.id.iv_next_button)
    public void onClick() {

        // Example: on page 3 this gives 4, which takes the finish branch; from pages 0 to 2 it
        // gives 1 to 3 and just advances.
        int current = container.getCurrentItem() + 1;

        // The 4 here and the 3 in updatePageNavigation match the four pages added in onCreate;
        // adding a page means changing both.
        if (current >= 4) {
            // The key string must match exactly wherever this flag is read.
            MedicalCardPrefs.getInstance(MainApplication.getAppContext()).setBoolean("on_borading", true);

            // The activity is not finished, so it stays on the back stack under the email setup
            // screen.
            startActivity(new Intent(this, EmailSetupActivity.class));
            return;
        }

        updatePageNavigation(current);
    }

    public final void updatePageNavigation(int index) {

        if (index < 3) {
            container.setCurrentItem(index);
        } else {
            container.setCurrentItem(index);
            tvButtonActionText.setText(getString(R.string.lets_go));
            // The label starts 100 px above its place and slides down over 700 ms while fading in
            // over 500 ms; fillAfter keeps it at the end position.
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -100, 0);
            translateAnimation.setDuration(700);
            translateAnimation.setFillAfter(true);

            AnimationSet set = new AnimationSet(true);
            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(500);

            set.addAnimation(animation);
            set.addAnimation(translateAnimation);

            tvButtonActionText.setAnimation(set);
            tvButtonActionText.animate().start();
        }
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {

            // Resets the label and stops any running animation first, so swiping back from the
            // last page restores "next"; updatePageNavigation then reapplies the last-page look
            // only when position is 3.
            if (position < 4) {
                tvButtonActionText.setText(getString(R.string.next));
                tvButtonActionText.animate().cancel();
            }

            updatePageNavigation(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
