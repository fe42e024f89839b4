/*
 * Builds the Room database that holds the single anos table at schema version 2 and hands out its
 * one data-access object. createOpenHelper wraps a delegate that creates, drops and checks the
 * schema. The configured helper factory invokes that delegate when the file is created, opened or
 * migrated. On open, the connection is stored and the invalidation tracker for anos is started
 * before any registered callbacks run. ublDao lazily builds one UBLDao_Impl bound to this database
 * and returns that same instance on later calls.
 */
package br.com.garvitec.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class UBLDatabase_Impl extends UBLDatabase {
    private volatile UBLDao _uBLDao;

    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries schema version 2. RoomOpenHelper compares the two hash strings
        // passed after it with the hash stored in room_master_table to detect a schema that no
        // longer matches.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `anos` (`id` INTEGER NOT NULL, `ano` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"94df162198a80614adffb94ef3960193\")");
            }

            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `anos`");
            }

            protected void onCreate(SupportSQLiteDatabase _db) {
                if (UBLDatabase_Impl.this.mCallbacks != null) {
                    int _size = UBLDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        UBLDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set and the tracker is initialized first, so callbacks that run
                // next see a ready database.
                UBLDatabase_Impl.this.mDatabase = _db;
                UBLDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (UBLDatabase_Impl.this.mCallbacks != null) {
                    int _size = UBLDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        UBLDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // This runs after a migration. It compares the expected shape of anos (two NOT NULL
            // INTEGER columns, with id as the only primary-key column and no foreign keys or
            // indices) with what the file holds. Any difference throws, with both shapes in the
            // message.
            protected void validateMigration(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsAnos = new HashMap<>(2);
                _columnsAnos.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsAnos.put("ano", new TableInfo.Column("ano", "INTEGER", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysAnos = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesAnos = new HashSet<>(0);
                TableInfo _infoAnos = new TableInfo("anos", _columnsAnos, _foreignKeysAnos, _indicesAnos);
                TableInfo _existingAnos = TableInfo.read(_db, "anos");
                if (!_infoAnos.equals(_existingAnos)) {
                    throw new IllegalStateException("Migration didn't properly handle anos(br.com.garvitec.entity.Year).\n Expected:\n" + _infoAnos + "\n Found:\n" + _existingAnos);
                }
            }
        }, "94df162198a80614adffb94ef3960193", "f8d74377aab5d44df0b0574dad2a6967");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "anos");
    }

    public void clearAllTables() {
        // This throws if called on the main thread, because the delete, checkpoint and VACUUM
        // below all block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `anos`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint followed by VACUUM reclaims file space. VACUUM is skipped
            // while this connection is still inside a transaction, because SQLite rejects it
            // there.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    public UBLDao ublDao() {
        // This uses double-checked locking. The volatile read skips the lock once the object is
        // built, and the second check under the lock stops two threads from each creating an
        // instance.
        if (this._uBLDao != null) {
            return this._uBLDao;
        }
        synchronized (this) {
            if (this._uBLDao == null) {
                this._uBLDao = new UBLDao_Impl(this);
            }
            return this._uBLDao;
        }
    }
}
