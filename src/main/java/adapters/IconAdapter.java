/*
 * Shows a grid or list of selectable category icons, with a check mark on the selected one.
 * onCreateViewHolder inflates a row and confirms that its icon and check views exist.
 * onBindViewHolder loads each icon as a vector drawable and shows the check when that item's
 * select flag is set. Each row gets an IconClickListener that holds this adapter and the row's
 * position. That listener updates the shared items list, tells the IconListener, and refreshes the
 * adapter.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.category.CategoryIcon;

import inc.techxonia.icemedicalreportsemergency.R;

import java.util.List;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.FragmentMoreBinding;
import androidx.viewbinding.ViewBindings;

public final class IconAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Each item carries its own select flag. After a click, IconClickListener leaves exactly one
     * of them true.
     */
    public final List<CategoryIcon> items;
    public final IconListener listener;

    public interface IconListener {
        void onIconSelected(CategoryIcon categoryIcon);
    }

    public static final class IconViewHolder extends RecyclerView.ViewHolder {
        public FragmentMoreBinding viewBinding;

        public IconViewHolder(FragmentMoreBinding itemCategoryIconBinding) {
            super(itemCategoryIconBinding.getRoot());
            this.viewBinding = itemCategoryIconBinding;
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        IconViewHolder iconViewHolder = (IconViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(iconViewHolder, "holder");
        CategoryIcon categoryIcon = this.items.get(position);
        ((ImageView) iconViewHolder.viewBinding.categoryIcon).setImageDrawable(VectorDrawableCompat.create(this.context.getResources(), categoryIcon.getIcon(), null));
        ((ImageView) iconViewHolder.viewBinding.iconCheck).setVisibility(categoryIcon.isSelect() ? View.VISIBLE : View.GONE);
        ((ConstraintLayout) iconViewHolder.viewBinding.rootLayout).setOnClickListener(new IconClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_category_icon, viewGroup, false);
        // Holds the id being checked, so the exception below names whichever required view is
        // absent.
        int missingId = R.id.category_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.category_icon);
        if (imageView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            missingId = R.id.icon_check;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icon_check);
            if (imageView2 != null) {
                return new IconViewHolder(new FragmentMoreBinding(constraintLayout, imageView, constraintLayout, imageView2, 7));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public IconAdapter(Context context, List<CategoryIcon> items, IconListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }
}
