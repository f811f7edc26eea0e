/*
 * Stores up to ten int values by id, with presentFlags marking which ids were set and persistValue
 * and persisted holding per-id bits taken from idFlags.
 */
package net.selnofen;

public final class Settings {
    public int persistValue;
    public int persisted;
    public int presentFlags;
    public final int[] values = new int[10];

    /**
     * Ids of 10 or more are ignored. For example, set(3, 2, 100) sets bit 8 in presentFlags and
     * persisted, clears it in persistValue, and stores 100.
     */
    public Settings set(int id, int idFlags, int value) {
        if (id >= this.values.length) {
            return this;
        }
        int bit = 1 << id;
        this.presentFlags |= bit;
        if ((idFlags & 1) != 0) {
            this.persistValue |= bit;
        } else {
            this.persistValue &= ~bit;
        }
        if ((idFlags & 2) != 0) {
            this.persisted |= bit;
        } else {
            this.persisted &= ~bit;
        }
        this.values[id] = value;
        return this;
    }

    public boolean isSet(int id) {
        return ((1 << id) & this.presentFlags) != 0;
    }
}
