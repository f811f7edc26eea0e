/*
 * Stores and reads payment rows in the `payment` table of a Room database. The constructor builds
 * three statement adapters: insert-or-replace, delete and update. Each adapter binds a
 * PaymentEntity's fields to numbered placeholders, and insert, delete and update each run one
 * adapter inside its own transaction. Reads take a caller-built SupportSQLiteQuery and run it
 * either once, or as LiveData that reruns whenever Room marks the `payment` table changed. Every
 * row passes through cursorToPaymentEntity, which accepts queries that select only some columns.
 */
package app.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import payment.PaymentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class PaymentDaoImpl implements AllergyWriteDao {
    /**
     * The database handed to the constructor; all adapters, transactions and queries in this class
     * go through it.
     */
    private final RoomDatabase db;

    private final EntityInsertionAdapter<PaymentEntity> __insertionAdapterOfPaymentEntity;

    private final EntityDeletionOrUpdateAdapter<PaymentEntity> __deletionAdapterOfPaymentEntity;

    private final EntityDeletionOrUpdateAdapter<PaymentEntity> __updateAdapterOfPaymentEntity;

    public PaymentDaoImpl(@NonNull final RoomDatabase database) {
        this.db = database;
        // INSERT OR REPLACE makes a row that clashes on the primary or a unique key replace the
        // stored row instead of failing.
        this.__insertionAdapterOfPaymentEntity = new EntityInsertionAdapter<PaymentEntity>(database) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `payment` (`id`,`user_id`,`subscriptionType`,`packageType`,`productIdentifier`,`expiresDate`,`purchaseDate`,`lastUpdateTime`,`createdTime`,`isFreeTrialUsed`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final PaymentEntity entity) {
                // Placeholders 1 to 10 follow the column order in createQuery, so adding or moving
                // a column means changing both together; nullable text fields bind SQL NULL when
                // their getter returns null.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUserId());
                }
                if (entity.getSubscriptionType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getSubscriptionType());
                }
                if (entity.getPackageType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPackageType());
                }
                if (entity.getProductIdentifier() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getProductIdentifier());
                }
                if (entity.getExpiresDate() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getExpiresDate());
                }
                if (entity.getPurchaseDate() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPurchaseDate());
                }
                // The two times are primitive longs, so they need no null branch.
                statement.bindLong(8, entity.getLastUpdateTime());
                statement.bindLong(9, entity.getCreatedTime());
                // SQLite has no boolean type, so the flag is stored as an integer: true binds 1
                // and false binds 0.
                final int _tmp = entity.isFreeTrialUsed() ? 1 : 0;
                statement.bindLong(10, _tmp);
            }
        };
        // Rows are deleted and updated by user_id, not by id
        this.__deletionAdapterOfPaymentEntity = new EntityDeletionOrUpdateAdapter<PaymentEntity>(database) {
            @Override
            @NonNull
            public String createQuery() {
                // Every row with this user_id is removed, which can be several; a null user_id
                // binds NULL, and `user_id = NULL` matches no row in SQL, so nothing is deleted.
                return "DELETE FROM `payment` WHERE `user_id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final PaymentEntity entity) {
                if (entity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserId());
                }
            }
        };
        // UPDATE OR ABORT rolls back this statement and throws on a constraint clash. `id` is
        // among the SET columns, so an update can change a row's id while keeping its user_id.
        this.__updateAdapterOfPaymentEntity = new EntityDeletionOrUpdateAdapter<PaymentEntity>(database) {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE OR ABORT `payment` SET `id` = ?,`user_id` = ?,`subscriptionType` = ?,`packageType` = ?,`productIdentifier` = ?,`expiresDate` = ?,`purchaseDate` = ?,`lastUpdateTime` = ?,`createdTime` = ?,`isFreeTrialUsed` = ? WHERE `user_id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final PaymentEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUserId());
                }
                if (entity.getSubscriptionType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getSubscriptionType());
                }
                if (entity.getPackageType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPackageType());
                }
                if (entity.getProductIdentifier() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getProductIdentifier());
                }
                if (entity.getExpiresDate() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getExpiresDate());
                }
                if (entity.getPurchaseDate() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPurchaseDate());
                }
                statement.bindLong(8, entity.getLastUpdateTime());
                statement.bindLong(9, entity.getCreatedTime());
                final int _tmp = entity.isFreeTrialUsed() ? 1 : 0;
                statement.bindLong(10, _tmp);
                // Placeholder 11 fills the WHERE clause with the same user_id bound at 2, so
                // user_id is rewritten to its own value; a null user_id matches no row and the
                // update changes nothing.
                if (entity.getUserId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getUserId());
                }
            }
        };
    }

    @Override
    public long insert(final PaymentEntity paymentEntity) {
        // Room check that this blocking call is not made inside one of its suspending
        // transactions.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Returns the SQLite rowid of the written row, or -1 if the insert did not happen; a
            // replaced row is deleted and inserted again, so its rowid can change.
            final long _result = this.__insertionAdapterOfPaymentEntity.insertAndReturnId(paymentEntity);
            // Marking success before endTransaction commits the write; if the adapter throws, this
            // line is skipped and endTransaction in finally rolls back.
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int delete(final PaymentEntity paymentEntity) {
        this.db.assertNotSuspendingTransaction();
        int _total = 0;
        this.db.beginTransaction();
        try {
            // handle returns the number of rows the DELETE removed, so a missing user gives 0.
            _total +=this.__deletionAdapterOfPaymentEntity.handle(paymentEntity);
            this.db.setTransactionSuccessful();
            return _total;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int runRawQuery(final SupportSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, query, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public int update(final PaymentEntity paymentEntity) {
        this.db.assertNotSuspendingTransaction();
        int _total = 0;
        this.db.beginTransaction();
        try {
            // handle returns the number of rows the UPDATE changed; 0 means no row had this
            // user_id.
            _total +=this.__updateAdapterOfPaymentEntity.handle(paymentEntity);
            this.db.setTransactionSuccessful();
            return _total;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public LiveData<List<PaymentEntity>> getAllDataWithLiveData(
            final SupportSQLiteQuery _internalQuery) {
        // Only `payment` is watched, so a query that joins other tables does not refresh when just
        // those tables change. The false flag means the Callable runs without a wrapping
        // transaction.
        return this.db.getInvalidationTracker().createLiveData(new String[] {"payment"}, false, new Callable<List<PaymentEntity>>() {
            @Override
            @Nullable
            public List<PaymentEntity> call() {
                final Cursor _cursor = DBUtil.query(PaymentDaoImpl.this.db, _internalQuery, false, null);
                try {
                    // The list is pre-sized from the cursor's row count; an empty result yields an
                    // empty list, not null.
                    final List<PaymentEntity> _result = new ArrayList<PaymentEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // cursorToPaymentEntity looks up column indexes again for each row, so the
                        // loop works for any column subset the query selects.
                        final PaymentEntity _item = cursorToPaymentEntity(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<PaymentEntity> getSingleDataWithLiveData(
            final SupportSQLiteQuery _internalQuery) {
        return this.db.getInvalidationTracker().createLiveData(new String[] {"payment"}, false, new Callable<PaymentEntity>() {
            @Override
            @Nullable
            public PaymentEntity call() {
                final Cursor _cursor = DBUtil.query(PaymentDaoImpl.this.db, _internalQuery, false, null);
                try {
                    final PaymentEntity _result;
                    // Only the first row is read and any further rows are ignored; with no rows
                    // the LiveData value is null.
                    if (_cursor.moveToFirst()) {
                        _result = cursorToPaymentEntity(_cursor);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public PaymentEntity getSingleData(final SupportSQLiteQuery _internalQuery) {
        // Same row handling as getSingleDataWithLiveData, but it runs once on the calling thread
        // and returns the entity directly.
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _internalQuery, false, null);
        try {
            final PaymentEntity _result;
            if (_cursor.moveToFirst()) {
                _result = cursorToPaymentEntity(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // Every column binds as text or integer with no custom type conversion, so no converters
        // are listed.
        return Collections.emptyList();
    }

    // A column index is -1 when the raw query did not select that column
    private PaymentEntity cursorToPaymentEntity(Cursor cursor){
        int id = cursor.getColumnIndex("id");
        int user_id = cursor.getColumnIndex("user_id");
        int subscriptionType = cursor.getColumnIndex("subscriptionType");
        int packageType = cursor.getColumnIndex("packageType");
        int productIdentifier = cursor.getColumnIndex("productIdentifier");
        int expiresDate = cursor.getColumnIndex("expiresDate");
        int purchaseDate = cursor.getColumnIndex("purchaseDate");
        int lastUpdateTime = cursor.getColumnIndex("lastUpdateTime");
        int createdTime = cursor.getColumnIndex("createdTime");
        int isFreeTrialUsed = cursor.getColumnIndex("isFreeTrialUsed");

        // Fields whose column the query did not select keep whatever defaults a new PaymentEntity
        // has.
        PaymentEntity paymentEntity = new PaymentEntity();
        if (id != -1) {
            // Text columns check isNull first, so a stored NULL becomes a null field rather than a
            // string.
            paymentEntity.setId(cursor.isNull(id) ? null : cursor.getString(id));
        }

        if (user_id != -1) {
            paymentEntity.setUserId(cursor.isNull(user_id) ? null : cursor.getString(user_id));
        }

        if (subscriptionType != -1) {
            paymentEntity.setSubscriptionType(cursor.isNull(subscriptionType) ? null : cursor.getString(subscriptionType));
        }

        if (packageType != -1) {
            paymentEntity.setPackageType(cursor.isNull(packageType) ? null : cursor.getString(packageType));
        }

        if (productIdentifier != -1) {
            paymentEntity.setProductIdentifier(cursor.isNull(productIdentifier) ? null : cursor.getString(productIdentifier));
        }

        if (expiresDate != -1) {
            paymentEntity.setExpiresDate(cursor.isNull(expiresDate) ? null : cursor.getString(expiresDate));
        }

        if (purchaseDate != -1) {
            paymentEntity.setPurchaseDate(cursor.isNull(purchaseDate) ? null : cursor.getString(purchaseDate));
        }

        if (lastUpdateTime != -1) {
            // The time fields are primitive longs with no null form, so they are read without an
            // isNull check.
            paymentEntity.setLastUpdateTime(cursor.getLong(lastUpdateTime));
        }

        if (createdTime != -1) {
            paymentEntity.setCreatedTime(cursor.getLong(createdTime));
        }

        if (isFreeTrialUsed != -1) {
            // Any non-zero integer counts as true, matching the 1 or 0 the adapters write: 1 gives
            // true, 0 gives false.
            paymentEntity.setFreeTrialUsed(cursor.getInt(isFreeTrialUsed) != 0);
        }
        return paymentEntity;
    }

}
