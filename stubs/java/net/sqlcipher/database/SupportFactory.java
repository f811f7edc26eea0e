/*
 * Stand-in for net.sqlcipher.database.SupportFactory of SQLCipher for Android
 * (net.zetetic:android-database-sqlcipher), whose native library cannot run here. It takes the
 * passphrase as the real one does but hands every open helper on to the framework's SQLite through
 * androidx.sqlite's FrameworkSQLiteOpenHelperFactory, so the database file is not encrypted.
 */
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {

    private final SupportSQLiteOpenHelper.Factory delegate = new FrameworkSQLiteOpenHelperFactory();

    public SupportFactory(byte[] passphrase) {
        // the framework's SQLite has no encryption: the passphrase has nothing to key
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return delegate.create(configuration);
    }
}
