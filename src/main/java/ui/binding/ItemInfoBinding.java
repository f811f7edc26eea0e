/*
 * Binds an inflated info item. bind finds the icon, title and description under a root that must
 * be a ConstraintLayout and passes them to a constructor, which keeps them with the root as final
 * references. The two constructors store the same five views and differ only in argument order.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemInfoBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MediumTextView description;

  @NonNull
  public final SemiBoldTextView title;

  public ItemInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView infoIcon,
      @NonNull ConstraintLayout contentLayout, @NonNull MediumTextView description,
      @NonNull SemiBoldTextView title) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.contentLayout = contentLayout;
    this.description = description;
    this.title = title;
  }

  public ItemInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView infoIcon,
      @NonNull SemiBoldTextView title, @NonNull MediumTextView description) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.infoIcon = infoIcon;
    this.title = title;
    this.description = description;
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is named in the exception.
    int id;
    missingId: {
      // The root itself serves as the content layout. If the view is not a ConstraintLayout, this
      // cast throws ClassCastException before any child lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_info;
      ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // The title id comes from the ucrop library's generated R class rather than the app's, so
      // the item's title view must carry that id.
      id = com.yalantis.ucrop.R.id.title;
      SemiBoldTextView title = (SemiBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      MediumTextView description = (MediumTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The same root object fills both rootView and contentLayout.
      return new ItemInfoBinding((ConstraintLayout) rootView, infoIcon, contentLayout, description,
          title);
    }
    // id still holds the last id tried, which is the one whose lookup returned null. A missing
    // description, for example, puts the resource name of tv_desc into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
