/*
 * Builds and runs the form for adding or editing a disease record. onCreateView inflates the
 * layout, looks up every required child and wraps them in an AllergyFormBinding, which every later
 * step reads through the binding field. onViewCreated reads the arguments and shows one section
 * according to view_type. It then wires a ToggleGroup so the title input decides the floating
 * button's state, and in edit mode loads the stored record into the inputs and switches. The
 * fragment implements DiseaseContract, so the DiseasePresenter built from it and the
 * activity-scoped DiseaseViewModel has showResult, showMessage, showProgress and showError to
 * call, and the fragment forwards pause and resume to it. binding is cleared in onDestroyView, so
 * view access is only valid between onCreateView and onDestroyView.
 */
package app.diseases2;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.kyleduo.switchbutton.SwitchButton;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import java.util.Locale;

import app.allergy.CheckedChangeListener;
import app.allergy.SwitchCheckedListener;
import app.base.BaseFragment;
import app.category.MedicalCategoryEntity;
import app.clicks.ClickRouter;
import app.data.queries.DiseaseQuery;
import disease.DiseasesEntity;
import app.diseases.DiseaseContract;
import app.diseases.DiseasePresenter;
import base.LifecycleAware;
import app.toggle.ToggleGroup;
import app.ui.callback.CurrencyResultCallback;
import app.ui.listeners.ViewUtils;
import app.viewmodel.DiseaseViewModel;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.AllergyFormBinding;

public final class DiseaseSetupFragment extends BaseFragment implements ToggleGroup.AllToggledListener, DiseaseContract {
    public static final int DEFAULT_POSITION = 0;
    /**
     * ToggleGroup holding the validity of the form's required inputs; built in onViewCreated with
     * only the title added, and updated by FieldTextWatcher.
     */
    public ToggleGroup presenter;
    /**
     * Record being edited: a fresh entity each time the view is created, replaced by the stored
     * row when isEdit is true.
     */
    public DiseasesEntity diseaseRecord;
    /**
     * Stays null until onViewCreated builds the DiseasePresenter, which is why onPause and
     * onResume check it before forwarding.
     */
    public DiseaseContract.DiseaseActions presenterHandle;
    /**
     * Obtained from a ViewModelProvider on the host activity, so fragments of the same activity
     * share this instance.
     */
    public DiseaseViewModel viewModel;
    /**
     * Read from the isEdit argument; when true, recordId must also be present or the edit-mode
     * null check in onViewCreated throws.
     */
    public boolean isEdit;
    public String recordId;
    public AllergyFormBinding binding;
    /**
     * Both switch states start at their field defaults (emergency off, member access on) and are
     * overwritten from the stored record in edit mode.
     */
    public boolean isEmergency;
    /**
     * Must name a DiseaseQuery.ViewType constant in any letter case; it has no default and is only
     * set from the arguments.
     */
    public String viewType;
    public boolean memberAccess = true;

    @Override
    public void onNotAllToggled() {
        // Both toggle callbacks only pass a flag to the fab's applyButtonState; they read binding,
        // so they fail its null check if reached after onDestroyView.
        final AllergyFormBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.fab.applyButtonState(false);
    }

    @Override
    public void onAllToggled() {
        // Only input_title is added to the ToggleGroup, so the title's state set by
        // FieldTextWatcher is the only one registered behind this callback and onNotAllToggled.
        final AllergyFormBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.fab.applyButtonState(true);
    }

    /* Shows exactly one of the details, symptom and prevention sections. */
    public final void setSectionVisibility(final int detailsVisibility, final int symptomVisibility, final int preventionVisibility) {
        // Each argument goes straight to setVisibility, so callers pass View.VISIBLE (0) or
        // View.GONE (8). Nothing here makes only one section visible; the callers in onViewCreated
        // pass 0 once and 8 twice.
        AllergyFormBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.ctPrevention.setVisibility(preventionVisibility);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.ctSymptom.setVisibility(symptomVisibility);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.ctDetails.setVisibility(detailsVisibility);
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View inflate = layoutInflater.inflate(R.layout.fragment_diseases_setup, viewGroup, false);
        // n tracks the id of the view currently being looked up, so if that lookup returns null
        // the exception after the chain names exactly that view.
        int n = R.id.cl_emergency_layout;
        // Every child is required: each lookup sits inside the previous non-null check, and the
        // binding is built only when all twenty are found.
        final ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_emergency_layout);
        if (constraintLayout != null) {
            n = R.id.cl_member_access_layout;
            final ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_member_access_layout);
            if (constraintLayout2 != null) {
                n = R.id.ct_details;
                final ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.ct_details);
                if (constraintLayout3 != null) {
                    n = R.id.ct_prevention;
                    final ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.ct_prevention);
                    if (constraintLayout4 != null) {
                        n = R.id.ct_symptom;
                        final ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.ct_symptom);
                        if (constraintLayout5 != null) {
                            n = R.id.fab;
                            final CustomFloatingButton customFloatingButton = (CustomFloatingButton) ViewBindings.findChildViewById(inflate, R.id.fab);
                            if (customFloatingButton != null) {
                                n = R.id.input_diseases_causes;
                                final CustomMaterialInput customMaterialInput = (CustomMaterialInput) ViewBindings.findChildViewById(inflate, R.id.input_diseases_causes);
                                if (customMaterialInput != null) {
                                    n = R.id.input_diseases_description;
                                    final CustomMaterialInput customMaterialInput2 = (CustomMaterialInput) ViewBindings.findChildViewById(inflate, R.id.input_diseases_description);
                                    if (customMaterialInput2 != null) {
                                        n = R.id.input_note;
                                        final CustomMaterialInput customMaterialInput3 = (CustomMaterialInput) ViewBindings.findChildViewById(inflate, R.id.input_note);
                                        if (customMaterialInput3 != null) {
                                            n = R.id.input_prevention;
                                            final CustomMaterialInput customMaterialInput4 = (CustomMaterialInput) ViewBindings.findChildViewById(inflate, R.id.input_prevention);
                                            if (customMaterialInput4 != null) {
                                                n = R.id.input_symptom;
                                                final CustomMaterialInput customMaterialInput5 = (CustomMaterialInput) ViewBindings.findChildViewById(inflate, R.id.input_symptom);
                                                if (customMaterialInput5 != null) {
                                                    n = R.id.input_title;
                                                    final CustomMaterialInput customMaterialInput6 = (CustomMaterialInput) ViewBindings.findChildViewById(inflate, R.id.input_title);
                                                    if (customMaterialInput6 != null) {
                                                        n = R.id.iv_member_access_info;
                                                        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_member_access_info);
                                                        if (imageView != null) {
                                                            n = R.id.iv_public_info;
                                                            final ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_public_info);
                                                            if (imageView2 != null) {
                                                                n = R.id.priority_frame_container;
                                                                final FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.priority_frame_container);
                                                                if (frameLayout != null) {
                                                                    n = R.id.sb_is_emergency;
                                                                    final SwitchButton switchButton = (SwitchButton) ViewBindings.findChildViewById(inflate, R.id.sb_is_emergency);
                                                                    if (switchButton != null) {
                                                                        n = R.id.sb_is_member_access;
                                                                        final SwitchButton switchButton2 = (SwitchButton) ViewBindings.findChildViewById(inflate, R.id.sb_is_member_access);
                                                                        if (switchButton2 != null) {
                                                                            n = R.id.semiBoldTextView1;
                                                                            final SemiBoldTextView semiBoldTextView = (SemiBoldTextView) ViewBindings.findChildViewById(inflate, R.id.semiBoldTextView1);
                                                                            if (semiBoldTextView != null) {
                                                                                n = R.id.semiBoldTextView2;
                                                                                final SemiBoldTextView semiBoldTextView2 = (SemiBoldTextView) ViewBindings.findChildViewById(inflate, R.id.semiBoldTextView2);
                                                                                if (semiBoldTextView2 != null) {
                                                                                    n = R.id.tv_priority;
                                                                                    final SemiBoldTextView semiBoldTextView3 = (SemiBoldTextView) ViewBindings.findChildViewById(inflate, R.id.tv_priority);
                                                                                    if (semiBoldTextView3 != null) {
                                                                                        // The inflated root is cast to CoordinatorLayout, so
                                                                                        // the layout's top element must be one; the binding
                                                                                        // is kept in the field and its root becomes the
                                                                                        // fragment's view.
                                                                                        final CoordinatorLayout a = (binding = new AllergyFormBinding((CoordinatorLayout)inflate, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, customFloatingButton, customMaterialInput, customMaterialInput2, customMaterialInput3, customMaterialInput4, customMaterialInput5, customMaterialInput6, imageView, imageView2, frameLayout, switchButton, switchButton2, semiBoldTextView, semiBoldTextView2, semiBoldTextView3, 1)).getRoot();
                                                                                        Intrinsics.checkNotNullExpressionValue(a, "binding.root");
                                                                                        return a;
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; for example, if ct_symptom is absent, n still holds
        // R.id.ct_symptom and the message carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Created before the arguments are read so the category id can be stored on it even for a
        // new record.
        diseaseRecord = new DiseasesEntity();
        final FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        final DiseaseViewModel viewModel = new ViewModelProvider(activity).get(DiseaseViewModel.class);
        this.viewModel = viewModel;
        // isEdit defaults to false, while _id and view_type may come back null here and are only
        // checked where they are used.
        if (this.getArguments() != null) {
            this.isEdit = this.requireArguments().getBoolean("isEdit", false);
            this.recordId = this.requireArguments().getString("_id");
            this.viewType = this.requireArguments().getString("view_type");
            // fragmentData is required whenever arguments exist: a missing value fails the null
            // check, and a Parcelable of another type fails the cast.
            final Parcelable parcelable = this.requireArguments().getParcelable("fragmentData");
            Intrinsics.checkNotNull(parcelable);
            final MedicalCategoryEntity medicalCategoryEntity = (MedicalCategoryEntity)parcelable;
            final DiseasesEntity diseaseRecord = this.diseaseRecord;
            if (diseaseRecord != null) {
                diseaseRecord.setMedicalCategoryId(medicalCategoryEntity.getId());
            }
        }
        final String viewType = this.viewType;
        Intrinsics.checkNotNull(viewType);
        // Upper-casing with Locale.ROOT makes the match independent of the device language, so
        // "symptom" becomes "SYMPTOM". valueOf throws IllegalArgumentException for a name with no
        // ViewType constant.
        final String upperCase = viewType.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        if (DiseaseQuery.ViewType.valueOf(upperCase) == DiseaseQuery.ViewType.BASIC) {
            // 0 is View.VISIBLE and 8 is View.GONE, so BASIC shows only the details section and
            // SYMPTOM below shows only the symptom section.
            this.setSectionVisibility(0, 8, 8);
        }
        else {
            final String viewType2 = this.viewType;
            Intrinsics.checkNotNull(viewType2);
            final String upperCase2 = viewType2.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            if (DiseaseQuery.ViewType.valueOf(upperCase2) == DiseaseQuery.ViewType.SYMPTOM) {
                this.setSectionVisibility(8, 0, 8);
            }
            else {
                // Every remaining ViewType constant lands here and shows the prevention section.
                this.setSectionVisibility(8, 8, 0);
            }
        }
        final DiseaseViewModel viewModel2 = this.viewModel;
        Intrinsics.checkNotNull(viewModel2);
        // Built after the view type is settled and before the inputs are wired; from here on
        // onPause and onResume reach it. The ToggleGroup is created with this fragment as its
        // listener, and no input other than the title is added to it.
        this.presenterHandle = new DiseasePresenter(this, viewModel2);
        (this.presenter = new ToggleGroup(this)).addToggle(R.id.input_title);
        AllergyFormBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        final CustomMaterialInput inputTitle = currentBinding.inputTitle;
        Intrinsics.checkNotNull(inputTitle);
        // The watcher is attached before the edit-mode setText calls below, so loading a stored
        // title also re-validates it.
        inputTitle.getEditText().addTextChangedListener(new FieldTextWatcher(R.id.input_title, this));
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.inputTitle.logEvent(this.getString(R.string.enter_title), this.getString(R.string.title));
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        // Sentence capitalisation and a Next keyboard action for the single-line title.
        currentBinding.inputTitle.configureEditText(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, 0, EditorInfo.IME_ACTION_NEXT, true);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.inputDescription.logEvent(this.getString(R.string.enter_diseases_description), this.getString(R.string.diseases_description));
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        // IME_FLAG_NO_ENTER_ACTION keeps Enter inserting a newline in this multi-line field
        // instead of triggering an editor action.
        currentBinding.inputDescription.configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        // At least five lines tall even while empty.
        currentBinding.inputDescription.getEditText().setMinLines(5);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        // 8388611 is the value of Gravity.START, which aligns text to the start edge in both
        // left-to-right and right-to-left layouts.
        currentBinding.inputDescription.getEditText().setGravity(8388611);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        // Causes, symptom, prevention and note repeat the description setup step for step: hint
        // strings, multi-line input without an Enter action, five minimum lines and start gravity.
        currentBinding.inputCauses.logEvent(this.getString(R.string.enter_diseases_cause), this.getString(R.string.diseases_cause));
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.inputCauses.configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.inputCauses.getEditText().setMinLines(5);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.inputCauses.getEditText().setGravity(8388611);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.inputSymptom.logEvent(this.getString(R.string.enter_symptom), this.getString(R.string.symptom));
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.inputSymptom.configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.inputSymptom.getEditText().setMinLines(5);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.inputSymptom.getEditText().setGravity(8388611);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.inputPrevention.logEvent(this.getString(R.string.enter_prevention), this.getString(R.string.prevention));
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.inputPrevention.configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.inputPrevention.getEditText().setMinLines(5);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.inputPrevention.getEditText().setGravity(8388611);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.inputNote.logEvent(this.getString(R.string.enter_note), this.getString(R.string.note));
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.inputNote.configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.inputNote.getEditText().setMinLines(5);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.inputNote.getEditText().setGravity(8388611);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        // The fab's click goes to DiseaseClickListener with 0; the member-access info icon below
        // uses the same class with 1.
        currentBinding.fab.setOnClickListener(new DiseaseClickListener(this, 0));
        // Priority starts at 3 for a new record; in edit mode it is shown again with the stored
        // position further down.
        this.showPriorityFragment(3);
        // Edit mode loads synchronously: fetchDisease returns the entity directly, and a null
        // result fails the next null check. The fresh entity, with the category id from the
        // arguments, is replaced by the stored one.
        if (this.isEdit) {
            final DiseaseViewModel viewModel3 = this.viewModel;
            Intrinsics.checkNotNull(viewModel3);
            final DiseaseQuery instance = DiseaseQuery.INSTANCE;
            final String recordId = this.recordId;
            Intrinsics.checkNotNull(recordId);
            this.diseaseRecord = viewModel3.fetchDisease(instance.fetchDataWithRowIdQuery(recordId));
            final DiseasesEntity diseaseRecord2 = this.diseaseRecord;
            Intrinsics.checkNotNull(diseaseRecord2);
            this.memberAccess = diseaseRecord2.isMemberAccess();
            final DiseasesEntity diseaseRecord3 = this.diseaseRecord;
            Intrinsics.checkNotNull(diseaseRecord3);
            this.isEmergency = diseaseRecord3.isEmergency();
            currentBinding = this.binding;
            Intrinsics.checkNotNull(currentBinding);
            // The switch listeners are attached only after this block, so applying the stored
            // states here reaches no listener set by this fragment.
            currentBinding.sbIsMemberAccess.setChecked(this.memberAccess);
            currentBinding = this.binding;
            Intrinsics.checkNotNull(currentBinding);
            currentBinding.sbIsEmergency.setChecked(this.isEmergency);
            currentBinding = this.binding;
            Intrinsics.checkNotNull(currentBinding);
            final EditText editText = currentBinding.inputTitle.getEditText();
            final DiseasesEntity diseaseRecord4 = this.diseaseRecord;
            Intrinsics.checkNotNull(diseaseRecord4);
            // This setText fires FieldTextWatcher, so the title's toggle state, and through it the
            // fab, follows the stored title.
            editText.setText(diseaseRecord4.getDiseasesTitle());
            currentBinding = this.binding;
            Intrinsics.checkNotNull(currentBinding);
            final EditText editText2 = currentBinding.inputNote.getEditText();
            final DiseasesEntity diseaseRecord5 = this.diseaseRecord;
            Intrinsics.checkNotNull(diseaseRecord5);
            editText2.setText(diseaseRecord5.getNote());
            currentBinding = this.binding;
            Intrinsics.checkNotNull(currentBinding);
            final EditText editText3 = currentBinding.inputDescription.getEditText();
            final DiseasesEntity diseaseRecord6 = this.diseaseRecord;
            Intrinsics.checkNotNull(diseaseRecord6);
            editText3.setText(diseaseRecord6.getDiseasesDescription());
            currentBinding = this.binding;
            Intrinsics.checkNotNull(currentBinding);
            final EditText editText4 = currentBinding.inputCauses.getEditText();
            final DiseasesEntity diseaseRecord7 = this.diseaseRecord;
            Intrinsics.checkNotNull(diseaseRecord7);
            editText4.setText(diseaseRecord7.getDiseasesCause());
            currentBinding = this.binding;
            Intrinsics.checkNotNull(currentBinding);
            final EditText editText5 = currentBinding.inputSymptom.getEditText();
            final DiseasesEntity diseaseRecord8 = this.diseaseRecord;
            Intrinsics.checkNotNull(diseaseRecord8);
            editText5.setText(diseaseRecord8.getDiseasesSymptom());
            currentBinding = this.binding;
            Intrinsics.checkNotNull(currentBinding);
            final EditText editText6 = currentBinding.inputPrevention.getEditText();
            final DiseasesEntity diseaseRecord9 = this.diseaseRecord;
            Intrinsics.checkNotNull(diseaseRecord9);
            editText6.setText(diseaseRecord9.getDiseasesPreventionMethod());
            final DiseasesEntity diseaseRecord10 = this.diseaseRecord;
            Intrinsics.checkNotNull(diseaseRecord10);
            // Second call, after the default 3 above, this time with the stored position.
            this.showPriorityFragment(diseaseRecord10.getPosition());
        }
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        // Attached last for new and edited records alike, so the setChecked calls during setup do
        // not reach them.
        currentBinding.sbIsMemberAccess.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.sbIsEmergency.setOnCheckedChangeListener(new SwitchCheckedListener(this, 2));
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.ivPublicInfo.setOnClickListener(new ClickRouter(this, 17));
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.ivMemberAccessInfo.setOnClickListener(new DiseaseClickListener(this, 1));
    }

    @Override
    public void showResult(final DiseasesEntity diseasesEntity, final String s, final int n) {
        // Without a saved record only the message is shown; otherwise a bottom sheet confirms the save.
        if (diseasesEntity == null) {
            // A null entity sends the message to the same dialog that showError uses.
            this.showEditNameDialog(s);
        }
        else {
            // A new bottom sheet is made for each result, given the message under the "message"
            // key and shown through the child fragment manager, which ties it to this fragment.
            final FullSnackbarBottomSheetFragment fullSnackbarBottomSheetFragment = new FullSnackbarBottomSheetFragment();
            final Bundle arguments = new Bundle();
            arguments.putString("message", s);
            fullSnackbarBottomSheetFragment.setArguments(arguments);
            fullSnackbarBottomSheetFragment.show(this.getChildFragmentManager(), fullSnackbarBottomSheetFragment.getTag());
            // The dismiss callback keeps a reference to this fragment and is set right after
            // show().
            fullSnackbarBottomSheetFragment.dismissListener = new CurrencyResultCallback(this, 11);
        }
    }

    @Override
    public void showMessage(final String s) {
        Intrinsics.checkNotNullParameter(s, "message");
        // Anchored to this fragment's root view, which is null once onDestroyView has run.
        ViewUtils.showSnackbar(s, this.getView());
    }

    @Override
    public void showProgress(final boolean b, final String s) {
        Intrinsics.checkNotNullParameter(s, "message");
        // Hands the flag and message unchanged to BaseFragment's progress display.
        this.showProgressBar(b, s);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views with the fragment's view. Every method here that reads binding
        // null-checks it, so a late callback throws instead of touching views that are gone.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // presenterHandle is declared as DiseaseActions yet assigned to a LifecycleAware, so
        // DiseaseActions must extend it; it is null if the view was never created.
        final LifecycleAware presenterHandle = this.presenterHandle;
        if (presenterHandle != null) {
            presenterHandle.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final LifecycleAware presenterHandle = this.presenterHandle;
        if (presenterHandle != null) {
            presenterHandle.onResume();
        }
    }

    @Override
    public void showError(final String s) {
        Intrinsics.checkNotNullParameter(s, "message");
        // Errors share the dialog that showResult uses for a null entity.
        this.showEditNameDialog(s);
    }

}
