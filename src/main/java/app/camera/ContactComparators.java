package app.camera;

import java.util.Comparator;

import app.model.delete.GenericModel;

/**
 * Orders the phone numbers offered by the contact import by the contact's name.
 */
public final class ContactComparators {
    public static final Comparator<GenericModel> byName = (first, second) ->
            String.CASE_INSENSITIVE_ORDER.compare(first.getTitle() == null ? "" : first.getTitle(),
                    second.getTitle() == null ? "" : second.getTitle());

    private ContactComparators() {
    }
}
