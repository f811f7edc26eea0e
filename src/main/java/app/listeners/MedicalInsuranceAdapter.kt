/*
 * Shows medical insurance entries in a RecyclerView. Each row has a title, an icon and a nested
 * list of two detail rows: provider and policy number. The full data lives in items and the rows
 * shown live in filteredItems. Binding, item count and clicks all read filteredItems, while the
 * search filter always reads items. Taps on a row, the remove icon or the more icon pass the bound
 * entity to listener. replaceItems loads new data and getFilter narrows what is shown by title.
 */
package app.listeners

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
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import details.DetailItem
import app.ui.listeners.IconMapper
import app.util.AppUtils
import com.makeramen.roundedimageview.RoundedImageView
import inc.techxonia.icemedicalreportsemergency.R
import inc.techxonia.icemedicalreportsemergency.utils.custom.BoldTextView
import insurance.entity.MedicalInsuranceEntity
import java.util.Locale
import ui.binding.ItemAllergyListBinding
import ui.genericlist.GenericListAdapter

class MedicalInsuranceAdapter(
    private val context: Context, val items: MutableList<MedicalInsuranceEntity?>,
    private val showRemove: Boolean,
    private val readOnly: Boolean
) :
    RecyclerView.Adapter<MedicalInsuranceAdapter.MedicalInsuranceViewHolder>(), Filterable {

    /**
     * Starts as the same list instance as items, so until a filter publishes a different list, any
     * change made through either name shows in both.
     */
    private var filteredItems: MutableList<MedicalInsuranceEntity?> = items

    /**
     * Read only when a click happens, so rows bound before it was set still reach it; while it is
     * null, clicks do nothing.
     */
    @JvmField var listener: MedicalInsuranceListener? = null

    override fun onBindViewHolder(holder: MedicalInsuranceViewHolder, position: Int) {
        val binding = holder.binding
        val item = filteredItems[position]

        val layoutParams = binding.rootLayout.layoutParams as RecyclerView.LayoutParams
        // Set on every bind because holders are reused; without it, a row moved away from position
        // 0 would keep the first row's top margin. Position 0 gets R.dimen._1sdp and every other
        // position gets R.dimen._minus15sdp.
        val marginTop =
            context.resources.getDimensionPixelSize(if (position == 0) R.dimen._1sdp else R.dimen._minus15sdp)
        layoutParams.setMargins(0, marginTop, 0, 0)

        //visibility more or remove
        if (readOnly) {
            // readOnly hides both icons even when showRemove is true; otherwise showRemove shows
            // the remove icon in place of the more icon. Every branch sets both views because a
            // recycled row keeps the visibility from its last item.
            binding.ivRemove.visibility = View.GONE
            binding.ivMore.visibility = View.GONE
        } else if (!showRemove) {
            binding.ivRemove.visibility = View.GONE
            binding.ivMore.visibility = View.VISIBLE
        } else {
            binding.ivRemove.visibility = View.VISIBLE
            binding.ivMore.visibility = View.GONE
        }

        // Each lambda captures the entity bound at this position, so a click reports that entity,
        // or null if the list holds null there.
        binding.ivRemove.setOnClickListener { listener?.onRemove(item) }
        binding.ivMore.setOnClickListener { listener?.onMoreClick(item) }
        binding.viewContainer.setOnClickListener { listener?.onEdit(item) }

        binding.tvTitle.text =
            AppUtils.orNotAvailable(item?.medicalInsuranceTitle)
        binding.image.setImageDrawable(
            ContextCompat.getDrawable(context, IconMapper.DEFAULT_RESOLVER.resolveDrawable(25))
        )

        // Provider comes first and policy number second, and both rows pass the same three flags
        // as true.
        val list = mutableListOf<DetailItem>()
        list.add(
            DetailItem(
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(75), context.getString(R.string.insurance_provider),
                AppUtils.orNotAvailable(item?.medicalInsuranceProvider), true, true, true
            )
        )
        list.add(
            DetailItem(
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(76), context.getString(R.string.policy_number),
                AppUtils.orNotAvailable(item?.policyNumber), true, true, true
            )
        )
        val arrayList = ArrayList<DetailItem>()

        // A new nested adapter is made on each bind, so no detail rows from a previously bound
        // entity carry over into this row.
        val adapter = GenericListAdapter(
            arrayList,
            context
        )
        binding.rvDetails.adapter = adapter
        // Filled after it is attached to rvDetails; notifyDataSetChanged then draws the two detail
        // rows.
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
    }

    /**
     * Looks up every child when the holder is created, so a layout missing any of these IDs fails
     * here rather than during binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedicalInsuranceViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_medical_insurance_list, parent, false)

        // looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val constraintLayout = requireChild<ConstraintLayout>(R.id.constraintLayout)
        val rootView = view as ConstraintLayout
        val guideline5 = requireChild<Guideline>(R.id.guideline5)
        val image = requireChild<RoundedImageView>(R.id.image)
        val ivMore = requireChild<ImageView>(R.id.iv_more)
        val ivRemove = requireChild<ImageView>(R.id.iv_remove)
        val rvDetails = requireChild<RecyclerView>(R.id.rv_details)
        val tvTitle = requireChild<BoldTextView>(R.id.tv_title)
        val view4 = requireChild<View>(R.id.view4)
        val view5 = requireChild<View>(R.id.view5)
        val view6 = requireChild<View>(R.id.view6)
        val view7 = requireChild<View>(R.id.view7)
        val viewContainer = requireChild<ConstraintLayout>(R.id.view_container)
        val binding = ItemAllergyListBinding(
            rootView, constraintLayout, rootView, guideline5, image, ivMore, ivRemove, rvDetails, tvTitle,
            view4, view5, view6, view7, viewContainer, 2
        )
        return MedicalInsuranceViewHolder(binding)
    }

    /**
     * Counts only the entries that pass the current filter.
     */
    override fun getItemCount() = filteredItems.size

    @SuppressLint("NotifyDataSetChanged")
    override fun getFilter(): Filter {
        // Each call returns a new Filter; Android's Filter runs performFiltering on a worker
        // thread and publishResults on the main thread.
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString: String = charSequence.toString()
                // An empty query returns items itself, not a copy, so filteredItems and items
                // become the same list again.
                val result: MutableList<MedicalInsuranceEntity?> = if (charString.isEmpty()) {
                    items
                } else {
                    val filteredList: MutableList<MedicalInsuranceEntity?> =
                        java.util.ArrayList<MedicalInsuranceEntity?>()
                    for (model in items) {
                        // Lowercases both the title and the query with the default locale, so
                        // title "Family Plan" and query "PLAN" compare as "family plan" and "plan"
                        // and match. A null title becomes the text "null" through toString, so a
                        // query such as "nul" matches it.
                        if (model?.medicalInsuranceTitle.toString().lowercase(Locale.getDefault())
                                .contains(
                                    charString.lowercase(Locale.getDefault())
                                )
                            || model!!.medicalInsuranceTitle.toString().lowercase(Locale.getDefault())
                                .contains(
                                    charString.lowercase(Locale.getDefault())
                                )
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
                // Replaces the shown list as a whole and redraws every row, because the filter
                // does not report which positions changed.
                filteredItems = filterResults.values as MutableList<MedicalInsuranceEntity?>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Keeps the binding built in onCreateViewHolder so onBindViewHolder reaches the views without
     * further lookups.
     */
    class MedicalInsuranceViewHolder(val binding: ItemAllergyListBinding) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(list: List<MedicalInsuranceEntity?>?) {
        items.clear()
        items.addAll(list!!)
        filteredItems.clear()
        filteredItems.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * onEdit fires on a row tap, onRemove on the remove icon and onMoreClick on the more icon;
     * each gets the bound entity, which may be null.
     */
    interface MedicalInsuranceListener {
        fun onEdit(medicalInsurance: MedicalInsuranceEntity?)
        fun onRemove(medicalInsurance: MedicalInsuranceEntity?)
        fun onMoreClick(medicalInsurance: MedicalInsuranceEntity?)
    }
}
