package app.util;

import android.content.Context;

import inc.techxonia.icemedicalreportsemergency.R;

/**
 * Words and icons for the document file types (REPORT 1, BILL 2, OTHER 3, as the document screens
 * hold them; android.support.v4.media.TypeEnums.fileTypeValueOf/fileTypeName convert them). The folder name goes into the
 * upload and delete progress messages; the label and icon make the empty state of a document list.
 * app.collections2.SetUtils extends it.
 */
public class FileSizes {

    /**
     * The name of the file type's folder: report, bill or others. The folder tag does not change it.
     */
    public static String getFolderName(Context context, String tag, int fileType) {
        switch (fileType) {
            case 1:
                return context.getString(R.string.report);
            case 2:
                return context.getString(R.string.bill);
            default:
                return context.getString(R.string.others);
        }
    }

    /**
     * The empty-list message of the file type; lowerCase writes the type's name in lower case.
     */
    public static String getFileTypeLabel(int fileType, Context context, String tag, boolean lowerCase) {
        String name = getFolderName(context, tag, fileType);
        return context.getString(R.string.no_document_added, lowerCase ? name.toLowerCase() : name);
    }

    public static int getFileIconRes(int fileType) {
        switch (fileType) {
            case 1:
                return R.drawable.ic_report;
            case 2:
                return R.drawable.ic_bill;
            default:
                return R.drawable.ic_documents;
        }
    }
}
