/*
 * Implements the watchlist DAO by hand-writing the SQL for two tables: `watchlist` holds one row
 * per symbol and watchlist, and `watchlist_meta` holds the watchlist names. The constructor builds
 * two insert adapters and a reusable delete statement once, all tied to the same RoomDatabase, and
 * the public methods reuse them on every call. Each write runs in its own transaction. The two
 * queries bind their arguments, map each cursor row into a new model object, and release the
 * cursor and query in a finally block.
 */
package com.example.brokingapp.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.brokingapp.models.WatchlistEntry;
import com.example.brokingapp.models.WatchlistMeta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WatchlistDao_Impl implements WatchlistDao {
  // Database that every adapter, statement and query here is bound to; it supplies both the
  // transactions and the cursors.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert; it compiles the SQL from createQuery
  // and fills it through bind.
  private final EntityInsertionAdapter<WatchlistEntry> __insertionAdapterOfWatchlistEntry;

  private final EntityInsertionAdapter<WatchlistMeta> __insertionAdapterOfWatchlistMeta;

  // Shared compiled DELETE statement; each caller must acquire it before binding and release it
  // afterwards so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public WatchlistDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWatchlistEntry = new EntityInsertionAdapter<WatchlistEntry>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL instead of 0, and OR IGNORE makes a row that
        // breaks a table constraint get skipped without an error, so insert does not throw on a
        // duplicate.
        return "INSERT OR IGNORE INTO `watchlist` (`id`,`symbol`,`name`,`country`,`price`,`currency`,`watchlistName`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WatchlistEntry entity) {
        // Indexes 1 to 7 follow the column list in createQuery, so adding or reordering a column
        // means changing both places together. Each nullable string is bound as SQL NULL rather
        // than passed to bindString.
        statement.bindLong(1, entity.id);
        if (entity.symbol == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.symbol);
        }
        if (entity.name == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.name);
        }
        if (entity.country == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.country);
        }
        // price is written with bindDouble, but getWatchlist reads it back with getFloat.
        statement.bindDouble(5, entity.price);
        if (entity.currency == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.currency);
        }
        if (entity.watchlistName == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.watchlistName);
        }
      }
    };
    this.__insertionAdapterOfWatchlistMeta = new EntityInsertionAdapter<WatchlistMeta>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR IGNORE, adding a name that breaks a table constraint leaves the existing row as
        // it is.
        return "INSERT OR IGNORE INTO `watchlist_meta` (`name`) VALUES (?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WatchlistMeta entity) {
        if (entity.name == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.name);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM watchlist WHERE symbol = ? AND watchlistName = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final WatchlistEntry entry) {
    // Room's guard against running this blocking call inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    // Wrapping the single insert in a transaction means setTransactionSuccessful commits it; if
    // the adapter throws, endTransaction runs without that call and rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWatchlistEntry.insert(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertWatchlistName(final WatchlistMeta meta) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWatchlistMeta.insert(meta);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String symbol, final String watchlistName) {
    __db.assertNotSuspendingTransaction();
    // The statement must be taken from the shared pool before binding; the finally block below
    // hands it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null symbol or watchlistName binds NULL, and in SQL `x = NULL` is never true, so
    // delete(null, "Tech") removes no rows.
    if (symbol == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, symbol);
    }
    _argIndex = 2;
    if (watchlistName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, watchlistName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction so that no other caller can reuse the statement while
      // this delete is still running.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<WatchlistEntry> getWatchlist(final String watchlistName) {
    final String _sql = "SELECT * FROM watchlist WHERE watchlistName = ?";
    // The 1 is the number of arguments the query will take; the pooled query object is returned by
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Passing null binds NULL, and `watchlistName = NULL` matches nothing, so the method returns
    // an empty list rather than the rows that have a null name.
    if (watchlistName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, watchlistName);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly and is not copied first, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; each lookup throws if the result set
      // lacks that column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfWatchlistName = CursorUtil.getColumnIndexOrThrow(_cursor, "watchlistName");
      // Sized by the row count so the list does not grow while rows are added; zero matching rows
      // gives an empty list, never null.
      final List<WatchlistEntry> _result = new ArrayList<WatchlistEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WatchlistEntry _item;
        _item = new WatchlistEntry();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfSymbol)) {
          _item.symbol = null;
        } else {
          _item.symbol = _cursor.getString(_cursorIndexOfSymbol);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _item.country = null;
        } else {
          _item.country = _cursor.getString(_cursorIndexOfCountry);
        }
        // Read back as a float even though it was written as a double.
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _item.currency = null;
        } else {
          _item.currency = _cursor.getString(_cursorIndexOfCurrency);
        }
        if (_cursor.isNull(_cursorIndexOfWatchlistName)) {
          _item.watchlistName = null;
        } else {
          _item.watchlistName = _cursor.getString(_cursorIndexOfWatchlistName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WatchlistMeta> getAllWatchlistNames() {
    final String _sql = "SELECT * FROM watchlist_meta";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<WatchlistMeta> _result = new ArrayList<WatchlistMeta>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WatchlistMeta _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // WatchlistMeta is built through its constructor here, unlike WatchlistEntry, whose fields
        // are assigned one by one.
        _item = new WatchlistMeta(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column is a plain string or number.
    return Collections.emptyList();
  }
}
