package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The header of the tabbed home screens that shows the profile's photo.
 */
public final class ProfileHeaderBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CircleImageView profileImage;

  public ProfileHeaderBinding(@NonNull View rootView, @NonNull CircleImageView profileImage) {
    this.rootView = rootView;
    this.profileImage = profileImage;
  }
}
