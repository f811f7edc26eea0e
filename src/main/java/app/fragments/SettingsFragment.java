/*
 * Runs the medical category screen, which has three parts: a two-column grid of the user's
 * categories fed by a database query through LiveData, an onboarding pager of eleven fixed
 * category slides, and a floating add button. onCreateView builds the view binding by hand.
 * onViewCreated reads the required "dataReadType" argument to decide read-only mode, then connects
 * the activity-scoped ReportViewModel, a CategoryPresenter and a CategoryAdapter, and starts
 * observing the query. Tapping a category opens GenericPageActivity with a layout chosen from the
 * category's tag, and the overflow action opens edit or delete flows that end in presenter calls.
 * The binding is usable only from onCreateView until onDestroyView.
 */
package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.BoldTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.UpdateDeleteBottomSheetFragment;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import me.relex.circleindicator.CircleIndicator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.camera.ReadTypeMapper;
import app.base.BaseFragment;
import category.CategoryView;
import category.CategoryPresenter;
import app.category.MedicalCategoryEntity;
import adapters.CategoryAdapter;
import app.viewmodel.ReportViewModel;
import app.data.queries.MedicalCategoryQueries;
import app.data.repository.MedicalCategoryRepository;
import app.events.ClickListener;
import app.clicks.ClickRouter;
import app.ui.dialog.DialogClickListener;
import app.ui.listeners.DialogButtonListener2;
import app.ui.listeners.IconMapper;
import app.ui.listeners.ViewUtils;
import app.category2.CategoryIcons;
import app.trackprogress.dialog.AddMedicalFolderBottomSheet;
import data.session.SessionUtils;
import menu.MenuItem2;
import ui.OnboardSlideAdapter;
import ui.binding.OnboardingBinding;
import ui.binding.NoDataLayoutBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.NoWhenBranchMatchedException;
import androidx.sqlite.db.SimpleSQLiteQuery;
import observers.LiveDataCallback;
import app.camera.DataViewTypes;

public final class SettingsFragment extends BaseFragment implements CategoryView, CategoryAdapter.CategoryListener, AddMedicalFolderBottomSheet.Callback {

    public static final int DEFAULT_POSITION = 0;
    /**
     * Starts as an empty list; showMedicalFolderFragment serializes whatever list the field holds
     * at that moment and also handles the field being set to null.
     */
    public List<String> tagList = new ArrayList<>();
    public ReportViewModel viewModel;
    public CategoryAdapter adapter;
    /**
     * Raw read-type name taken from the fragment arguments in onViewCreated; it feeds the category
     * query and is passed on to every category page that is opened.
     */
    public String dataReadType;
    /**
     * True for read types mapped to 0 or 2. It blocks the overflow sheet in onMoreClicked and is
     * handed to both the presenter and the adapter.
     */
    public boolean readOnly;
    public CategoryView.CategoryActions presenter;
    /**
     * Non-null only from onCreateView until onDestroyView; each use goes through checkNotNull, so
     * a view call arriving after the view is destroyed throws.
     */
    @Nullable
    public OnboardingBinding binding;
    /**
     * Slides for the onboarding pager; the list is final and reused, so onViewCreated clears it
     * before refilling.
     */
    public final List<MenuItem2> categories = new ArrayList<>();

    @Override
    public void showMessage(@NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // The message is shown against the binding's contentLayout, so this needs a live view.
        OnboardingBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ViewUtils.showMessage(message, binding.contentLayout);
    }

    @Override
    public void showMessage(@Nullable MedicalCategoryEntity data, @NotNull String message, int statusCode) {

        // With no entity the message goes to the edit-name dialog; with an entity it is shown in a
        // full bottom sheet that reads it from the "message" argument.
        if (data == null) {
            showEditNameDialog(message);
        } else {
            FullSnackbarBottomSheetFragment fullSnackbarBottomSheetFragment = new FullSnackbarBottomSheetFragment();
            Bundle args = new Bundle();
            args.putString("message", message);
            fullSnackbarBottomSheetFragment.setArguments(args);
            fullSnackbarBottomSheetFragment.show(
                    getChildFragmentManager(), fullSnackbarBottomSheetFragment.getTag());
            // The listener holds nothing of this screen, so the timeout has nothing to do here.
            fullSnackbarBottomSheetFragment.dismissListener = () -> {
            };
        }
    }

    public final void showMedicalFolderFragment(Bundle args) {
        AddMedicalFolderBottomSheet addMedicalFolderBottomSheet = new AddMedicalFolderBottomSheet();
        Gson gson = new Gson();
        List<String> tagList = this.tagList;
        String encodeToString;
        // The tag list is sent to the sheet as JSON
        if (tagList == null) {
            // A null list is written as Gson's JSON null element, so the sheet still receives a
            // string under "tagList".
            JsonNull jsonNull = JsonNull.INSTANCE;
            StringWriter writer = new StringWriter();
            try {
                gson.toJson(jsonNull, gson.newJsonWriter(writer));
            } catch (IOException e) {
                // The writer's checked IOException is rethrown as Gson's unchecked
                // JsonIOException.
                throw new JsonIOException(e);
            }
            encodeToString = writer.toString();
        } else {
            // The list's runtime class serves as the type; for the default ArrayList holding "a"
            // and "b" the result is the JSON array ["a","b"].
            Class<?> type = tagList.getClass();
            StringWriter writer = new StringWriter();
            try {
                gson.toJson(tagList, type, gson.newJsonWriter(writer));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            encodeToString = writer.toString();
        }
        // Added to the caller's bundle, so entries such as onEdit's "id" and "isEdit" travel with
        // it.
        args.putString("tagList", encodeToString);
        addMedicalFolderBottomSheet.setArguments(args);
        addMedicalFolderBottomSheet.show(getChildFragmentManager(), "medical_folder_fragment");
        // This fragment receives the sheet's results because it implements
        // AddMedicalFolderBottomSheet.Callback; the field is set after show() is called.
        addMedicalFolderBottomSheet.callback = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflated without attaching to container, since the fragment framework attaches the
        // returned root itself.
        View view = inflater.inflate(R.layout.fragment_reports, container, false);

        // i always holds the ID currently being looked up, so when a lookup fails the exception at
        // the end names that exact view.
        int i = R.id.cl_no_data_layout;
        View viewCldataLayou = ViewBindings.findChildViewById(view, i);
        if (viewCldataLayou != null) {
            NoDataLayoutBinding binding = NoDataLayoutBinding.bind(viewCldataLayou);
            // The inflated root is cast to ConstraintLayout and given to the binding twice, as its
            // first and third arguments.
            ConstraintLayout root = (ConstraintLayout) view;
            i = R.id.fab_add;
            CustomFloatingButton fabAdd = ViewBindings.findChildViewById(view, i);
            if (fabAdd != null) {
                i = R.id.indicator_default;
                CircleIndicator indicatorDefault = ViewBindings.findChildViewById(view, i);
                if (indicatorDefault != null) {
                    i = R.id.onBoard_container;
                    ViewPager onBoardContainer = ViewBindings.findChildViewById(view, i);
                    if (onBoardContainer != null) {
                        i = R.id.rl_medical_category;
                        RelativeLayout rlMedicalCategory = ViewBindings.findChildViewById(view, i);
                        if (rlMedicalCategory != null) {
                            i = R.id.rv_medical_category;
                            RecyclerView rvMedicalCategory = ViewBindings.findChildViewById(view, i);
                            if (rvMedicalCategory != null) {
                                i = R.id.tv_create_category;
                                BoldTextView tvCreateCategory = ViewBindings.findChildViewById(view, i);
                                if (tvCreateCategory != null) {
                                    this.binding = new OnboardingBinding(root, binding, root, fabAdd, indicatorDefault, onBoardContainer, rlMedicalCategory, rvMedicalCategory, tvCreateCategory);
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing; if fab_add is absent, for example, i
        // still equals R.id.fab_add and the message ends with that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws when the fragment has no arguments at all, and the checkNotNull
        // below also makes the "dataReadType" entry itself mandatory.
        dataReadType = requireArguments().getString("dataReadType");
        Intrinsics.checkNotNull(dataReadType);
        // Read types mapped to 0 and 2 are read-only, and 1 and 3 are editable. Any other value
        // throws NoWhenBranchMatchedException, so a new read type needs a case here.
        switch (ReadTypeMapper.ordinal(DataViewTypes.fromName(dataReadType))) {
            case 0:
                readOnly = true;
                break;
            case 1:
                readOnly = false;
                break;
            case 2:
                readOnly = true;
                break;
            case 3:
                readOnly = false;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Scoped to the activity, so fragments of the same activity share one ReportViewModel and
        // its repository.
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
        viewModel = viewModelProvider.get(ReportViewModel.class);

        // The presenter takes this fragment as its view plus the readOnly flag, so the read-type
        // switch must run first.
        presenter = new CategoryPresenter(this, viewModel, readOnly);
        Context context = getSafeContext();
        ArrayList list = androidx.activity.TextHelpers.checkedEmptyList(context, "requireContext");
        adapter = new CategoryAdapter(context, list, readOnly);

        // Two columns stacked vertically; a staggered grid lets items in each column have
        // different heights.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);

        // The grid is the binding field named subtitleText, cast to RecyclerView; it receives its
        // layout manager before the adapter.
        OnboardingBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((RecyclerView) binding.subtitleText).setLayoutManager(mLayoutManager);
        Intrinsics.checkNotNull(binding);
        ((RecyclerView) binding.subtitleText).setAdapter(adapter);

        // The fragment registers as the adapter's listener, which it can do because it implements
        // CategoryAdapter.CategoryListener.
        if (adapter != null) {
            adapter.listener = this;
        }
        if (viewModel != null) {
            MedicalCategoryQueries queries = MedicalCategoryQueries.INSTANCE;
            SimpleSQLiteQuery query = queries.fetchDataWithUserIdAndProfileIdQuery(SessionUtils.getUserId(), dataReadType, SessionUtils.getProfileId());
            MedicalCategoryRepository repository = viewModel.repository;
            Objects.requireNonNull(repository);
            LiveData allDataWithLiveData = repository.dao.getAllDataWithLiveData(query);
            // If the DAO returns null, nothing is observed and the grid keeps the list the adapter
            // was created with.
            if (allDataWithLiveData != null) {
                // The observer is tied to the view lifecycle rather than the activity. The query
                // is keyed by the current user ID, read type and profile ID.
                allDataWithLiveData.observe(getViewLifecycleOwner(), new LiveDataCallback(this, 18));
            }
        }
        // Android's setOnClickListener marks the view clickable even when given null, so titleText
        // takes taps without running any action.
        Intrinsics.checkNotNull(binding);
        ((RelativeLayout) binding.titleText).setOnClickListener(null);

        IconMapper.IconResolver iconResolver = IconMapper.DEFAULT_RESOLVER;

        // Cleared first because onViewCreated runs again each time the view is recreated while the
        // fragment and this final list survive; without the clear the slides would double.
        categories.clear();
        // Each slide holds a title, an icon from the resolver, a description and a true flag; the
        // order of these adds is the pager's page order.
        categories.add(
                new MenuItem2(
                        getSafeContext().getString(R.string.doctor_visit),
                        iconResolver.resolveDrawable(84),
                        getSafeContext().getString(R.string.doctor_visit_desc), true));

        categories.add(
                new MenuItem2(
                        getSafeContext().getString(R.string.diseases),
                        iconResolver.resolveDrawable(97),
                        getSafeContext().getString(R.string.diseases_desc), true));

        categories.add(
                new MenuItem2(
                        getSafeContext().getString(R.string.medication),
                        iconResolver.resolveDrawable(95),
                        getSafeContext().getString(R.string.medication_desc), true));

        categories.add(
                new MenuItem2(
                        getSafeContext().getString(R.string.medical_insurance),
                        iconResolver.resolveDrawable(101),
                        getSafeContext().getString(R.string.medical_insurance_desc), true));

        categories.add(
                new MenuItem2(
                        getSafeContext().getString(R.string.medical_test),
                        iconResolver.resolveDrawable(83),
                        getSafeContext().getString(R.string.medical_test_desc), true));

        categories.add(
                new MenuItem2(
                        getSafeContext().getString(R.string.surgery),
                        iconResolver.resolveDrawable(99),
                        getSafeContext().getString(R.string.surgery_desc), true));

        categories.add(
                new MenuItem2(
                        getSafeContext().getString(R.string.vaccine),
                        iconResolver.resolveDrawable(100),
                        getSafeContext().getString(R.string.vaccine_desc), true));

        categories.add(
                new MenuItem2(
                        getSafeContext().getString(R.string.allergy),
                        iconResolver.resolveDrawable(96),
                        getSafeContext().getString(R.string.allergy_desc), true));

        categories.add(
                new MenuItem2(
                        getSafeContext().getString(R.string.skin_care),
                        iconResolver.resolveDrawable(91),
                        getSafeContext().getString(R.string.skin_care_desc), true));

        categories.add(
                new MenuItem2(
                        getSafeContext().getString(R.string.dental_care),
                        iconResolver.resolveDrawable(89),
                        getSafeContext().getString(R.string.dental_care_desc), true));

        categories.add(
                new MenuItem2(
                        getSafeContext().getString(R.string.pregnancy),
                        iconResolver.resolveDrawable(90),
                        getSafeContext().getString(R.string.pregnancy_desc), true));

        // The pager adapter gets the same categories list and the host activity.
        OnboardSlideAdapter onboardSlideAdapter = new OnboardSlideAdapter(categories, getActivity());
        Intrinsics.checkNotNull(binding);
        ((ViewPager) binding.contentText).setAdapter(onboardSlideAdapter);
        // The offscreen limit equals the slide count (11 here), so every page stays alive once
        // created.
        Intrinsics.checkNotNull(binding);
        ((ViewPager) binding.contentText).setOffscreenPageLimit(categories.size());
        // Bound after the pager has its adapter, so the indicator can read the page count when it
        // draws its dots.
        Intrinsics.checkNotNull(binding);
        ((CircleIndicator) binding.progressView).setViewPager((ViewPager) binding.contentText);

        Intrinsics.checkNotNull(binding);
        ((CustomFloatingButton) binding.imageView).applyButtonState(true);

        // Both click listeners below are built with this fragment plus an integer code.
        Intrinsics.checkNotNull(binding);
        ((BoldTextView) binding.headerText).setOnClickListener(new ClickListener(this, 28));

        Intrinsics.checkNotNull(binding);
        ((CustomFloatingButton) binding.imageView).setOnClickListener(new ClickRouter(this, 27));
    }

    @Override
    public void onMoreClicked(MedicalCategoryEntity data, ConstraintLayout parent) {

        // In read-only mode the overflow action does nothing, so no edit or delete is offered.
        if (readOnly) return;
        parent.performHapticFeedback(1);

        // The sheet's listener is set just after show(); both of its callbacks capture data from
        // this call.
        UpdateDeleteBottomSheetFragment updateDeleteBottomSheetFragment = new UpdateDeleteBottomSheetFragment();
        updateDeleteBottomSheetFragment.show(getChildFragmentManager(), updateDeleteBottomSheetFragment.getTag());
        updateDeleteBottomSheetFragment.listener = new UpdateDeleteBottomSheetFragment.ActionListener() {
            @Override
            public void onDelete() {
                // Deletion asks for a second confirmation. OK hands this fragment and data to
                // DialogClickListener, while cancel uses the shared
                // DialogButtonListener2.ACTION_16.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getSafeContext(), R.style.CustomMaterialDialog);
                builder.setTitle(getSafeContext().getResources().getString(R.string.delete));
                builder.setMessage(getSafeContext().getResources().getString(R.string.are_you_sure));
                builder.setPositiveButton(getSafeContext().getString(R.string.ok),
                        new DialogClickListener(SettingsFragment.this, data, 7));
                builder.setNegativeButton(getSafeContext().getString(R.string.cancel), DialogButtonListener2.ACTION_16);
                builder.show();
            }

            @Override
            public void onEdit() {
                Bundle args = new Bundle();
                // The id is null when there is no entity; showMedicalFolderFragment then adds the
                // tag list to this same bundle.
                args.putString("id", data != null ? data.getId() : null);
                args.putBoolean("isEdit", true);
                showMedicalFolderFragment(args);
            }
        };
    }

    @Override
    public void onCategorySelected(MedicalCategoryEntity data) {
        // Every category opens GenericPageActivity with the toolbar hidden by default; only the
        // ordinal 2 case below turns it on.
        Intent intent = new Intent(requireActivity(), GenericPageActivity.class);
        intent.putExtra("isShowToolbar", false);
        Bundle args = new Bundle();
        args.putParcelable("fragmentData", data);
        args.putString("dataReadType", dataReadType);
        intent.putExtras(args);
        // The title is null when no entity is given.
        intent.putExtra("fragmentTitle", data != null ? data.getTitle() : null);

        // The tag is uppercased with Locale.ROOT, so device language cannot change the letters,
        // then looked up as a MedicalCategory constant: the text "vaccine" becomes "VACCINE".
        // valueOf throws IllegalArgumentException for a tag with no matching constant, and a null
        // entity yields the text "NULL".
        switch (CategoryIcons.MedicalCategory.valueOf(String.valueOf(data != null ? data.getTag() : null).toUpperCase(Locale.ROOT)).ordinal()) {
            // The ordinal picks the list layout passed as "fragmentLayoutId", so these cases
            // follow the declaration order of MedicalCategory.
            case 0:
                intent.putExtra("fragmentLayoutId", R.layout.fragment_doctor_visit_list);
                break;
            case 1:
                intent.putExtra("fragmentLayoutId", R.layout.fragment_diseases_list);
                break;
            case 2:
                // The only case that shows the toolbar; it opens the attached-document layout.
                intent.putExtra("isShowToolbar", true);
                intent.putExtra("fragmentLayoutId", R.layout.fragment_attached_document);
                break;
            case 3:
                intent.putExtra("fragmentLayoutId", R.layout.fragment_medication_list);
                break;
            case 4:
                intent.putExtra("fragmentLayoutId", R.layout.fragment_medical_insurance_list);
                break;
            case 5:
                intent.putExtra("fragmentLayoutId", R.layout.fragment_medical_test_list);
                break;
            case 6:
                intent.putExtra("fragmentLayoutId", R.layout.fragment_surgery_list);
                break;
            case 7:
                intent.putExtra("fragmentLayoutId", R.layout.fragment_vaccine_list);
                break;
            case 8:
                intent.putExtra("fragmentLayoutId", R.layout.fragment_allergy_list);
                break;
            case 9:
                intent.putExtra("fragmentLayoutId", R.layout.fragment_dental_care_list);
                break;
            case 10:
                intent.putExtra("fragmentLayoutId", R.layout.fragment_skin_care_list);
                break;
            case 11:
                intent.putExtra("fragmentLayoutId", R.layout.fragment_pregnancy_list);
                break;
            // Ordinals above 11 add no "fragmentLayoutId" extra.
            default:
                break;
        }
        startActivity(intent);
    }

    @Override
    public void showProgress(boolean success, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Delegates to the base class's progress display.
        showProgressBar(success, message);
    }


    @Override
    public void onFolderCreated(@org.jetbrains.annotations.Nullable MedicalCategoryEntity medicalCategoryEntity) {
        // A new folder is stamped with the current session profile ID before the presenter creates
        // it; a null entity is passed on unchanged.
        if (medicalCategoryEntity != null) {
            medicalCategoryEntity.setProfileId(SessionUtils.getProfileId());
        }
        if (presenter != null) {
            presenter.createCategory(medicalCategoryEntity);
        }
    }

    @Override
    public void onFolderUpdated(@org.jetbrains.annotations.Nullable MedicalCategoryEntity medicalCategoryEntity) {
        // Updates go to the presenter as they are, without the profile ID stamping that new
        // folders get.
        if (presenter != null) {
            presenter.updateCategory(medicalCategoryEntity);
        }
    }

    @Override
    public void showError(@NotNull String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "message");
        // Errors are shown like showMessage with no entity, through the edit-name dialog.
        showEditNameDialog(errorMessage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy go while the fragment lives on;
        // view work must wait for the next onCreateView.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter pauses and resumes with the fragment; it stays null until onViewCreated
        // has run once.
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }
}
