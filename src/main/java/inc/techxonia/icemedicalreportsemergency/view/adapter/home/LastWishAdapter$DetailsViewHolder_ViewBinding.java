/*
 * Sets the title and more-icon fields of a LastWishAdapter details-row holder from its inflated
 * layout. Each lookup throws, naming the field, if the id is missing or the view has the wrong
 * type; unbind leaves the fields set.
 */
package inc.techxonia.icemedicalreportsemergency.view.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import inc.techxonia.icemedicalreportsemergency.R;

public class LastWishAdapter$DetailsViewHolder_ViewBinding implements Unbinder {
    public LastWishAdapter$DetailsViewHolder_ViewBinding(LastWishAdapter.DetailsViewHolder holder, View view) {
        holder.tvLastWishTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_last_wish_title, "field 'tvLastWishTitle'"), R.id.tv_last_wish_title, "field 'tvLastWishTitle'", TextView.class);
        holder.ivMore = Utils.castView(Utils.findRequiredView(view, R.id.iv_more, "field 'ivMore'"), R.id.iv_more, "field 'ivMore'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
