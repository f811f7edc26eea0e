/*
 * Declares data access for RecommendEntity: insert returns a long, update and delete return
 * counts, and reads run caller-built SupportSQLiteQuery objects once or as LiveData that can emit
 * again.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.model.recommend.RecommendEntity;

import java.util.List;

public interface DiseasesQueryDao {
    long insert(RecommendEntity entity);

    int update(RecommendEntity entity);

    int delete(RecommendEntity entity);

    int runRawQuery(SupportSQLiteQuery query);
    List<RecommendEntity> getAllData(SupportSQLiteQuery query);

    LiveData<List<RecommendEntity>> getAllDataWithLiveData(SupportSQLiteQuery query);

    RecommendEntity getSingleData(SupportSQLiteQuery query);

    LiveData<RecommendEntity> getSingleDataWithLiveData(SupportSQLiteQuery query);
}
