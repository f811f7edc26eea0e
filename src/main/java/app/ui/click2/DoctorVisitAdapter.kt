/*
 * Shows doctor visits in a RecyclerView, one card per visit, and narrows them by title through a
 * Filter. Each card's views are looked up by hand in onCreateViewHolder and wrapped in an
 * ItemAllergyListBinding. onBindViewHolder then fills the title and a nested GenericListAdapter of
 * detail rows. The adapter reads its rows from filteredVisits. That list starts as the same list
 * object as visits and is replaced whenever the filter publishes results. Clicks on the icons and
 * container are passed to an optional VisitActionListener.
 */
package app.ui.click2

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
import app.visit2.DoctorVisitEntity
import com.makeramen.roundedimageview.RoundedImageView
import androidx.viewbinding.ViewBindings
import inc.techxonia.icemedicalreportsemergency.R
import inc.techxonia.icemedicalreportsemergency.utils.custom.BoldTextView
import java.util.Locale
import ui.binding.ItemAllergyListBinding
import details.DetailItem
import ui.genericlist.GenericListAdapter
import androidx.core.content.ContextCompat
import app.util.AppUtils
import app.ui.listeners.ViewUtils

class DoctorVisitAdapter(
    private val context: Context,
    visits: MutableList<DoctorVisitEntity?>,
    expandable: Boolean,
    private val readOnly: Boolean
) : RecyclerView.Adapter<DoctorVisitAdapter.VisitViewHolder>(), Filterable {

    /**
     * Clicks are forwarded here; while it is null, the click handlers set in onBindViewHolder do
     * nothing.
     */
    @JvmField var listener: VisitActionListener? = null
    private val expandable = expandable

    private val visits = visits
    /**
     * The rows the adapter actually shows. It begins as the very list passed to the constructor,
     * so it is shared with visits until publishResults assigns a new list.
     */
    var filteredVisits = visits

    class VisitViewHolder(val binding: ItemAllergyListBinding) : RecyclerView.ViewHolder(binding.root)

    interface VisitActionListener {
        fun onEditVisit(visit: DoctorVisitEntity?)
        fun onDeleteVisit(visit: DoctorVisitEntity?)
        fun onOpenVisit(visit: DoctorVisitEntity?)
    }

    /**
     * Counts only the filtered rows, so after a filter with no matches the list shows nothing even
     * when visits is non-empty.
     */
    override fun getItemCount(): Int = filteredVisits.size

    override fun onBindViewHolder(holder: VisitViewHolder, position: Int) {
        val visit = filteredVisits.get(position)
        // The first row gets the _1sdp top margin and every later row gets _minus15sdp, so the
        // first card is spaced differently from the cards stacked under it.
        val margin = if (position == 0) {
            R.dimen._1sdp
        } else {
            R.dimen._minus15sdp
        }
        val layoutParams = holder.binding.rootLayout.layoutParams as RecyclerView.LayoutParams
        layoutParams.setMargins(0,context.resources.getDimensionPixelSize(margin),0,0)
        holder.binding.rootLayout.layoutParams = layoutParams
        // readOnly wins over expandable: both icons are hidden. Otherwise exactly one icon shows,
        // ivMore when not expandable and ivRemove when expandable.
        if (readOnly) {
            holder.binding.ivRemove?.visibility = View.GONE
            holder.binding.ivMore.visibility = View.GONE
        } else {
            if (!expandable) {
                holder.binding.ivRemove?.visibility = View.GONE
                holder.binding.ivMore.visibility = View.VISIBLE
            } else {
                holder.binding.ivRemove?.visibility = View.VISIBLE
                holder.binding.ivMore.visibility = View.GONE
            }
        }
        // Each handler captures the visit bound at this position, so a recycled holder picks up
        // the new visit on its next bind. ivRemove calls onOpenVisit, ivMore calls onEditVisit and
        // viewContainer calls onDeleteVisit.
        holder.binding.ivRemove?.setOnClickListener {
            listener?.onOpenVisit(visit)
        }
        holder.binding.ivMore.setOnClickListener {
            listener?.onEditVisit(visit)
        }
        holder.binding.viewContainer?.setOnClickListener {
            listener?.onDeleteVisit(visit)
        }
        // The title, and the doctor name below, go through AppUtils.orNotAvailable, which is given
        // the possibly null field.
        holder.binding.tvTitle.text = AppUtils.orNotAvailable(visit?.visitTitle)
        holder.binding.image.setImageDrawable(ContextCompat.getDrawable(context, IconMapper.DEFAULT_RESOLVER.resolveDrawable(21)))
        val itemDetails: ArrayList<DetailItem> = ArrayList<DetailItem>()
        itemDetails.add(
            DetailItem(
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(9),
                context.getString(R.string.doctor_name),
                AppUtils.orNotAvailable(visit?.doctorName),
                true,
                true,
                false
            )
        )
        // A visitDate of 0 is treated as no date, so no date row is added. A visit with date 0
        // shows one detail row (the doctor), and any other date gives two rows.
        if (visit?.visitDate!! != 0L) {
            itemDetails.add(
                DetailItem(
                    IconMapper.DEFAULT_RESOLVER.resolveDrawable(41),
                    context.getString(R.string.visit_date),
                    AppUtils.orNotAvailable(ViewUtils.formatDate(visit.visitDate, ViewUtils.getDateFormat())),
                    true,
                    true,
                    false
                )
            )
        }

        // A new nested adapter is created on every bind and filled with the rows built above, so
        // no detail rows carry over from a recycled holder.
        val itemDetailAdapter = GenericListAdapter(ArrayList<DetailItem>(), context)
        holder.binding.rvDetails.adapter = itemDetailAdapter
        itemDetailAdapter.items.clear()
        itemDetailAdapter.items.addAll(itemDetails)
        itemDetailAdapter.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitViewHolder {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = inflater.inflate(R.layout.item_doctor_visit_list, parent, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.constraintLayout
        // Each child is looked up in a fixed order, and missingId is updated just before each
        // lookup. If a lookup returns null, the chain stops and the exception below names that
        // first absent id. For example, if iv_more is absent, missingId is R.id.iv_more when the
        // code falls through.
        val constraintLayout = ViewBindings.findChildViewById<View>(view, R.id.constraintLayout) as ConstraintLayout?
        if (constraintLayout != null) {
            val root = view as ConstraintLayout
            missingId = R.id.guideline5
            val guideline = ViewBindings.findChildViewById<View>(view, R.id.guideline5) as Guideline?
            if (guideline != null) {
                missingId = com.yalantis.ucrop.R.id.image
                val image = ViewBindings.findChildViewById<View>(view, com.yalantis.ucrop.R.id.image) as RoundedImageView?
                if (image != null) {
                    missingId = R.id.iv_more
                    val ivMore = ViewBindings.findChildViewById<View>(view, R.id.iv_more) as ImageView?
                    if (ivMore != null) {
                        missingId = R.id.iv_remove
                        val ivRemove = ViewBindings.findChildViewById<View>(view, R.id.iv_remove) as ImageView?
                        if (ivRemove != null) {
                            missingId = R.id.rv_details
                            val rvDetails = ViewBindings.findChildViewById<View>(view, R.id.rv_details) as RecyclerView?
                            if (rvDetails != null) {
                                missingId = R.id.tv_title
                                val tvTitle = ViewBindings.findChildViewById<View>(view, R.id.tv_title) as BoldTextView?
                                if (tvTitle != null) {
                                    missingId = R.id.view4
                                    val view4 = ViewBindings.findChildViewById<View>(view, R.id.view4) as View?
                                    if (view4 != null) {
                                        missingId = R.id.view5
                                        val view5 = ViewBindings.findChildViewById<View>(view, R.id.view5) as View?
                                        if (view5 != null) {
                                            missingId = R.id.view6
                                            val view6 = ViewBindings.findChildViewById<View>(view, R.id.view6) as View?
                                            if (view6 != null) {
                                                missingId = R.id.view7
                                                val view7 = ViewBindings.findChildViewById<View>(view, R.id.view7) as View?
                                                if (view7 != null) {
                                                    missingId = R.id.view_container
                                                    val viewContainer =
                                                        ViewBindings.findChildViewById<View>(view, R.id.view_container) as ConstraintLayout?
                                                    if (viewContainer != null) {
                                                        // The root view is passed both as the root and again
                                                        // in the third slot. The other arguments follow the
                                                        // lookup order above.
                                                        val binding = ItemAllergyListBinding(
                                                            root,
                                                            constraintLayout,
                                                            root,
                                                            guideline,
                                                            image,
                                                            ivMore,
                                                            ivRemove,
                                                            rvDetails,
                                                            tvTitle,
                                                            view4,
                                                            view5,
                                                            view6,
                                                            view7,
                                                            viewContainer,
                                                            1
                                                        )
                                                        return VisitViewHolder(binding)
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
        // Reached only when some lookup returned null. getResourceName turns the id into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Filter runs this method off the main thread, so it only builds a list and does not
             * touch filteredVisits or the views.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val query = charSequence.toString()
                // An empty query returns the unfiltered visits list itself, not a copy. That makes
                // filteredVisits and visits the same list again.
                val filtered = if (query.isEmpty()) {
                    visits
                } else {
                    // The match is a case-insensitive substring test on visitTitle, using the
                    // default locale. For example, the query "Den" becomes "den", which matches
                    // "Dental checkup".
                    visits.filter { visit ->
                        val lower = query.lowercase(Locale.getDefault())
                        visit?.visitTitle.toString().lowercase(Locale.getDefault()).contains(lower) ||
                                visit?.visitTitle.toString().lowercase(Locale.getDefault()).contains(lower)
                    }.toMutableList()
                }
                return FilterResults().apply { values = filtered }
            }

            /**
             * Filter calls this on the main thread with the list built in performFiltering. The
             * list is then swapped in, and the whole adapter is refreshed.
             */
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                filteredVisits = filterResults.values as MutableList<DoctorVisitEntity?>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The input must not be null, because the !! throws on a null list. The new items are copied
     * into both visits and filteredVisits before one full refresh.
     */
    fun setVisits(newVisits: List<DoctorVisitEntity?>?) {
        visits.clear()
        visits.addAll(newVisits!!)
        filteredVisits.clear()
        filteredVisits.addAll(newVisits)
        notifyDataSetChanged()
    }
}
