/*
 * Offers insert, single-row query and delete tasks for RecommendEntity records, with no update
 * task. All three are routed to the DiseasesQueryDao the constructor pulls from DigitalDatabase.
 * Each static task receives that DAO from its caller, and its doInBackground is a direct
 * pass-through returning the DAO's Long, entity or Integer.
 */
package app.data.repository;

import android.app.Application;

import app.dao.DiseasesQueryDao;

import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;

import app.model.recommend.RecommendEntity;

import androidx.sqlite.db.SimpleSQLiteQuery;

public final class RecommendRepository {

    public final DiseasesQueryDao dao;

    public RecommendRepository(Application application) {
        DigitalDatabase database = DigitalDatabase.getInstance(application);
        this.dao = database.recommendDAO();
    }

    public static final class RecommendInsert extends asynctask.AsyncTask<RecommendEntity, Void, Long> {

        public final DiseasesQueryDao dao;

        public RecommendInsert(DiseasesQueryDao dao) {
            this.dao = dao;
        }

        @Override
        public Long doInBackground(RecommendEntity recommendEntity) {
            return this.dao.insert(recommendEntity);
        }
    }

    /**
     * The SimpleSQLiteQuery carries both the SQL text and the bind arguments, so the caller
     * chooses which row comes back. Nothing here narrows it.
     */
    public static final class RecommendQuery extends asynctask.AsyncTask<SimpleSQLiteQuery, Void, RecommendEntity> {

        public final DiseasesQueryDao dao;

        public RecommendQuery(DiseasesQueryDao dao) {
            this.dao = dao;
        }

        @Override
        public RecommendEntity doInBackground(SimpleSQLiteQuery rawQuery) {
            return this.dao.getSingleData(rawQuery);
        }
    }

    /**
     * Delete works from a full RecommendEntity and returns the DAO's Integer as given.
     */
    public static final class RecommendDelete extends asynctask.AsyncTask<RecommendEntity, Void, Integer> {

        public final DiseasesQueryDao dao;

        public RecommendDelete(DiseasesQueryDao dao) {
            this.dao = dao;
        }

        @Override
        public Integer doInBackground(RecommendEntity recommendEntity) {
            return this.dao.delete(recommendEntity);
        }
    }
}
