/*
 * Adapts a list of skin-care records into RecyclerView rows, each with a title, a fixed icon, two
 * detail lines shown through a nested list, and remove/more actions. onCreateViewHolder builds the
 * row binding by hand, and onBindViewHolder fills it from filteredItems while routing clicks to
 * the optional SkinCareListener. filteredItems starts out as the same list object as items, and
 * SkinCareFilter later swaps it for a matching subset. updateItems refills both lists, and it ends
 * with the given contents whether or not the two still share one list.
 */
package app.listeners3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ui.binding.ItemAllergyListBinding
import com.makeramen.roundedimageview.RoundedImageView
import app.util.AppUtils
import androidx.viewbinding.ViewBindings
import ui.genericlist.GenericListAdapter
import details.DetailItem
import app.ui.listeners.IconMapper
import inc.techxonia.icemedicalreportsemergency.R
import app.skincare.SkinCareEntity
import inc.techxonia.icemedicalreportsemergency.utils.custom.BoldTextView
import java.util.Locale

/**
 * showRemove and hideActions choose which action icons each row shows, and hideActions takes
 * precedence over showRemove.
 */
class SkinCareAdapter(val context: Context, val items: MutableList<SkinCareEntity?>,val showRemove: Boolean,val hideActions: Boolean) : RecyclerView.Adapter<SkinCareAdapter.SkinCareViewHolder>(),
    Filterable {
    /**
     * When this is null, taps on a row or its icons do nothing.
     */
    @JvmField var listener: SkinCareListener? = null
    private var filteredItems: MutableList<SkinCareEntity?> = items

    interface SkinCareListener{
        fun onDetailsClick(item: SkinCareEntity?)
        fun onRemoveClick(item: SkinCareEntity?)
        fun onMoreClick(item: SkinCareEntity?)
    }
    class SkinCareViewHolder(val binding: ItemAllergyListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkinCareViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_skin_care_list, parent, false)
        // Looks up every required child view; a missing one is reported by its resource name
        var missingId = R.id.constraintLayout
        run {
            val constraintLayout = ViewBindings.findChildViewById(view, R.id.constraintLayout) as ConstraintLayout? ?: return@run
            // The cast throws if the inflated root is not a ConstraintLayout, so the layout's root
            // element must stay one.
            val rootLayout = view as ConstraintLayout
            missingId = R.id.guideline5
            val guideline = ViewBindings.findChildViewById(view, R.id.guideline5) as Guideline? ?: return@run
            missingId = com.yalantis.ucrop.R.id.image
            val image = ViewBindings.findChildViewById(view, com.yalantis.ucrop.R.id.image) as RoundedImageView? ?: return@run
            missingId = R.id.iv_more
            val ivMore = ViewBindings.findChildViewById(view, R.id.iv_more) as ImageView? ?: return@run
            missingId = R.id.iv_remove
            val ivRemove = ViewBindings.findChildViewById(view, R.id.iv_remove) as ImageView? ?: return@run
            missingId = R.id.rv_details
            val rvDetails = ViewBindings.findChildViewById(view, R.id.rv_details) as RecyclerView? ?: return@run
            missingId = R.id.tv_title
            val title = ViewBindings.findChildViewById(view, R.id.tv_title) as BoldTextView? ?: return@run
            missingId = R.id.view4
            val view4 = ViewBindings.findChildViewById<View>(view, R.id.view4) ?: return@run
            missingId = R.id.view5
            val view5 = ViewBindings.findChildViewById<View>(view, R.id.view5) ?: return@run
            missingId = R.id.view6
            val view6 = ViewBindings.findChildViewById<View>(view, R.id.view6) ?: return@run
            missingId = R.id.view7
            val view7 = ViewBindings.findChildViewById<View>(view, R.id.view7) ?: return@run
            missingId = R.id.view_container
            val viewContainer = ViewBindings.findChildViewById(view, R.id.view_container) as ConstraintLayout? ?: return@run
            // Returning from inside run leaves onCreateViewHolder directly, so the throw below is
            // reached only when some lookup failed. The root layout is passed in two argument
            // positions.
            return SkinCareViewHolder(
                ItemAllergyListBinding(rootLayout, constraintLayout, rootLayout, guideline, image, ivMore, ivRemove,
                    rvDetails, title, view4, view5, view6, view7, viewContainer, 4)
            )
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: SkinCareViewHolder, position: Int) {
        val item = filteredItems[position]

        // Every bind sets the top margin again because holders are recycled. A holder that last
        // showed row 0 can come back for a later row, which must get the _minus15sdp margin
        // instead of _1sdp.
        val marginInDp = if (position == 0) {
            context.resources.getDimensionPixelSize(R.dimen._1sdp)
        } else {
            context.resources.getDimensionPixelSize(R.dimen._minus15sdp)
        }
        val layoutParams = holder.binding.root.layoutParams as RecyclerView.LayoutParams
        layoutParams.setMargins(0, marginInDp, 0, 0)
        holder.binding.root.layoutParams = layoutParams

        // Three cases: hideActions hides both icons, a false showRemove shows only the more icon,
        // and otherwise only the remove icon shows.
        if (hideActions) {
            holder.binding.ivRemove.visibility = View.GONE
            holder.binding.ivMore.visibility = View.GONE
        }else if (!showRemove) {
            holder.binding.ivRemove.visibility = View.GONE
            holder.binding.ivMore.visibility = View.VISIBLE
        } else {
            holder.binding.ivRemove.visibility = View.VISIBLE
            holder.binding.ivMore.visibility = View.GONE
        }

        // The listeners are set again on every bind so that each one holds the item for the
        // current position. Without this, a recycled row would report the record it showed before.
        holder.binding.ivRemove.setOnClickListener({ listener?.onRemoveClick(item) })
        holder.binding.ivMore.setOnClickListener({ listener?.onMoreClick(item) })
        holder.binding.viewContainer.setOnClickListener({ listener?.onDetailsClick(item) })

        val title: TextView = holder.binding.tvTitle
        title.text = AppUtils.orNotAvailable(item?.skinCareTitle)

        val image = holder.binding.image
        // The drawable comes from IconMapper's default resolver using the fixed key 31, so every
        // row shows the same image.
        image.setImageDrawable(ContextCompat.getDrawable(context, IconMapper.DEFAULT_RESOLVER.resolveDrawable(31)))
        // The two detail lines use the same fallback as the title, so a null dermatologist or
        // description still gets a line with the not-available text.
        val details = ArrayList<DetailItem>()
        details.add(DetailItem(IconMapper.DEFAULT_RESOLVER.resolveDrawable(9), context.getString(R.string.dermatologist),
            AppUtils.orNotAvailable(item?.dermatologist), true, true, false))
        details.add(DetailItem(IconMapper.DEFAULT_RESOLVER.resolveDrawable(61), context.getString(R.string.skin_description),
            AppUtils.orNotAvailable(item?.skinCareDescription), true, true, false))

        // A new nested adapter is made and attached on each bind, so a recycled row never keeps
        // detail items from its earlier record.
        val detailsListAdapter = GenericListAdapter(ArrayList<DetailItem>(), context)
        holder.binding.rvDetails.adapter = detailsListAdapter
        detailsListAdapter.items.clear()
        detailsListAdapter.items.addAll(details)
        detailsListAdapter.notifyDataSetChanged()
    }

    /**
     * Each call returns a new filter object, and every one of them reads the current items list.
     */
    override fun getFilter(): Filter {
        return SkinCareFilter()
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    /**
     * A null argument throws through the !! operator. When filteredItems and items are the same
     * list, the later clear also empties that list, so the net result is still one copy of the new
     * contents.
     */
    fun updateItems(list: List<SkinCareEntity?>?) {
        items.clear()
        items.addAll(list!!)
        filteredItems.clear()
        filteredItems.addAll(list)
        notifyDataSetChanged()
    }
    inner class SkinCareFilter : Filter() {
        /**
         * The search always runs over the full items list, not the current subset. That way,
         * shortening the query brings back rows that an earlier, longer query had removed.
         */
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val charString = charSequence.toString()
            // An empty query returns items itself, so after publishing, filteredItems is again the
            // same list object as items.
            val filtered = if (charString.isEmpty()) {
                items
            } else {
                val filteredList = mutableListOf<SkinCareEntity?>()
                for (medicine in items) {
                    // The match is a case-insensitive substring test on the title's text, using
                    // the default locale. A null title becomes the text "null", so the query "ul"
                    // matches that row.
                    if (medicine?.skinCareTitle.toString().lowercase(Locale.getDefault())
                            .contains(charString.lowercase(Locale.getDefault())) ||
                        medicine!!.skinCareTitle.toString().lowercase(Locale.getDefault())
                            .contains(charString.lowercase(Locale.getDefault()))
                    ) {
                        filteredList.add(medicine)
                    }
                }
                filteredList
            }
            val results = FilterResults()
            results.values = filtered
            return results
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // Only the reference is replaced and items stays untouched. The cast expects the list
            // built in performFiltering.
            filteredItems = filterResults.values as MutableList<SkinCareEntity?>
            notifyDataSetChanged()
        }
    }



}
