/*
 * Shows medication entries as cards in a RecyclerView. Each card has a title, an icon and a nested
 * list with two detail rows, one for the description and one for the dosage instruction. A name
 * filter narrows the rows shown. The adapter keeps two lists: items, the full backing list, and
 * filteredItems, the list that binding and counting read. Taps on the remove, more and container
 * views go to an optional MedicationActionListener, and the editable and readOnly flags decide
 * which action icon shows.
 */
package medication.list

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
import app.ui.listeners.IconMapper
import app.util.AppUtils
import com.makeramen.roundedimageview.RoundedImageView
import details.DetailItem
import inc.techxonia.icemedicalreportsemergency.R
import inc.techxonia.icemedicalreportsemergency.utils.custom.BoldTextView
import medication.MedicationEntity
import ui.binding.ItemAllergyListBinding
import ui.genericlist.GenericListAdapter
import java.util.Locale
import androidx.core.content.ContextCompat

/**
 * readOnly wins over editable: with readOnly set, no action icon shows, whatever editable holds.
 */
class MedicationListAdapter(
    private val context: Context,
    private val items: MutableList<MedicationEntity?>,
    private val editable: Boolean,
    private val readOnly: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Starts as the very same list object as items. publishResults swaps in the filter's list,
     * which is items itself again for an empty query.
     */
    private var filteredItems = items
    /**
     * Optional callback target; when it is null, the click handlers do nothing.
     */
    @JvmField var listener: MedicationActionListener? = null

    /**
     * Binds the child views by hand instead of using the generated inflate helper. Each lookup
     * first stores its id in missingId, so that a failed lookup leaves the loop with that id for
     * the error message.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_medication_list, parent, false)
        // Tracks the id of the view being looked up so a missing one can be reported
        var missingId = R.id.constraintLayout
        val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraintLayout)
        if (constraintLayout != null) {
            val root = view as ConstraintLayout
            missingId = R.id.guideline5
            val guideline = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline5)
            if (guideline != null) {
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
                                                        // The root ConstraintLayout is passed twice, once as
                                                        // the binding root and once as the rootLayout field
                                                        // that onBindViewHolder changes.
                                                        val binding = ItemAllergyListBinding(
                                                            root, constraintLayout, root, guideline, image,
                                                            ivMore, ivRemove, rvDetails, tvTitle, view4, view5, view6,
                                                            view7, viewContainer, 3
                                                        )
                                                        return MedicationViewHolder(binding)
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
        // This point is reached only when one lookup returned null. The exception names the
        // resource of the first view that was missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The item is captured here, so the click lambdas set below report the entry that was bound at
     * this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as MedicationViewHolder
        val item = filteredItems[position]

        // The first row gets a small positive top margin. Every later row gets a negative one,
        // which pulls it up by that amount toward the row above.
        val lp = vh.binding.rootLayout.layoutParams
        (lp as RecyclerView.LayoutParams).setMargins(
            0,

            context.resources.getDimensionPixelSize(if (position == 0) R.dimen._1sdp else R.dimen._minus15sdp),
            0,
            0
        )
        vh.binding.rootLayout.layoutParams = lp

        // There are three cases. readOnly hides both icons. Not editable shows only the more icon,
        // which leads to onShowMore. Editable shows only the remove icon, which leads to
        // onRemoveItem.
        if (readOnly) {
            vh.binding.ivRemove.visibility = View.GONE
            vh.binding.ivMore.visibility = View.GONE
        } else if (!editable) {
            vh.binding.ivRemove.visibility = View.GONE
            vh.binding.ivMore.visibility = View.VISIBLE
        } else {
            vh.binding.ivRemove.visibility = View.VISIBLE
            vh.binding.ivMore.visibility = View.GONE
        }

        vh.binding.ivRemove.setOnClickListener { listener?.onRemoveItem(item) }
        vh.binding.ivMore.setOnClickListener { listener?.onShowMore(item) }
        vh.binding.viewContainer.setOnClickListener { listener?.onEditItem(item) }

        // A null entry or a null name falls back to AppUtils.orNotAvailable's placeholder text, as
        // do the detail descriptions below.
        vh.binding.tvTitle.text = AppUtils.orNotAvailable(item?.medicineName)

        vh.binding.image.setImageDrawable(ContextCompat.getDrawable(context, IconMapper.DEFAULT_RESOLVER.resolveDrawable(24)))
        val details = ArrayList<DetailItem>()

        details.add(DetailItem(
            drawable = IconMapper.DEFAULT_RESOLVER.resolveDrawable(61),
            title = context.getString(R.string.medicine_description),
            desc = AppUtils.orNotAvailable(item?.medicineDescription),
            isHeader = true,
            hasAlternateBackground = true,
            isForListItem = true
        ))

        details.add(DetailItem(
            drawable = IconMapper.DEFAULT_RESOLVER.resolveDrawable(66),
            title = context.getString(R.string.dosage_instruction),
            desc = AppUtils.orNotAvailable(item?.dosageInstruction),
            isHeader = true,
            hasAlternateBackground = true,
            isForListItem = true

        ))

        // Each bind creates a new nested adapter, so no detail rows are kept from the item that
        // used this holder before. The clear and addAll then load the two rows, and the notify
        // refreshes the nested list.
        vh.binding.rvDetails.adapter = GenericListAdapter(ArrayList(), context)
        (vh.binding.rvDetails.adapter as GenericListAdapter).items.clear()
        (vh.binding.rvDetails.adapter as GenericListAdapter).items.addAll(details)
        vh.binding.rvDetails.adapter?.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = filteredItems.size

    /**
     * Each call builds a new Filter object. Filtering reads items, the full list, so a new query
     * is never limited by an earlier one.
     */
    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val query = constraint.toString()
            // An empty query returns items itself, not a copy, so after publishResults
            // filteredItems and items are the same list again.
            val matched = if (query.isEmpty()) {
                items
            } else {
                val filtered = mutableListOf<MedicationEntity?>()
                for (entry in items) {
                    // The match is a case-insensitive substring test on medicineName, using the
                    // default locale. For example, "asp" matches "Aspirin", because both sides
                    // become lowercase.
                    val name = entry?.medicineName.toString().lowercase(Locale.getDefault())
                    if (name.contains(query.lowercase(Locale.getDefault())) ||
                        entry!!.medicineName.toString().lowercase(Locale.getDefault())
                            .contains(query.lowercase(Locale.getDefault()))
                    ) {
                        filtered.add(entry)
                    }
                }
                filtered
            }

            val results = FilterResults()
            results.values = matched
            return results
        }

        // Replaces the shown list with the result and redraws every row. getItemCount then reports
        // the size of the filtered list.
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            filteredItems = results.values as MutableList<MedicationEntity?>
            notifyDataSetChanged()
        }
    }

    /**
     * Needs a non-null list, because the !! throws on null. The full list is refilled, then the
     * shown list, and all rows are redrawn.
     */
    fun setItems(list: List<MedicationEntity?>?) {
        items.clear()
        items.addAll(list!!)
        filteredItems.clear()
        filteredItems.addAll(list)
        notifyDataSetChanged()
    }

    class MedicationViewHolder(var binding: ItemAllergyListBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Each callback receives the entry that was bound to the tapped row, and that entry may be
     * null.
     */
    interface MedicationActionListener {
        fun onRemoveItem(item: MedicationEntity?)
        fun onEditItem(item: MedicationEntity?)
        fun onShowMore(item: MedicationEntity?)
    }
}
