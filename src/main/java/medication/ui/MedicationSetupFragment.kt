/*
 * Hosts a form for adding or editing one medication, filling a MedicationEntity that is either new
 * or loaded from FeedViewModel by row id. onViewCreated reads the fragment arguments, shows one of
 * three sections according to the view type, builds MedicationPresenter, and wires each input to
 * its click handler, date picker or text watcher. The save button follows ToggleGroup: it is
 * enabled only while every registered toggle is satisfied. Picker results come back through
 * genericSearchLauncher and date results through DateSelectionListener. Presenter outcomes come
 * back through showProgress, showMessage, showError and showResult.
 */
package medication.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.datepicker.MaterialDatePicker
import app.allergy.CheckedChangeListener
import app.allergy.SwitchCheckedListener
import app.base.BaseFragment
import app.category.MedicalCategoryEntity
import ui.binding.FragmentMedicationSetupBinding
import inc.techxonia.icemedicalreportsemergency.R
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput
import inc.techxonia.icemedicalreportsemergency.view.base.GenericSearchActivity
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment
import medication.MedicationEntity
import app.model.delete.GenericModel
import app.medication.presenter.MedicationPresenter
import app.medication.presenter.MedicationPresenterView
import app.medication.presenter.MedicationPresenterView.MedicationActions
import app.data.queries.MedicationQueries
import app.callback.ReportUtils
import app.toggle.ToggleGroup
import app.ui.listeners.IconMapper
import app.ui.listeners.ViewUtils
import app.viewmodel.FeedViewModel
import java.util.ArrayList

/**
 * Implements ToggleGroup.AllToggledListener, so the group calls back onAllToggled and
 * onNotAllToggled, and MedicationPresenterView, so the presenter reports back through the show
 * methods.
 */
class MedicationSetupFragment() : BaseFragment(), ToggleGroup.AllToggledListener, MedicationPresenterView {

    @JvmField var titleHelper: ToggleGroup? = null
    /**
     * Starts out as a blank entity in onViewCreated. In edit mode it is replaced by the stored
     * row.
     */
    @JvmField var medication: MedicationEntity? = null
    /**
     * Taken from ViewModelProvider on the activity, so the instance is shared with other fragments
     * of the same activity.
     */
    var viewModel: FeedViewModel? = null

    var _binding: FragmentMedicationSetupBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    val binding get() = _binding!!

    @JvmField var presenter: MedicationActions? = null

    /**
     * One constant for each of the four date inputs, passed to DateSelectionListener so a picked
     * date can be tied to its input.
     */
    enum class DateField {
        MANUFACTURINGDATE,EXPIRYDATE,TAKENDATE,ENDDATE
    }
    @JvmField var isEditMode: Boolean = false
    var medicationId: String? = null
    /**
     * A value of 0L means no date has been chosen; bindDate relies on this and leaves the input
     * blank.
     */
    @JvmField var manufacturingDate: Long = 0L
    @JvmField var expiryDate: Long = 0L
    @JvmField var takenDate: Long = 0L
    @JvmField var endDate: Long = 0L
    @JvmField var emergency = false
    /**
     * Defaults are emergency off and member access on. In edit mode both are overwritten from the
     * stored entity.
     */
    @JvmField var memberAccess = true
    var viewType: String? = null

    companion object {
        const val ZERO_VALUE   = 0
    }

    /**
     * Registered in a property initializer, which runs while the fragment is constructed, before
     * it is created, as registerForActivityResult requires. Results of GenericSearchActivity go to
     * MedicineResultListener.
     */
    val genericSearchLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MedicineResultListener(this)
    )

    /**
     * Each argument is a View visibility constant such as View.VISIBLE or View.GONE, applied to
     * the details, composition and side-effect sections.
     */
    fun setSectionVisibility(detailsVisibility: Int, compositionVisibility: Int, sideEffectVisibility: Int) {
        binding.ctComposition.visibility = compositionVisibility
        binding.ctSideEffect.visibility = sideEffectVisibility
        binding.ctDetails.visibility = detailsVisibility
    }

    /**
     * Called by titleHelper when every registered toggle is satisfied. The save button becomes
     * active.
     */
    override fun onAllToggled() {
        binding.fab.applyButtonState(true)
    }

    override fun onNotAllToggled() {
        binding.fab.applyButtonState(false)
    }

    /**
     * Stores position on the fragment before launching, so the value is in place when the result
     * arrives. The cast needs list to be an ArrayList at runtime; lists from toGenericModels
     * qualify, because mutableListOf creates an ArrayList.
     */
    fun openGenericSearch(title: String, searchText: String, position: Int, list: List<GenericModel>) {
        ViewUtils.hideKeyboard(requireActivity())
        this.position = position
        val intent = Intent(safeContext, GenericSearchActivity::class.java).apply {
            // Pass the list
            putParcelableArrayListExtra("genericModels", list as ArrayList<out Parcelable>)
            // Pass dynamic title
            putExtra("title", title)
            putExtra("searchText", searchText)
        }
        genericSearchLauncher
            .launch(intent, null)
    }

    /**
     * Uses each string as both title and key. For example, ["Tablet", "Syrup"] gives two models:
     * title and key "Tablet", then title and key "Syrup". An empty array gives an empty list.
     */
    fun toGenericModels(ss: Array<String>): List<GenericModel> {
        val genericModels = mutableListOf<GenericModel>()

        for (s in ss) {
            genericModels.add(GenericModel().apply {
                this.title = s
                this.key = s
            })
        }

        return genericModels
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMedicationSetupBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The positive-button listener is attached right after show. The chosen date is handed to
     * DateSelectionListener together with the field and input it belongs to.
     */
    fun showDatePicker(title: String, field: DateField, input: CustomMaterialInput) {
        ViewUtils.hideKeyboard(requireActivity())

        val builder = MaterialDatePicker.Builder.datePicker()
        builder.setTitleText(title)
        val picker = builder.build()
        picker.show(childFragmentManager, "MATERIAL_DATE_PICKER")
        picker.addOnPositiveButtonClickListener(DateSelectionListener(field, this, input, 0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fresh entity is created first, so the category id from the arguments has an object to
        // go into even in add mode.
        medication = MedicationEntity()
        viewModel = ViewModelProvider(requireActivity()).get(FeedViewModel::class.java)

        // When arguments exist, "fragmentData" must hold a MedicalCategoryEntity, or the !! and
        // the cast throw.
        if (arguments != null) {
            isEditMode = requireArguments().getBoolean("isEdit", false)
            medicationId = requireArguments().getString("_id")
            viewType = requireArguments().getString("view_type")
            val fragmentData = requireArguments().getParcelable<Parcelable>("fragmentData")!! as MedicalCategoryEntity
            medication?.medicalCategoryId = fragmentData.id
        }

        // viewType must be set, or the !! throws. It is matched after upper-casing, so "basic"
        // selects BASIC; a string that is no MedicationMode name makes valueOf throw. Every mode
        // other than BASIC and COMPOSITION shows the side-effect section.
        when(MedicationQueries.MedicationMode.valueOf(viewType!!.uppercase())) {
            MedicationQueries.MedicationMode.BASIC -> {
                setSectionVisibility(View.VISIBLE, View.GONE, View.GONE)
            }
            MedicationQueries.MedicationMode.COMPOSITION -> {
                setSectionVisibility(View.GONE, View.VISIBLE, View.GONE)
            }
            else -> {
                setSectionVisibility(View.GONE, View.GONE, View.VISIBLE)
            }
        }

        // Built only after viewModel is set, since the presenter takes it non-null.
        presenter = MedicationPresenter(this, viewModel!!)
        // Only the title input is registered, so the save button's state depends on the
        // medicine-name watcher alone.
        titleHelper = ToggleGroup(this)
        titleHelper?.addToggle(R.id.input_title)

        // TitleTextWatcher receives the same R.id.input_title that was registered with titleHelper
        // above.
        binding.inputMedicineName.getEditText().addTextChangedListener(TitleTextWatcher(R.id.input_title,this))

        binding.inputNote.logEvent(getString(R.string.enter_note), getString(R.string.note))
        binding.inputNote.configureMultiLine(InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_CLASS_TEXT, EditorInfo.IME_FLAG_NO_ENTER_ACTION)
        binding.inputNote.getEditText().minLines = 5
        binding.inputNote.getEditText().gravity = Gravity.START
        binding.inputMedicineName.logEvent(getString(R.string.enter_medicine_name), getString(R.string.medicine_name))
        binding.inputMedicineName.configureEditText(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, 0, EditorInfo.IME_ACTION_NEXT, true)

        binding.inputMedicineDescription
            .logEvent(getString(R.string.enter_medicine_description), getString(R.string.medicine_description))
        binding.inputMedicineDescription
            .configureMultiLine(InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_CLASS_TEXT, EditorInfo.IME_FLAG_NO_ENTER_ACTION)
        binding.inputMedicineDescription
            .getEditText().minLines = 5
        binding.inputMedicineDescription
            .getEditText().gravity = Gravity.START
        binding.inputManufacturingForm
            .logEvent(getString(R.string.select_manufacturing_form), getString(R.string.manufacturing_form))
        binding.inputManufacturingForm.setEndIconAndFocus(R.drawable.ic_dropdown_arrow, false, true)

        binding.inputManufacturingForm
            .getEditText()
            .setOnClickListener(MedicationPickerClickHandler(this, 1))

        binding.inputDosageInstruction.logEvent(getString(R.string.enter_dosage_instruction), getString(R.string.dosage_instruction))
        binding.inputDosageInstruction.configureMultiLine(InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_CLASS_TEXT, EditorInfo.IME_FLAG_NO_ENTER_ACTION)
        binding.inputDosageInstruction.getEditText().minLines = 5
        binding.inputDosageInstruction.getEditText().gravity = Gravity.START
        binding.inputDosageUnit.logEvent(getString(R.string.select_dosage_unit), getString(R.string.dosage_unit))
        binding.inputDosageUnit
            .getEditText()
            .setOnClickListener(MedicationFormClickHandler(this, 2))

        binding.inputDosageUnit.setEndIconAndFocus(R.drawable.ic_dropdown_arrow, false, true)
        binding.inputDosage.logEvent(getString(R.string.enter_dosage), getString(R.string.dosage))
        binding.inputDosage.configureEditText(InputType.TYPE_CLASS_PHONE, 0, EditorInfo.IME_ACTION_DONE, true)

        binding.inputIntervalType.logEvent(getString(R.string.select_interval_type), getString(R.string.interval_type))
        binding.inputIntervalType.setEndIconAndFocus(R.drawable.ic_dropdown_arrow, false, true)
        binding.inputIntervalType
            .getEditText()
            .setOnClickListener(MedicationPickerClickHandler(this, 2))

        binding.inputIntervalTime.logEvent(getString(R.string.enter_interval_time), getString(R.string.interval_time))
        binding.inputIntervalTime.configureEditText(InputType.TYPE_CLASS_TEXT, 0, EditorInfo.IME_ACTION_DONE, true)
        binding.inputManufacturingDate.logEvent(getString(R.string.select_manufacturing_date), getString(R.string.date))
        binding.inputManufacturingDate.setEndIconAndFocus(IconMapper.DEFAULT_RESOLVER.resolveDrawable(43), false, true)
        binding.inputManufacturingDate
            .getEditText()
            .setOnClickListener(MedicationFormClickHandler(this, 3))

        binding.inputExpiryDate.logEvent(getString(R.string.select_expiry_date), getString(R.string.date))
        binding.inputExpiryDate.setEndIconAndFocus(IconMapper.DEFAULT_RESOLVER.resolveDrawable(43), false, true)
        binding.inputExpiryDate
            .getEditText()
            .setOnClickListener(MedicationPickerClickHandler(this, 3))

        binding.inputTakenDate.logEvent(getString(R.string.select_taken_date), getString(R.string.date))
        binding.inputTakenDate.setEndIconAndFocus(IconMapper.DEFAULT_RESOLVER.resolveDrawable(43), false, true)
        binding.inputTakenDate
            .getEditText()
            .setOnClickListener(MedicationFormClickHandler(this, 4))

        binding.inputEndDate.logEvent(getString(R.string.select_end_date), getString(R.string.date))
        binding.inputEndDate.setEndIconAndFocus(IconMapper.DEFAULT_RESOLVER.resolveDrawable(43), false, true)
        binding.inputEndDate
            .getEditText()
            .setOnClickListener(MedicationPickerClickHandler(this, 4))

        binding.inputComposition
            .logEvent(getString(R.string.enter_composition), getString(R.string.composition))
        binding.inputComposition
            .configureMultiLine(InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_CLASS_TEXT, EditorInfo.IME_FLAG_NO_ENTER_ACTION)
        binding.inputComposition
            .getEditText()
            .minLines = 5
        binding.inputComposition
            .getEditText()
            .gravity = Gravity.START

        binding.inputSideEffect
            .logEvent(getString(R.string.enter_side_effect), getString(R.string.side_effect))
        binding.inputSideEffect
            .configureMultiLine(InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_CLASS_TEXT, EditorInfo.IME_FLAG_NO_ENTER_ACTION)
        binding.inputSideEffect
            .getEditText()
            .minLines = 5
        binding.inputSideEffect
            .getEditText()
            .gravity = Gravity.START
        // Default dropdown picks come from fixed indices, so these arrays need at least four,
        // three and two entries; with fewer, the lookup throws.
        binding.inputManufacturingForm.runDelayed(binding.inputManufacturingForm, resources.getStringArray(R.array.manufacturing_form_template)[3])
        binding.inputDosageUnit.runDelayed(binding.inputDosageUnit, resources.getStringArray(R.array.dosage_unit_template)[2])
        binding.inputIntervalType.runDelayed(binding.inputIntervalType, resources.getStringArray(R.array.interval_type_template)[1])
        // Interval time and dosage both start at "1" until the user or the edit-mode load changes
        // them.
        binding.inputIntervalTime.getEditText().setText("1")
        binding.inputDosage.getEditText().setText("1")

        binding.fab
            .setOnClickListener(
                MedicationFormClickHandler(
                    this,
                    1
                )
            )

        // Default priority is 3. In edit mode it is replaced below by the stored position.
        showPriorityFragment(3)

        if (isEditMode) {
            // Replaces the blank entity, so the category id assigned from the arguments does not
            // carry over to this object. medicationId must be non-null here.
            medication = viewModel!!.queryFeed(MedicationQueries.INSTANCE.fetchDataWithRowIdQuery(medicationId!!))
            memberAccess = medication!!.isMemberAccess
            emergency = medication!!.isEmergency
            binding.sbIsMemberAccess.setChecked(memberAccess)
            binding.sbIsEmergency.setChecked(emergency)
            binding.inputMedicineName.editText.setText(medication!!.medicineName)
            binding.inputMedicineDescription.editText.setText(medication!!.medicineDescription)
            binding.inputDosageInstruction.editText.setText(medication!!.dosageInstruction)
            binding.inputManufacturingForm.runDelayed(binding.inputManufacturingForm, medication!!.manufacturingForm)
            binding.inputNote.editText.setText(medication!!.note)
            binding.inputDosage.editText.setText(medication!!.dosage)
            binding.inputDosageUnit.runDelayed(binding.inputDosageUnit, medication!!.dosageUnit)
            binding.inputIntervalTime.editText.setText(medication!!.intervalTime.toString())
            binding.inputIntervalType.runDelayed(binding.inputIntervalType, medication!!.intervalType)
            // The stored dates are copied into the fragment's fields as well as shown, so values
            // that were never edited stay available.
            manufacturingDate = medication!!.manufacturingDate
            expiryDate = medication!!.expiryDate
            takenDate = medication!!.takenDate
            endDate = medication!!.endDate
            // Any date still 0L is skipped by bindDate and its input stays empty.
            bindDate(binding.inputManufacturingDate, manufacturingDate)
            bindDate(binding.inputExpiryDate, expiryDate)
            bindDate(binding.inputTakenDate, takenDate)
            bindDate(binding.inputEndDate, endDate)
            binding.inputComposition
                .editText
                .setText(medication!!.medicineComposition)
            binding.inputSideEffect
                .editText
                .setText(medication!!.medicineSideEffect)
            showPriorityFragment(medication!!.position)
        }

        // The switch listeners are attached only after the edit-mode setChecked calls, so loading
        // stored values does not fire them.
        binding.sbIsMemberAccess.setOnCheckedChangeListener(CheckedChangeListener(this, 11))
        binding.sbIsEmergency.setOnCheckedChangeListener(SwitchCheckedListener(this, 10))

        binding.ivPublicInfo.setOnClickListener(MedicationFormClickHandler(this, 0))
        binding.ivMemberAccessInfo.setOnClickListener(MedicationPickerClickHandler(this, 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the fragment does not hold views after they are destroyed.
        // Later binding reads throw until onCreateView runs again.
        _binding = null
    }

    override fun showProgress(show: Boolean, message: String) {
        showProgressBar(show, message)
    }

    override fun onResume() {
        super.onResume()
        // Safe-call because presenter exists only after onViewCreated has run.
        presenter?.onResume()
    }
    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    override fun showMessage(message: String) {
        // Passes the fragment's current root view, which is null once the view has been destroyed.
        ViewUtils.showSnackbar(message, view)
    }

    /**
     * Zero means unset, so nothing is written. Otherwise ReportUtils formats the timestamp into
     * the input.
     */
    fun bindDate(input: CustomMaterialInput, date: Long) {
        if (date == 0L) {
            return
        }
        ReportUtils.applyFormattedDate(date, input, input)
    }

    override fun showError(message: String) {
        showEditNameDialog(message)
    }

    /**
     * Starts at 1 and is overwritten by openGenericSearch each time a search is launched.
     */
    @JvmField var position = 1

    /**
     * A null entity is treated as failure and shown in the dialog. Otherwise the message goes into
     * a bottom sheet, and its dismissListener, set after show, is a MedicineResultListener for
     * this fragment.
     */
    override fun showResult(entity: MedicationEntity?, message: String, type: Int) {
        if (entity == null) {
            showEditNameDialog(message)
        } else {
            val fullSnackbarDialogFragment = FullSnackbarBottomSheetFragment()
            val bundle = Bundle().apply {
                putString("message", message)
            }
            fullSnackbarDialogFragment.arguments = bundle
            fullSnackbarDialogFragment.show(
                childFragmentManager,
                fullSnackbarDialogFragment.tag
            )
            fullSnackbarDialogFragment.dismissListener = MedicineResultListener(this)
        }
    }

}
