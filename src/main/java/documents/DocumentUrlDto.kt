package documents

import com.google.gson.annotations.SerializedName

/**
 * The answer of documents/generateDocumentsURL: a link to one stored file.
 */
data class DocumentUrlDto(
        @SerializedName(value = "generated_url")
        var generatedUrl: String? = null
)
