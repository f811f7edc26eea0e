/*
 * Shows a searchable RecyclerView list of entries, each with a visit title, dentist name and
 * description. onCreateViewHolder looks up every child view of the row layout into an
 * ItemAllergyListBinding, and onBindViewHolder fills it in: the title, a fixed icon, a nested list
 * of two detail rows, and which action buttons show based on readOnly and editable. items holds
 * the full data, while filteredItems is what the list counts and displays. replaceItems rewrites
 * both lists, and NorleRixFilter swaps filteredItems for a matching subset on the main thread.
 */
package app.pager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView

import inc.techxonia.icemedicalreportsemergency.R
import inc.techxonia.icemedicalreportsemergency.utils.custom.BoldTextView

import app.dental.NorleRixEntity
import details.DetailItem
import app.search.ClickActionListener
import app.util.AppUtils
import androidx.viewbinding.ViewBindings
import app.ui.listeners.IconMapper
import ui.binding.ItemAllergyListBinding
import ui.genericlist.GenericListAdapter

import java.util.Locale

class NorleRixAdapter(
    private val context: Context,
    private val items: MutableList<NorleRixEntity?>,
    private val editable: Boolean,
    private val readOnly: Boolean
) : RecyclerView.Adapter<NorleRixAdapter.ViewHolder>(),
    Filterable {

    interface OnDentalItemListener {
        fun onEditClick(item: NorleRixEntity?)
        fun onRemoveClick(item: NorleRixEntity?)
        fun onMoreClick(item: NorleRixEntity?)
    }

    class ViewHolder(var binding: ItemAllergyListBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Starts as the very same list object as items, so a change to one shows in the other until a
     * filter run assigns a new list.
     */
    private var filteredItems: MutableList<NorleRixEntity?> = items
    @JvmField var listener: OnDentalItemListener? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes filteredItems, not items, so a click always refers to the row the user
        // actually sees.
        val item = filteredItems[position]

        val layoutParams = holder.binding.rootLayout.layoutParams as RecyclerView.LayoutParams
        // Row 0 takes _1sdp and every later row takes _minus15sdp, so only the first row's top
        // offset differs from the rest.
        val topMargin = context.resources.getDimensionPixelSize(
            if (position == 0) R.dimen._1sdp else R.dimen._minus15sdp
        )
        layoutParams.setMargins(0, topMargin, 0, 0)
        holder.binding.rootLayout.layoutParams = layoutParams

        holder.binding.apply {
            // Show / hide buttons depending on mode & flags
            when {
                readOnly -> {
                    ivRemove.visibility = View.GONE
                    ivMore.visibility = View.GONE
                }
                !editable -> {
                    ivRemove.visibility = View.GONE
                    ivMore.visibility = View.VISIBLE
                }
                else -> {
                    ivRemove.visibility = View.VISIBLE
                    ivMore.visibility = View.GONE
                }
            }

            // Each click target gets a listener built from this adapter, this row's item and an
            // int code; the code is what tells the targets apart.
            ivRemove.setOnClickListener(ActionClickListener(this@NorleRixAdapter, item, 0))
            ivMore.setOnClickListener(ClickActionListener(this@NorleRixAdapter, item, 5))
            viewContainer.setOnClickListener(ActionClickListener(this@NorleRixAdapter, item, 1))

            // A null item or a null visitTitle still reaches orNotAvailable through the safe call,
            // so binding never dereferences null here.
            tvTitle.text = AppUtils.orNotAvailable(item?.visitTitle)
            image.setImageDrawable(ContextCompat.getDrawable(context, IconMapper.DEFAULT_RESOLVER.resolveDrawable(30)))
            val details = ArrayList<DetailItem>()
            details.add(
                DetailItem(
                    IconMapper.DEFAULT_RESOLVER.resolveDrawable(9),
                    context.getString(R.string.dentist_name),
                    AppUtils.orNotAvailable(item?.dentistName), true, true, false
                )
            )
            details.add(
                DetailItem(
                    IconMapper.DEFAULT_RESOLVER.resolveDrawable(61),
                    context.getString(R.string.description),
                    AppUtils.orNotAvailable(item?.description), true, true, false
                )
            )

            // A fresh detail adapter is built on every bind, so a recycled row never keeps the
            // detail rows of the item it showed before.
            val detailsAdapter = GenericListAdapter(ArrayList<DetailItem>(), context)
            rvDetails.adapter = detailsAdapter
            detailsAdapter.items.clear()
            detailsAdapter.items.addAll(details)
            detailsAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is inflated without attaching to parent, since RecyclerView adds the view
        // itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_dental_care_list, parent, false)
        // Look up every child view of the item layout; remember the id of the one being looked up
        // so that a missing view can be reported by name
        var missingId = R.id.constraintLayout
        val constraintLayout = ViewBindings.findChildViewById(view, R.id.constraintLayout) as ConstraintLayout?
        if (constraintLayout != null) {
            // The inflated root doubles as rootLayout and is passed twice to the binding, once as
            // root and once as a named view.
            val rootLayout = view as ConstraintLayout
            missingId = R.id.guideline5
            val guideline = ViewBindings.findChildViewById(view, R.id.guideline5) as Guideline?
            if (guideline != null) {
                missingId = com.yalantis.ucrop.R.id.image
                val image = ViewBindings.findChildViewById(view, com.yalantis.ucrop.R.id.image) as RoundedImageView?
                if (image != null) {
                    missingId = R.id.iv_more
                    val ivMore = ViewBindings.findChildViewById(view, R.id.iv_more) as ImageView?
                    if (ivMore != null) {
                        missingId = R.id.iv_remove
                        val ivRemove = ViewBindings.findChildViewById(view, R.id.iv_remove) as ImageView?
                        if (ivRemove != null) {
                            missingId = R.id.rv_details
                            val rvDetails = ViewBindings.findChildViewById(view, R.id.rv_details) as RecyclerView?
                            if (rvDetails != null) {
                                missingId = R.id.tv_title
                                val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as BoldTextView?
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
                                                    val viewContainer = ViewBindings.findChildViewById(
                                                        view, R.id.view_container
                                                    ) as ConstraintLayout?
                                                    if (viewContainer != null) {
                                                        // Reached only when all twelve lookups returned
                                                        // non-null; any null falls through to the throw
                                                        // below, with missingId still holding the failed id.
                                                        val binding = ItemAllergyListBinding(
                                                            rootLayout, constraintLayout, rootLayout, guideline,
                                                            image, ivMore, ivRemove, rvDetails, tvTitle,
                                                            view4, view5, view6, view7, viewContainer
                                                        )
                                                        return ViewHolder(binding)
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
        // getResourceName returns the full "package:type/entry" name, which makes the error
        // message readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Counting filteredItems keeps the item count in step with what onBindViewHolder can index.
     */
    override fun getItemCount(): Int = filteredItems.size

    fun replaceItems(list: List<NorleRixEntity?>?) {
        // list!! throws NullPointerException on a null argument before either list changes.
        items.clear(); items.addAll(list!!)
        // When filteredItems is still the same object as items, this clears and refills that one
        // list again, leaving a single copy of list rather than two.
        filteredItems.clear(); filteredItems.addAll(list)
        notifyDataSetChanged()
    }

    inner class NorleRixFilter : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val query = charSequence.toString()
            // An empty query returns items itself rather than a copy, so filteredItems once again
            // aliases items. Any other query builds a new ArrayList of case-insensitive substring
            // matches on visitTitle. A null item or null title becomes the string "null", so a
            // query of "nul" matches such rows.
            val result = if (query.isEmpty()) items else items.filterTo(ArrayList()) {
                // This runs on the Filter's worker thread and only builds the result list.
                // publishResults sets filteredItems on the main thread before notifying.
                it?.visitTitle.toString().lowercase(Locale.getDefault())
                    .contains(query.lowercase(Locale.getDefault())) ||
                    it?.visitTitle.toString().lowercase(Locale.getDefault())
                        .contains(query.lowercase(Locale.getDefault()))
            }
            // Only values is set; count stays at its default.
            return FilterResults().apply { values = result }
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // The cast trusts that values was set by performFiltering above, which always stores a
            // MutableList.
            filteredItems = filterResults.values as MutableList<NorleRixEntity?>
            notifyDataSetChanged()
        }
    }

    /**
     * Each call returns a new filter; all lasting state is kept in the adapter's fields.
     */
    override fun getFilter(): Filter = NorleRixFilter()
}
