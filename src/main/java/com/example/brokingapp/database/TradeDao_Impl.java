/*
 * Implements TradeDao against the trades table. The insertion adapter in the constructor binds
 * each TradeEntity field to one placeholder of a prepared INSERT. insert runs that adapter in a
 * transaction. getAll maps each cursor row back to a new TradeEntity, turning SQL NULL into Java
 * null for nullable fields and 0 or 1 into the exited flag.
 */
package com.example.brokingapp.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TradeDao_Impl implements TradeDao {
  private final RoomDatabase __db;

  // Built once per DAO and reused for every insert.
  private final EntityInsertionAdapter<TradeEntity> __insertionAdapterOfTradeEntity;

  public TradeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTradeEntity = new EntityInsertionAdapter<TradeEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns the next id.
        return "INSERT OR ABORT INTO `trades` (`id`,`symbol`,`name`,`action`,`type`,`quantity`,`price`,`currentPrice`,`total`,`timestamp`,`isExited`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TradeEntity entity) {
        // Placeholder 1 goes through nullif, so an id of 0 becomes NULL and SQLite picks the next
        // id; any other id is stored as given.
        statement.bindLong(1, entity.id);
        // Nullable text fields bind SQL NULL rather than an empty string, and getAll turns them
        // back into null.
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
        if (entity.action == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.action);
        }
        if (entity.type == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.type);
        }
        // quantity and price are primitives and always bind a value, matching their NOT NULL
        // columns.
        statement.bindLong(6, entity.quantity);
        statement.bindDouble(7, entity.price);
        // currentPrice and total are boxed, so null is stored as SQL NULL instead of 0.
        if (entity.currentPrice == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.currentPrice);
        }
        if (entity.total == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.total);
        }
        if (entity.timestamp == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.timestamp);
        }
        // SQLite has no boolean, so the flag is stored as 1 or 0 and getAll reads any nonzero
        // value as true.
        final int _tmp = entity.isExited ? 1 : 0;
        statement.bindLong(11, _tmp);
      }
    };
  }

  @Override
  public void insert(final TradeEntity trade) {
    // Blocking DAO calls are refused inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // OR ABORT means a conflicting id throws, and the transaction rolls back so no partial write
    // remains.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTradeEntity.insert(trade);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TradeEntity> getAll() {
    final String _sql = "SELECT * FROM trades";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for no cursor copy, and null means there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the read survives column reordering but throws if a
      // column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCurrentPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPrice");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsExited = CursorUtil.getColumnIndexOrThrow(_cursor, "isExited");
      // The list is sized from the row count, so an empty table returns an empty list, not null.
      final List<TradeEntity> _result = new ArrayList<TradeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TradeEntity _item;
        _item = new TradeEntity();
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
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _item.action = null;
        } else {
          _item.action = _cursor.getString(_cursorIndexOfAction);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        _item.quantity = _cursor.getInt(_cursorIndexOfQuantity);
        // price is a float that was widened to double on insert, so reading it back as float
        // restores the same value.
        _item.price = _cursor.getFloat(_cursorIndexOfPrice);
        if (_cursor.isNull(_cursorIndexOfCurrentPrice)) {
          _item.currentPrice = null;
        } else {
          _item.currentPrice = _cursor.getFloat(_cursorIndexOfCurrentPrice);
        }
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _item.total = null;
        } else {
          // total is a Double in the entity, so it is read at full double precision, unlike the
          // two float prices.
          _item.total = _cursor.getDouble(_cursorIndexOfTotal);
        }
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _item.timestamp = null;
        } else {
          _item.timestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        final int _tmp = _cursor.getInt(_cursorIndexOfIsExited);
        _item.isExited = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to its pool even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every field maps to a SQLite type directly.
    return Collections.emptyList();
  }
}
