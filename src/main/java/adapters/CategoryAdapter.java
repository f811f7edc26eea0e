/*
 * Binds a list of medical categories into rows, each showing a title, a category icon and a
 * background that cycles by position. onCreateViewHolder inflates a row and checks that its four
 * child views exist. onBindViewHolder then reads the entity at the given position and fills that
 * row. The row's tag string picks the icon through the MedicalCategory enum, and the same tag
 * decides whether the "more" image is shown. Click handling is passed to ViewClickListener and
 * RelationClickListener, each built with this adapter and the row's entity.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.category.MedicalCategoryEntity;
import ui.binding.ScreenDetailsBinding;
import app.filelist.RelationClickListener;
import app.ui.listeners.IconMapper;
import app.ui.listeners.ViewClickListener;
import app.ui.listeners.ViewUtils;
import app.category2.CategoryIcons;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public CategoryListener listener;
    public final Context context;
    /**
     * May be null. onBindViewHolder copes with that, but getItemCount does not.
     */
    public final List<MedicalCategoryEntity> items;
    /**
     * When true, the "more" image is hidden on every row, whatever the category.
     */
    public final boolean isReadOnly;

    public interface CategoryListener {
        void onCategorySelected(MedicalCategoryEntity medicalCategoryEntity);

        void onMoreClicked(MedicalCategoryEntity medicalCategoryEntity, ConstraintLayout layout);
    }

    /**
     * Keeps the binding so that binding can reach the row's child views without looking them up
     * again.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ScreenDetailsBinding binding;

        public CategoryViewHolder(ScreenDetailsBinding screenDetailsBinding) {
            super(screenDetailsBinding.getRoot());
            this.binding = screenDetailsBinding;
        }
    }

    @Override
    public int getItemCount() {
        List<MedicalCategoryEntity> list = this.items;
        // Unlike onBindViewHolder, this needs a non-null list: Intrinsics.checkNotNull throws when
        // items is null.
        Intrinsics.checkNotNull(list);
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        IconMapper.IconResolver value;
        int num;
        // The cast assumes every holder came from onCreateViewHolder below.
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(categoryViewHolder, "holder");
        List<MedicalCategoryEntity> list = this.items;
        MedicalCategoryEntity medicalCategoryEntity = null;
        // With a null list the entity stays null, so the title is set to null and later steps see
        // a null entity.
        if (list != null) {
            medicalCategoryEntity = list.get(position);
        }
        ((SemiBoldTextView) categoryViewHolder.binding.third).setText(medicalCategoryEntity != null ? medicalCategoryEntity.getTitle() : null);
        ImageView imageView = (ImageView) categoryViewHolder.binding.first;
        Context iconContext = this.context;
        // valueOf needs the tag to match an enum constant name exactly, or it throws. A null
        // entity or tag becomes the string "null" through String.valueOf.
        CategoryIcons.MedicalCategory category = CategoryIcons.MedicalCategory.valueOf(String.valueOf(medicalCategoryEntity != null ? medicalCategoryEntity.getTag() : null));
        Intrinsics.checkNotNullParameter(category, "categoryMapper");
        // Each category gets its own icon code; anything else falls back to 21
        switch (category.ordinal()) {
            case 1:
                value = IconMapper.DEFAULT_RESOLVER;
                num = 22;
                break;
            case 2:
                value = IconMapper.DEFAULT_RESOLVER;
                num = 23;
                break;
            case 3:
                value = IconMapper.DEFAULT_RESOLVER;
                num = 24;
                break;
            case 4:
                value = IconMapper.DEFAULT_RESOLVER;
                num = 25;
                break;
            case 5:
                value = IconMapper.DEFAULT_RESOLVER;
                num = 26;
                break;
            case 6:
                value = IconMapper.DEFAULT_RESOLVER;
                num = 27;
                break;
            case 7:
                value = IconMapper.DEFAULT_RESOLVER;
                num = 28;
                break;
            case 8:
                value = IconMapper.DEFAULT_RESOLVER;
                num = 29;
                break;
            case 9:
                value = IconMapper.DEFAULT_RESOLVER;
                num = 30;
                break;
            case 10:
                value = IconMapper.DEFAULT_RESOLVER;
                num = 31;
                break;
            case 11:
                value = IconMapper.DEFAULT_RESOLVER;
                num = 32;
                break;
            default:
                value = IconMapper.DEFAULT_RESOLVER;
                num = 21;
                break;
        }
        // The resolver turns the code into a drawable resource id, which is then loaded with the
        // adapter's context.
        imageView.setImageDrawable(ContextCompat.getDrawable(iconContext, value.resolveDrawable(num)));
        ImageView imageView2 = (ImageView) categoryViewHolder.binding.footer;
        Context drawableContext = this.context;
        // The drawable cycles through four entries by position
        int[] iconIds = CategoryIcons.iconIds;
        // The position parameter is overwritten here with a drawable id, so nothing after this may
        // use it as an adapter position. Position 0 and every multiple of 4 give iconIds[0]; for
        // example, 6 % 4 = 2 gives iconIds[2]. iconIds needs at least four entries.
        if (position == 0) {
            position = iconIds[0];
        } else if (position % 4 == 1) {
            position = iconIds[1];
        } else if (position % 4 == 2) {
            position = iconIds[2];
        } else if (position % 4 == 3) {
            position = iconIds[3];
        } else {
            position = iconIds[0];
        }
        imageView2.setImageDrawable(ViewUtils.getDrawable(drawableContext, position));
        // Both listeners capture the entity, not the position, so reusing position above does not
        // affect them.
        categoryViewHolder.binding.contentLayout.setOnClickListener(new ViewClickListener(this, medicalCategoryEntity, 10));
        ((ImageView) categoryViewHolder.binding.second).setOnClickListener(new RelationClickListener(medicalCategoryEntity, this, categoryViewHolder, 1));
        String tag;
        // The "more" image stays visible only when the adapter is not read-only and the entity is
        // not ATTACHDOCUMENT. A null entity or null tag also keeps it visible. Every other case
        // falls through to GONE, and the early return stops that line from running for visible
        // rows.
        if (!this.isReadOnly && (medicalCategoryEntity == null || (tag = medicalCategoryEntity.getTag()) == null || CategoryIcons.MedicalCategory.valueOf(tag) != CategoryIcons.MedicalCategory.ATTACHDOCUMENT)) {
            ((ImageView) categoryViewHolder.binding.second).setVisibility(View.VISIBLE);
            return;
        }
        ((ImageView) categoryViewHolder.binding.second).setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_medical_category_list, viewGroup, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // missingId always holds the id currently being looked up, so the exception names the
        // first child that is absent.
        int missingId = R.id.iv_background;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_background);
        if (imageView != null) {
            missingId = R.id.iv_medical_icon;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_medical_icon);
            if (imageView2 != null) {
                missingId = R.id.iv_more;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_more);
                if (imageView3 != null) {
                    missingId = R.id.tv_module_name;
                    SemiBoldTextView semiBoldTextView = (SemiBoldTextView) ViewBindings.findChildViewById(inflate, R.id.tv_module_name);
                    if (semiBoldTextView != null) {
                        // The root ConstraintLayout is passed twice, once as the binding root and
                        // once as the clickable content layout.
                        return new CategoryViewHolder(new ScreenDetailsBinding(constraintLayout, constraintLayout, imageView, imageView2, imageView3, semiBoldTextView));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public CategoryAdapter(Context context, List<MedicalCategoryEntity> items, boolean isReadOnly) {
        this.context = context;
        this.items = items;
        this.isReadOnly = isReadOnly;
    }
}
