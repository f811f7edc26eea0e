/*
 * Holds a fixed map from document MIME types to file extensions, plus a reverse map built from it
 * when the class loads.
 */
package document.files;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import app.collections2.MapUtils;

public final class MimeExtensions {
    public static final Map<String, String> extensionByMime = MapUtils.mapOf(new Pair("application/msword", ".doc"), new Pair("application/vnd.openxmlformats-officedocument.wordprocessingml.document", ".docx"), new Pair("application/pdf", ".pdf"), new Pair("text/rtf", ".rtf"), new Pair("application/rtf", ".rtf"), new Pair("application/x-rtf", ".rtf"), new Pair("text/richtext", ".rtf"), new Pair("text/plain", ".txt"));
    public static final Map<String, String> mimeByExtension;

    static {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Several MIME types share ".rtf", so later entries overwrite earlier ones: the eight MIME
        // keys collapse to five extension keys, and ".rtf" keeps whichever RTF type the iteration
        // reaches last.
        for (Map.Entry entry : extensionByMime.entrySet()) {
            linkedHashMap.put(entry.getValue(), entry.getKey());
        }
        mimeByExtension = linkedHashMap;
    }
}
