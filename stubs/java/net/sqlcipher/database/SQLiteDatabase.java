/*
 * Stand-in for net.sqlcipher.database.SQLiteDatabase of SQLCipher for Android
 * (net.zetetic:android-database-sqlcipher), whose native library cannot run here. Only the member the
 * app calls: getBytes, which turns the database key into the passphrase bytes (UTF-8).
 */
package net.sqlcipher.database;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class SQLiteDatabase {

    private SQLiteDatabase() {
    }

    public static byte[] getBytes(char[] chars) {
        ByteBuffer buffer = StandardCharsets.UTF_8.encode(CharBuffer.wrap(chars));
        return Arrays.copyOf(buffer.array(), buffer.limit());
    }
}
