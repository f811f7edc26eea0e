/*
 * TypedKey over PhoneRecord and String that carries one fixed text value.
 */
package app.model;

import app.phone.PhoneRecord;

import app.key.TypedKey;

public final class TextKey extends TypedKey<PhoneRecord, String> {
    public final String text;

    public TextKey(final String text) {
        this.text = text;
    }
}
