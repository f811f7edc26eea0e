/*
 * Carries out the delete, share and open actions of the bottom sheet that GenericDocumentsFragment
 * shows for one tapped document. Delete asks for confirmation and hands the fragment and document
 * to DeleteConfirmListener. Share sets the fragment's openOnly flag to false and asks the
 * presenter for a signed document; the reply comes back through the fragment's showSignedDocument.
 * Open for file type 3 builds one storage URL and hands it to an external viewer. Any other file
 * type builds a URL for every document in the list and opens ProfileImageViewer at the tapped
 * position.
 */
package app.documents;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.LinkHelpers;

import kotlin.text.StringsKt;

import app.dialog.DeleteConfirmListener;
import app.model.delete.ImageEntity;
import app.ui.listeners.DialogButtonListener;
import app.ui.listeners.IconTypeValues;
import data.session.SessionUtils;
import documents.DocumentsEntity;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.DocumentBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.helper.ProfileImageViewer;

import java.util.ArrayList;
import java.util.List;

import app.camera.ReadTypeMapper;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class DocumentActionListener implements DocumentBottomSheetFragment.DocumentActionListener {

    /**
     * These are captured when onFileSelected builds the listener; documents and position let the
     * image viewer page through the whole list starting at the tapped item.
     */
    public final GenericDocumentsFragment fragment;
    public final DocumentsEntity document;
    public final List<DocumentsEntity> documents;
    public final int position;
    public final String imageType;

    public DocumentActionListener(GenericDocumentsFragment fragment, DocumentsEntity document, List<DocumentsEntity> documents, int position, String imageType) {
        this.fragment = fragment;
        this.document = document;
        this.documents = documents;
        this.position = position;
        this.imageType = imageType;
    }

    @Override
    public void onDelete() {
        // The dialog is themed with the app's dialog style and built on the fragment's context, so
        // it needs the fragment to still be attached.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.fragment.getSafeContext(), R.style.CustomMaterialDialog);
        builder.setTitle(this.fragment.getResources().getString(R.string.delete));
        builder.setMessage(this.fragment.getResources().getString(R.string.are_you_sure));
        // Only the OK button starts the deletion, through DeleteConfirmListener with this fragment
        // and document; cancel uses the shared dialog listener.
        builder.setPositiveButton(this.fragment.getString(R.string.ok), new DeleteConfirmListener(fragment, document, 4));
        builder.setNegativeButton(this.fragment.getString(R.string.cancel), DialogButtonListener.ACTION_6);
        builder.show();
    }

    @Override
    public void onShare() {
        // With openOnly false, showSignedDocument sends the generated URL as shared text instead
        // of viewing it.
        fragment.openOnly = false;
        // A null presenter, as before onViewCreated has run, makes share do nothing.
        if (fragment.presenter != null) {
            // The request names the fragment's file type and the document's file name; a null
            // document sends a null name.
            fragment.presenter.generateSignedDocument(
                    android.support.v4.media.TypeEnums.fileTypeName(fragment.fileType),
                    document != null ? document.getFileName() : null);
        }
    }

    @Override
    public void onOpen() {
        // showSignedDocument reads this flag to choose viewing over sharing.
        fragment.openOnly = true;
        // fileType is turned into a name and back into a value, and only value 3 (the type for
        // which openPicker offers Office and PDF files) opens in an external app.
        if (android.support.v4.media.TypeEnums.fileTypeValueOf(android.support.v4.media.TypeEnums.fileTypeName(fragment.fileType)) == 3) {
            // A null document still gives the non-empty path "other/null", so the URL is always
            // built below.
            String url = "other/" + (document != null ? document.getFileName() : null);
            String imageUrl = "";
            if (url != null && url.length() != 0) {
                String userId = SessionUtils.getUserId();
                String awsBaseUrl = SessionUtils.getAWSFullBaseURL();
                String key;
                // The folder prefix comes from the table entry at ReadTypeMapper.ordinal(6); a
                // value with no matching case gives an empty prefix.
                switch (IconTypeValues.ICON_TYPES[ReadTypeMapper.ordinal(6)]) {
                    case 1:
                        key = "profile/";
                        break;
                    case 2:
                        key = "doctor/";
                        break;
                    case 3:
                        key = "hospital/";
                        break;
                    case 4:
                        key = "store/";
                        break;
                    case 5:
                        key = "contacts/";
                        break;
                    case 6:
                        key = "documents/";
                        break;
                    case 7:
                        key = "scan_qrcode/";
                        break;
                    default:
                        key = "";
                        break;
                }
                // Base URL, user id, '/', folder and file path joined into one URL
                imageUrl = LinkHelpers.fileUrl(awsBaseUrl, userId, '/', key, url);
            }
            Context context = fragment.appContext;
            // If no installed app can open the URL, startActivity throws; the exception is
            // swallowed, so the tap does nothing.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(imageUrl));
                fragment.startActivity(intent);
            } catch (Exception e) {
            }
        } else {
            // One ImageEntity is added per document in list order, so an entity's index matches
            // the position passed to the viewer.
            ArrayList<ImageEntity> imageEntities = new ArrayList<>();

            if (documents != null) {
                for (DocumentsEntity entity : documents) {
                    // The match is case-sensitive: only the exact file type "REPORT" uses the
                    // "report" folder; any other value, including null, uses "bill".
                    String url = (StringsKt.equals(entity.getFileType(), "REPORT", false) ? "report" : "bill") + "/"
                            + entity.getFileName();
                    String imageUrl;
                    if (url != null) {
                        if (url.length() != 0) {
                            String userId = SessionUtils.getUserId();
                            String awsBaseUrl = SessionUtils.getAWSFullBaseURL();
                            String folder;
                            // This is the same prefix table as the single-document branch above.
                            switch (IconTypeValues.ICON_TYPES[ReadTypeMapper.ordinal(6)]) {
                                case 1:
                                    folder = "profile/";
                                    break;
                                case 2:
                                    folder = "doctor/";
                                    break;
                                case 3:
                                    folder = "hospital/";
                                    break;
                                case 4:
                                    folder = "store/";
                                    break;
                                case 5:
                                    folder = "contacts/";
                                    break;
                                case 6:
                                    folder = "documents/";
                                    break;
                                case 7:
                                    folder = "scan_qrcode/";
                                    break;
                                default:
                                    folder = "";
                                    break;
                            }
                            imageUrl = LinkHelpers.fileUrl(awsBaseUrl, userId, '/', folder, url);
                        } else {
                            imageUrl = "";
                        }
                    } else {
                        imageUrl = "";
                    }
                    Context context = fragment.appContext;
                    ImageEntity imageEntity = new ImageEntity();
                    imageEntity.setImage(imageUrl);
                    imageEntities.add(imageEntity);
                }
            }

            // The viewer starts at the tapped position, with caching on and sharing off.
            Intent intent = new Intent(fragment.getSafeContext(), ProfileImageViewer.class);
            intent.putExtra("position", position);
            intent.putExtra("isCacheEnable", true);
            intent.putExtra("isShareEnable", false);
            intent.putExtra("imageType", imageType);
            intent.putParcelableArrayListExtra("imageEntities", imageEntities);
            fragment.startActivity(intent);
        }
    }
}
