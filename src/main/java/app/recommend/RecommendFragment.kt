/*
 * Shows the recommendations linked to one medical record and opens a details page for the item the
 * user taps. onCreateView binds the layout's views by hand and throws if any required view is
 * missing. onViewCreated reads the record id, tag, recommend tag and category id from the
 * arguments and creates the presenter. setMenuVisibility loads the data the first time the page
 * becomes visible: it looks up the category record through reportViewModel, then observes the
 * matching recommendations from noteViewModel. That loading path reads both the binding and the
 * argument fields, so it depends on onCreateView and onViewCreated having already run.
 */
package app.recommend

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import app.category.MedicalCategoryEntity
import app.category2.CategoryIcons
import app.data.queries.MedicalCategoryQueries
import app.data.queries.RecommendQueries
import app.model.recommend.RecommendEntity
import app.ui.dialog.DialogClickListener
import app.ui.listeners.IconMapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import data.session.SessionUtils
import inc.techxonia.icemedicalreportsemergency.R
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment
import recommend.RecommendPresenterImpl
import recommend.RecommendView
import ui.binding.ProgressListBinding
import ui.binding.NoDataLayoutBinding
import app.visit2.DoctorVisitEntity
import disease.DiseasesEntity
import medication.MedicationEntity
import app.medical.entity.MedicalTestEntity
import app.allergy2.AllergyEntity
import insurance.entity.MedicalInsuranceEntity
import surgery.SurgeryEntity
import vaccine2.VaccineEntity

class RecommendFragment : RecommendListFragment(), RecommendView, RecommendListFragment.ItemActionListener {

    /**
     * Created in onViewCreated and null before then, which is why onResume and onPause call it
     * through a safe call.
     */
    @JvmField var presenter: RecommendView.RecommendActions? = null
    /**
     * Registered in the initializer, during construction, which meets the AndroidX rule that
     * result launchers be registered before the fragment is created.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Set from the "_id" argument in onViewCreated and later required non-null by the
     * recommendation query in setMenuVisibility.
     */
    @JvmField var recordId: String? = null
    @JvmField var recordTag: String? = null
    /**
     * Must name a CategoryIcons.MedicalCategory constant: valueOf throws IllegalArgumentException
     * for any other text, and a null tag becomes the text "null" through toString, which also
     * throws.
     */
    @JvmField var recommendTag: String? = null
    /**
     * Set from the "medical_category_id" argument and forced non-null when the recommendation
     * query is built.
     */
    @JvmField var medicalCategoryId: String? = null
    @JvmField var recommendId: String? = null

    lateinit var binding: ProgressListBinding
    private var pendingMessage: String? = null
    /**
     * Holds the category record found for the last tapped item, which is passed to the details
     * page as "fragmentData".
     */
    private var selectedData: MedicalCategoryEntity? = null
    /**
     * Becomes true only on the branch that attaches the LiveData observer, so while the page shows
     * the no-category state the lookup runs again on every later visibility change.
     */
    private var dataLoaded=false

    companion object {
        const val NO_VALUE = 0
    }

    init {
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RecommendResultCallback(this))
    }

    /**
     * A null entity shows the error in a dialog, and a non-null one shows it in a bottom sheet;
     * errorType does not affect either path.
     */
    override fun showRecommendError(entity: RecommendEntity?, error: String?, errorType: Int) {
        if (entity == null) {
            showEditNameDialog(error)
        } else {
            val bottomSheet = FullSnackbarBottomSheetFragment()
            val bundle = Bundle()
            bundle.putString("message", error)
            bottomSheet.arguments = bundle
            bottomSheet.show(childFragmentManager, bottomSheet.tag)
            // The listener is empty, so dismissing the sheet triggers no further action.
            bottomSheet.dismissListener = FullSnackbarBottomSheetFragment.DismissListener { }
        }

    }

    /**
     * The branch is chosen by recommendTag, not by the runtime type of itemData, so the cast in
     * each branch throws ClassCastException if the list holds a different entity type. For
     * example, a "SURGERY" tag casts the item to SurgeryEntity, loads fragment_surgery_details,
     * and uses R.string.surgery as the title.
     */
    override fun <T> onItemSelected(itemData: T) {
        val intent: Intent
        var title = 0
        when (CategoryIcons.MedicalCategory.valueOf(recommendTag.toString())) {
            CategoryIcons.MedicalCategory.DOCTORVISIT -> {
                val data = itemData as DoctorVisitEntity
                // The category of the record opened here goes to its details page.
                selectedData = findEntityByTag(data.tag)
                // Every branch builds the same GenericPageActivity intent and changes only the
                // layout id, the title field and the title string.
                intent = Intent(requireActivity(), GenericPageActivity::class.java)
                intent.putExtra("fragmentLayoutId", R.layout.fragment_doctor_visit_details)
                intent.putExtra("isShowToolbar", false)
                intent.putExtra("isReadOnlyAccess", isReadOnlyAccess)
                val bundle = Bundle()
                bundle.putString("dataReadType", dataReadType)
                bundle.putParcelable("fragmentData", selectedData)
                bundle.putString("_id", data.id)
                bundle.putString("tag", data.tag)
                bundle.putString("generic_title", data.doctorName)
                intent.putExtras(bundle)
                title = R.string.doctor_visit
            }


            CategoryIcons.MedicalCategory.DISEASES -> {
                val data = itemData as DiseasesEntity
                selectedData = findEntityByTag(data.tag)
                intent = Intent(requireActivity(), GenericPageActivity::class.java)
                intent.putExtra("fragmentLayoutId", R.layout.fragment_diseases_details)
                intent.putExtra("isShowToolbar", false)
                intent.putExtra("isReadOnlyAccess", isReadOnlyAccess)
                val bundle = Bundle()
                bundle.putString("dataReadType", dataReadType)
                bundle.putParcelable("fragmentData", selectedData)
                bundle.putString("_id", data.id)
                bundle.putString("tag", data.tag)
                bundle.putString("generic_title", data.diseasesTitle)
                intent.putExtras(bundle)
                title = R.string.diseases
            }

            CategoryIcons.MedicalCategory.MEDICATION -> {
                val data = itemData as MedicationEntity
                selectedData = findEntityByTag(data.tag)
                intent = Intent(requireActivity(), GenericPageActivity::class.java)
                intent.putExtra("fragmentLayoutId", R.layout.fragment_medication_details)
                intent.putExtra("isShowToolbar", false)
                intent.putExtra("isReadOnlyAccess", isReadOnlyAccess)
                val bundle = Bundle()
                bundle.putString("dataReadType", dataReadType)
                bundle.putParcelable("fragmentData", selectedData)
                bundle.putString("_id", data.id)
                bundle.putString("tag", data.tag)
                bundle.putString("generic_title", data.medicineName)
                intent.putExtras(bundle)
                title = R.string.medication
            }

            CategoryIcons.MedicalCategory.MEDICALINSURANCE -> {
                val data = itemData as MedicalInsuranceEntity
                selectedData = findEntityByTag(data.tag)
                intent = Intent(requireActivity(), GenericPageActivity::class.java)
                intent.putExtra("fragmentLayoutId", R.layout.fragment_medical_insurance_details)
                intent.putExtra("isShowToolbar", false)
                intent.putExtra("isReadOnlyAccess", isReadOnlyAccess)
                val bundle = Bundle()
                bundle.putString("dataReadType", dataReadType)
                bundle.putParcelable("fragmentData", selectedData)
                bundle.putString("_id", data.id)
                bundle.putString("tag", data.tag)
                bundle.putString("generic_title", data.medicalInsuranceTitle)
                intent.putExtras(bundle)
                title = R.string.medical_insurance
            }

            CategoryIcons.MedicalCategory.MEDICALTEST -> {
                val data = itemData as MedicalTestEntity
                selectedData = findEntityByTag(data.tag)
                intent = Intent(requireActivity(), GenericPageActivity::class.java)
                intent.putExtra("fragmentLayoutId", R.layout.fragment_medical_test_details)
                intent.putExtra("isShowToolbar", false)
                intent.putExtra("isReadOnlyAccess", isReadOnlyAccess)
                val bundle = Bundle()
                bundle.putString("dataReadType", dataReadType)
                bundle.putParcelable("fragmentData", selectedData)
                bundle.putString("_id", data.id)
                bundle.putString("tag", data.tag)
                bundle.putString("generic_title", data.medicalTestTitle)
                intent.putExtras(bundle)
                title = R.string.medical_test
            }

            CategoryIcons.MedicalCategory.SURGERY -> {
                val data = itemData as SurgeryEntity
                selectedData = findEntityByTag(data.tag)
                intent = Intent(requireActivity(), GenericPageActivity::class.java)
                intent.putExtra("fragmentLayoutId", R.layout.fragment_surgery_details)
                intent.putExtra("isShowToolbar", false)
                intent.putExtra("isReadOnlyAccess", isReadOnlyAccess)
                val bundle = Bundle()
                bundle.putString("dataReadType", dataReadType)
                bundle.putParcelable("fragmentData", selectedData)
                bundle.putString("_id", data.id)
                bundle.putString("tag", data.tag)
                bundle.putString("generic_title", data.surgeryTitle)
                intent.putExtras(bundle)
                title = R.string.surgery
            }

            CategoryIcons.MedicalCategory.VACCINE -> {
                val data = itemData as VaccineEntity
                selectedData = findEntityByTag(data.tag)
                intent = Intent(requireActivity(), GenericPageActivity::class.java)
                intent.putExtra("fragmentLayoutId", R.layout.fragment_vaccine_details)
                intent.putExtra("isShowToolbar", false)
                intent.putExtra("isReadOnlyAccess", isReadOnlyAccess)
                val bundle = Bundle()
                bundle.putString("dataReadType", dataReadType)
                bundle.putParcelable("fragmentData", selectedData)
                bundle.putString("_id", data.id)
                bundle.putString("tag", data.tag)
                bundle.putString("generic_title", data.vaccineTitle)
                intent.putExtras(bundle)
                title = R.string.vaccine
            }

            CategoryIcons.MedicalCategory.ALLERGY -> {
                val data = itemData as AllergyEntity
                selectedData = findEntityByTag(data.tag)
                intent = Intent(requireActivity(), GenericPageActivity::class.java)
                intent.putExtra("fragmentLayoutId", R.layout.fragment_allergy_details)
                intent.putExtra("isShowToolbar", false)
                intent.putExtra("isReadOnlyAccess", isReadOnlyAccess)
                val bundle = Bundle()
                bundle.putString("dataReadType", dataReadType)
                bundle.putParcelable("fragmentData", selectedData)
                bundle.putString("_id", data.id)
                bundle.putString("tag", data.tag)
                bundle.putString("generic_title", data.allergyTitle)
                intent.putExtras(bundle)
                title = R.string.allergy
            }

            else -> {
                return
            }
        }

        // The title is resolved once after the when; it is never looked up while still 0, because
        // the only branch that leaves it at 0 has already returned.
        intent.putExtra("fragmentTitle", getSafeContext().getString(title))
        startActivity(intent)
    }

    /**
     * Read-only users get no dialog at all. Only itemId is used here: it goes to the
     * DialogClickListener that handles the positive button, and itemData is ignored.
     */
    override fun <T> onItemAction(itemData: T, itemId: String?) {
        if (isReadOnlyAccess) return

        val materialDialogBuilder = MaterialAlertDialogBuilder(
            getSafeContext(),
            R.style.CustomMaterialDialog
        )
        materialDialogBuilder.setTitle(getString(R.string.delete))
        materialDialogBuilder.setMessage(getString(R.string.are_you_sure))
        materialDialogBuilder.setPositiveButton(
            getString(R.string.ok),
            DialogClickListener(this, itemId, 9)
        )
        materialDialogBuilder.setNegativeButton(
            getString(R.string.cancel)) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }

        materialDialogBuilder.show()
    }

    /**
     * Binds the views by hand in the same way as generated view binding. missingId is moved
     * forward before each lookup, so the exception names the first required view that is absent.
     * For example, if the no-data layout is found but fab is not, the message names R.id.fab.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_recommend_section, container, false)
        // Tracks the view that could not be found, for the error message below
        var missingId = R.id.cl_no_data_layout
        val noDataView = ViewBindings.findChildViewById<View>(view, R.id.cl_no_data_layout)
        if (noDataView != null) {
            val noDataBinding = NoDataLayoutBinding.bind(noDataView)
            missingId = R.id.fab
            val fab = ViewBindings.findChildViewById<CustomFloatingButton>(view, R.id.fab)
            if (fab != null) {
                missingId = R.id.progress_bar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
                if (progressBar != null) {
                    // The root is cast to ConstraintLayout and is passed to ProgressListBinding
                    // twice, once as the root and once as a layout field.
                    val layout = view as ConstraintLayout
                    val rvDetails = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_details)
                    if (rvDetails != null) {
                        binding = ProgressListBinding(layout, noDataBinding, fab, progressBar, layout, rvDetails, 1)
                        return layout
                    }
                    // This line is reached only when rv_details is the missing view; every earlier
                    // miss has already set its own id.
                    missingId = R.id.rv_details
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Inflation fails fast rather than leaving binding uninitialised, because every later
        // method dereferences binding without a check.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The progress bar is shown straight away. The only code shown here that hides it is the
        // no-category branch in setMenuVisibility.
        binding.progressBar.setVisibility(View.VISIBLE)
        // With no arguments, all four fields stay null, and the later valueOf and !! calls will
        // throw.
        arguments?.let {
            recordId = it.getString("_id")
            recordTag = it.getString("tag")
            recommendTag = it.getString("recommend_tag")
            medicalCategoryId = it.getString("medical_category_id")
        }

        binding.fab.applyButtonState(true)

        // The picker of the recommend tag's list opens for a result (ClickHandler 3); the pick
        // comes back to RecommendResultCallback through activityResultLauncher.
        binding.fab.setOnClickListener(app.medical.ui.ClickHandler(this, 3))

        // noteViewModel!! throws NullPointerException if the base class has not provided a view
        // model by this point.
        presenter = RecommendPresenterImpl(this, noteViewModel!!)

        if (isReadOnlyAccess) {
            binding.fab.visibility = View.GONE
        } else {
            binding.fab.setVisibility(View.VISIBLE)
        }

    }

    /**
     * Returns null when reportViewModel is null. The tag is passed through valueOf and .name, so
     * an unknown tag throws instead of reaching the query. The lookup is scoped to the current
     * session's user id and profile id.
     */
    fun findEntityByTag(tagValue: String?): MedicalCategoryEntity? {
        // Check if the ViewModel is initialized
        return reportViewModel?.let { model ->
            val userId = SessionUtils.getUserId()
            val tag = CategoryIcons.MedicalCategory.valueOf(tagValue.toString()).name
            val profileId = SessionUtils.getProfileId()
            model.queryRecord(
                MedicalCategoryQueries.INSTANCE.fetchDataWithUserIdWithTagAndProfileIdQuery(
                    userId,
                    tag,
                    profileId
                )
            )
        }

    }

    // Loads the recommendations the first time the page becomes visible
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if(menuVisible && !dataLoaded) {

            // These three categories still show the list and the button even when no category
            // record exists for the tag.
            val menuHomeRemedy = CategoryIcons.MedicalCategory.STORE
            val menuDoctorApps = CategoryIcons.MedicalCategory.DOCTOR
            val menuHospitalApps = CategoryIcons.MedicalCategory.HOSPITAL
            // data is the category record for recommendTag under the current profile, or null if
            // the view model is missing or the query finds nothing.
            val data = reportViewModel?.let { model ->
                model.queryRecord(
                    MedicalCategoryQueries.INSTANCE.fetchDataWithTAGQuery(
                        recommendTag!!, SessionUtils.getProfileId()
                    )
                )
            }
            if (data == null) {
                try {
                    // Clears the empty state, and any exception thrown while doing so is only
                    // printed so that loading can continue.
                    showEmptyState("", -1, false, binding.clNoDataLayout)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (menuHospitalApps == CategoryIcons.MedicalCategory.valueOf(recommendTag.toString())
                    || menuDoctorApps == CategoryIcons.MedicalCategory.valueOf(recommendTag.toString())
                    || menuHomeRemedy == CategoryIcons.MedicalCategory.valueOf(recommendTag.toString())) {
                    // For the three listed categories, a missing record still shows the list and
                    // the add button.
                    setButtonsVisibility(View.VISIBLE, View.VISIBLE)

                } else {
                    // Any other category without a record hides the list and the button and shows
                    // a "no category added" message with its icon.
                    setButtonsVisibility(View.GONE, View.GONE)
                    showEmptyState(
                        getSafeContext().getString(R.string.recommend_no_category_added),
                        IconMapper.DEFAULT_RESOLVER.resolveDrawable(79), true, binding.clNoDataLayout
                    )
                }
            } else {
                try {
                    // A category record exists, so the empty state is cleared and both the list
                    // and the button are shown.
                    showEmptyState("", -1, false, binding.clNoDataLayout)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                setButtonsVisibility(View.VISIBLE, View.VISIBLE)
            }
            // This repeats the test from the branch above. Loading stops only when there is no
            // record and the tag is outside the three listed categories; in every other case the
            // recommendations are queried.
            if (data == null && menuHospitalApps != CategoryIcons.MedicalCategory.valueOf(recommendTag.toString())
                        && menuDoctorApps != CategoryIcons.MedicalCategory.valueOf(recommendTag.toString())
                        && menuHomeRemedy != CategoryIcons.MedicalCategory.valueOf(recommendTag.toString())
            ) {
                binding.progressBar.setVisibility(View.GONE)
            } else {
                val viewModel = this.noteViewModel
                viewModel?.let {
                    // The query is keyed by user id, record id, category id and recommend tag, and
                    // the !! on the three fields throws if any argument was missing.
                    val recommendQuery =
                        RecommendQueries.INSTANCE.fetchDataWithUserIDRecommendRowIDMedicalTagAndMedicalCategoryIDQuery(
                            SessionUtils.getUserId(),
                            recordId!!,
                            medicalCategoryId!!,
                            recommendTag!!
                        )
                    val recommendLiveData = it.repository.dao.getAllDataWithLiveData(recommendQuery)
                    // The page's view is the lifecycle owner, so a page the pager has dropped gets
                    // no later change. The same callback class also serves the activity result
                    // launcher.
                    recommendLiveData?.observe(viewLifecycleOwner, RecommendResultCallback(this))
                }
                // The flag is set even when noteViewModel is null and no observer was attached, so
                // loading is not retried in that case.
                dataLoaded=true
            }
        }
    }

    /**
     * Unlike the error sheet in showRecommendError, this one sets no dismiss listener.
     */
    override fun showSuccessMessage(message: String?) {
        val bottomSheet = FullSnackbarBottomSheetFragment()
        val bundle = Bundle()
        bundle.putString("message", message)
        bottomSheet.arguments = bundle
        bottomSheet.show(childFragmentManager, bottomSheet.tag)
    }

    override fun showProgress(show: Boolean, message: String) {

        // Passes the request straight to the base class's progress handling.
        showProgressBar(show, message)
    }

    override fun onResume() {
        super.onResume()
        // Forwards the lifecycle event to the presenter, if one has been created.
        presenter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    override fun showError(message: String) {
        showEditNameDialog(message)
    }

    /**
     * The second argument controls the recycler view, not the no-data layout.
     */
    fun setButtonsVisibility(fabVisibility: Int, layoutVisibility: Int) {
        binding.fab.setVisibility(fabVisibility)
        binding.rvDetails.setVisibility(layoutVisibility)
    }
}
