/*
 * Shows a bottom sheet in which the user names a medical folder and, when creating one, picks its
 * category from a horizontal row of icons; in edit mode it loads the stored record and hides the
 * picker. The fragment arguments supply the edit flag, a preselected index, a JSON list of
 * category names to leave out, and the record id. A ToggleGroup tracks whether the title input is
 * satisfied and enables or disables the confirm button through onAllToggled and onNotAllToggled.
 * Tapping an icon fills the title and sets categoryType, while the two switches keep memberAccess
 * and emergency in fields that the confirm listener reads. onCreateView must run before
 * onViewCreated, because it is the only place that assigns the lateinit binding.
 */
package app.trackprogress.dialog

import adapters.IconAdapter
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings
import app.category2.CategoryIcons
import app.category2.CategoryIcons.MedicalCategory
import app.category.CategoryIcon
import app.category.MedicalCategoryEntity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kyleduo.switchbutton.SwitchButton
import ui.binding.AddMedicalFolderBinding
import inc.techxonia.icemedicalreportsemergency.R
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView
import app.data.queries.MedicalCategoryQueries
import data.session.SessionUtils
import app.toggle.ToggleGroup
import app.ui.listeners.IconMapper
import app.ui.listeners.ViewUtils
import app.viewmodel.ReportViewModel
import java.util.Locale

class AddMedicalFolderBottomSheet : BottomSheetDialogFragment(), IconAdapter.IconListener, ToggleGroup.AllToggledListener {
    /**
     * Assigned only in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AddMedicalFolderBinding
    var adapter: IconAdapter? = null
    @JvmField var validator: ToggleGroup? = null
    @JvmField var callback: Callback? = null
    /**
     * Holds the MedicalCategory names to drop from the picker. onViewCreated replaces it with the
     * parsed argument. Each entry must be an exact enum constant name, because
     * MedicalCategory.valueOf throws IllegalArgumentException for anything else.
     */
    var tagList: MutableList<String>? = ArrayList()
    /**
     * Mirrors the member access switch. It is updated by the switch listener, and in edit mode it
     * is loaded from the stored record.
     */
    @JvmField var memberAccess = true
    var reportId: String? = null
    var viewModel: ReportViewModel? = null
    @JvmField var report: MedicalCategoryEntity? = null
    @JvmField var isEdit = false
    @JvmField var emergency = false
    /**
     * Set by onIconSelected when creating and parsed from the record's tag when editing.
     */
    @JvmField var categoryType: MedicalCategory? = null
    /**
     * Index into the filtered category list, after the tagList entries are removed, not into the
     * full list of eleven. A value of -1 means nothing is preselected.
     */
    var position = -1

    interface Callback {
        fun onFolderCreated(report: MedicalCategoryEntity)
        fun onFolderUpdated(report: MedicalCategoryEntity)
    }

    /**
     * Called by IconAdapter when an icon is tapped, and directly from onViewCreated for a
     * preselected position. The category's localized name replaces whatever title was typed.
     * Categories without a branch of their own fall back to the doctor visit string.
     */
    override fun onIconSelected(categoryIcon: CategoryIcon?) {
        val title = if (categoryIcon != null) {
            val context: Context = requireContext()
            when (categoryIcon.categoryType) {
                MedicalCategory.DOCTORVISIT -> context.resources.getString(R.string.doctor_visit)
                MedicalCategory.DISEASES -> context.resources.getString(R.string.diseases)
                MedicalCategory.MEDICATION -> context.resources.getString(R.string.medication)
                MedicalCategory.MEDICALINSURANCE -> context.resources.getString(R.string.medical_insurance)
                MedicalCategory.MEDICALTEST -> context.resources.getString(R.string.medical_test)
                MedicalCategory.SURGERY -> context.resources.getString(R.string.surgery)
                MedicalCategory.VACCINE -> context.resources.getString(R.string.vaccine)
                MedicalCategory.ALLERGY -> context.resources.getString(R.string.allergy)
                MedicalCategory.NORLERIX -> context.resources.getString(R.string.dental_care)
                MedicalCategory.SKINCARE -> context.resources.getString(R.string.skin_care)
                MedicalCategory.PREGNANCY -> context.resources.getString(R.string.pregnancy)
                MedicalCategory.ATTACHDOCUMENT -> context.resources.getString(R.string.attach_documents)
                else -> context.resources.getString(R.string.doctor_visit)
            }
        } else {
            null
        }
        binding.inputMedicalTitle.editText.setText(title)
        categoryType = categoryIcon!!.categoryType
        // The category label is formatted with the same localized name written into the title
        // field.
        binding.tvMedicalCategory.text = String.format(requireContext().getString(R.string.category_type), title)
    }

    companion object {
        const val NO_FLAGS = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it to the container, because the fragment
        // returns the view itself.
        val view = inflater.inflate(R.layout.add_medical_folder_bottomsheet, container, false)

        // Looks up a required child view and fails with the view's resource name when it is missing
        fun <T : View> findRequired(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The cast assumes the layout root is a ConstraintLayout; any other root type throws
        // ClassCastException.
        val constraintLayout = view as ConstraintLayout
        val clEmergency = findRequired<ConstraintLayout>(R.id.cl_emergency_layout)
        val clMemberAccess = findRequired<ConstraintLayout>(R.id.cl_member_access_layout)
        val fab = findRequired<CustomFloatingButton>(R.id.fab)
        val icClose = findRequired<ImageView>(R.id.ic_close)
        val inputMedicalTitle = findRequired<CustomMaterialInput>(R.id.input_medical_title)
        val ivMemberAccessInfo = findRequired<ImageView>(R.id.iv_member_access_info)
        val ivPublicInfo = findRequired<ImageView>(R.id.iv_public_info)
        val rvMedicalTag = findRequired<RecyclerView>(R.id.rv_medical_tag)
        val sbIsEmergency = findRequired<SwitchButton>(R.id.sb_is_emergency)
        val sbIsMemberAccess = findRequired<SwitchButton>(R.id.sb_is_member_access)
        val semiBoldTextView1 = findRequired<SemiBoldTextView>(R.id.semiBoldTextView1)
        val semiBoldTextView2 = findRequired<SemiBoldTextView>(R.id.semiBoldTextView2)
        val tvMedicalCategory = findRequired<MediumTextView>(R.id.tv_medical_category)
        val tvTitle = findRequired<SemiBoldTextView>(R.id.tv_title)
        val view2 = findRequired<View>(R.id.view)
        val view3 = findRequired<View>(R.id.view2)

        // The root ConstraintLayout fills two constructor slots: the binding root and a second
        // layout field.
        binding = AddMedicalFolderBinding(
            constraintLayout,
            clEmergency,
            clMemberAccess,
            constraintLayout,
            fab,
            icClose,
            inputMedicalTitle,
            ivMemberAccessInfo,
            ivPublicInfo,
            rvMedicalTag,
            sbIsEmergency,
            sbIsMemberAccess,
            semiBoldTextView1,
            semiBoldTextView2,
            tvMedicalCategory,
            tvTitle,
            view2,
            view3
        )

        return constraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The validator gets the title toggle before the text watcher is attached and before edit
        // mode calls setToggleState on that same id.
        validator = ToggleGroup(this)
        validator?.addToggle(R.id.input_medical_title)
        binding.inputMedicalTitle.editText.addTextChangedListener(TitleTextWatcher(R.id.input_medical_title, this))
        binding.inputMedicalTitle.logEvent(
            requireContext().getString(R.string.enter_title),
            requireContext().getString(R.string.title)
        )
        // The input uses plain text with each word capitalized, and its keyboard action key is
        // Done.
        binding.inputMedicalTitle.configureEditText(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS, 0, EditorInfo.IME_ACTION_DONE, true)
        if (arguments != null) {
            // Missing keys fall back to create mode and no preselection.
            isEdit = requireArguments().getBoolean("isEdit", false)
            position = requireArguments().getInt("position", -1)
            val tags = requireArguments().getString("tagList")
            val typeToken = object : TypeToken<MutableList<String?>?>() {}.type
            // Gson parses a JSON array string, for example ["DISEASES","SURGERY"], into the list
            // of category names to exclude.
            tagList = Gson().fromJson<Any>(tags, typeToken) as ArrayList<String>
            reportId = requireArguments().getString("id")
        }

        // The ViewModel is scoped to the activity, so this sheet shares the instance that the host
        // activity and its other fragments get.
        viewModel = ViewModelProvider(requireActivity())[ReportViewModel::class.java]

        // With one span and horizontal orientation, the icons form a single row that scrolls
        // sideways.
        val layoutManager = StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL)
        binding.rvMedicalTag.layoutManager = layoutManager
        adapter = IconAdapter(requireContext(), mutableListOf(), this)
        binding.rvMedicalTag.adapter = adapter
        val categoryList = ArrayList<CategoryIcon>()
        val stringList = tagList
        val doctorVisitCategory = CategoryIcon(
            MedicalCategory.DOCTORVISIT,
            CategoryIcons.getCategoryTitle(MedicalCategory.DOCTORVISIT),
            false
        )
        val diseasesCategory = CategoryIcon(
            MedicalCategory.DISEASES,
            CategoryIcons.getCategoryTitle(MedicalCategory.DISEASES),
            false
        )
        val medicationCategory = CategoryIcon(
            MedicalCategory.MEDICATION,
            CategoryIcons.getCategoryTitle(MedicalCategory.MEDICATION),
            false
        )
        val insuranceCategory = CategoryIcon(
            MedicalCategory.MEDICALINSURANCE,
            CategoryIcons.getCategoryTitle(MedicalCategory.MEDICALINSURANCE),
            false
        )
        val medicalTestCategory = CategoryIcon(
            MedicalCategory.MEDICALTEST,
            CategoryIcons.getCategoryTitle(MedicalCategory.MEDICALTEST),
            false
        )
        val surgCategory = CategoryIcon(
            MedicalCategory.SURGERY,
            CategoryIcons.getCategoryTitle(MedicalCategory.SURGERY),
            false
        )
        val vaccineCategory = CategoryIcon(
            MedicalCategory.VACCINE,
            CategoryIcons.getCategoryTitle(MedicalCategory.VACCINE),
            false
        )
        val allergyCategory = CategoryIcon(
            MedicalCategory.ALLERGY,
            CategoryIcons.getCategoryTitle(MedicalCategory.ALLERGY),
            false
        )
        val skinCareCategory = CategoryIcon(
            MedicalCategory.SKINCARE,
            CategoryIcons.getCategoryTitle(MedicalCategory.SKINCARE),
            false
        )
        val norleRixCategory = CategoryIcon(
            MedicalCategory.NORLERIX,
            CategoryIcons.getCategoryTitle(MedicalCategory.NORLERIX),
            false
        )
        val pregnancyCategory = CategoryIcon(
            MedicalCategory.PREGNANCY,
            CategoryIcons.getCategoryTitle(MedicalCategory.PREGNANCY),
            false
        )

        // The order of this list defines the indices that position refers to. ATTACHDOCUMENT is
        // not offered.
        categoryList.addAll(
            listOf(
                doctorVisitCategory,
                diseasesCategory,
                medicationCategory,
                insuranceCategory,
                medicalTestCategory,
                surgCategory,
                vaccineCategory,
                allergyCategory,
                skinCareCategory,
                norleRixCategory,
                pregnancyCategory
            )
        )

        // Remove the categories named in the passed tag list from the selectable ones
        stringList?.let {
            // Example: the tags ["DISEASES","SURGERY"] match two entries and shrink the list from
            // 11 to 9. Every later entry shifts down, so MEDICATION moves from index 2 to index 1.
            for (tag in stringList) {
                val medicalCategory = MedicalCategory.valueOf(tag)
                val matchingCategory = categoryList.find { it.categoryType == medicalCategory }
                val categoryIcon = matchingCategory ?: run {
                    val iconCode = when (medicalCategory) {
                        MedicalCategory.DOCTORVISIT -> 21
                        MedicalCategory.DISEASES -> 22
                        // ATTACHDOCUMENT is never in categoryList, so its tag always
                        // reaches this branch.
                        MedicalCategory.ATTACHDOCUMENT -> 23
                        MedicalCategory.MEDICATION -> 24
                        MedicalCategory.MEDICALINSURANCE -> 25
                        MedicalCategory.MEDICALTEST -> 26
                        MedicalCategory.SURGERY -> 27
                        MedicalCategory.VACCINE -> 28
                        MedicalCategory.ALLERGY -> 29
                        MedicalCategory.NORLERIX -> 30
                        MedicalCategory.SKINCARE -> 31
                        MedicalCategory.PREGNANCY -> 32
                        else -> 21
                    }
                    // When no entry matches, a fresh icon is built and passed to remove, so
                    // whether the list changes depends on CategoryIcon equality.
                    CategoryIcon(medicalCategory, IconMapper.DEFAULT_RESOLVER.resolveDrawable(iconCode), false)
                }
                categoryList.remove(categoryIcon)
            }
        }

        val categoryTextView = binding.tvMedicalCategory
        // With no category chosen yet, the label is formatted with an empty name, and every colon
        // is stripped from the result.
        categoryTextView.text = String.format(requireContext().getString(R.string.category_type), "").replace(":", "")

        // The position must fall within the filtered list, otherwise an IndexOutOfBoundsException
        // is thrown. For example, with DISEASES removed, position 1 selects MEDICATION. The flag
        // is set before the adapter receives the items, so that icon is drawn as selected.
        if (position != -1) {
            categoryList[position].setSelect(true)
        }

        // The adapter's items are replaced in place and the whole list is redrawn.
        adapter!!.apply {
            items.clear()
            items.addAll(categoryList)
            notifyDataSetChanged()
        }
        if (position != -1) {
            // This fills the title and categoryType for the preselected icon, the same way a tap
            // would.
            onIconSelected(categoryList[position])
            // The 100 ms delay is posted on the current thread's looper, so the scroll runs after
            // the new items have been handed to the RecyclerView. Without a preselection, the
            // title field gets focus after the same delay.
            Handler(Looper.myLooper()!!).postDelayed({ binding.rvMedicalTag.scrollToPosition(position) }, 100)
        } else {
            Handler(Looper.myLooper()!!).postDelayed({ binding.inputMedicalTitle.editText.requestFocus() }, 100)
        }

        // ConfirmClickListener asks for a category when none is picked, fills report and hands it
        // to callback.
        binding.fab.setOnClickListener(ConfirmClickListener(this, 1))

        // Create mode starts from an empty entity. Edit mode replaces it with the stored record.
        report = MedicalCategoryEntity()
        if (isEdit) {
            // Edit mode requires the "id" argument and a record for it under the current profile,
            // because both are force-unwrapped.
            report = viewModel?.queryRecord(
                MedicalCategoryQueries.INSTANCE.fetchDataWithRowIdQuery(
                    reportId!!,
                    SessionUtils.getProfileId()
                )
            )
            memberAccess = report!!.isMemberAccess
            emergency = report!!.isEmergency
            binding.sbIsMemberAccess.isChecked = memberAccess
            binding.sbIsEmergency.isChecked = emergency
            // Setting the stored title fires the title watcher just as typing would.
            binding.inputMedicalTitle.editText.setText(report!!.title)
            // The category cannot be changed while editing, so the picker and its label are
            // hidden.
            binding.rvMedicalTag.visibility = View.GONE
            binding.tvMedicalCategory.visibility = View.GONE
            val medicalCategory = report?.tag
            // The title toggle is marked satisfied directly, so the confirm button's state follows
            // the validator for an already named record.
            validator?.setToggleState(R.id.input_medical_title, true)
            // The stored tag is uppercased with Locale.ROOT so the result matches the enum names
            // on any device locale; a locale-sensitive uppercase can change some letters. A tag
            // that does not match any constant throws IllegalArgumentException.
            categoryType = MedicalCategory.valueOf(medicalCategory.toString().uppercase(Locale.ROOT))
        }

        // Because isCancelable is false, this close icon and the confirm flow are the only ways
        // shown here to dismiss the sheet.
        binding.icClose.setOnClickListener { dismiss() }
        binding.sbIsMemberAccess.setOnCheckedChangeListener { _, isChecked ->
            memberAccess = isChecked
        }
        binding.sbIsEmergency.setOnCheckedChangeListener { _, isChecked ->
            emergency = isChecked
        }
        // Tapping the info icon shows the public visibility tooltip again.
        binding.ivPublicInfo.setOnClickListener {
            ViewUtils.showInfoTooltip(
                binding.ivPublicInfo,
                requireContext().getString(R.string.visible_to_public),
                requireContext().getString(R.string.visible_to_public_desc),
                Gravity.BOTTOM,
                requireContext()
            )
        }
        // The same tooltip is shown once as soon as the view is set up, without a tap.
        ViewUtils.showInfoTooltip(
            binding.ivPublicInfo,
            requireContext().getString(R.string.visible_to_public),
            requireContext().getString(R.string.visible_to_public_desc),
            Gravity.BOTTOM,
            requireContext()
        )
        // A tap is forwarded to whatever long-click handling is attached to the member access info
        // icon.
        binding.ivMemberAccessInfo.setOnClickListener { it.performLongClick() }
    }

    /**
     * ToggleGroup callback: the confirm button is turned off while the tracked title toggle is not
     * satisfied.
     */
    override fun onNotAllToggled() {
        binding.fab.applyButtonState(false)
    }

    /**
     * ToggleGroup callback: the confirm button is turned back on once every tracked toggle is
     * satisfied.
     */
    override fun onAllToggled() {
        binding.fab.applyButtonState(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before DialogFragment builds its dialog, which is the only
        // point at which setStyle takes effect.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Turning off cancelation stops the back button and touches outside the sheet from
        // dismissing it.
        isCancelable = false
    }
}
