package app.filelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import adapters.CategoryAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.base.ReorderCheckboxClickListener;
import app.base.SortOptionClickListener;
import app.base.SortableListFragment;
import app.category.MedicalCategoryEntity;
import app.model2.RelationEntity;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.adapter.relation.RelationAdapter;

/**
 * Click on a list row's button. kind 0: a file row of FileListAdapter. kind 1: the more button of
 * a folder card, handed to the CategoryAdapter's listener with the card. kind 2: the remove button
 * of a relation row. kind 3: the sort button of a list's search row; it opens the sort options of
 * the folder (second argument, the folder id), which are kept per folder and refresh the list
 * through the third argument.
 */
public final class RelationClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public RelationClickListener(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                MedicalCategoryEntity category = (MedicalCategoryEntity) first;
                CategoryAdapter adapter = (CategoryAdapter) second;
                CategoryAdapter.CategoryViewHolder holder = (CategoryAdapter.CategoryViewHolder) third;
                if (adapter.listener != null) {
                    adapter.listener.onMoreClicked(category, holder.binding.contentLayout);
                }
                break;
            }
            case 3: {
                SortableListFragment fragment = (SortableListFragment) first;
                SortableListFragment.SortListener listener = (SortableListFragment.SortListener) third;
                fragment.preferenceKeyPrefix = (String) second;
                View options = LayoutInflater.from(view.getContext()).inflate(R.layout.layout_sort_options, null);
                fragment.ivSortBy = (ImageView) options.findViewById(R.id.iv_sort_by);
                fragment.sortCheckbox = (ImageView) options.findViewById(R.id.sort_checkbox);
                fragment.dateCheckbox = (ImageView) options.findViewById(R.id.date_checkbox);
                fragment.nameCheckbox = (ImageView) options.findViewById(R.id.name_checkbox);
                fragment.priorityCheckbox = (ImageView) options.findViewById(R.id.priority_checkbox);
                fragment.sortCheckbox.setOnClickListener(new SortOptionClickListener(fragment, listener, 0));
                fragment.nameCheckbox.setOnClickListener(new SortOptionClickListener(fragment, listener, 1));
                fragment.dateCheckbox.setOnClickListener(new ReorderCheckboxClickListener(fragment, listener, 0));
                fragment.priorityCheckbox.setOnClickListener(new ReorderCheckboxClickListener(fragment, listener, 1));
                fragment.updateSortIcons();
                new PopupWindow(options, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true).showAsDropDown(view);
                break;
            }
            case 2: {
                // The remove button of a relation row: ends the relation through the list's listener.
                RelationAdapter adapter = (RelationAdapter) first;
                ((RelationAdapter.ViewHolder) second).slSwipeLayout.reset();
                adapter.listener.onRelationEdit((RelationEntity) third, ((RelationEntity) third).getMode());
                break;
            }
            case 0: {
                // A document row that is not an image (FileListAdapter): the file's options, as an image's tap gives.
                FileListAdapter adapter = (FileListAdapter) first;
                adapter.actionListener.onFileSelected((documents.DocumentsEntity) second,
                        ((RecyclerView.ViewHolder) third).getAdapterPosition(), "", adapter.items);
                break;
            }
            default:
                break;
        }
    }
}
