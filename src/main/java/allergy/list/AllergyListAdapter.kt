/*
 * Shows allergy entities in a RecyclerView. Each row is a card with a title, an icon and a nested
 * list of description and cause details, and the list can be filtered by title text. Rows are
 * bound from filteredAllergies, which starts as the same list object as allergies. updateAllergies
 * refills both lists, and the Filter replaces filteredAllergies with either a matching subset or,
 * for an empty query, allergies itself. Row views are inflated and checked by hand in
 * onCreateViewHolder before being wrapped in a binding. The readOnly and removable flags decide
 * which action icons appear, and clicks go to the optional listener.
 */
package allergy.list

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
import ui.binding.ItemAllergyListBinding
import com.makeramen.roundedimageview.RoundedImageView
import com.yalantis.ucrop.R.id as ResourceIds
import details.DetailItem
import ui.genericlist.GenericListAdapter
import inc.techxonia.icemedicalreportsemergency.R
import inc.techxonia.icemedicalreportsemergency.R.id as ViewId
import inc.techxonia.icemedicalreportsemergency.utils.custom.BoldTextView
import java.util.Locale
import app.allergy2.AllergyEntity
import app.ui.listeners.IconMapper
import app.util.AppUtils
import androidx.viewbinding.ViewBindings

/**
 * allergies is kept by reference and changed in place by updateAllergies, so the caller's list
 * changes too.
 */
class AllergyListAdapter(
    val context: Context,
    private val allergies: MutableList<AllergyEntity?>,
    private val removable: Boolean,
    private val readOnly: Boolean
) : RecyclerView.Adapter<AllergyListAdapter.AllergyViewHolder>(), Filterable {

    /**
     * Row action callbacks; each receives the row's entity, which may be null because the list
     * allows null elements.
     */
    interface AllergyActionListener {
        fun onRemoveClick(allergy: AllergyEntity?)
        fun onEditClick(allergy: AllergyEntity?)
        fun onMoreClick(allergy: AllergyEntity?)
    }

    /**
     * Set by the host after construction; while it is null, taps do nothing because every call
     * goes through a safe call.
     */
    @JvmField var listener: AllergyActionListener? = null
    /**
     * This is the same object as allergies, not a copy, so until a non-empty filter is published,
     * a change to one shows in the other.
     */
    private var filteredAllergies: MutableList<AllergyEntity?> = allergies

    class AllergyViewHolder(val binding: ItemAllergyListBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates item_allergy_list without attaching it to parent, then looks up each child the
     * binding needs, in a fixed order.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllergyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_allergy_list, parent, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = ViewId.constraintLayout
        val constraintLayout = ViewBindings.findChildViewById(view, ViewId.constraintLayout) as ConstraintLayout?
        if (constraintLayout != null) {
            // The root must itself be a ConstraintLayout; if it is not, this cast throws
            // ClassCastException.
            val rootLayout = view as ConstraintLayout
            missingId = ViewId.guideline5
            val guideline = ViewBindings.findChildViewById(view, ViewId.guideline5) as Guideline?
            if (guideline != null) {
                missingId = ResourceIds.image
                val image = ViewBindings.findChildViewById(view, ResourceIds.image) as RoundedImageView?
                if (image != null) {
                    missingId = ViewId.iv_more
                    val ivMore = ViewBindings.findChildViewById(view, ViewId.iv_more) as ImageView?
                    if (ivMore != null) {
                        missingId = ViewId.iv_remove
                        val ivRemove = ViewBindings.findChildViewById(view, ViewId.iv_remove) as ImageView?
                        if (ivRemove != null) {
                            missingId = ViewId.rv_details
                            val rvDetails = ViewBindings.findChildViewById(view, ViewId.rv_details) as RecyclerView?
                            if (rvDetails != null) {
                                missingId = ViewId.tv_title
                                val tvTitle = ViewBindings.findChildViewById(view, ViewId.tv_title) as BoldTextView?
                                if (tvTitle != null) {
                                    missingId = ViewId.view4
                                    val view4 = ViewBindings.findChildViewById<View>(view, ViewId.view4)
                                    if (view4 != null) {
                                        missingId = ViewId.view5
                                        val view5 = ViewBindings.findChildViewById<View>(view, ViewId.view5)
                                        if (view5 != null) {
                                            missingId = ViewId.view6
                                            val view6 = ViewBindings.findChildViewById<View>(view, ViewId.view6)
                                            if (view6 != null) {
                                                missingId = ViewId.view7
                                                val view7 = ViewBindings.findChildViewById<View>(view, ViewId.view7)
                                                if (view7 != null) {
                                                    missingId = ViewId.view_container
                                                    val viewContainer = ViewBindings.findChildViewById(
                                                        view, ViewId.view_container
                                                    ) as ConstraintLayout?
                                                    if (viewContainer != null) {
                                                        val binding = ItemAllergyListBinding(
                                                            rootLayout, constraintLayout, rootLayout, guideline,
                                                            image, ivMore, ivRemove, rvDetails, tvTitle,
                                                            view4, view5, view6, view7, viewContainer, 0
                                                        )
                                                        return AllergyViewHolder(binding)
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
        /**
         * This is reached only when a lookup returned null, and missingId then names that view;
         * for example, if every view before iv_remove was found but iv_remove was not, the message
         * names iv_remove.
         */
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * position indexes filteredAllergies, so it refers to the filtered list, not the full one.
     */
    override fun onBindViewHolder(holder: AllergyViewHolder, position: Int) {
        val allergy = filteredAllergies[position]
        val itemView = holder.binding.root
        // The first row gets the _1sdp top margin and every later row gets _minus15sdp, both
        // converted to pixels from the context's resources; reassigning layoutParams makes the
        // view apply the new margin.
        val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
        val top = if (position == 0) R.dimen._1sdp else R.dimen._minus15sdp
        layoutParams.setMargins(0, context.resources.getDimensionPixelSize(top), 0, 0)
        holder.binding.root.layoutParams = layoutParams

        // readOnly hides both icons. Otherwise a non-removable list shows only more, and a
        // removable one shows only remove.
        if (readOnly) {
            holder.binding.ivRemove.visibility = View.GONE
            holder.binding.ivMore.visibility = View.GONE
        } else if (!removable) {
            holder.binding.ivRemove.visibility = View.GONE
            holder.binding.ivMore.visibility = View.VISIBLE
        } else {
            holder.binding.ivRemove.visibility = View.VISIBLE
            holder.binding.ivMore.visibility = View.GONE
        }

        // Each lambda captures the entity from this bind, so a recycled holder reports the entity
        // it was last bound to.
        holder.binding.ivRemove.setOnClickListener { listener?.onMoreClick(allergy) }
        holder.binding.ivMore.setOnClickListener { listener?.onEditClick(allergy) }
        holder.binding.viewContainer.setOnClickListener { listener?.onRemoveClick(allergy) }

        // A null entity or a null title is still passed on here, and AppUtils.orNotAvailable
        // decides what is shown.
        holder.binding.tvTitle.text = AppUtils.orNotAvailable(allergy?.allergyTitle)
        holder.binding.image.setImageDrawable(ContextCompat.getDrawable(context, IconMapper.DEFAULT_RESOLVER.resolveDrawable(29)))

        // Two detail rows are built for the nested list, description first and cause second; the
        // three trailing flags are passed to DetailItem as they stand.
        val items = mutableListOf<DetailItem>()
        items.add(
            DetailItem(
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(61), context.getString(R.string.allergy_description),
                AppUtils.orNotAvailable(allergy?.allergyDescription), true, true, true
            )
        )
        items.add(
            DetailItem(
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(62), context.getString(R.string.allergy_cause),
                AppUtils.orNotAvailable(allergy?.allergyCause), true, true, true
            )
        )

        // A new GenericListAdapter is created on every bind and replaces the nested RecyclerView's
        // previous adapter; its items are then filled and a full refresh is requested.
        val adapter = GenericListAdapter(mutableListOf(), context)
        holder.binding.rvDetails.adapter = adapter
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
    }

    /**
     * Counts the filtered list, so a filter with no matches shows zero rows.
     */
    override fun getItemCount(): Int = filteredAllergies.size

    /**
     * Replaces the contents of both lists in place and redraws every row. A null newList throws at
     * the !! after allergies has already been cleared. When filteredAllergies is the same object
     * as allergies, the second clear empties the list that was just filled, and the last addAll
     * leaves one copy of newList.
     */
    fun updateAllergies(newList: List<AllergyEntity?>?) {
        allergies.clear()
        allergies.addAll(newList!!)
        filteredAllergies.clear()
        filteredAllergies.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * A new Filter is returned on each call; Android runs performFiltering off the main thread and
     * publishResults on it.
     */
    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // The query and the titles are both lowercased with the default locale, so matching
            // ignores case; for example, "Pea" matches "Peanut". A null entity or title becomes
            // the text "null" through toString, so the query "nul" matches it.
            val query = constraint.toString().lowercase(Locale.getDefault())
            // An empty query returns the allergies object itself rather than a copy, so after
            // publishing, filteredAllergies is the same object as allergies again.
            val filtered = if (query.isEmpty()) allergies else allergies.filter {
                it?.allergyTitle.toString().lowercase(Locale.getDefault()).contains(query) ||
                        it?.allergyTitle.toString().lowercase(Locale.getDefault()).contains(query)
            }.toMutableList()

            val result = FilterResults()
            result.values = filtered
            return result
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            @Suppress("UNCHECKED_CAST")
            filteredAllergies = results.values as MutableList<AllergyEntity?>
            notifyDataSetChanged()
        }
    }
}
