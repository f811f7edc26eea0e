/*
 * Holds one document record: its owner, profile, medical category, list, file and tag fields, with
 * two millisecond timestamps. Gson reads and writes it through the SerializedName keys.
 */
package documents

import com.google.gson.annotations.SerializedName

/**
 * When parsing, id is filled from either "id" or "_id", but it is always written as "id". Every
 * parameter has a default, so Kotlin emits a no-arg constructor, and Gson then keeps the defaults
 * for missing keys.
 */
data class DocumentsEntity(
        @SerializedName(value = "id",alternate = ["_id"])
        var id : String = "",
        @SerializedName(value = "user_id")
        var userId: String? = null,
        @SerializedName(value = "profile_id")
        var profileId: String?= null,
        @SerializedName(value = "medical_category_id")
        var medicalCategoryId: String?= null,
        @SerializedName(value = "list_id")
        var listId: String?= null,
        @SerializedName(value = "file_type")
        var fileType: String? = null,
        @SerializedName(value = "tag")
        var tag: String? = null,
        @SerializedName(value = "file")
        var file: String? = null,
        @SerializedName(value = "file_name")
        var fileName: String?= null,
        @SerializedName(value = "last_updated_time")
        var lastUpdateTime: Long = System.currentTimeMillis(),
        @SerializedName(value = "created_time")
        var createdTime: Long = System.currentTimeMillis()

) {
        /**
         * Only id is quoted, so a null field prints as the bare word null.
         */
        override fun toString(): String {
                return "DocumentsEntity(id='$id', userId=$userId, profileId=$profileId, medicalCategoryId=$medicalCategoryId, listId=$listId, fileType=$fileType, tag=$tag, file=$file, fileName=$fileName, lastUpdateTime=$lastUpdateTime, createdTime=$createdTime)"
        }
}
