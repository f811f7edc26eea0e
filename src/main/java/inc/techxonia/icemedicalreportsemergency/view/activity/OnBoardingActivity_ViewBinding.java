/*
 * Binds OnBoardingActivity's views for ButterKnife. The constructor looks up each annotated view
 * by id in the source view, casts it and stores it in the activity's public fields. It then hooks
 * the next button to the activity's onClick. findRequiredView and castView throw, quoting the
 * field or method name, when a view is missing or has the wrong type. unbind releases only the
 * click listener and the button reference.
 */
package inc.techxonia.icemedicalreportsemergency.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import inc.techxonia.icemedicalreportsemergency.R;

public class OnBoardingActivity_ViewBinding implements Unbinder {

    public View nextButton;

    public OnBoardingActivity_ViewBinding(final OnBoardingActivity target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.onBoard_container, "field 'container'");
        target.container = Utils.castView(view, R.id.onBoard_container, "field 'container'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.dots_indicator, "field 'dotsIndicator'");
        target.dotsIndicator = Utils.castView(view, R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
        view = Utils.findRequiredView(source, R.id.ll_btn_onboard, "field 'llBtnOnboard'");
        target.llBtnOnboard = Utils.castView(view, R.id.ll_btn_onboard, "field 'llBtnOnboard'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_button_action_text, "field 'tvButtonActionText'");
        target.tvButtonActionText = Utils.castView(view, R.id.tv_button_action_text, "field 'tvButtonActionText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_next_button, "method 'onClick'");
        nextButton = view;
        // The debouncing listener ignores taps that arrive before its reset runs, so a quick
        // double tap cannot skip two pages or start the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Fields already written into the activity are left as they are; only the listener and
        // this reference are cleared.
        nextButton.setOnClickListener(null);
        nextButton = null;
    }
}
