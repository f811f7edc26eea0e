/*
 * Serves a GenericDocumentsFragment both as an activity-result callback and as an androidx
 * Observer of its file list. For type 1, a picked item's URI goes to startCrop. For other types,
 * the picked content is copied into the app storage directory under its display name and wrapped
 * in a FileOpenResult. An Opened result becomes the fragment's selectedFile, which is uploaded
 * unless it exceeds 4 MB. onChanged mirrors each new list into the fragment's adapter, toggles the
 * empty-state view and hides the progress bar, so selectedFile, adapter and binding are the
 * fragment state these paths read and write.
 */
package app.documents;

import app.filelist.FileListAdapter;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.util.StorageDirs;
import inc.techxonia.icemedicalreportsemergency.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import document.files.FileOpenResult;
import document.files.MimeExtensions;
import app.util.FileSizes;
import app.ui.listeners.ViewUtils;

public final class FilePickCallback implements Observer, ActivityResultCallback {
    /**
     * Read only by onActivityResult to pick its branch; onChanged ignores it.
     */
    public final int type;
    public final GenericDocumentsFragment fragment;

    public FilePickCallback(GenericDocumentsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object object) {
        GenericDocumentsFragment downloadsFragment = fragment;
        ActivityResult activityResult = (ActivityResult) object;
        switch (type) {
            case 1:
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    // A result without an Intent passes null to startCrop instead of stopping
                    // here.
                    downloadsFragment.startCrop(data != null ? data.getData() : null);
                }
                return;
            default:
                int resultCode = activityResult.getResultCode();
                if (resultCode == -1) {
                    Intent data = activityResult.getData();
                    Context context = downloadsFragment.getSafeContext();
                    FileOpenResult openResult;
                    // Every path through this block assigns openResult once. break open leaves
                    // early with Error when the URI cannot be opened or the copy fails.
                    open: {
                        if (resultCode == -1) {
                            if (resultCode == -1 && data != null) {
                                Uri uri = data.getData();
                                if (uri != null) {
                                    InputStream inputStream;
                                    try {
                                        // Opened through the Application's ContentResolver; only
                                        // FileNotFoundException is caught, which turns a URI that
                                        // cannot be opened into Error.
                                        inputStream = downloadsFragment.requireActivity().getApplication()
                                                .getContentResolver().openInputStream(uri);
                                    } catch (FileNotFoundException e) {
                                        openResult = FileOpenResult.Error.INSTANCE;
                                        break open;
                                    }
                                    ContentResolver contentResolver = context.getContentResolver();
                                    String fileName = null;
                                    // Queries all columns just to read the display name; when the
                                    // cursor is null, fileName stays null, the copy below still
                                    // runs to a path ending in the text null, and the result
                                    // becomes Error further down.
                                    Cursor cursor = contentResolver.query(uri, null, null, null, null);
                                    if (cursor != null) {
                                        int nameIndex = cursor.getColumnIndex("_display_name");
                                        cursor.moveToFirst();
                                        // Only the first row is read; wrapping the name in File
                                        // and taking getName keeps just its last path segment.
                                        fileName = new File(cursor.getString(nameIndex)).getName();
                                        cursor.close();
                                        // Example: for report.final.pdf, lastIndexOf finds the
                                        // last dot, so substring yields .pdf with the leading dot,
                                        // which is the form looked up in mimeByExtension.
                                        int dotIndex = fileName.lastIndexOf('.');
                                        boolean knownExtension;
                                        if (dotIndex == -1) {
                                            knownExtension = false;
                                        } else {
                                            knownExtension = MimeExtensions.mimeByExtension.containsKey(fileName.substring(dotIndex));
                                        }
                                        // Append an extension from the MIME type when the name has no known one.
                                        if (!knownExtension) {
                                            // Example: a name with no dot whose MIME type is a key
                                            // of extensionByMime gets the mapped extension
                                            // appended; a null or unlisted type is only logged and
                                            // the name is kept as it is.
                                            String mimeType = contentResolver.getType(uri);
                                            Map<String, String> mimeToExtension;
                                            if (mimeType != null
                                                    && (mimeToExtension = MimeExtensions.extensionByMime).containsKey(mimeType)) {
                                                fileName = fileName + mimeToExtension.get(mimeType);
                                            } else {
                                                Log.e("SafUtils",
                                                        "unknown file type: " + mimeType + ", for file: " + fileName);
                                            }
                                        }
                                    }
                                    // The storage path and the name are joined by plain
                                    // concatenation, so any separator has to come from
                                    // getStoragePath; FileOutputStream overwrites an existing file
                                    // of the same name.
                                    String path = StorageDirs.getStoragePath(context) + fileName;
                                    try (OutputStream outputStream = new FileOutputStream(new File(path))) {
                                        // Copies in 1024-byte chunks until read returns -1,
                                        // writing only the count actually read so the final
                                        // partial chunk is not padded.
                                        byte[] buffer = new byte[1024];
                                        while (true) {
                                            int read = inputStream.read(buffer);
                                            if (read == -1) {
                                                break;
                                            }
                                            outputStream.write(buffer, 0, read);
                                        }
                                        outputStream.flush();
                                    } catch (IOException e) {
                                        // A failed copy gives Error, so the partial file is not
                                        // uploaded.
                                        e.printStackTrace();
                                        openResult = FileOpenResult.Error.INSTANCE;
                                        break open;
                                    }
                                    // The input stream has been read to its end by now; Opened
                                    // carries it, and it is closed after the result is handled.
                                    if (inputStream != null && fileName != null) {
                                        openResult = new FileOpenResult.Opened(fileName, inputStream, path);
                                    } else {
                                        openResult = FileOpenResult.Error.INSTANCE;
                                    }
                                } else {
                                    openResult = FileOpenResult.Error.INSTANCE;
                                }
                            } else {
                                openResult = FileOpenResult.Empty.INSTANCE;
                            }
                        } else {
                            openResult = FileOpenResult.Cancelled.INSTANCE;
                        }
                    }
                    // Cancelled and Empty are passed over silently, and Error is only logged, so
                    // the user sees no message for either.
                    if (!openResult.equals(FileOpenResult.Cancelled.INSTANCE)
                            && !openResult.equals(FileOpenResult.Empty.INSTANCE)) {
                        if (openResult.equals(FileOpenResult.Error.INSTANCE)) {
                            Log.e("IMAGEURI", "error opening file");
                        } else if (openResult instanceof FileOpenResult.Opened) {
                            FileOpenResult.Opened opened = (FileOpenResult.Opened) openResult;
                            InputStream openedStream = opened.content;
                            String openedPath = opened.filePath;
                            // selectedFile is set before the size check, so an oversized copy
                            // still stays recorded as the selection.
                            downloadsFragment.selectedFile = new File(openedPath);
                            try {
                                openedStream.close();
                            } catch (IOException e) {
                                // A failure to close propagates as the original IOException,
                                // unwrapped, out of the callback.
                                throw sneakyThrow(e);
                            }
                            File file = downloadsFragment.selectedFile;
                            if (file != null) {
                                // Example: a 5 MB copy shows file_size_greater with 4 filled in
                                // and is not uploaded, while a copy of exactly 4 MB is not greater
                                // and so is uploaded.
                                if (downloadsFragment.fileSizeMb(file) > 4.0) {
                                    String string = downloadsFragment.getSafeContext().getString(R.string.file_size_greater);
                                    ViewUtils.showMessage(String.format(string, Arrays.copyOf(new Object[]{4}, 1)),
                                            downloadsFragment.getView());
                                } else {
                                    downloadsFragment.uploadFile();
                                }
                            }
                        }
                    }
                }
                return;
        }
    }

    @Override
    public void onChanged(Object object) {
        GenericDocumentsFragment downloadsFragment = fragment;
        List list = (List) object;
        // The empty-state branch needs a list that is non-null and empty; the label and icon come
        // from the fragment's fileType and tag and fill the noData view.
        if (list != null && list.isEmpty()) {
            int listType = downloadsFragment.fileType;
            Context context = downloadsFragment.getSafeContext();
            String message = FileSizes.getFileTypeLabel(listType, context, downloadsFragment.tag, false);
            int icon = FileSizes.getFileIconRes(downloadsFragment.fileType);
            downloadsFragment.showEmptyState(message, icon, true, downloadsFragment.binding.noData);
            FileListAdapter adapter = downloadsFragment.adapter;
            // Clearing and then adding an empty list leaves the adapter empty, and
            // notifyDataSetChanged redraws every row.
            ArrayList emptyList = new ArrayList<>();
            adapter.items.clear();
            adapter.items.addAll(emptyList);
            adapter.notifyDataSetChanged();
        } else {
            try {
                // Any exception from hiding the empty state is printed and ignored, so the list
                // below is still updated.
                downloadsFragment.showEmptyState("", -1, false, downloadsFragment.binding.noData);
            } catch (Exception e) {
                e.printStackTrace();
            }
            FileListAdapter adapter = downloadsFragment.adapter;
            adapter.items.clear();
            // The adapter's items are replaced wholesale by the contents of the new list.
            adapter.items.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // Reached from both branches, so every list delivered to onChanged ends the loading
        // indicator.
        downloadsFragment.binding.progressBar.setVisibility(View.GONE);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception is thrown
        // unchanged; the RuntimeException return type only lets callers write throw so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
