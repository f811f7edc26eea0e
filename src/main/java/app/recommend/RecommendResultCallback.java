/*
 * Connects RecommendFragment to two asynchronous sources. An activity result supplies a chosen
 * recommend list id, which is saved as a new RecommendEntity through the presenter. A LiveData of
 * RecommendEntity rows has its recommend ids turned into a quoted, comma-separated string for
 * populateList. Both paths read and write the fragment's fields directly.
 */
package app.recommend;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Objects;

import ui.binding.ProgressListBinding;
import app.model.recommend.RecommendEntity;
import recommend.RecommendView;
import data.session.SessionUtils;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class RecommendResultCallback implements Observer, ActivityResultCallback<ActivityResult> {
    public final RecommendFragment fragment;

    public RecommendResultCallback(RecommendFragment recommendFragment) {
        this.fragment = recommendFragment;
    }

    @Override
    // ActivityResultCallback
    public void onActivityResult(ActivityResult obj) {
        ActivityResult result = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            String stringExtra;
            if (data != null) {
                stringExtra = data.getStringExtra("recommend_list_id");
            } else {
                stringExtra = null;
            }
            // A missing intent or extra leaves null here, and requireNonNull then throws
            // NullPointerException.
            Objects.requireNonNull(stringExtra);
            // The id is stored on the fragment before the entity is built, because setRecommendId
            // reads it back from there.
            this.fragment.recommendId = stringExtra;
            RecommendEntity entity = new RecommendEntity();
            entity.setUserId(SessionUtils.getUserId());
            entity.setMedicalCategoryId(this.fragment.medicalCategoryId);
            entity.setListId(this.fragment.recordId);
            entity.setTag(this.fragment.recordTag);
            entity.setRecommendId(this.fragment.recommendId);
            entity.setRecommendTag(this.fragment.recommendTag);
            entity.setProfileId(SessionUtils.getProfileId());
            // With a null presenter nothing is saved, but the fragment's recommendId has still
            // been updated.
            RecommendView.RecommendActions callback = this.fragment.presenter;
            if (callback != null) {
                callback.addRecommend(entity);
            }
        }
    }

    @Override
    // Observer
    public void onChanged(Object obj) {
        List list = (List) obj;
        ProgressListBinding binding = this.fragment.binding;
        // The progress bar is hidden as soon as any emission arrives, including an empty list.
        binding.progressBar.setVisibility(View.GONE);
        Integer count;
        if (list != null) {
            count = list.size();
        } else {
            count = null;
        }
        // A null list gives a null count, and requireNonNull throws.
        Objects.requireNonNull(count);
        String recommendTag;
        String userId;
        String ids;
        ProgressListBinding listBinding;
        if (count.intValue() > 0) {
            // Quoted, comma-separated recommend ids
            StringBuilder builder = new StringBuilder();
            for (RecommendEntity entity : (List<RecommendEntity>) list) {
                // Single quotes inside an id are doubled for SQL, and a null entity or id becomes
                // the text null; for example, o'k becomes 'o''k'.
                builder.append(new StringBuilder().append('\'')
                        .append(String.valueOf(entity != null ? entity.getRecommendId() : null).replace("'", "''"))
                        .append('\'').toString());
                builder.append(",");
            }
            String joined = builder.toString().trim();
            // Drops the trailing comma: ids a and b give 'a','b', and the substring then yields
            // 'a','b'.
            ids = joined.substring(0, joined.length() - 1);
            listBinding = this.fragment.binding;
            recommendTag = this.fragment.recommendTag;
            userId = SessionUtils.getUserId();
        } else {
            listBinding = this.fragment.binding;
            recommendTag = this.fragment.recommendTag;
            userId = SessionUtils.getUserId();
            // Empty ids make populateList show the category's empty state.
            ids = "";
        }
        // The fragment itself is passed as the ItemActionListener, and recommendTag picks the
        // category branch.
        this.fragment.populateList(listBinding, ids, recommendTag, this.fragment, userId);
    }
}
