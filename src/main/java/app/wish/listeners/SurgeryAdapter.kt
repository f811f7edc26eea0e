/*
 * Shows a list of surgery records as cards in a RecyclerView and lets a text query narrow the list
 * by title. The adapter keeps the full list and a filtered list. The filtered list is the one
 * drawn and counted, SurgeryFilter swaps it out, and replaceSurgeries refills both. Each card is
 * built by hand from item_surgery_list. It gets a nested GenericListAdapter of detail rows (doctor
 * name and, when set, the surgery date). Taps are passed to the optional listener.
 */
package app.wish.listeners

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

import app.ui.listeners.IconMapper
import androidx.viewbinding.ViewBindings
import app.util.AppUtils.orNotAvailable

import com.makeramen.roundedimageview.RoundedImageView

import details.DetailItem

import inc.techxonia.icemedicalreportsemergency.R
import surgery.SurgeryEntity
import inc.techxonia.icemedicalreportsemergency.utils.custom.BoldTextView

import java.util.Locale

import ui.binding.ItemAllergyListBinding
import ui.genericlist.GenericListAdapter
import androidx.core.content.ContextCompat
import app.util.AppUtils
import app.ui.listeners.ViewUtils

/**
 * readOnly takes priority over actionsVisible when the action icons are chosen in
 * onBindViewHolder. The surgeries list is owned by the caller and is changed in place by
 * replaceSurgeries.
 */
class SurgeryAdapter(private val context: Context, private val surgeries: MutableList<SurgeryEntity?>, private val actionsVisible: Boolean, private val readOnly: Boolean) :

    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Starts as the same list object as surgeries, and stays that way again after an empty query.
     * In that state, a change to one list shows in the other.
     */
    private var filteredSurgeries: MutableList<SurgeryEntity?> = surgeries

    /**
     * Every callback receives the bound entity unwrapped with !!, so a null entry in the list
     * throws when its card is tapped.
     */
    interface SurgeryActionListener {
        fun onEditClick(surgery: SurgeryEntity)
        fun onDeleteClick(surgery: SurgeryEntity)

        fun onMoreClick(surgery: SurgeryEntity)
    }

    @JvmField var listener: SurgeryActionListener? = null

    class SurgeryViewHolder(var binding: ItemAllergyListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * The cast holds because onCreateViewHolder only ever returns SurgeryViewHolder.
         */
        val viewHolder = holder as SurgeryViewHolder
        val surgery = filteredSurgeries[position]

        val linearLayout = viewHolder.binding.rootLayout.layoutParams as RecyclerView.LayoutParams
        /**
         * The first card gets a small top margin and every later card gets a negative one. Each
         * card after the first therefore overlaps the one above it by that amount.
         */
        val getNotchResId = if (position == 0) R.dimen._1sdp else R.dimen._minus15sdp
        linearLayout.setMargins(0, context.resources.getDimensionPixelSize(getNotchResId), 0, 0)
        viewHolder.binding.rootLayout.layoutParams = linearLayout

        /**
         * Worked cases: if readOnly is true, both icons are hidden. If readOnly is false and
         * actionsVisible is true, only ivRemove shows. If readOnly is false and actionsVisible is
         * false, only ivMore shows.
         */
        if (readOnly) {
            viewHolder.binding.ivRemove.visibility = View.GONE
            viewHolder.binding.ivMore.visibility = View.GONE
        } else {
            if (!actionsVisible) {
                viewHolder.binding.ivRemove.visibility = View.GONE
                viewHolder.binding.ivMore.visibility = View.VISIBLE
            } else {
                viewHolder.binding.ivRemove.visibility = View.VISIBLE
                viewHolder.binding.ivMore.visibility = View.GONE
            }
        }

        /**
         * Listeners are set again on every bind, so a recycled holder always reports the entity at
         * its current position.
         */
        viewHolder.binding.ivRemove.setOnClickListener {
            listener?.onDeleteClick(surgery!!)
        }

        /**
         * Routed to onDeleteClick, the same callback as ivRemove.
         */
        viewHolder.binding.ivMore.setOnClickListener {
            listener?.onDeleteClick(surgery!!)
        }

        /**
         * A tap anywhere on the card container reports an edit.
         */
        viewHolder.binding.viewContainer.setOnClickListener {
            listener?.onEditClick(surgery!!)
        }

        /**
         * orNotAvailable is used so a missing title or doctor name still renders as a value in the
         * text.
         */
        viewHolder.binding.tvTitle.text = orNotAvailable(surgery?.surgeryTitle)
        val iconResolver = IconMapper.DEFAULT_RESOLVER

        viewHolder.binding.image.setImageDrawable(ContextCompat.getDrawable(context, iconResolver.resolveDrawable(27)))
        val details = ArrayList<DetailItem>()

        details.add(

            DetailItem(
                iconResolver.resolveDrawable(9),
                context.getString(R.string.doctor_name),
                orNotAvailable(surgery?.doctorName),
                true,
                true,
                false,
            ),
        )

        /**
         * The !! throws if the entry or its date is null. A date of 0L is treated as "not set", so
         * no date row is added. In that case the card shows only the doctor row.
         */
        if (surgery?.surgeryDate!! != 0L) {
            details.add(
                DetailItem(
                    iconResolver.resolveDrawable(41),
                    context.getString(R.string.visit_date),
                    AppUtils.orNotAvailable(ViewUtils.formatDate(surgery!!.surgeryDate, ViewUtils.getDateFormat())),
                    true,
                    true,
                    false,
                ),
            )
        }
        /**
         * A fresh nested adapter is created on every bind, so no detail rows carry over from the
         * entity a recycled holder showed before.
         */
        val genericsAdapter = GenericListAdapter(ArrayList<DetailItem>(), context)
        viewHolder.binding.rvDetails.adapter = genericsAdapter
        genericsAdapter.items.clear()
        genericsAdapter.items.addAll(details)
        genericsAdapter.notifyDataSetChanged()
    }

    /**
     * The item layout is bound manually here rather than through a generated inflate call. Any
     * missing child makes creation fail before the holder is used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_surgery_list, parent, false)
        // Looks up every child view of the item; the first missing one is reported by its resource name
        var missingId = R.id.constraintLayout
        val constraintLayout = ViewBindings.findChildViewById(view, R.id.constraintLayout) as ConstraintLayout?
        if (constraintLayout != null) {
            val rootLayout = view as ConstraintLayout
            missingId = R.id.guideline5
            val guideline = ViewBindings.findChildViewById(view, R.id.guideline5) as Guideline?
            if (guideline != null) {
                // This lookup uses the image id from the ucrop library's R class, not the app's R.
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
                                                    val viewContainer = ViewBindings.findChildViewById(view, R.id.view_container) as ConstraintLayout?
                                                    if (viewContainer != null) {
                                                        // The inflated root is passed both as the root and
                                                        // as rootLayout, which is the view onBindViewHolder
                                                        // adjusts margins on.
                                                        val binding = ItemAllergyListBinding(
                                                            rootLayout, constraintLayout, rootLayout, guideline, image,
                                                            ivMore, ivRemove, rvDetails, tvTitle, view4, view5, view6, view7,
                                                            viewContainer, 3,
                                                        )
                                                        return SurgeryViewHolder(binding)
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
        // missingId holds the id of the last lookup tried, which is the first one that returned
        // null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Each call returns a new filter instance, and all of them read and write this adapter's
     * lists.
     */
    override fun getFilter(): Filter = SurgeryFilter()

    /**
     * Counts the filtered list, so the number of rows drawn follows the last published query.
     */
    override fun getItemCount(): Int = filteredSurgeries.size

    inner class SurgeryFilter : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val charString = charSequence.toString()
            // An empty query returns the full list object itself, not a copy.
            val filtered: MutableList<SurgeryEntity?> = if (charString.isEmpty()) {
                surgeries
            } else {
                // The match is a case-insensitive substring test on surgeryTitle, with both sides
                // lowercased in the default locale. For example, query "APP" matches the title
                // "Appendectomy". The result is a new list in the order of the source.
                surgeries.filter {
                    (
                        it?.surgeryTitle.toString().lowercase(Locale.getDefault()).contains(charString.lowercase(Locale.getDefault())) ||
                            it!!.surgeryTitle.toString().lowercase(Locale.getDefault()).contains(charString.lowercase(Locale.getDefault()))
                        )
                }.toMutableList()
            }

            val filteredResults = FilterResults()
            filteredResults.values = filtered
            return filteredResults
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // Replaces which list is drawn, and notifyDataSetChanged redraws every row.
            filteredSurgeries = filterResults.values as MutableList<SurgeryEntity?>
            notifyDataSetChanged()
        }
    }

    /**
     * Passing null throws at the !!. Afterward both lists hold all new items, whatever query was
     * last applied.
     */
    fun replaceSurgeries(newSurgeries: List<SurgeryEntity?>?) {
        // If both fields point to the same list, the second clear empties what this addAll just
        // added. The final addAll then leaves the new items there exactly once.
        this.surgeries.clear()
        this.surgeries.addAll(newSurgeries!!)
        this.filteredSurgeries.clear()
        this.filteredSurgeries.addAll(newSurgeries)
        notifyDataSetChanged()
    }
}
