/*
 * Gson-mapped recommendation record holding user, profile, category, list and tag identifiers plus
 * two timestamps; id reads either "id" or "_id" from JSON.
 */
package app.model.recommend

import com.google.gson.annotations.SerializedName

data class RecommendEntity(
    @SerializedName(value = "id", alternate = ["_id"]) var id: String = "",
    @SerializedName("user_id") var userId: String? = null,
    @SerializedName("profile_id") var profileId: String? = null,
    @SerializedName("medical_category_id") var medicalCategoryId: String? = null,
    @SerializedName("tag") var tag: String? = null,
    @SerializedName("recommend_tag") var recommendTag: String? = null,
    @SerializedName("list_id") var listId: String? = null,
    @SerializedName("recommend_id") var recommendId: String? = null,
    @SerializedName("last_updated_time") var lastUpdateTime: Long = System.currentTimeMillis(),
    @SerializedName("created_time") var createdTime: Long = System.currentTimeMillis(),
)
