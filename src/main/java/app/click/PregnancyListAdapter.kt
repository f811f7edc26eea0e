/*
 * Shows pregnancy records as cards in a RecyclerView, each with a title, an icon and a nested list
 * of detail rows, and narrows them by visit title through a Filter. items holds the full data and
 * filteredItems the rows on screen. onBindViewHolder and getItemCount read only filteredItems,
 * while the filter reads items and publishResults swaps in the new filteredItems. The readOnly and
 * editable flags, fixed at construction, decide which action icon a row shows. Each row's clicks
 * go to listener objects built with this adapter, the row's entity and an int code.
 */
package app.click

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.pregnancy.PregnancyEntity
import app.search.ClickActionListener
import app.ui.listeners.IconMapper
import app.util.AppUtils
import com.makeramen.roundedimageview.RoundedImageView
import details.DetailItem
import inc.techxonia.icemedicalreportsemergency.R
import inc.techxonia.icemedicalreportsemergency.utils.custom.BoldTextView
import java.util.Locale
import ui.binding.ItemAllergyListBinding
import ui.genericlist.GenericListAdapter
import androidx.core.content.ContextCompat
import app.ui.listeners.ViewUtils

/**
 * readOnly takes precedence over editable: when it is true, neither action icon is shown, whatever
 * editable holds.
 */
class PregnancyListAdapter  constructor(
    val context: Context,
    val items: MutableList<PregnancyEntity?>,
    val editable: Boolean,
    val readOnly: Boolean
) :
    RecyclerView.Adapter<PregnancyListAdapter.PregnancyViewHolder>(), Filterable {

    /**
     * Replaces the contents of both lists and redraws every row; list must not be null, since
     * list!! throws a NullPointerException.
     */
    fun setItems(list: List<PregnancyEntity?>?) {
        items.clear()
        items.addAll(list!!)
        filteredItems.clear()
        filteredItems.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Callback a host can assign to listener for the edit, open and delete actions on one record;
     * each method receives the entity, which may be null.
     */
    interface PregnancyActionCallback {
        fun onItemEdit(content: PregnancyEntity?)
        fun onItemOpen(content: PregnancyEntity?)
        fun onItemDelete(content: PregnancyEntity?)
    }

    /**
     * Starts as the same list object as items, so until a filter result is published, a change
     * made through one is seen through the other.
     */
    var filteredItems: MutableList<PregnancyEntity?> = items
    @JvmField var listener: PregnancyActionCallback? = null

    /**
     * Builds each row view and its ItemAllergyListBinding by hand. The inflated root itself is
     * cast to ConstraintLayout, so the layout's top element must be one or the cast fails.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PregnancyViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_pregnancy_list, parent, false
        )
        // Look up every required child view; the first missing one is reported by its resource name
        var missingId = R.id.constraintLayout
        val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraintLayout)
        if (constraintLayout != null) {
            val rootLayout = view as ConstraintLayout
            missingId = R.id.guideline5
            val guideline5 = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline5)
            if (guideline5 != null) {
                // This id is taken from the ucrop library's R class rather than the app's, so the
                // row layout's image view must carry that id.
                missingId = com.yalantis.ucrop.R.id.image
                val image = ViewBindings.findChildViewById<RoundedImageView>(view, com.yalantis.ucrop.R.id.image)
                if (image != null) {
                    missingId = R.id.iv_more
                    val ivMore = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_more)
                    if (ivMore != null) {
                        missingId = R.id.iv_remove
                        val ivRemove = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_remove)
                        if (ivRemove != null) {
                            missingId = R.id.rv_details
                            val rvDetails = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_details)
                            if (rvDetails != null) {
                                missingId = R.id.tv_title
                                val tvTitle = ViewBindings.findChildViewById<BoldTextView>(view, R.id.tv_title)
                                if (tvTitle != null) {
                                    missingId = R.id.view4
                                    val view4 = ViewBindings.findChildViewById<View>(view, R.id.view4)
                                    if (view4 != null) {
                                        missingId = R.id.view5
                                        val view5 = ViewBindings.findChildViewById<View>(view, R.id.view5)
                                        if (view5 != null) {
                                            missingId = R.id.view6
                                            val view6 = ViewBindings.findChildViewById<View>(view, R.id.view6)
                                            if (view6 != null) {
                                                missingId = R.id.view7
                                                val view7 = ViewBindings.findChildViewById<View>(view, R.id.view7)
                                                if (view7 != null) {
                                                    missingId = R.id.view_container
                                                    val viewContainer = ViewBindings.findChildViewById<ConstraintLayout>(
                                                        view,
                                                        R.id.view_container
                                                    )
                                                    if (viewContainer != null) {
                                                        // rootLayout fills both the first and the third
                                                        // argument; the other views follow in the order the
                                                        // binding's constructor takes them.
                                                        val binding = ItemAllergyListBinding(
                                                            rootLayout, constraintLayout, rootLayout, guideline5,
                                                            image, ivMore, ivRemove, rvDetails, tvTitle, view4,
                                                            view5, view6, view7, viewContainer, 2
                                                        )
                                                        return PregnancyViewHolder(binding)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null; missingId then holds that lookup's id, e.g.
        // R.id.tv_title if every view checked before it was found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Runs for fresh and recycled holders alike, so every visibility, margin, text and listener is
     * set again here rather than kept from the item last shown in this holder.
     */
    override fun onBindViewHolder(holder: PregnancyViewHolder, position: Int) {
        val item = filteredItems[position]
        val layoutParams = holder.binding.rootLayout.layoutParams as RecyclerView.LayoutParams
        // The first row gets the _1sdp top margin and every later row the _minus15sdp one. Both
        // branches are needed because a holder recycled from position 0 to 3 would otherwise keep
        // the first row's margin.
        layoutParams.setMargins(
            0,
            if (position == 0) context.resources.getDimensionPixelSize(R.dimen._1sdp) else context.resources.getDimensionPixelSize(
                R.dimen._minus15sdp
            ),
            0,
            0
        )
        holder.binding.rootLayout.layoutParams = layoutParams

        // There are three cases. readOnly hides both icons; otherwise editable shows only the
        // remove icon, and non-editable shows only the more icon, so at most one icon is visible.
        if (readOnly) {
            holder.binding.ivRemove.visibility = View.GONE
            holder.binding.ivMore.visibility = View.GONE
        } else {
            if (!editable) {
                holder.binding.ivRemove.visibility = View.GONE
                holder.binding.ivMore.visibility = View.VISIBLE
            } else {
                holder.binding.ivRemove.visibility = View.VISIBLE
                holder.binding.ivMore.visibility = View.GONE

            }
        }
        // Each click listener gets this adapter, the current row's entity and an int code. The
        // remove icon and the container share ActionClickListener and differ only by that code, 0
        // versus 1.
        holder.binding.ivRemove.setOnClickListener(
            ActionClickListener(
                this,
                item,
                0
            )
        )
        holder.binding.ivMore.setOnClickListener(
            ClickActionListener(
                this, item, 17
            )
        )
        holder.binding.viewContainer.setOnClickListener(
            ActionClickListener(
                this, item, 1
            )
        )
        // The title is passed even when item or visitTitle is null, in which case orNotAvailable
        // receives null.
        holder.binding.tvTitle.text = AppUtils.orNotAvailable(item?.visitTitle)

        // Every card gets the same resolved icon, whatever the record holds.
        holder.binding.image.setImageDrawable(ContextCompat.getDrawable(context, IconMapper.DEFAULT_RESOLVER.resolveDrawable(32)))
        val detailList = ArrayList<DetailItem>()


        // The obstetrician row is always added, so each card has at least one detail row; a record
        // whose due date is 0 shows only this row.
        detailList.add(
            DetailItem(
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(9),
                context.getString(R.string.obstetrician_name),
                AppUtils.orNotAvailable(item?.obstetricianName),
                true,
                true,
                false
            )
        )

        // A due date of 0 is skipped rather than formatted; the !! throws a NullPointerException
        // here if the row's item is null.
        if (item?.pregnancyDueDate!! != 0L) {
            detailList.add(
                DetailItem(
                    IconMapper.DEFAULT_RESOLVER.resolveDrawable(41),
                    context.getString(R.string.pregnancy_due_date),
                    AppUtils.orNotAvailable(ViewUtils.formatDate(item.pregnancyDueDate, ViewUtils.getDateFormat())),
                    true,
                    true,
                    false
                )
            )
        }

        // A new inner adapter is created on every bind and attached before it is filled, so
        // rvDetails never shows detail rows left from the previous record in this holder.
        val mAdapter = GenericListAdapter(mutableListOf(), context)

        holder.binding.rvDetails.adapter = mAdapter

        mAdapter.items.clear()
        mAdapter.items.addAll(detailList)
        mAdapter.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    /**
     * Each call returns a new PregnancyFilter; all of them read items and write this adapter's
     * filteredItems.
     */
    override fun getFilter(): Filter {
        return PregnancyFilter()
    }


    class PregnancyViewHolder(val binding: ItemAllergyListBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class PregnancyFilter : Filter() {
        /**
         * Android runs this on a worker thread. An empty query returns the items list object
         * itself. Otherwise each entry whose visitTitle, lowercased in the default locale,
         * contains the lowercased query is kept in order; e.g. the query "Scan" keeps "First scan"
         * but not "Checkup". A null item or title becomes the text "null" through toString and is
         * matched against that text.
         */
        override fun performFiltering(charSequence: CharSequence): FilterResults {

            val filtered: MutableList<PregnancyEntity?>
            val query = charSequence.toString()
            if (query.isEmpty()) {
                filtered = items
            } else {
                filtered = mutableListOf()
                for (item in items) {
                    if (item?.visitTitle.toString().lowercase(Locale.getDefault())
                            .contains(query.lowercase(Locale.getDefault())) ||
                        item?.visitTitle.toString().lowercase(Locale.getDefault())
                            .contains(query.lowercase(Locale.getDefault()))
                    ) {
                        filtered.add(item)
                    }
                }
            }

            val filterResults = FilterResults()
            filterResults.values = filtered
            return filterResults
        }

        /**
         * Runs on the main thread with the list built by performFiltering, which always stores a
         * MutableList of entities, so the cast holds. From here on, getItemCount and
         * onBindViewHolder work from the new list.
         */
        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            filteredItems = filterResults.values as MutableList<PregnancyEntity?>
            notifyDataSetChanged()
        }
    }

}
