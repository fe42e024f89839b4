/*
 * Reads and writes rows of the anos table, whose id and ano columns map onto Year objects, through
 * the one RoomDatabase passed in at construction. The constructor builds three reusable statement
 * holders (insert, delete-all and delete-by-id). Each write method wraps its statement in a begin,
 * setTransactionSuccessful and endTransaction block, so an exception thrown before the success
 * mark rolls the change back. The two read methods each build a one-off query, walk the cursor
 * into new Year objects, and then close the cursor and release the query in finally.
 */
package br.com.garvitec.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.garvitec.entity.Year;

import java.util.ArrayList;
import java.util.List;

public final class UBLDao_Impl implements UBLDao {
    private final RoomDatabase db;

    /**
     * Binds a Year's id and ano into the INSERT OR IGNORE statement, so a row whose id already
     * exists is skipped rather than replaced.
     */
    private final EntityInsertionAdapter insertionAdapterOfYear;

    /**
     * This shared statement empties the whole table and must be acquired and released around each
     * use.
     */
    private final SharedSQLiteStatement preparedStmtOfDelete;

    private final EntityDeletionOrUpdateAdapter deletionAdapterOfYear;

    public UBLDao_Impl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapterOfYear = new EntityInsertionAdapter<Year>(__db) {
            public String createQuery() {
                return "INSERT OR IGNORE INTO `anos`(`id`,`ano`) VALUES (?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, Year value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getAno());
            }
        };
        this.preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "DELETE FROM anos";
            }
        };
        this.deletionAdapterOfYear = new EntityDeletionOrUpdateAdapter<Year>(__db) {
            public String createQuery() {
                return "DELETE FROM `anos` WHERE `id` = ?";
            }

            // Only id is bound, so a Year matches its row by primary key whatever its ano holds.
            public void bind(SupportSQLiteStatement stmt, Year value) {
                stmt.bindLong(1, value.getId());
            }
        };
    }

    /**
     * All given years go in one transaction. An empty array commits nothing, and ids already
     * present keep their old ano.
     */
    public void insertAll(Year... years) {
        this.db.beginTransaction();
        try {
            this.insertionAdapterOfYear.insert(years);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    public void delete() {
        // The statement is acquired before the transaction and released only after endTransaction,
        // so it goes back to the shared holder even if the delete throws.
        SupportSQLiteStatement _stmt = this.preparedStmtOfDelete.acquire();
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfDelete.release(_stmt);
        }
    }

    public void delete(Year year) {
        this.db.beginTransaction();
        try {
            // The row count that handle returns is dropped, so a Year whose id has no row deletes
            // nothing and raises no error.
            this.deletionAdapterOfYear.handle(year);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    public List<Year> getAll() {
        String _sql = "SELECT * FROM anos";
        // The query has zero bind arguments, and the pooled query object is handed back by release
        // in finally.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        Cursor _cursor = this.db.query(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfAno = _cursor.getColumnIndexOrThrow("ano");
            // The list is presized from the row count, so an empty table gives an empty list,
            // never null.
            List<Year> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Year _item = new Year();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setAno(_cursor.getInt(_cursorIndexOfAno));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The year is bound as text against the INTEGER ano column. A year that matches no row, or a
     * null one, gives null.
     */
    public Year getById(String id) {
        String _sql = "SELECT * FROM anos WHERE ano = ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        Cursor _cursor = this.db.query(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfAno = _cursor.getColumnIndexOrThrow("ano");
            Year _result = null;
            // Only the first row is read.
            if (_cursor.moveToFirst()) {
                _result = new Year();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setAno(_cursor.getInt(_cursorIndexOfAno));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
