/*
 * Saves and loads fundamentals rows, one per stock symbol, through a RoomDatabase. The constructor
 * builds an insertion adapter that pairs an INSERT OR REPLACE statement with a bind method. That
 * method maps the 29 entity fields to positional parameters. insert runs the adapter inside a
 * transaction. get runs a SELECT by symbol and copies the columns into a new entity by name. Both
 * methods share the one database handle. Every column is written and read as a String, with Java
 * null mapped to SQL NULL and back.
 */
package com.example.brokingapp.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Implements FundamentalsDao. Its only state is the database handle and the prepared adapter, both
 * set once in the constructor and never reassigned.
 */
public final class FundamentalsDao_Impl implements FundamentalsDao {
  /**
   * Database used by insert for its transaction and by get for its query.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insert: it prepares the statement from createQuery and fills it through bind,
   * so these two must stay in step.
   */
  private final EntityInsertionAdapter<FundamentalsEntity> insertionAdapterOfFundamentalsEntity;

  /**
   * The handle is stored first and the same instance is passed to the adapter, so inserts and
   * reads go to one database.
   */
  public FundamentalsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapterOfFundamentalsEntity = new EntityInsertionAdapter<FundamentalsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an insert whose symbol matches an existing row's primary key overwrites
        // that row instead of failing. The column order here fixes the parameter indexes used in
        // bind, so adding or moving a column means changing both lists together.
        return "INSERT OR REPLACE INTO `fundamentals` (`symbol`,`name`,`description`,`sector`,`industry`,`pe_ratio`,`eps`,`dividend_yield`,`market_cap`,`revenue`,`roe`,`week_52_range`,`regularMarketPrice`,`fiftyTwoWeekHigh`,`fiftyTwoWeekLow`,`regularMarketDayHigh`,`regularMarketDayLow`,`regularMarketVolume`,`chartPreviousClose`,`priceHint`,`longName`,`open`,`close`,`exchangeName`,`fullExchangeName`,`instrumentType`,`currency`,`timezone`,`exchangeTimezoneName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 29 one-based placeholders in the column-list order, binding NULL for any null
      // field instead of calling bindString. For example, an entity with symbol "ABC" and name
      // null binds index 1 to "ABC" and index 2 to NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, FundamentalsEntity value) {
        // The entity declares symbol non-null with an empty-string default, so this takes the
        // string branch unless a caller has assigned null.
        if (value.symbol == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.symbol);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        if (value.sector == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.sector);
        }
        if (value.industry == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.industry);
        }
        // Values such as the P/E ratio, EPS and market cap are bound as text, not numbers, so any
        // SQL comparison or ORDER BY on these columns compares strings.
        if (value.pe_ratio == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.pe_ratio);
        }
        if (value.eps == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.eps);
        }
        if (value.dividend_yield == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.dividend_yield);
        }
        if (value.market_cap == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.market_cap);
        }
        if (value.revenue == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.revenue);
        }
        if (value.roe == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.roe);
        }
        if (value.week_52_range == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.week_52_range);
        }
        // Indexes 13 to 29 hold the market-data fields and follow the same null-or-string pattern.
        // Each index must equal that column's position in the INSERT list.
        if (value.regularMarketPrice == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.regularMarketPrice);
        }
        if (value.fiftyTwoWeekHigh == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.fiftyTwoWeekHigh);
        }
        if (value.fiftyTwoWeekLow == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.fiftyTwoWeekLow);
        }
        if (value.regularMarketDayHigh == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.regularMarketDayHigh);
        }
        if (value.regularMarketDayLow == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.regularMarketDayLow);
        }
        if (value.regularMarketVolume == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.regularMarketVolume);
        }
        if (value.chartPreviousClose == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.chartPreviousClose);
        }
        if (value.priceHint == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.priceHint);
        }
        if (value.longName == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.longName);
        }
        if (value.open == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.open);
        }
        if (value.close == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.close);
        }
        if (value.exchangeName == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.exchangeName);
        }
        if (value.fullExchangeName == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.fullExchangeName);
        }
        if (value.instrumentType == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.instrumentType);
        }
        if (value.currency == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.currency);
        }
        if (value.timezone == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.timezone);
        }
        // Index 29 is the last placeholder, matching the 29 question marks in the VALUES list.
        if (value.exchangeTimezoneName == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.exchangeTimezoneName);
        }
      }
    };
  }

  /**
   * Checks that the caller is not inside a suspending transaction, then wraps the single insert in
   * a transaction. setTransactionSuccessful is reached only if the adapter's insert returns
   * normally, so an exception leaves the transaction unmarked and endTransaction rolls it back.
   */
  @Override
  public void insert(final FundamentalsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertionAdapterOfFundamentalsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert throws, so no transaction is left open on this database.
      __db.endTransaction();
    }
  }

  /**
   * Returns the entity whose symbol equals the argument, or null when no row matches. Reads run
   * without a transaction and look columns up by name, so the physical column order behind SELECT
   * * does not matter.
   */
  @Override
  public FundamentalsEntity get(final String symbol) {
    final String _sql = "SELECT * FROM fundamentals WHERE symbol = ? LIMIT 1";
    // Takes a query object with one argument slot. It is handed back through release in the
    // finally block and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null symbol binds SQL NULL. In SQL, symbol = NULL is never true, so the query then returns
    // no rows and get returns null.
    if (symbol == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, symbol);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is opened before the try, so the finally block can always close it once reading
    // starts.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up once before reading. getColumnIndexOrThrow throws if the table
      // lacks any of these 29 columns, so a schema mismatch fails here instead of filling the
      // wrong fields.
      final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSector = CursorUtil.getColumnIndexOrThrow(_cursor, "sector");
      final int _cursorIndexOfIndustry = CursorUtil.getColumnIndexOrThrow(_cursor, "industry");
      final int _cursorIndexOfPeRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "pe_ratio");
      final int _cursorIndexOfEps = CursorUtil.getColumnIndexOrThrow(_cursor, "eps");
      final int _cursorIndexOfDividendYield = CursorUtil.getColumnIndexOrThrow(_cursor, "dividend_yield");
      final int _cursorIndexOfMarketCap = CursorUtil.getColumnIndexOrThrow(_cursor, "market_cap");
      final int _cursorIndexOfRevenue = CursorUtil.getColumnIndexOrThrow(_cursor, "revenue");
      final int _cursorIndexOfRoe = CursorUtil.getColumnIndexOrThrow(_cursor, "roe");
      final int _cursorIndexOfWeek52Range = CursorUtil.getColumnIndexOrThrow(_cursor, "week_52_range");
      final int _cursorIndexOfRegularMarketPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "regularMarketPrice");
      final int _cursorIndexOfFiftyTwoWeekHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "fiftyTwoWeekHigh");
      final int _cursorIndexOfFiftyTwoWeekLow = CursorUtil.getColumnIndexOrThrow(_cursor, "fiftyTwoWeekLow");
      final int _cursorIndexOfRegularMarketDayHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "regularMarketDayHigh");
      final int _cursorIndexOfRegularMarketDayLow = CursorUtil.getColumnIndexOrThrow(_cursor, "regularMarketDayLow");
      final int _cursorIndexOfRegularMarketVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "regularMarketVolume");
      final int _cursorIndexOfChartPreviousClose = CursorUtil.getColumnIndexOrThrow(_cursor, "chartPreviousClose");
      final int _cursorIndexOfPriceHint = CursorUtil.getColumnIndexOrThrow(_cursor, "priceHint");
      final int _cursorIndexOfLongName = CursorUtil.getColumnIndexOrThrow(_cursor, "longName");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      final int _cursorIndexOfClose = CursorUtil.getColumnIndexOrThrow(_cursor, "close");
      final int _cursorIndexOfExchangeName = CursorUtil.getColumnIndexOrThrow(_cursor, "exchangeName");
      final int _cursorIndexOfFullExchangeName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullExchangeName");
      final int _cursorIndexOfInstrumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "instrumentType");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfExchangeTimezoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "exchangeTimezoneName");
      // Declared final and assigned on both branches below: a new entity when a row exists,
      // otherwise null.
      final FundamentalsEntity _result;
      // moveToFirst is false on an empty result. Only the first row is read, and with symbol as
      // the primary key plus LIMIT 1, at most one row can match.
      if (_cursor.moveToFirst()) {
        _result = new FundamentalsEntity();
        // Each column is checked with isNull first, so a stored NULL becomes a Java null field
        // instead of being read with getString.
        if (_cursor.isNull(_cursorIndexOfSymbol)) {
          _result.symbol = null;
        } else {
          _result.symbol = _cursor.getString(_cursorIndexOfSymbol);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _result.description = null;
        } else {
          _result.description = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfSector)) {
          _result.sector = null;
        } else {
          _result.sector = _cursor.getString(_cursorIndexOfSector);
        }
        if (_cursor.isNull(_cursorIndexOfIndustry)) {
          _result.industry = null;
        } else {
          _result.industry = _cursor.getString(_cursorIndexOfIndustry);
        }
        if (_cursor.isNull(_cursorIndexOfPeRatio)) {
          _result.pe_ratio = null;
        } else {
          _result.pe_ratio = _cursor.getString(_cursorIndexOfPeRatio);
        }
        if (_cursor.isNull(_cursorIndexOfEps)) {
          _result.eps = null;
        } else {
          _result.eps = _cursor.getString(_cursorIndexOfEps);
        }
        if (_cursor.isNull(_cursorIndexOfDividendYield)) {
          _result.dividend_yield = null;
        } else {
          _result.dividend_yield = _cursor.getString(_cursorIndexOfDividendYield);
        }
        if (_cursor.isNull(_cursorIndexOfMarketCap)) {
          _result.market_cap = null;
        } else {
          _result.market_cap = _cursor.getString(_cursorIndexOfMarketCap);
        }
        if (_cursor.isNull(_cursorIndexOfRevenue)) {
          _result.revenue = null;
        } else {
          _result.revenue = _cursor.getString(_cursorIndexOfRevenue);
        }
        if (_cursor.isNull(_cursorIndexOfRoe)) {
          _result.roe = null;
        } else {
          _result.roe = _cursor.getString(_cursorIndexOfRoe);
        }
        // The 52-week range is one text column, copied as a single string with no splitting into
        // high and low.
        if (_cursor.isNull(_cursorIndexOfWeek52Range)) {
          _result.week_52_range = null;
        } else {
          _result.week_52_range = _cursor.getString(_cursorIndexOfWeek52Range);
        }
        if (_cursor.isNull(_cursorIndexOfRegularMarketPrice)) {
          _result.regularMarketPrice = null;
        } else {
          _result.regularMarketPrice = _cursor.getString(_cursorIndexOfRegularMarketPrice);
        }
        if (_cursor.isNull(_cursorIndexOfFiftyTwoWeekHigh)) {
          _result.fiftyTwoWeekHigh = null;
        } else {
          _result.fiftyTwoWeekHigh = _cursor.getString(_cursorIndexOfFiftyTwoWeekHigh);
        }
        if (_cursor.isNull(_cursorIndexOfFiftyTwoWeekLow)) {
          _result.fiftyTwoWeekLow = null;
        } else {
          _result.fiftyTwoWeekLow = _cursor.getString(_cursorIndexOfFiftyTwoWeekLow);
        }
        if (_cursor.isNull(_cursorIndexOfRegularMarketDayHigh)) {
          _result.regularMarketDayHigh = null;
        } else {
          _result.regularMarketDayHigh = _cursor.getString(_cursorIndexOfRegularMarketDayHigh);
        }
        if (_cursor.isNull(_cursorIndexOfRegularMarketDayLow)) {
          _result.regularMarketDayLow = null;
        } else {
          _result.regularMarketDayLow = _cursor.getString(_cursorIndexOfRegularMarketDayLow);
        }
        if (_cursor.isNull(_cursorIndexOfRegularMarketVolume)) {
          _result.regularMarketVolume = null;
        } else {
          _result.regularMarketVolume = _cursor.getString(_cursorIndexOfRegularMarketVolume);
        }
        if (_cursor.isNull(_cursorIndexOfChartPreviousClose)) {
          _result.chartPreviousClose = null;
        } else {
          _result.chartPreviousClose = _cursor.getString(_cursorIndexOfChartPreviousClose);
        }
        if (_cursor.isNull(_cursorIndexOfPriceHint)) {
          _result.priceHint = null;
        } else {
          _result.priceHint = _cursor.getString(_cursorIndexOfPriceHint);
        }
        if (_cursor.isNull(_cursorIndexOfLongName)) {
          _result.longName = null;
        } else {
          _result.longName = _cursor.getString(_cursorIndexOfLongName);
        }
        if (_cursor.isNull(_cursorIndexOfOpen)) {
          _result.open = null;
        } else {
          _result.open = _cursor.getString(_cursorIndexOfOpen);
        }
        if (_cursor.isNull(_cursorIndexOfClose)) {
          _result.close = null;
        } else {
          _result.close = _cursor.getString(_cursorIndexOfClose);
        }
        if (_cursor.isNull(_cursorIndexOfExchangeName)) {
          _result.exchangeName = null;
        } else {
          _result.exchangeName = _cursor.getString(_cursorIndexOfExchangeName);
        }
        if (_cursor.isNull(_cursorIndexOfFullExchangeName)) {
          _result.fullExchangeName = null;
        } else {
          _result.fullExchangeName = _cursor.getString(_cursorIndexOfFullExchangeName);
        }
        if (_cursor.isNull(_cursorIndexOfInstrumentType)) {
          _result.instrumentType = null;
        } else {
          _result.instrumentType = _cursor.getString(_cursorIndexOfInstrumentType);
        }
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _result.currency = null;
        } else {
          _result.currency = _cursor.getString(_cursorIndexOfCurrency);
        }
        if (_cursor.isNull(_cursorIndexOfTimezone)) {
          _result.timezone = null;
        } else {
          _result.timezone = _cursor.getString(_cursorIndexOfTimezone);
        }
        // Last of the 29 columns. It mirrors index 29 in bind, so a round trip through insert and
        // get returns the same field values.
        if (_cursor.isNull(_cursorIndexOfExchangeTimezoneName)) {
          _result.exchangeTimezoneName = null;
        } else {
          _result.exchangeTimezoneName = _cursor.getString(_cursorIndexOfExchangeTimezoneName);
        }
      } else {
        // No matching row, including the null-symbol case, yields null, so callers must check the
        // result before using it.
        _result = null;
      }
      // Returned from inside the try, so the finally block still closes the cursor and releases
      // the statement first.
      return _result;
    } finally {
      // Closes the cursor before releasing the statement. This runs on every exit path, including
      // an exception from getColumnIndexOrThrow.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the type converters this DAO relies on. The list is empty because every column maps
   * straight to a String field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
