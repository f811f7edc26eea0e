package app.data.queries;


import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;

import app.camera.ReadTypeMapper;
import kotlin.NoWhenBranchMatchedException;
import androidx.sqlite.db.SimpleSQLiteQuery;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import app.camera.DataViewTypes;

/**
 * Builds the SQL for contacts_table, plus an icon lookup by gender label.
 */
public final class ContactQuery {


    /**
     * isSos is bound against isSosContact, so one query lists either the SOS or the non-SOS
     * contacts.
     */
    public final SimpleSQLiteQuery fetchAllSOSContact(String userId, boolean isSos) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        return new SimpleSQLiteQuery("SELECT * FROM contacts_table WHERE user_id = ? AND isSosContact = ?", new Object[]{userId, Boolean.valueOf(isSos)});
    }

    public static final ContactQuery INSTANCE = new ContactQuery();

    private ContactQuery() {
    }

    public static final SimpleSQLiteQuery fetchDataWithUserIdQuery(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        return new SimpleSQLiteQuery("SELECT * FROM contacts_table WHERE user_id = ? ", new Object[]{userId});
    }

    public static final SimpleSQLiteQuery fetchDataWithRowIdQuery(String rowId) {
        Intrinsics.checkNotNullParameter(rowId, "rowId");
        return new SimpleSQLiteQuery("SELECT * FROM contacts_table WHERE id = ? ", new Object[]{rowId});
    }

    public static final SimpleSQLiteQuery deleteQuery(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");

        return new SimpleSQLiteQuery("DELETE FROM contacts_table WHERE user_id = ?", new Object[]{userId});
    }

    /**
     * Maps a gender label to a drawable by comparing lowercase text with the localized male,
     * female and others strings. The checks run in that order and the first match wins. So
     * "Female" and "female" both give the female icon.
     */
    public static final int getRespectiveGenderIcon(String gender) {
        String val;
        val = MainApplication.getAppContext().getResources().getString(R.string.male);
        Intrinsics.checkNotNullExpressionValue(val, "context.resources.getString(R.string.male)");
        // The resource labels are lowered with Locale.ROOT, while the input below is lowered with
        // the default locale.
        Locale locale = Locale.ROOT;
        String maleString = val.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(maleString, "this as java.lang.String).toLowerCase(Locale.ROOT)");

        val = MainApplication.getAppContext().getResources().getString(R.string.female);
        Intrinsics.checkNotNullExpressionValue(val, "context.resources.getString(R.string.female)");
        String femaleString = val.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(femaleString, "this as java.lang.String).toLowerCase(Locale.ROOT)");

        val = MainApplication.getAppContext().getResources().getString(R.string.others);
        Intrinsics.checkNotNullExpressionValue(val, "context.resources.getString(R.string.others)");
        String othersString = val.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(othersString, "this as java.lang.String).toLowerCase(Locale.ROOT)");

        if (gender != null) {
            Locale locale1 = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale1, "getDefault()");
            val = gender.toLowerCase(locale1);
            Intrinsics.checkNotNullExpressionValue(val, "this as java.lang.String).toLowerCase(locale)");
            if (Intrinsics.areEqual(maleString, val)) {
                return R.drawable.gender_male_active;
            }
        }
        if (gender != null) {
            Locale locale2 = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
            val = gender.toLowerCase(locale2);
            Intrinsics.checkNotNullExpressionValue(val, "this as java.lang.String).toLowerCase(locale)");
            if (Intrinsics.areEqual(femaleString, val)) {
                return R.drawable.gender_female_active;
            }
        }
        if (gender != null) {
            Locale locale3 = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale3, "getDefault()");
            val = gender.toLowerCase(locale3);
            Intrinsics.checkNotNullExpressionValue(val, "this as java.lang.String).toLowerCase(locale)");
            if (Intrinsics.areEqual(othersString, val)) {
                return R.drawable.gender_others_active;
            }
        }
        // Reached for a null gender or a label matching none of the three strings.
        return R.drawable.gender_male_active;
    }

    /**
     * Lists one user's contacts. For example, ordinal 2 gives "SELECT * FROM contacts_table WHERE
     * user_id = ? AND isEmergency = 1". Ordinals 1 and 3 drop the flag condition, and other
     * ordinals throw.
     */
    public final SimpleSQLiteQuery fetchAllData(String userId, String dataViewType) {
        String field = "";
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(dataViewType, "dataViewType");
        // Flag column that limits the rows to the requested view
        switch (ReadTypeMapper.ordinal(DataViewTypes.fromName(dataViewType))) {
            case 0:
                field = "isMemberAccess";
                break;
            case 1:
            case 3:
                break;
            case 2:
                field = "isEmergency";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        boolean filterCond;
        // Must stay aligned with the switch above, or the SQL gets " = 1" without a column name.
        switch (ReadTypeMapper.ordinal(DataViewTypes.fromName(dataViewType))) {
            case 0:
            case 2:
                filterCond = true;
                break;
            case 1:
            case 3:
                filterCond = false;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return filterCond ? new SimpleSQLiteQuery("SELECT * FROM contacts_table WHERE user_id = ? AND " + field + " = 1", new Object[]{userId}) : new SimpleSQLiteQuery("SELECT * FROM contacts_table WHERE user_id = ? ", new Object[]{userId});
    }
}
