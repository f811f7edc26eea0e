/*
 * Shows vaccine records as cards in a RecyclerView, each with a title, an icon and a nested list
 * of detail rows, and narrows them with a text filter. The constructor's list holds the full set,
 * and filteredVaccines is what gets drawn. Both start as the same list object, and the filter
 * either swaps in a new filtered list or hands back the full list itself. Row views are looked up
 * one by one in onCreateViewHolder and then filled in onBindViewHolder, where isReadOnly and
 * isEditable decide which action icon shows and clicks go to the optional listener.
 */
package app.ui.click3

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
import com.makeramen.roundedimageview.RoundedImageView
import androidx.viewbinding.ViewBindings
import details.DetailItem
import app.ui.listeners.IconMapper
import inc.techxonia.icemedicalreportsemergency.R
import inc.techxonia.icemedicalreportsemergency.utils.custom.BoldTextView
import java.util.Locale
import ui.binding.ItemAllergyListBinding
import ui.genericlist.GenericListAdapter
import vaccine2.VaccineEntity
import androidx.core.content.ContextCompat
import app.util.AppUtils
import app.ui.listeners.ViewUtils

/**
 * When both flags are true, isReadOnly wins (see the visibility branch in onBindViewHolder). The
 * vaccines list is changed in place by setVaccines, so the caller's list object changes with it.
 */
class VaccineAdapter(private val context: Context, private val vaccines: MutableList<VaccineEntity?>, private val isEditable: Boolean, private val isReadOnly: Boolean) :
    RecyclerView.Adapter<VaccineAdapter.VaccineViewHolder>(), Filterable {

    /**
     * Starts as the same object as vaccines, not a copy. Bind positions and the item count both
     * come from this list.
     */
    private var filteredVaccines: MutableList<VaccineEntity?> = vaccines
    /**
     * While this is null, clicks do nothing, because every call to it goes through a safe call.
     */
    @JvmField var listener: VaccineListener? = null

    class VaccineViewHolder(var binding: ItemAllergyListBinding) :
        RecyclerView.ViewHolder(binding.root)
    /**
     * Matching is a case-insensitive substring test on vaccineTitle in the default locale. A null
     * item or null title becomes the text "null", so typing "nul" matches those entries.
     */
    private inner class VaccineFilter : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val filterPattern = charSequence.toString()
            val matched = if (filterPattern.isEmpty()) {
                // An empty pattern returns the full list object itself. After publishing,
                // filteredVaccines is again the same object as vaccines, and a later setVaccines
                // updates both at once.
                vaccines
            } else {
                // A non-empty pattern yields a new list. For example, the pattern "Flu" against
                // the titles "Influenza" and "Tetanus" keeps only "Influenza", because "influenza"
                // contains "flu".
                vaccines.filter {
                    it?.vaccineTitle.toString().lowercase(Locale.getDefault()).contains(filterPattern.lowercase(Locale.getDefault())) ||
                        it?.vaccineTitle.toString().lowercase(Locale.getDefault()).contains(filterPattern.lowercase(Locale.getDefault()))
                }.toMutableList()
            }
            val filterResults = FilterResults()
            filterResults.values = matched
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // Replaces the shown list as a whole and redraws every row, so any positions reported
            // before this call no longer apply.
            filteredVaccines = filterResults.values as MutableList<VaccineEntity?>
            notifyDataSetChanged()
        }
    }

    interface VaccineListener {
        fun onDetailsClick(allergy: VaccineEntity?)
        fun onRemoveClick(allergy: VaccineEntity?)
        fun onMoreClick(allergy: VaccineEntity?)
    }




    /**
     * Runs for each row that comes into view. Every bind rebuilds the margins, visibility, click
     * handlers and a fresh detail adapter, so nothing from a recycled holder carries over.
     */
    override fun onBindViewHolder(holder: VaccineAdapter.VaccineViewHolder, position: Int) {
        val vaccine = filteredVaccines[position]
        val layoutParams = holder.binding.rootLayout.layoutParams as RecyclerView.LayoutParams
        // Rows after the first get a negative top margin so each card overlaps the one above it.
        // Only position 0 keeps a small positive gap.
        val marginResId = if (position == 0) R.dimen._1sdp else R.dimen._minus15sdp
        layoutParams.setMargins(0, context.resources.getDimensionPixelSize(marginResId), 0, 0)
        holder.binding.rootLayout.layoutParams = layoutParams


        // Read-only shows neither icon; not editable shows ivMore only; editable shows ivRemove
        // only. Both views are set on every path, which matters because holders are reused across
        // rows.
        if ( isReadOnly) {
            holder.binding.ivRemove.visibility = View.GONE
            holder.binding.ivMore.visibility = View.GONE
        } else if (!isEditable) {
            holder.binding.ivRemove.visibility = View.GONE
            holder.binding.ivMore.visibility = View.VISIBLE
        } else {
            holder.binding.ivRemove.visibility = View.VISIBLE
            holder.binding.ivMore.visibility = View.GONE
        }



        holder.binding.ivRemove.setOnClickListener{
            listener?.onDetailsClick(vaccine)
        }

        holder.binding.ivMore.setOnClickListener{
            listener?.onRemoveClick(vaccine)
        }

        // Each handler captures the vaccine at bind time, so a later filter or setVaccines reaches
        // it only after the row is bound again.
        holder.binding.viewContainer.setOnClickListener {
            listener?.onMoreClick(vaccine)
        }

        // A null item or a null title goes through AppUtils.orNotAvailable instead of being shown
        // as given.
        holder.binding.tvTitle.text = AppUtils.orNotAvailable(vaccine?.vaccineTitle)

        val iconMapper = IconMapper.DEFAULT_RESOLVER
        holder.binding.image.setImageDrawable(ContextCompat.getDrawable(context, iconMapper.resolveDrawable(28)))
        // The details row is always added. The date row is added only when a date is set.
        val details = ArrayList<DetailItem>()

        details.add(DetailItem(iconMapper.resolveDrawable(48), context.getString(R.string.vaccine_details), AppUtils.orNotAvailable(vaccine?.vaccineDetails), isHeader = true, hasAlternateBackground = true, isForListItem = true))

        // A date of 0 counts as no date, and its row is left out.
        if (vaccine?.vaccineDate!! != 0L) {
            details.add(DetailItem(iconMapper.resolveDrawable(43), context.getString(R.string.vaccine_date), AppUtils.orNotAvailable(ViewUtils.formatDate(vaccine.vaccineDate, ViewUtils.getDateFormat())), isHeader = true, hasAlternateBackground = true, isForListItem = false))
        }



        // A new nested adapter is made on each bind, so detail rows never mix with those of the
        // row this holder showed before.
        val genericListAdapter = GenericListAdapter(
            mutableListOf<DetailItem>(),
            context
        )
        holder.binding.rvDetails.adapter = genericListAdapter
        genericListAdapter.apply {
            items.clear()
            items.addAll(details)
            notifyDataSetChanged()
        }


    }

    /**
     * Inflates the item layout and looks up each child one at a time. A holder is returned only
     * when every lookup succeeds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VaccineAdapter.VaccineViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_vaccine_list, parent, false)
        // Looks up every required child; the id of the first missing one is reported
        var missingId = R.id.constraintLayout
        val constraintLayout = ViewBindings.findChildViewById(view, R.id.constraintLayout) as ConstraintLayout?
        if (constraintLayout != null) {
            // The inflated root itself serves as the root layout and is passed twice to the
            // binding.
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
                                                    val viewContainer = ViewBindings.findChildViewById(view, R.id.view_container) as ConstraintLayout?
                                                    if (viewContainer != null) {
                                                        val binding = ItemAllergyListBinding(
                                                            rootLayout, constraintLayout, rootLayout, guideline, image,
                                                            ivMore, ivRemove, rvDetails, tvTitle, view4, view5, view6, view7,
                                                            viewContainer, 4
                                                        )
                                                        return VaccineViewHolder(binding)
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
        // Reaching this point means one lookup returned null, and missingId names that view. For
        // example, if iv_more is absent, the message ends with its resource name and no holder is
        // created.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Counts the filtered list, so while a filter is active only the matched rows are laid out.
     */
    override fun getItemCount(): Int {
        return filteredVaccines.size
    }

    /**
     * Replaces the contents in place, so the list the caller passed to the constructor changes
     * too.
     */
    fun setVaccines(allergies: List<VaccineEntity?>?) {
        vaccines.clear()
        vaccines.addAll(allergies!!)
        // The filtered list may be the same list as the full one
        if (filteredVaccines !== vaccines) {
            // When the lists differ, the separate filtered list is refilled with every new item
            // rather than filtered again, so all rows show until the filter runs again.
            filteredVaccines.clear()
            filteredVaccines.addAll(allergies)
        }
        notifyDataSetChanged()
    }


    /**
     * Each call builds a new filter object, and every one of them reads and writes this adapter's
     * lists.
     */
    override fun getFilter(): Filter {
        return VaccineFilter()
    }
}
