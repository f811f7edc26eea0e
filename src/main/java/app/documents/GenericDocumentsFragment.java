/*
 * Shows one category's documents as a three-column grid fed by a Room LiveData query, and uploads
 * new files chosen from a document picker, the gallery or the camera. onCreateView binds the
 * views, onViewCreated reads the ids, tag and file type from the arguments and creates the view
 * model and presenter, and setMenuVisibility loads the list the first time the page becomes
 * visible. Gallery and camera images go through UCrop; the crop result, like a picked document,
 * ends in uploadFile, which builds a multipart request for presenter.createDocument. Tapping a
 * file opens DocumentBottomSheetFragment, whose DocumentActionListener uses this fragment's
 * presenter, fileType and openOnly. Presenter replies come back through the DocumentView
 * callbacks.
 */
package app.documents;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewbinding.ViewBindings;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;

import app.base.SortableListFragment;
import app.events.ClickListener;
import app.data.queries.DocumentQueries;
import app.data.repository.DocumentsRepository;
import app.filelist.FileListAdapter;
import app.ui.listeners.ViewUtils;
import app.util.FileSizes;
import app.util.StorageDirs;
import app.viewmodel.DocumentsViewModel;
import data.session.SessionUtils;
import ui.binding.ProgressListBinding;
import document.presenter.DocumentPresenter;
import document.presenter.DocumentView;
import documents.DocumentUrlDto;
import documents.DocumentsEntity;
import util.CountryCodeMap;
import ui.binding.NoDataLayoutBinding;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.DocumentBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.PictureOptionBottomSheetFragment;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import util.image.ImageSaver;
import androidx.sqlite.db.SimpleSQLiteQuery;

public final class GenericDocumentsFragment
        extends SortableListFragment
        implements DocumentView, FileListAdapter.FileActionListener {

    public static final int ZERO_INDEX = 0;
    public DocumentsViewModel viewModel;

    public String tag;
    public String primaryKey;
    public Bundle arguments;
    public String medicalCategoryId;
    public DocumentView.DocumentActions presenter;
    public FileListAdapter adapter;
    /**
     * This stays 2 until the "file_type" argument overrides it; the value 3 selects the document
     * picker and the external viewer.
     */
    public int fileType = 2;
    /**
     * DocumentActionListener sets this just before it asks for a signed document, and
     * showSignedDocument reads it to choose between viewing and sharing the URL.
     */
    public boolean openOnly;
    /**
     * This holds a "file:" URI string that takeFromCamera writes and cameraLauncher crops.
     */
    public String cameraImagePath = "";

    /**
     * Launchers set this just before they call uploadFile; when it is null, the request is sent
     * without a file part.
     */
    public File selectedFile;
    public ProgressListBinding binding;

    /**
     * This guard makes setMenuVisibility create the adapter and observer only once, even though
     * visibility changes many times.
     */
    public boolean listLoaded;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are checked one at a time, and missingId follows the view being checked, so the
        // exception names the first missing one: if the button is absent, missingId is still
        // R.id.fab when the throw is reached.
        View root = inflater.inflate(R.layout.fragment_generic_documents, container, false);
        int missingId = R.id.cl_no_data_layout;
        View noDataView = ViewBindings.findChildViewById(root, R.id.cl_no_data_layout);
        if (noDataView != null) {
            NoDataLayoutBinding noDataBinding = NoDataLayoutBinding.bind(noDataView);
            missingId = R.id.fab;
            CustomFloatingButton fab = (CustomFloatingButton) ViewBindings.findChildViewById(root, R.id.fab);
            if (fab != null) {
                missingId = R.id.progress_bar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progress_bar);
                if (progressBar != null) {
                    // The inflated root is itself the ConstraintLayout and is passed to the
                    // binding both as its root and as its layout.
                    ConstraintLayout layout = (ConstraintLayout) root;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv_document);
                    if (recyclerView != null) {
                        binding = new ProgressListBinding(layout, noDataBinding, fab, progressBar, layout, recyclerView, 0);
                        return layout;
                    }
                    missingId = R.id.rv_document;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The spinner stays visible until the list query first emits in setMenuVisibility.
        binding.progressBar.setVisibility(View.VISIBLE);
        arguments = getArguments();
        // The view model is scoped to this fragment and handed to the presenter, so both use the
        // same repository.
        viewModel = new ViewModelProvider(this).get(DocumentsViewModel.class);
        presenter = new DocumentPresenter(this, viewModel);
        binding.fab.applyButtonState(true);
        binding.fab.setOnClickListener(new ClickListener(this, 24));
        // Without arguments the ids and tag stay null and fileType keeps its default of 2.
        if (arguments != null) {
            primaryKey = arguments.getString("_id");
            tag = arguments.getString("tag");
            medicalCategoryId = arguments.getString("medical_category_id");
            // String.valueOf turns a missing "file_type" into the text "null" before the lookup.
            fileType = android.support.v4.media.TypeEnums.fileTypeValueOf(String.valueOf(arguments.getString("file_type")));
        }
        // In priority mode the upload button is hidden, so no new files can be added.
        binding.fab.setVisibility(isPriorityMode ? View.GONE : View.VISIBLE);
        Log.d("medicalTag", "medicalTag" + tag);
    }

    /**
     * The entity and the form fields carry the same values, and the file type is normalised
     * through a name, value and name round trip; the whole call is skipped when the presenter is
     * null.
     */
    public final void uploadFile() {
        DocumentsEntity documentsEntity = new DocumentsEntity();
        documentsEntity.setUserId(SessionUtils.getUserId());
        documentsEntity.setMedicalCategoryId(medicalCategoryId);
        documentsEntity.setProfileId(SessionUtils.getProfileId());
        documentsEntity.setListId(primaryKey);
        documentsEntity.setFileType(android.support.v4.media.TypeEnums.fileTypeName(
                android.support.v4.media.TypeEnums.fileTypeValueOf(android.support.v4.media.TypeEnums.fileTypeName(fileType))
        ));
        documentsEntity.setTag(tag);

        if (presenter != null) {
            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("user_id", CountryCodeMap.toRequestBody(SessionUtils.getUserId()));
            params.put("medical_category_id", CountryCodeMap.toRequestBody(medicalCategoryId));
            params.put("list_id", CountryCodeMap.toRequestBody(primaryKey));
            params.put("profile_id", CountryCodeMap.toRequestBody(SessionUtils.getProfileId()));
            params.put("file_type", CountryCodeMap.toRequestBody(android.support.v4.media.TypeEnums.fileTypeName(
                    android.support.v4.media.TypeEnums.fileTypeValueOf(android.support.v4.media.TypeEnums.fileTypeName(fileType)))));
            params.put("tag", CountryCodeMap.toRequestBody(tag));

            // The content type is looked up from the file name's extension, so an unknown
            // extension gives a null type, and the file is sent without one.
            FileNameMap fileNameMap = URLConnection.getFileNameMap();
            File file = selectedFile;
            MultipartBody.Part part = null;
            // When selectedFile is null, the part stays null and createDocument gets no file.
            if (file != null) {
                String contentTypeFor = fileNameMap.getContentTypeFor(file.getName());
                MediaType mediaType = contentTypeFor != null ? MediaType.parse(contentTypeFor) : null;
                RequestBody requestBody = RequestBody.create(file, mediaType);
                part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            }

            // The folder name, which depends on the tag and file type, is lower-cased with the
            // default locale before it goes to the presenter.
            String folderName = FileSizes.getFolderName(getSafeContext(), tag, fileType);
            String lowerCase = folderName.toLowerCase(Locale.getDefault());
            presenter.createDocument(documentsEntity, params, part, lowerCase);
        }
    }

    @Override
    public void showError(@NonNull String message) {
        ViewUtils.showSnackbar(message, binding.rootView);
    }

    @Override
    public void showMessage(@NonNull String message) {
        showEditNameDialog(message);
    }

    /**
     * A null result shows the error text. Otherwise openOnly decides: when set, the URL opens in a
     * viewer and a failure to start it is swallowed; when clear, the URL is shared as plain text
     * with the report subject.
     */
    @Override
    public void showSignedDocument(@Nullable DocumentUrlDto documentUrlDto, @Nullable String errorMessage) {
        if (documentUrlDto == null) showError(errorMessage);
        else if (openOnly) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(documentUrlDto.getGeneratedUrl()));
                startActivity(intent);
            } catch (Exception e) {
            }
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.report));
            intent.putExtra(Intent.EXTRA_TEXT, documentUrlDto.getGeneratedUrl());
            intent.setType("text/plain");
            startActivity(intent);
        }
    }

    /** The permission screen's result: on OK, the picker opens (see ClickListener case 24). */
    public final ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new CropResultCallback(this, 0));

    /**
     * The returned URI's path is used directly as a file path and uploaded without cropping.
     */
    public final ActivityResultLauncher<Intent> bottomSheetLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                try {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            Uri pickedImg = data.getData();
                            if (pickedImg != null) {
                                selectedFile = new File(pickedImg.getPath());
                                uploadFile();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    );

    /**
     * A cancelled pick gives null data and does nothing; a result without a URI throws inside the
     * try and is only logged, and a URI with an empty path is not cropped.
     */
    public final ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    try {
                        Uri selectedImageUri = null;
                        String selectedImagePath = "";
                        if (data != null) {
                            selectedImageUri =
                                    data.getData();
                            selectedImagePath = selectedImageUri.getPath
                                    ();
                            if (selectedImagePath != null && selectedImagePath.length() > 0) {
                                startCrop(selectedImageUri);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

    public final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Crops whatever cameraImagePath holds, which takeFromCamera sets before
                    // launching the camera; a cancelled camera wrote nothing there.
                    if (result.getResultCode() != Activity.RESULT_OK) return;
                    Uri uri = Uri.parse(cameraImagePath);
                    startCrop(uri);
                }
            });

    /**
     * FilePickCallback is called only for an OK result that carries a URI, and it receives the
     * same result object.
     */
    public final ActivityResultLauncher<Intent> filePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                try {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            Uri pickedImg = data.getData();
                            if (pickedImg != null) {
                                // The picked content URI is copied into a file, which is then uploaded.
                                new FilePickCallback(this, 0).onActivityResult(result);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    );

    /**
     * UCrop.getOutput returns the file URI that startCrop chose as destination, so its path names
     * the cropped JPEG that becomes selectedFile before the upload.
     */
    public final ActivityResultLauncher<Intent> cropLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                try {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            Uri pickedImg = UCrop.getOutput(data);
                            if (pickedImg != null) {
                                File file = new File(pickedImg.getPath());
                                selectedFile = file;
                                uploadFile();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    );

    /**
     * Each crop writes to a new UUID-named .jpeg in the app's image directory, so crops do not
     * overwrite each other.
     */
    public final void startCrop(Uri uri) {
        Uri destinationUri = Uri.fromFile(new File(StorageDirs.getImageDir(appContext), UUID.randomUUID().toString() + ".jpeg"));
        UCrop.Options options = new UCrop.Options();
        // The first argument selects the fifth listed ratio, 1:1, as the one shown first;
        // free-style cropping below still lets the user resize the frame freely.
        options.setAspectRatioOptions(4, new AspectRatio(null, 1, 2), new AspectRatio(null, 3, 4), new AspectRatio(null, 3, 2), new AspectRatio(null, 16, 9), new AspectRatio(null, 1, 1));
        options.setFreeStyleCropEnabled(true);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCropFrameColor(ContextCompat.getColor(appContext, R.color.red_500));
        options.setCircleDimmedLayer(false);
        // A null URI throws here; the gallery caller catches and logs it.
        Objects.requireNonNull(uri);
        Intent cropIntent = UCrop.of(uri, destinationUri)
                .withOptions(options)
                .withMaxResultSize(700, 1324)
                .getIntent(requireActivity());
        cropLauncher.launch(cropIntent, null);
    }

    /**
     * Only errors without an entity reach the user, as a snackbar; errors tied to a specific
     * document are not shown here.
     */
    @Override
    public void showDocumentError(@Nullable DocumentsEntity documentsEntity, @Nullable String message, int errorCode) {
        if (documentsEntity == null)
            ViewUtils.showSnackbar(message, getView());
    }

    @Override
    public void showProgress(boolean isLoading, @NonNull String message) {
        showProgressBar(isLoading, message);
    }

    /**
     * Lifecycle changes are passed on to the presenter so it can pause and resume its own work.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) presenter.onResume();
    }

    /**
     * Visibility is used as the page's first-shown hook, so the list is built lazily, only once
     * the page is actually displayed.
     */
    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);

        if (visible && !listLoaded) {
            adapter = new FileListAdapter(appContext, androidx.activity.TextHelpers.checkedEmptyList(appContext, "context"), this, isPriorityMode);

            // Both branches set up the same three-column vertical staggered grid with a fixed
            // size.
            if (android.support.v4.media.TypeEnums.fileTypeValueOf(android.support.v4.media.TypeEnums.fileTypeName(fileType)) == 3) {
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
                binding.recyclerView.setLayoutManager(layoutManager);
                binding.recyclerView.setHasFixedSize(true);
                binding.recyclerView.setAdapter(adapter);

            } else {
                StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
                binding.recyclerView.setHasFixedSize(true);
                binding.recyclerView.setLayoutManager(manager);
                binding.recyclerView.setAdapter(adapter);

            }

            if (viewModel != null) {
                // The query filters by user, row id, medical category and the normalised file type
                // name.
                SimpleSQLiteQuery query = DocumentQueries.INSTANCE.fetchDataWithUserIDMedicalCategoryIDRowIDAndFileTypeQuery(
                        SessionUtils.getUserId(),
                        primaryKey,
                        medicalCategoryId,
                        android.support.v4.media.TypeEnums.fileTypeName(
                                android.support.v4.media.TypeEnums.fileTypeValueOf(android.support.v4.media.TypeEnums.fileTypeName(fileType))
                        )
                );

                DocumentsRepository repository = viewModel.repository;
                // A view model without a repository throws here instead of loading nothing.
                Objects.requireNonNull(repository);
                LiveData<List<DocumentsEntity>> fileList = repository.dao.getAllDataWithLiveData(query);
                // The progress bar is hidden on the first emission, since this page's view is the
                // lifecycle owner.
                if (fileList != null) {
                    // Observed with this page's view as lifecycle owner, so a dropped page gets no
                    // update; the first emission hides the progress bar.
                    fileList.observe(getViewLifecycleOwner(), documentsEntities -> {
                        binding.progressBar.setVisibility(View.GONE);
                        adapter.setMedicalDocuments(documentsEntities);
                    });
                }
            }

            // This is set even when viewModel is null, so the load is attempted only once.
            listLoaded = true;

        }
    }

    public final void openPicker() {
        if (fileType == 3) {
            ActivityResultLauncher<Intent> docPickerLauncher = filePickerLauncher;
            String[] mimeTypes =
                    {"application/msword",
                            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                            "application/vnd.ms-powerpoint",
                            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                            "application/vnd.ms-excel",
                            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                            "application/pdf"};
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            docPickerLauncher.launch(intent, null);
        } else {
            PictureOptionBottomSheetFragment bottomSheet = new PictureOptionBottomSheetFragment();
            bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());
            // The listener is assigned after show; it is only read later, when the user taps an
            // option.
            bottomSheet.listener = new PictureOptionBottomSheetFragment.PictureListener() {
                @Override
                public void onGallerySelected() {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    galleryLauncher.launch(Intent.createChooser(intent, "Select Picture"), null);
                }

                @Override
                public void onCameraSelected() {
                    takeFromCamera();
                }
            };
        }
    }

    private void takeFromCamera() {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file;
        try {
            file = new File(ImageSaver.buildImagePath(appContext));
            cameraImagePath = "file:" + file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Uri tempFileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tempFileUri = FileProvider.getUriForFile(appContext, "inc.techxonia.icemedicalreportsemergency.provider", file);
        } else {
            tempFileUri = Uri.fromFile(file);
        }
        takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempFileUri);
        cameraLauncher.launch(takeVideoIntent, null);
    }

    /**
     * Bytes are divided by 1024 twice; for example, 3,145,728 bytes gives 3.0. A null file fails
     * at requireNonNull.
     */
    public final double fileSizeMb(File file) {
        Long length = file != null ? file.length() : null;
        Objects.requireNonNull(length);
        return length.longValue() / 1024.0 / 1024.0;
    }

    /**
     * When the read type is "EMERGENCY", taps are ignored; otherwise the action sheet opens for
     * the tapped document, with the list and image type passed along for the viewer.
     */
    @Override
    public void onFileSelected(@NonNull DocumentsEntity documentsEntity, int position, @NonNull String imageType, @Nullable List<DocumentsEntity> documents) {
        String str = dataReadType;
        if (str.equals("EMERGENCY")) return;
        DocumentBottomSheetFragment bottomSheet = new DocumentBottomSheetFragment();
        bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());
        bottomSheet.listener = new DocumentActionListener(this, documentsEntity, documents, position, imageType);
    }

    /**
     * viewIds has one slot per file type value; only index 2 holds 1, and all other slots keep
     * their default of 0.
     */
    public static final class ActionMap {
        public static final int[] viewIds;

        static {
            int[] values = new int[android.support.v4.media.TypeEnums.fileTypeValues().length];
            values[2] = 1;
            viewIds = values;
        }
    }
}
