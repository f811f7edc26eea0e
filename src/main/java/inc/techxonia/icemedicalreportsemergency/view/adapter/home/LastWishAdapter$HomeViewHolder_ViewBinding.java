/*
 * Sets the single title field of a LastWishAdapter home-row holder from its layout by id, throwing
 * with the field name if the view is missing or is not a TextView.
 */
package inc.techxonia.icemedicalreportsemergency.view.adapter.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import inc.techxonia.icemedicalreportsemergency.R;

public class LastWishAdapter$HomeViewHolder_ViewBinding implements Unbinder {
    public LastWishAdapter$HomeViewHolder_ViewBinding(LastWishAdapter.HomeViewHolder holder, View view) {
        holder.tvLastWishTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_last_wish_title, "field 'tvLastWishTitle'"), R.id.tv_last_wish_title, "field 'tvLastWishTitle'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
