/*
 * Shows a filterable list of medical tests as cards, each with a title, a fixed icon and a nested
 * list of detail rows, and forwards edit, remove and details taps to a listener. The adapter keeps
 * two lists: items holds every test and filteredItems holds what is shown. They start as the same
 * list object and become the same again whenever an empty query is filtered. getFilter builds the
 * filtered list off the UI thread and publishResults swaps it in, while replaceItems refills both
 * lists from outside.
 */
package medicaltest2

import android.annotation.SuppressLint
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

import inc.techxonia.icemedicalreportsemergency.R
import inc.techxonia.icemedicalreportsemergency.utils.custom.BoldTextView

import ui.genericlist.GenericListAdapter
import ui.binding.ItemAllergyListBinding
import com.makeramen.roundedimageview.RoundedImageView
import app.medical.entity.MedicalTestEntity
import details.DetailItem
import app.ui.listeners.IconMapper
import app.ui.listeners.ViewUtils
import app.util.AppUtils
import androidx.viewbinding.ViewBindings

import java.util.Locale

/**
 * Adapter for displaying medical tests in a RecyclerView.
 * This adapter handles the binding of medical test data to the corresponding views and forwards user interactions
 * with the items to a listener. It also provides filtering functionality based on user input.
 */
class MedicalTestAdapter(
    private val context: Context,
    private val items: MutableList<MedicalTestEntity?>,
    private val showEdit: Boolean,
    private val hideActions: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * List of filtered items to be displayed in the RecyclerView.
     */
    private var filteredItems: MutableList<MedicalTestEntity?> = items

    /**
     * Listener for handling user interactions with the medical test items.
     */
    @JvmField var listener: MedicalTestListener? = null

    /**
     * Creates the ViewHolder for the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_medical_test_list, parent, false)

        // Looks up a required child view, failing with its resource name when it is missing
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById(view, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val constraintLayout = requireView<ConstraintLayout>(R.id.constraintLayout)
        // The layout's root must be a ConstraintLayout, or this cast throws a ClassCastException.
        val rootLayout = view as ConstraintLayout
        val guideline = requireView<Guideline>(R.id.guideline5)
        // This lookup uses the ID from the com.yalantis.ucrop R class, so the item layout must
        // declare the image with that same ID.
        val image = requireView<RoundedImageView>(com.yalantis.ucrop.R.id.image)
        val moreIcon = requireView<ImageView>(R.id.iv_more)
        val removeIcon = requireView<ImageView>(R.id.iv_remove)
        val detailsList = requireView<RecyclerView>(R.id.rv_details)
        val title = requireView<BoldTextView>(R.id.tv_title)
        val view4 = requireView<View>(R.id.view4)
        val view5 = requireView<View>(R.id.view5)
        val view6 = requireView<View>(R.id.view6)
        val view7 = requireView<View>(R.id.view7)
        val viewContainer = requireView<ConstraintLayout>(R.id.view_container)

        // The binding is built by hand from the views found above. rootLayout is passed twice, and
        // onBindViewHolder reads binding.rootLayout back to change its margins.
        return MedicalTestViewHolder(
            ItemAllergyListBinding(
                rootLayout, constraintLayout, rootLayout, guideline, image, moreIcon, removeIcon,
                detailsList, title, view4, view5, view6, view7, viewContainer
            )
        )
    }

    /**
     * Binds the data to the views in the ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MedicalTestViewHolder
        val item = filteredItems[position]
        // The first row gets a small positive top margin and every later row a negative one, which
        // pulls each card up over the one before it. For example, position 0 uses _1sdp and
        // position 3 uses _minus15sdp.
        val scaledHeight = if (position == 0) R.dimen._1sdp else R.dimen._minus15sdp

        // Set custom top margin
        val params = viewHolder.binding.rootLayout.layoutParams as RecyclerView.LayoutParams
        // All four margins are written on every bind, so a recycled holder never keeps the margin
        // from its previous position.
        params.setMargins(0, context.resources.getDimensionPixelSize(scaledHeight), 0, 0)
        viewHolder.binding.rootLayout.layoutParams = params

        // When hideActions is set, both icons are hidden. Otherwise exactly one shows: the more
        // icon when showEdit is true, the remove icon when it is false.
        if (hideActions) {
            viewHolder.binding.ivMore.visibility = View.GONE
            viewHolder.binding.ivRemove.visibility = View.GONE
        } else {
            if (!showEdit) {
                viewHolder.binding.ivMore.visibility = View.GONE
                viewHolder.binding.ivRemove.visibility = View.VISIBLE
            } else {
                viewHolder.binding.ivMore.visibility = View.VISIBLE
                viewHolder.binding.ivRemove.visibility = View.GONE
            }
        }

        // Each lambda captures the item bound at this moment. Rebinding replaces the listeners, so
        // a recycled holder reports only its current item.
        viewHolder.binding.ivMore.setOnClickListener { listener?.onEditClick(item) }
        viewHolder.binding.ivRemove.setOnClickListener { listener?.onRemoveClick(item) }
        viewHolder.binding.viewContainer.setOnClickListener { listener?.onDetailsClick(item) }

        // Set title
        viewHolder.binding.tvTitle.text = AppUtils.orNotAvailable(item?.medicalTestTitle)

        // Set icon
        viewHolder.binding.image.setImageDrawable(
            ViewUtils.getDrawableCompat(
                context,
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(26)
            )
        )

        // The report-details row is always present and shows the not-available text when the
        // details are null. The date row is added only for a non-null, non-zero date, so a test
        // whose date is 0 shows a single row.
        val adapterList = mutableListOf<DetailItem>().apply {
            add(
                DetailItem(
                    IconMapper.DEFAULT_RESOLVER.resolveDrawable(48),
                    context.getString(R.string.report_details),
                    AppUtils.orNotAvailable(item?.medicalTestReportsDetails),
                    true,
                    true,
                    true
                )
            )
            val medicalTestDate = item?.medicalTestDate
            if (medicalTestDate != null && medicalTestDate != 0L) {
                add(
                    DetailItem(
                        IconMapper.DEFAULT_RESOLVER.resolveDrawable(41),
                        context.getString(R.string.medical_test_date),
                        AppUtils.orNotAvailable(ViewUtils.formatDate(medicalTestDate, ViewUtils.getDateFormat())),
                        true,
                        true,
                        false
                    )
                )
            }
        }

        // Initialize adapter
        val rvAdapter = GenericListAdapter(ArrayList<DetailItem>(), context)
        // A fresh nested adapter is created on every bind, so clearing its empty list is a no-op
        // before the rows are added.
        viewHolder.binding.rvDetails.adapter = rvAdapter
        rvAdapter.items.clear()
        rvAdapter.items.addAll(adapterList)
        rvAdapter.notifyDataSetChanged()
    }

    /**
     * Returns the number of items in the filtered list.
     */
    override fun getItemCount(): Int = filteredItems.size

    /**
     * Returns a filter for the medical test adapter.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            public override fun performFiltering(charSequence: CharSequence): FilterResults {
                val query = charSequence.toString()
                // An empty query returns items itself rather than a copy, which makes
                // filteredItems the same object as items again after publishing.
                val filtered: MutableList<MedicalTestEntity?> = if (query.isEmpty()) {
                    items
                } else {
                    ArrayList<MedicalTestEntity?>().also { result ->
                        items.forEach {
                            // Matching is a case-insensitive substring test on the title using the
                            // default locale. For example, the query "Blood" matches a title of
                            // "CBC blood panel".
                            if (it?.medicalTestTitle.toString().lowercase(Locale.getDefault())
                                    .contains(query.lowercase(Locale.getDefault()))
                                || it?.medicalTestTitle.toString().lowercase(Locale.getDefault())
                                    .contains(query.lowercase(Locale.getDefault()))
                            ) {
                                result.add(it)
                            }
                        }
                    }
                }

                val results = FilterResults()
                results.values = filtered
                return results
            }

            @Suppress("UNCHECKED_CAST")
            public override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // The cast holds because performFiltering always stores a MutableList in values.
                // The list is then redrawn in full.
                filteredItems = filterResults.values as MutableList<MedicalTestEntity?>
                notifyDataSetChanged()
            }
        }
    }


    /**
     * ViewHolder for the medical test items.
     */
    class MedicalTestViewHolder(val binding: ItemAllergyListBinding) : RecyclerView.ViewHolder(binding.root)


    /**
     * Replaces the current items in the adapter with new items.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(newAlerts: List<MedicalTestEntity?>?) {
        /**
         * The argument must not be null, since !! throws on null. When filteredItems is the same
         * object as items, clearing it empties items too, and the second addAll leaves one copy of
         * newAlerts. Otherwise both lists end up holding the full new content, which drops any
         * active filter from the display.
         */
        items.clear()
        items.addAll(newAlerts!!)
        filteredItems.clear()
        filteredItems.addAll(newAlerts)
        notifyDataSetChanged()
    }

    /**
     * Interface for handling user interactions with medical test items.
     */
    interface MedicalTestListener {
        /**
         * Each callback receives the item captured when its row was bound, and that item may be
         * null.
         */
        fun onEditClick(medicalTest: MedicalTestEntity?)
        fun onRemoveClick(medicalTest: MedicalTestEntity?)
        fun onDetailsClick(medicalTest: MedicalTestEntity?)
    }
}
