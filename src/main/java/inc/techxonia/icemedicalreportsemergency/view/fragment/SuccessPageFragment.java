/*
 * Shows a success screen whose title and description come from the fragment arguments, with a
 * floating button enabled from the start. On a tap with a listener set, the listener is used as
 * the hosting ProfileSetupActivity. In update mode it goes back; otherwise it marks profile setup
 * complete, opens the dashboard and finishes the activity's task affinity.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.view.activity.ProfileSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.DashboardActivity;

import data.session.SessionUtils;

/**
 * @note : This class is responsible for showing success page on profile setup action
 */
public class SuccessPageFragment extends BaseFragment {

  @BindView(R.id.title)
  public TextView title;
  @BindView(R.id.desc)
  public TextView desc;
  @BindView(R.id.fab)
  public CustomFloatingButton fab;
  @BindView(R.id.iv_success_image)
  public ImageView ivSuccessImage;

  /**
   * When set, it must be a ProfileSetupActivity, because onClick casts it. When it is null, taps
   * do nothing.
   */
  public SuccessPageListener listener;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_success_page, container, false);
    ButterKnife.bind(this, view);
    // Enabled and shown straight away, because this screen has no inputs to wait for.
    fab.applyButtonState(true);
    fab.setVisibility(View.VISIBLE);


    // With no arguments, the title and description keep the layout's text. A missing key gives
    // null, which leaves that view empty.
    if (getArguments() != null) {
      title.setText(getArguments().getString("title"));
      desc.setText(getArguments().getString("desc"));
    }

    return view;
  }

  @OnClick(R.id.fab)
  public void onClick() {
    if (listener != null) {
      ProfileSetupActivity profileSetupActivity = ((ProfileSetupActivity) listener);
      // In update mode the activity only goes back, and the completion flag is left unchanged.
      if (profileSetupActivity.isUpdateMode) {
        profileSetupActivity.onBackPressed();
      } else {
        // The flag is saved before the dashboard starts. finishAffinity then closes this activity
        // and those beneath it with the same affinity, so Back does not return to setup.
        SessionUtils.setIsProfileSetupComplete(true);
        profileSetupActivity.startActivity(
            new Intent(profileSetupActivity, DashboardActivity.class));
        profileSetupActivity.finishAffinity();
      }
    }
  }

  public interface SuccessPageListener {
  }
}
