/*
 * Carries out the delete, share and open actions picked from the document bottom sheet for one
 * tapped file. DocumentsFragment creates one instance per tap and passes in itself, the tapped
 * document, the whole list it came from and its position. Delete only raises a confirmation
 * dialog. Share clears the fragment's isSharing flag and asks the fragment's presenter for a
 * signed link, which showSignedDocument later sends instead of opening. Open either launches a
 * browser URL built from session data for type 3 files, or shows every listed file in
 * ProfileImageViewer.
 */
package app.documents;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.LinkHelpers;

import kotlin.text.StringsKt;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.DocumentBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.helper.ProfileImageViewer;

import java.util.ArrayList;
import java.util.List;

import app.camera.ReadTypeMapper;

import documents.DocumentsEntity;

import data.session.SessionUtils;

import app.ui.listeners.DialogButtonListener2;
import app.ui.listeners.IconTypeValues;

import app.ui.dialog.DialogClickListener;

import app.base.BaseFragment;

import document.presenter.DocumentView;

import app.model.delete.ImageEntity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class DocumentOptionsHandler implements DocumentBottomSheetFragment.DocumentActionListener {
    public final DocumentsFragment fragment;
    public final DocumentsEntity document;
    /**
     * Full list the tapped file belongs to; onOpen turns every entry into a viewer page, and
     * position indexes into it.
     */
    public final List<DocumentsEntity> documents;
    public final int position;
    public final String imageType;

    public DocumentOptionsHandler(DocumentsFragment fragment, DocumentsEntity document, List<DocumentsEntity> documents, int position, String imageType) {
        this.fragment = fragment;
        this.document = document;
        this.documents = documents;
        this.position = position;
        this.imageType = imageType;
    }

    @Override
    public void onDelete() {
        // The dialog only asks. What OK does is left to DialogClickListener, which is built with
        // the fragment and this document; Cancel uses a shared listener from
        // DialogButtonListener2.
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(fragment.getSafeContext(), R.style.CustomMaterialDialog);
        dialogBuilder.setTitle(fragment.getResources().getString(R.string.delete));
        dialogBuilder.setMessage(fragment.getResources().getString(R.string.are_you_sure));
        dialogBuilder.setPositiveButton(fragment.getString(R.string.ok), new DialogClickListener(fragment, document, 5));
        dialogBuilder.setNegativeButton(fragment.getString(R.string.cancel), DialogButtonListener2.ACTION_13);
        dialogBuilder.show();
    }

    @Override
    public void onShare() {
        // Cleared before the request so that when showSignedDocument receives the link it sends it
        // with a share intent rather than opening it.
        fragment.isSharing = false;
        DocumentView.DocumentActions presenter = fragment.presenter;
        // The presenter is created in onViewCreated, so before that the tap does nothing. A null
        // document sends a null file name.
        if (presenter != null) {
            presenter.generateSignedDocument(android.support.v4.media.TypeEnums.fileTypeName(fragment.fileType), document != null ? document.getFileName() : null);
        }
    }

    @Override
    public void onOpen() {
        // Set to true so a signed link that reaches showSignedDocument is opened with ACTION_VIEW;
        // the type 3 branch below opens its own URL without the presenter.
        fragment.isSharing = true;
        // Only file type value 3 goes straight to the browser; every other type opens the in-app
        // viewer over the whole list.
        if (android.support.v4.media.TypeEnums.fileTypeValueOf(android.support.v4.media.TypeEnums.fileTypeName(fragment.fileType)) == 3) {
            String imageUrl = android.support.v4.media.StringHelpers.builderOf("other/").append(document != null ? document.getFileName() : null).toString();
            String url = "";
            // url stays empty when the path is empty, and that empty string is still parsed and
            // launched below.
            if (imageUrl != null && imageUrl.length() != 0) {
                String id = SessionUtils.getUserId();
                String base = SessionUtils.getAWSFullBaseURL();
                // Storage folder that holds the file
                String str;
                switch (IconTypeValues.ICON_TYPES[ReadTypeMapper.ordinal(6)]) {
                    case 1:
                        str = "profile/";
                        break;
                    case 2:
                        str = "doctor/";
                        break;
                    case 3:
                        str = "hospital/";
                        break;
                    case 4:
                        str = "store/";
                        break;
                    case 5:
                        str = "contacts/";
                        break;
                    case 6:
                        str = "documents/";
                        break;
                    case 7:
                        str = "scan_qrcode/";
                        break;
                    default:
                        str = "";
                        break;
                }

                // LinkHelpers.fileUrl gets the base URL, the user id, a '/' separator, the folder
                // chosen above and the relative path.
                url = LinkHelpers.fileUrl(base, id, '/', str, imageUrl);
            }

            Context context = fragment.appContext;
            // Any failure to start the activity, such as no app handling the URI, is swallowed, so
            // the tap just shows nothing.
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                fragment.startActivity(browserIntent);
            } catch (Exception ignore) {}
        } else {
            // One ImageEntity per document, in list order, so the position extra points at the
            // tapped file; a null list gives the viewer an empty list.
            ArrayList<ImageEntity> imageList = new ArrayList<>();
            List<DocumentsEntity> documents = this.documents;
            if (documents != null) {
                BaseFragment baseFragment = fragment;
                for (DocumentsEntity obj : documents) {
                    String str;
                    // The prefix test is case-sensitive: a type starting with REPORT gives report/
                    // plus the file name, anything else, even report in lower case, gives bill/.
                    // For example a.pdf of a REPORT type becomes report/a.pdf.
                    if (StringsKt.startsWith(obj.getFileType(), "REPORT", false)) {
                        str = "report";
                    } else {
                        str = "bill";
                    }

                    str = str + "/" + obj.getFileName();

                    String address = "";
                    if (str != null) {
                        boolean isEmpty = str.length() == 0;
                        address = "";
                        if (!isEmpty) {
                            String userId = SessionUtils.getUserId();
                            String fullBaseUrl = SessionUtils.getAWSFullBaseURL();
                            // Storage folder that holds the file
                            String folder;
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
                            // Same address scheme as the type 3 branch, with report/ or bill/ in
                            // place of other/.
                            address = LinkHelpers.fileUrl(fullBaseUrl, userId, '/', folder, str);
                        }
                    }

                    Context context = baseFragment.appContext;
                    ImageEntity imageEntity = new ImageEntity();
                    imageEntity.setImage(address);
                    imageList.add(imageEntity);
                }
            }

            // The viewer gets caching on and sharing off, and imageType is passed through
            // unchanged from onFileSelected.
            Intent intent = new Intent(fragment.getSafeContext(), ProfileImageViewer.class);
            intent.putExtra("position", position);
            intent.putExtra("isCacheEnable", true);
            intent.putExtra("isShareEnable", false);
            intent.putExtra("imageType", imageType);
            intent.putParcelableArrayListExtra("imageEntities", imageList);
            fragment.startActivity(intent);
        }
    }
}
