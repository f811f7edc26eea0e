/*
 * Shows a list of GenericModel entries in a RecyclerView and narrows it by a text query. models is
 * the full list, and filteredModels is what the adapter actually displays. SearchFilter builds a
 * narrowed list in performFiltering, then swaps it into filteredModels in publishResults.
 * onCreateViewHolder looks up each child view by ID to build a PhoneMetadataLoader binding.
 * onBindViewHolder fills those views from the model at that position and forwards taps to the
 * listener.
 */
package app.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.model.delete.GenericModel
import app.ui.listeners.ViewUtils
import androidx.viewbinding.ViewBindings
import de.hdodenhof.circleimageview.CircleImageView
import inc.techxonia.icemedicalreportsemergency.R
import inc.techxonia.icemedicalreportsemergency.utils.custom.BoldTextView
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView
import java.util.Locale
import ui.binding.PhoneMetadataLoader

class GenericSearchAdapter(
    val context: Context,
    val models: List<GenericModel>?,
    @JvmField val listener: GenericSearchAdapter.OnItemClickListener
) : RecyclerView.Adapter<GenericSearchAdapter.SearchViewHolder>(), Filterable {

    /**
     * These are drawable resource IDs, not color values, and onBindViewHolder picks one by
     * position modulo 4.
     */
    val iconColors = intArrayOf(
        R.drawable.initial_icon_blue,
        R.drawable.initial_icon_red,
        R.drawable.initial_icon_yellow,
        R.drawable.initial_icon_green
    )

    /**
     * This is the list that getItemCount and onBindViewHolder read from, and publishResults
     * replaces it after each filter pass.
     */
    lateinit var filteredModels: List<GenericModel>

    init {
        if (models != null) {
            // Until the first filter runs, the full list is shown.
            filteredModels = models
        }
    }

    class SearchViewHolder(var binding: PhoneMetadataLoader) :
        RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onItemClick(model: GenericModel)
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val model = filteredModels[position]
        // Cycle the initial-letter background through the four icon colors
        val iconColor: Int
        // Position 0 and every multiple of 4 get index 0; for example, position 6 gives 6 % 4 = 2,
        // which picks the third drawable.
        when (position) {
            0 -> iconColor = iconColors[0]
            else -> {
                iconColor = when (position % 4) {
                    1 -> iconColors[1]
                    2 -> iconColors[2]
                    3 -> iconColors[3]
                    else -> iconColors[0]
                }
            }
        }
        (holder.binding.cacheByRegion as BoldTextView).background = ViewUtils.createIconBackground(context, iconColor)
        (holder.binding.cacheByRegion as BoldTextView).text = if (model.title != null && model.title!!.isNotEmpty())
              // The initial comes from the trimmed title, so "  Anna" shows "A"; a null or empty
              // title shows a single space instead.
              model.title!!.trim().take(1)
              else " "
        (holder.binding.cacheByCode as SemiBoldTextView).text = model.title
        // With a URI, the image replaces the initial. INVISIBLE keeps the hidden view's space, so
        // the row layout does not shift between the two cases.
        if (model.uri != null) {
            (holder.binding.shortNumbersPath as CircleImageView).setImageURI(model.uri)
            (holder.binding.cacheByRegion as BoldTextView).visibility = View.INVISIBLE
            (holder.binding.shortNumbersPath as CircleImageView).visibility = View.VISIBLE
        } else {
            (holder.binding.cacheByRegion as BoldTextView).visibility = View.VISIBLE
            (holder.binding.shortNumbersPath as CircleImageView).visibility = View.INVISIBLE
        }
        // A missing or empty description is set to GONE, so it takes no space in the row.
        if (model.desc != null && model.desc!!.isNotEmpty()) {
            (holder.binding.metadataSource as MediumTextView).text = model.desc
            (holder.binding.metadataSource as MediumTextView).visibility = View.VISIBLE
        } else {
            (holder.binding.metadataSource as MediumTextView).visibility = View.GONE
        }
        (holder.binding.alternateFormatsPath as ConstraintLayout).setOnClickListener { listener.onItemClick(model) }
    }

    override fun getItemCount(): Int {
        return filteredModels.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_generic_search_list, parent, false)
        val layout = view as ConstraintLayout
        // Tracks which child view is being looked up, for the error message
        var missingId = R.id.iv_image
        // missingId is updated before each lookup, so the exception below names the first child
        // view that was not found.
        val image = ViewBindings.findChildViewById(view, R.id.iv_image) as CircleImageView?
        if (image != null) {
            missingId = R.id.tv_desc
            val desc = ViewBindings.findChildViewById(view, R.id.tv_desc) as MediumTextView?
            if (desc != null) {
                missingId = R.id.tv_initialText
                val initialText = ViewBindings.findChildViewById(view, R.id.tv_initialText) as BoldTextView?
                if (initialText != null) {
                    missingId = R.id.tv_title
                    val title = ViewBindings.findChildViewById(view, R.id.tv_title) as SemiBoldTextView?
                    if (title != null) {
                        // The root ConstraintLayout is passed for both of the first two arguments.
                        val binding = PhoneMetadataLoader(layout, layout, image, desc, initialText, title, 3)
                        return SearchViewHolder(binding)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    inner class SearchFilter : Filter() {
        /**
         * Filter runs this off the main thread, so it only builds a new list and leaves
         * filteredModels alone.
         */
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val charString = charSequence.toString()
            val result = if (charString.isEmpty()) {
                // An empty query returns the full models list itself, not a copy.
                models!!
            } else {
                val filteredList = ArrayList<GenericModel>()
                for (model in models!!) {
                    // The match is a case-insensitive substring test on either title or key; for
                    // example, the query "an" keeps a model titled "Anna". A null field counts as
                    // an empty string.
                    if (model.title.orEmpty().lowercase(Locale.getDefault())
                            .contains(charString.lowercase(Locale.getDefault()))
                        || model.key.orEmpty().lowercase(Locale.getDefault())
                            .contains(charString.lowercase(Locale.getDefault()))
                    ) {
                        filteredList.add(model)
                    }
                }
                filteredList
            }
            val filterResults = FilterResults()
            filterResults.values = result
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // This runs on the main thread, replaces the displayed list, and redraws every row.
            filteredModels = filterResults.values as List<GenericModel>
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter {
        // A new SearchFilter is created on each call. As an inner class, it writes to this
        // adapter's filteredModels.
        return SearchFilter()
    }
}
