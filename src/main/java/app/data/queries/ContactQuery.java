package app.data.queries;

import androidx.appcompat.widget.t0_2;

import app.search.SharedHelpers;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;

import app.camera.ReadTypeMapper;
import f1.l_2;
import f2.a_2;
import l6.e_2;

import java.util.Locale;

/**
 * Builds the SQL for contacts_table, plus an icon lookup by gender label.
 */
public final class ContactQuery {


    /**
     * isSos is bound against isSosContact, so one query lists either the SOS or the non-SOS
     * contacts.
     */
    public final a_2 fetchAllSOSContact(String userId, boolean isSos) {
        e_2.l(userId, "userId");
        return new a_2("SELECT * FROM contacts_table WHERE user_id = ? AND isSosContact = ?", new Object[]{userId, Boolean.valueOf(isSos)});
    }

    public static final ContactQuery INSTANCE = new ContactQuery();

    private ContactQuery() {
    }

    public static final a_2 fetchDataWithUserIdQuery(String userId) {
        e_2.l(userId, "userId");
        return new a_2("SELECT * FROM contacts_table WHERE user_id = ? ", new Object[]{userId});
    }

    public static final a_2 fetchDataWithRowIdQuery(String rowId) {
        e_2.l(rowId, "rowId");
        return new a_2("SELECT * FROM contacts_table WHERE id = ? ", new Object[]{rowId});
    }

    public static final a_2 deleteQuery(String userId) {
        e_2.l(userId, "userId");

        return new a_2("DELETE FROM contacts_table WHERE user_id = ?", new Object[]{userId});
    }

    /**
     * Maps a gender label to a drawable by comparing lowercase text with the localized male,
     * female and others strings. The checks run in that order and the first match wins. So
     * "Female" and "female" both give the female icon.
     */
    public static final int getRespectiveGenderIcon(String gender) {
        String val;
        val = MainApplication.Companion.getContext().getResources().getString(R.string.male);
        e_2.k(val, "context.resources.getString(R.string.male)");
        // The resource labels are lowered with Locale.ROOT, while the input below is lowered with
        // the default locale.
        Locale locale = Locale.ROOT;
        String maleString = val.toLowerCase(locale);
        e_2.k(maleString, "this as java.lang.String).toLowerCase(Locale.ROOT)");

        val = MainApplication.Companion.getContext().getResources().getString(R.string.female);
        e_2.k(val, "context.resources.getString(R.string.female)");
        String femaleString = val.toLowerCase(locale);
        e_2.k(femaleString, "this as java.lang.String).toLowerCase(Locale.ROOT)");

        val = MainApplication.Companion.getContext().getResources().getString(R.string.others);
        e_2.k(val, "context.resources.getString(R.string.others)");
        String othersString = val.toLowerCase(locale);
        e_2.k(othersString, "this as java.lang.String).toLowerCase(Locale.ROOT)");

        if (gender != null) {
            Locale locale1 = Locale.getDefault();
            e_2.k(locale1, "getDefault()");
            val = gender.toLowerCase(locale1);
            e_2.k(val, "this as java.lang.String).toLowerCase(locale)");
            if (e_2.e(maleString, val)) {
                return R.drawable.gender_male_active;
            }
        }
        if (gender != null) {
            Locale locale2 = Locale.getDefault();
            e_2.k(locale2, "getDefault()");
            val = gender.toLowerCase(locale2);
            e_2.k(val, "this as java.lang.String).toLowerCase(locale)");
            if (e_2.e(femaleString, val)) {
                return R.drawable.gender_female_active;
            }
        }
        if (gender != null) {
            Locale locale3 = Locale.getDefault();
            e_2.k(locale3, "getDefault()");
            val = gender.toLowerCase(locale3);
            e_2.k(val, "this as java.lang.String).toLowerCase(locale)");
            if (e_2.e(othersString, val)) {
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
    public final a_2 fetchAllData(String userId, String dataViewType) {
        String field = "";
        e_2.l(userId, "userId");
        e_2.l(dataViewType, "dataViewType");
        // Flag column that limits the rows to the requested view
        switch (ReadTypeMapper.ordinal(t0_2.j(dataViewType))) {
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
                throw new l_2();
        }
        boolean filterCond;
        // Must stay aligned with the switch above, or the SQL gets " = 1" without a column name.
        switch (ReadTypeMapper.ordinal(t0_2.j(dataViewType))) {
            case 0:
            case 2:
                filterCond = true;
                break;
            case 1:
            case 3:
                filterCond = false;
                break;
            default:
                throw new l_2();
        }
        return filterCond ? new a_2(SharedHelpers.concat("SELECT * FROM contacts_table WHERE user_id = ? AND ", field, " = 1"), new Object[]{userId}) : new a_2("SELECT * FROM contacts_table WHERE user_id = ? ", new Object[]{userId});
    }
}
