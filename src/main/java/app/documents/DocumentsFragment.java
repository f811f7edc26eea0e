/*
 * Shows one category's documents of one file type in a staggered grid and sends taps on them to an
 * options sheet. onCreateView binds the layout. onViewCreated reads the tag, category id and file
 * type arguments and creates the view model and a DocumentPresenter. The first
 * setMenuVisibility(true) builds the adapter and starts observing a database query, so it must
 * come after the view and arguments are in place. Taps go through onFileSelected to a
 * DocumentOptionsHandler. showSignedDocument, part of the DocumentView interface handed to the
 * presenter, uses isSharing to either open or share the signed link.
 */
package app.documents;

import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.viewmodel.DocumentsViewModel;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.DocumentBottomSheetFragment;

import java.util.List;
import java.util.Objects;

import ui.binding.NoDataLayoutBinding;

import app.base.SortableListFragment;

import document.presenter.DocumentPresenter;
import document.presenter.DocumentView;

import app.filelist.FileListAdapter;

import documents.DocumentsEntity;
import documents.DocumentUrlDto;

import app.data.queries.DocumentQueries;

import app.data.repository.DocumentsRepository;

import data.session.SessionUtils;

import app.ui.callback.CurrencyResultCallback;


import app.ui.listeners.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SimpleSQLiteQuery;

public final class DocumentsFragment extends SortableListFragment implements DocumentView, FileListAdapter.FileActionListener {
    public Bundle arguments;
    public String tag;
    public NoDataLayoutBinding binding;
    public String medicalCategoryId;

    /**
     * Defaults to 2 when there are no arguments; otherwise onViewCreated replaces it from the
     * file_type argument.
     */
    public int fileType = 2;
    public FileListAdapter adapter;
    public DocumentsViewModel viewModel;
    /**
     * Guards setMenuVisibility so the adapter and query observer are set up once per fragment
     * instance. Nothing here resets it, so later visibility changes do not reload.
     */
    public boolean dataLoaded;
    /**
     * Read by showSignedDocument: true opens the signed link and false shares it.
     * DocumentOptionsHandler sets it before each action.
     */
    public boolean isSharing;
    /**
     * Null until onViewCreated, which is why onPause, onResume and the options handler check it
     * before use.
     */
    public DocumentView.DocumentActions presenter;

    public static final int DEFAULT_FILE_TYPE;

    public DocumentsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_all_generic_documents, viewGroup, false);
        // id tracks the view being looked up, so the exception below names the first required
        // child that was missing. For example, a layout without rv_document fails with that
        // resource name.
        int id = R.id.cl_no_data_layout;
        View clNoDataLayout = ViewBindings.findChildViewById(view, R.id.cl_no_data_layout);
        if (clNoDataLayout != null) {
            NoDataLayoutBinding noDataLayoutBinding = NoDataLayoutBinding.bind(clNoDataLayout);
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
            if (progressBar != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = R.id.rv_document;
                RecyclerView rvDocuments = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_document);
                if (rvDocuments != null) {
                    // The same root ConstraintLayout fills two argument slots of the binding.
                    binding = new NoDataLayoutBinding(constraintLayout, noDataLayoutBinding, progressBar, constraintLayout, rvDocuments, 2);
                    ConstraintLayout constraintLayout1 = binding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(constraintLayout1, "binding.root");
                    return (View) constraintLayout1;
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
        arguments = getArguments();
        // The view model is scoped to this fragment, so the presenter and the later query in
        // setMenuVisibility share one instance that survives configuration changes.
        DocumentsViewModel documentsViewModel = new ViewModelProvider(this).get(DocumentsViewModel.class);
        viewModel = documentsViewModel;
        Intrinsics.checkNotNull(documentsViewModel);
        presenter = new DocumentPresenter(this, documentsViewModel);
        // Without arguments, tag and category stay null and fileType keeps its default;
        // setMenuVisibility then throws at its category null check.
        if (arguments != null) {
            tag = arguments.getString("tag");
            medicalCategoryId = arguments.getString("medical_category_id");
            String assets = arguments.getString("file_type");
            // String.valueOf turns a missing file_type into the text null before it is converted.
            fileType = android.support.v4.media.TypeEnums.fileTypeValueOf(String.valueOf(assets));
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            // Data is loaded only the first time the page becomes visible
            if (!dataLoaded) {
                adapter = new FileListAdapter(appContext, androidx.activity.TextHelpers.checkedEmptyList(appContext, "context"), this, isPriorityMode);
                StaggeredGridLayoutManager gridLayoutManager;
                // Both branches build the same grid: 3 spans, orientation 1 (vertical) and gap
                // strategy 2, which moves items between spans to close gaps.
                if (android.support.v4.media.TypeEnums.fileTypeValueOf(android.support.v4.media.TypeEnums.fileTypeName(fileType)) == 3) {
                    gridLayoutManager = new StaggeredGridLayoutManager(3, 1);
                    gridLayoutManager.setGapStrategy(2);
                    ((RecyclerView) binding.rvDocument).setLayoutManager(gridLayoutManager);
                    ((RecyclerView) binding.rvDocument).setHasFixedSize(true);
                    ((RecyclerView) binding.rvDocument).setAdapter(adapter);
                } else {
                    gridLayoutManager = new StaggeredGridLayoutManager(3, 1);
                    gridLayoutManager.setGapStrategy(2);
                    ((RecyclerView) binding.rvDocument).setHasFixedSize(true);
                    ((RecyclerView) binding.rvDocument).setLayoutManager(gridLayoutManager);
                    ((RecyclerView) binding.rvDocument).setAdapter(adapter);
                }

                DocumentsViewModel documentsViewModel = viewModel;
                if (documentsViewModel != null) {
                    DocumentQueries queries = DocumentQueries.INSTANCE;
                    String userId = SessionUtils.getUserId();
                    Intrinsics.checkNotNullExpressionValue(userId, "getUserId()");
                    String categoryId = medicalCategoryId;
                    // A missing medical_category_id argument throws NullPointerException here,
                    // before any query is built.
                    Intrinsics.checkNotNull(categoryId);
                    // The rows are filtered by session user id, category id and file type name.
                    // fileType is turned into a name, back into a value and into a name again
                    // before use.
                    SimpleSQLiteQuery rawQuery = queries.fetchDataWithUserIDMedicalCategoryIDAndFileTypeQuery(userId, categoryId,
                            android.support.v4.media.TypeEnums.fileTypeName(android.support.v4.media.TypeEnums.fileTypeValueOf(android.support.v4.media.TypeEnums.fileTypeName(fileType))));
                    Intrinsics.checkNotNullParameter(rawQuery, "rawQuery");
                    DocumentsRepository repository = documentsViewModel.repository;
                    Objects.requireNonNull(repository);
                    // Because the result is LiveData, the callback gets the current rows and then
                    // each later update while the view lifecycle is active.
                    LiveData liveData = repository.dao.getAllDataWithLiveData(rawQuery);
                    if (liveData != null) {
                        // This page's view is the lifecycle owner, so a page the pager has dropped
                        // gets no change.
                        liveData.observe(getViewLifecycleOwner(), new CurrencyResultCallback(this, 19));
                    }
                }

                // Set only after the setup above, so an exception earlier leaves it false and the
                // next visible call tries again.
                dataLoaded = true;
            }
        }
    }

    @Override
    public void showError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Errors are shown through showEditNameDialog with the message unchanged.
        showEditNameDialog(message);
    }

    @Override
    public void showProgress(boolean show, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        showProgressBar(show, message);
    }

    public void showSnackbar(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        ViewUtils.showSnackbar(message, (ConstraintLayout) binding.container);
    }

    @Override
    public void showDocumentError(DocumentsEntity document, String message, int documentType) {
        // Only a null document gives feedback, a snackbar on the fragment's view; a non-null
        // document is ignored.
        if (document == null) {
            ViewUtils.showSnackbar(message, getView());
        }
    }

    @Override
    public void showSignedDocument(DocumentUrlDto document, String message) {
        // A null result means no link was produced, so only the message is shown.
        if (document == null) {
            showSnackbar(message);
        } else {
            if (isSharing) {
                try {
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                    viewIntent.setData(Uri.parse(document.getGeneratedUrl()));
                    // A failure to open, such as no app for the URL, is swallowed.
                    startActivity(viewIntent);
                } catch (Exception ignored) {
                }
            } else {
                // Opens the share sheet with the generated URL as plain text and the report string
                // as the subject.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.report));
                sendIntent.putExtra(Intent.EXTRA_TEXT, document.getGeneratedUrl());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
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

    @Override
    public void onFileSelected(DocumentsEntity document, int position, String imageType, List<DocumentsEntity> documents) {
        // dataReadType comes from the base class, and EMERGENCY mode suppresses the options sheet.
        // A null value leaves isEmergency null, and checkNotNull then throws NullPointerException.
        String readType = dataReadType;
        Boolean isEmergency = null;
        if (readType != null) {
            isEmergency = readType.equals("EMERGENCY");
        }

        Intrinsics.checkNotNull(isEmergency);
        if (!isEmergency) {
            DocumentBottomSheetFragment sheet = new DocumentBottomSheetFragment();
            sheet.show(getChildFragmentManager(), sheet.getTag());
            // The handler is attached right after show() and carries this fragment, the tapped
            // document, the list and its position.
            sheet.listener = new DocumentOptionsHandler(this, document, documents, position, imageType);
        }
    }

    static {
        DEFAULT_FILE_TYPE = 0;
    }
}
