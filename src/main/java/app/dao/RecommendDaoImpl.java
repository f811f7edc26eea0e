/*
 * Maps RecommendEntity objects to and from the `recommend` table of a RoomDatabase. Three
 * statement adapters built in the constructor handle insert-or-replace, delete by id and update by
 * id, and each write method wraps its adapter call in a transaction. Read methods run a
 * caller-built SupportSQLiteQuery through DBUtil.query and turn each row into an entity with
 * entityCursorConverter, either once or inside LiveData that the invalidation tracker re-runs when
 * `recommend` changes. Every synchronous method first asserts that the calling thread is not in a
 * suspending transaction.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.recommend.RecommendEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecommendDaoImpl implements DiseasesQueryDao {
    // Shared by all three adapters and every query, and the target of each
    // beginTransaction/endTransaction pair.
    private final RoomDatabase __db;

    // On a uniqueness conflict the INSERT OR REPLACE statement replaces the existing row instead
    // of failing.
    private final EntityInsertionAdapter<RecommendEntity> __insertionAdapterOfRecommendEntity;

    private final EntityDeletionOrUpdateAdapter<RecommendEntity> __deletionAdapterOfRecommendEntity;

    // UPDATE OR ABORT makes a constraint violation abort the statement and raise an exception
    // instead of applying part of the change.
    private final EntityDeletionOrUpdateAdapter<RecommendEntity> __updateAdapterOfRecommendEntity;


    // Only builds the adapters, which hold SQL text and bind logic; no statement runs here.
    public RecommendDaoImpl(RoomDatabase __db) {
        this.__db = __db;

        this.__insertionAdapterOfRecommendEntity = new EntityInsertionAdapter<RecommendEntity>(__db) {

            @Override
            public String createQuery()
            {
                // The ten placeholders are filled by bind at indices 1 to 10, in the same order as
                // this column list, so the two lists must be changed together.
                return "INSERT OR REPLACE INTO `recommend` (`id`,`user_id`,`profileId`,`medical_category_id`,`tag`,`recommendTag`,`listId`,`recommendId`,`lastUpdateTime`,`createdTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement prepared, RecommendEntity entity)
            {
                // Each string column binds SQL NULL when its getter returns null, so absent values
                // are stored as NULL rather than as text.
                if (entity.getId() == null) {
                    prepared.bindNull(1);
                } else {
                    prepared.bindString(1, entity.getId());
                }

                if (entity.getUserId() == null) {
                    prepared.bindNull(2);
                } else {
                    prepared.bindString(2, entity.getUserId());
                }

                if (entity.getProfileId() == null) {
                    prepared.bindNull(3);
                } else {
                    prepared.bindString(3, entity.getProfileId());
                }

                if (entity.getMedicalCategoryId() == null) {
                    prepared.bindNull(4);
                } else {
                    prepared.bindString(4, entity.getMedicalCategoryId());
                }

                if (entity.getTag() == null) {
                    prepared.bindNull(5);
                } else {
                    prepared.bindString(5, entity.getTag());
                }

                if (entity.getRecommendTag() == null) {
                    prepared.bindNull(6);
                } else {
                    prepared.bindString(6, entity.getRecommendTag());
                }

                if (entity.getListId() == null) {
                    prepared.bindNull(7);
                } else {
                    prepared.bindString(7, entity.getListId());
                }

                if (entity.getRecommendId() == null) {
                    prepared.bindNull(8);
                } else {
                    prepared.bindString(8, entity.getRecommendId());
                }

                // The two time columns are bound as longs with no null check, unlike the string
                // columns.
                prepared.bindLong(9, entity.getLastUpdateTime());

                prepared.bindLong(10, entity.getCreatedTime());
            }
        };

        this.__deletionAdapterOfRecommendEntity = new EntityDeletionOrUpdateAdapter<RecommendEntity>(__db) {

            @Override
            public String createQuery()
            {
                // Only the id identifies the row; the entity's other fields play no part in the
                // delete.
                return "DELETE FROM `recommend` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement prepared, RecommendEntity entity)
            {
                // A null id binds `id = NULL`, which SQL never treats as true, so nothing is
                // deleted and handle reports 0 rows.
                if (entity.getId() == null) {
                    prepared.bindNull(1);
                } else {
                    prepared.bindString(1, entity.getId());
                }
            }
        };

        this.__updateAdapterOfRecommendEntity = new EntityDeletionOrUpdateAdapter<RecommendEntity>(__db) {
            @Override
            public String createQuery()
            {
                // Eleven placeholders: indices 1 to 10 are the new values and index 11 is the
                // WHERE key.
                return "UPDATE OR ABORT `recommend` SET `id` = ?,`user_id` = ?,`profileId` = ?,`medical_category_id` = ?,`tag` = ?,`recommendTag` = ?,`listId` = ?,`recommendId` = ?,`lastUpdateTime` = ?,`createdTime` = ? WHERE `id` = ?";
            }
            @Override
            public void bind(SupportSQLiteStatement prepared, RecommendEntity entity)
            {
                if (entity.getId() == null) {
                    prepared.bindNull(1);
                } else {
                    prepared.bindString(1, entity.getId());
                }

                if (entity.getUserId() == null) {
                    prepared.bindNull(2);
                } else {
                    prepared.bindString(2, entity.getUserId());
                }

                if (entity.getProfileId() == null) {
                    prepared.bindNull(3);
                } else {
                    prepared.bindString(3, entity.getProfileId());
                }

                if (entity.getMedicalCategoryId() == null) {
                    prepared.bindNull(4);
                } else {
                    prepared.bindString(4, entity.getMedicalCategoryId());
                }

                if (entity.getTag() == null) {
                    prepared.bindNull(5);
                } else {
                    prepared.bindString(5, entity.getTag());
                }

                if (entity.getRecommendTag() == null) {
                    prepared.bindNull(6);
                } else {
                    prepared.bindString(6, entity.getRecommendTag());
                }

                if (entity.getListId() == null) {
                    prepared.bindNull(7);
                } else {
                    prepared.bindString(7, entity.getListId());
                }

                if (entity.getRecommendId() == null) {
                    prepared.bindNull(8);
                } else {
                    prepared.bindString(8, entity.getRecommendId());
                }

                prepared.bindLong(9, entity.getLastUpdateTime());

                prepared.bindLong(10, entity.getCreatedTime());

                // The WHERE key reuses getId, so an update rewrites the row with the same id and
                // cannot change a row's id; a null id matches no row and 0 rows are updated.
                if (entity.getId() == null) {
                    prepared.bindNull(11);
                } else {
                    prepared.bindString(11, entity.getId());
                }
            }
        };
    }

    // Reads the row the cursor is already positioned on. Columns are looked up by name on every
    // call, so a query may select only some columns or put them in any order; a column the query
    // lacks gets index -1 and its field keeps whatever value a new RecommendEntity has.
    private RecommendEntity entityCursorConverter(Cursor cursor) {

        final int id = cursor.getColumnIndex("id");

        final int userId = cursor.getColumnIndex("user_id");

        final int profileId = cursor.getColumnIndex("profileId");

        final int medicalCategoryId = cursor.getColumnIndex("medical_category_id");

        final int tag = cursor.getColumnIndex("tag");

        final int recommendTag = cursor.getColumnIndex("recommendTag");

        final int listId = cursor.getColumnIndex("listId");

        final int recommendId = cursor.getColumnIndex("recommendId");

        final int lastUpdateTime = cursor.getColumnIndex("lastUpdateTime");

        final int createdTime  = cursor.getColumnIndex("createdTime");

        RecommendEntity entity = new RecommendEntity();

        // Skipping -1 avoids reading a column the query did not select.
        if (id != -1) {
            entity.setId(cursor.isNull(id) ? null : cursor.getString(id));
        }

        if (userId != -1) {
            entity.setUserId(cursor.isNull(userId) ? null : cursor.getString(userId));
        }

        if (profileId != -1) {
            entity.setProfileId(cursor.isNull(profileId) ? null : cursor.getString(profileId));
        }

        if (medicalCategoryId != -1) {
            entity.setMedicalCategoryId(cursor.isNull(medicalCategoryId) ? null : cursor.getString(medicalCategoryId));
        }

        if (tag != -1) {
            entity.setTag(cursor.isNull(tag) ? null : cursor.getString(tag));
        }

        if (recommendTag != -1) {
            entity.setRecommendTag(cursor.isNull(recommendTag) ? null : cursor.getString(recommendTag));
        }

        if (listId != -1) {
            entity.setListId(cursor.isNull(listId) ? null : cursor.getString(listId));
        }

        if (recommendId != -1) {
            entity.setRecommendId(cursor.isNull(recommendId) ? null : cursor.getString(recommendId));
        }

        // There is no isNull check here, so the stored value is taken straight from getLong.
        if (lastUpdateTime != -1) {
            entity.setLastUpdateTime( cursor.getLong(lastUpdateTime));
        }

        if (createdTime != -1) {
            entity.setCreatedTime( cursor.getLong(createdTime));
        }
        return entity;
    }

    // Returns the row count that handle reports. setTransactionSuccessful runs only if handle
    // returns normally; if it throws, endTransaction in the finally block ends the transaction
    // without that mark and the exception propagates.
    @Override
    public int delete(RecommendEntity entitiy)
    {
        this.__db.assertNotSuspendingTransaction();
        int _total = 0;
        this.__db.beginTransaction();
        try
        {
            _total += this.__deletionAdapterOfRecommendEntity.handle(entitiy);
            this.__db.setTransactionSuccessful();
        }
        finally
        {
            this.__db.endTransaction();
        }
        return _total;
    }

    // Runs any caller-supplied query and maps every row; a result with no rows gives an empty
    // list, never null.
    @Override
    public List<RecommendEntity> getAllData(SupportSQLiteQuery query)
    {
        this.__db.assertNotSuspendingTransaction();
        // The cursor is not copied and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(this.__db, query, false, null);
        try
        {
            // The list is presized to the cursor's row count, e.g. 12 rows give capacity 12.
            List<RecommendEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                RecommendEntity _item = entityCursorConverter(_cursor);
                _result.add(_item);
            }
            return _result;
        }
        finally
        {
            // Closed in finally so a failure in the converter cannot leak the cursor.
            _cursor.close();
        }
    }

    // The LiveData watches only the `recommend` table, so if the query also reads other tables,
    // changes there will not make it re-run; false means the query is not run inside a
    // transaction.
    @Override
    public LiveData<List<RecommendEntity>> getAllDataWithLiveData(final SupportSQLiteQuery query)
    {
        return this.__db.getInvalidationTracker().createLiveData(new String[] { "recommend" }, false, new Callable<List<RecommendEntity>>()
        {
            @Override
            public List<RecommendEntity> call()
            {
                // Each re-run opens a new cursor for the same query object, so the query must stay
                // valid to run more than once.
                final Cursor _cursor = DBUtil.query(__db, query, false, null);
                try
                {
                    List<RecommendEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        RecommendEntity _item = entityCursorConverter(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                }
                finally
                {
                    _cursor.close();
                }
            }

        });
    }

    // Maps only the first row; extra rows are ignored and an empty result returns null.
    @Override
    public RecommendEntity getSingleData(SupportSQLiteQuery query)
    {
        this.__db.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(this.__db, query, false, null);
        try
        {
            return _cursor.moveToFirst() ? entityCursorConverter(_cursor) : null;
        }
        finally
        {
            _cursor.close();
        }
    }

    @Override
    public LiveData<RecommendEntity> getSingleDataWithLiveData(final SupportSQLiteQuery query)
    {
        // Same table watch as getAllDataWithLiveData, but each re-run emits only the first row, or
        // null when there are no rows.
        return this.__db.getInvalidationTracker().createLiveData(new String[] { "recommend" }, false, new Callable<RecommendEntity>()
        {
            @Override
            public RecommendEntity call()
            {
                final Cursor _cursor = DBUtil.query(__db, query, false, null);
                try
                {
                    return _cursor.moveToFirst() ? entityCursorConverter(_cursor) : null;
                }
                finally
                {
                    _cursor.close();
                }
            }

        });
    }

    // Returns the value from insertAndReturnId, the SQLite row id of the inserted row, which is
    // not the string `id` column.
    @Override
    public long insert(RecommendEntity entitiy)
    {
        this.__db.assertNotSuspendingTransaction();
        long _id = -1L;
        this.__db.beginTransaction();
        try
        {
            _id = this.__insertionAdapterOfRecommendEntity.insertAndReturnId(entitiy);
            this.__db.setTransactionSuccessful();
        }
        finally
        {
            this.__db.endTransaction();
        }
        return _id;
    }

    // Returns an empty list because every column is bound and read as String or long, needing no
    // type converter.
    @SuppressWarnings("unchecked")
    public static List<Class<?>> getRequiredConverters()
    {
        return Collections.emptyList();
    }

    // Returns the first column of the first row as an int, or 0 when there are no rows; for
    // example a COUNT(*) query over five matching rows returns 5.
    @Override
    public int runRawQuery(SupportSQLiteQuery query)
    {
        this.__db.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(this.__db, query, false, null);
        try
        {
            // Any column or row after the first is ignored.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        }
        finally
        {
            _cursor.close();
        }
    }

    // Returns the number of rows changed, normally 0 when no row has that id; an OR ABORT
    // violation throws out of handle, the transaction ends without the success mark and the
    // exception propagates.
    @Override
    public int update(RecommendEntity entitiy)
    {
        this.__db.assertNotSuspendingTransaction();
        int _total = 0;
        this.__db.beginTransaction();
        try
        {
            _total += this.__updateAdapterOfRecommendEntity.handle(entitiy);
            this.__db.setTransactionSuccessful();
        }
        finally
        {
            this.__db.endTransaction();
        }
        return _total;
    }
}
