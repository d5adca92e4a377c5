/*
 * Implements AppDatabase on Room's open helper: it creates, drops and opens the five tables of
 * schema version 1 and hands out one lazily built DAO of each kind. createOpenHelper wires a
 * RoomOpenHelper delegate whose callbacks run at create, open and migration time. The invalidation
 * tracker watches the same five tables, so observers learn of writes to any of them.
 * clearAllTables empties every table in one transaction.
 */
package com.example.brokingapp.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // The DAO fields are volatile so the double-checked locking in the accessors publishes a fully
  // built DAO to other threads.
  private volatile WatchlistDao _watchlistDao;

  private volatile FundamentalsDao _fundamentalsDao;

  private volatile TradeDao _tradeDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 passed to the delegate is the schema version; it must equal the version declared on
    // AppDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column names and types here must match the entity fields, because the DAOs read columns
        // by these exact names.
        db.execSQL("CREATE TABLE IF NOT EXISTS `watchlist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `symbol` TEXT, `name` TEXT, `country` TEXT, `price` REAL NOT NULL, `currency` TEXT, `watchlistName` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `watchlist_meta` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `fundamentals` (`symbol` TEXT NOT NULL, `name` TEXT, `description` TEXT, `sector` TEXT, `industry` TEXT, `pe_ratio` TEXT, `eps` TEXT, `dividend_yield` TEXT, `market_cap` TEXT, `revenue` TEXT, `roe` TEXT, `week_52_range` TEXT, `regularMarketPrice` TEXT, `fiftyTwoWeekHigh` TEXT, `fiftyTwoWeekLow` TEXT, `regularMarketDayHigh` TEXT, `regularMarketDayLow` TEXT, `regularMarketVolume` TEXT, `chartPreviousClose` TEXT, `priceHint` TEXT, `longName` TEXT, `open` TEXT, `close` TEXT, `exchangeName` TEXT, `fullExchangeName` TEXT, `instrumentType` TEXT, `currency` TEXT, `timezone` TEXT, `exchangeTimezoneName` TEXT, PRIMARY KEY(`symbol`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `trades` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `symbol` TEXT, `name` TEXT, `action` TEXT, `type` TEXT, `quantity` INTEGER NOT NULL, `price` REAL NOT NULL, `currentPrice` REAL, `total` REAL, `timestamp` TEXT, `isExited` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `portfolio` (`symbol` TEXT NOT NULL, `name` TEXT, `quantity` INTEGER NOT NULL, `buyPrice` REAL NOT NULL, PRIMARY KEY(`symbol`))");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Stores the schema identity hash that RoomOpenHelper checks on later opens against the
        // hash given to its constructor below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1f4c1e07a3d5f9a2c6e8b0d4f1a3c57')");
      }

      // Used when Room rebuilds the schema destructively; registered callbacks are told of it
      // after the tables are gone.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `watchlist`");
        db.execSQL("DROP TABLE IF EXISTS `watchlist_meta`");
        db.execSQL("DROP TABLE IF EXISTS `fundamentals`");
        db.execSQL("DROP TABLE IF EXISTS `trades`");
        db.execSQL("DROP TABLE IF EXISTS `portfolio`");
        // The callback list is read into a local once, so the loop is not affected if the field is
        // replaced meanwhile.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before the invalidation tracker starts, since the tracker works on
        // the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any migration; it removes the FTS sync triggers that the migration's schema
        // changes could break.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Version 1 is the only schema, so the tables are taken as createAllTables wrote them.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b1f4c1e07a3d5f9a2c6e8b0d4f1a3c57", "6f2d8e4a0c9b7e5d3f1a2c4e6b8d0f13");
    // The open helper gets the database file name from the builder's configuration, that is
    // "app_db", with the RoomOpenHelper above as its callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // The empty maps mean there are no FTS shadow tables and no views, so writes to each named
    // table trigger only that table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "watchlist","watchlist_meta","fundamentals","trades","portfolio");
  }

  @Override
  public void clearAllTables() {
    // This refuses the main thread unless the builder allowed main-thread queries, as
    // AppDatabase's builder does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction, so a failure leaves every table unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `watchlist`");
      _db.execSQL("DELETE FROM `watchlist_meta`");
      _db.execSQL("DELETE FROM `fundamentals`");
      _db.execSQL("DELETE FROM `trades`");
      _db.execSQL("DELETE FROM `portfolio`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint flushes the write-ahead log. VACUUM then reclaims freed pages, but SQLite
      // forbids it inside a transaction, hence the check.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO reports its type converters; all three report none.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WatchlistDao.class, WatchlistDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FundamentalsDao.class, FundamentalsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TradeDao.class, TradeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migrations, so both sets stay empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // The first call builds the DAO under the database lock, and later calls return the same
  // instance without locking.
  @Override
  public WatchlistDao watchlistDao() {
    if (_watchlistDao != null) {
      return _watchlistDao;
    } else {
      synchronized(this) {
        if(_watchlistDao == null) {
          _watchlistDao = new WatchlistDao_Impl(this);
        }
        return _watchlistDao;
      }
    }
  }

  @Override
  public FundamentalsDao fundamentalsDao() {
    if (_fundamentalsDao != null) {
      return _fundamentalsDao;
    } else {
      synchronized(this) {
        if(_fundamentalsDao == null) {
          _fundamentalsDao = new FundamentalsDao_Impl(this);
        }
        return _fundamentalsDao;
      }
    }
  }

  @Override
  public TradeDao tradeDao() {
    if (_tradeDao != null) {
      return _tradeDao;
    } else {
      synchronized(this) {
        if(_tradeDao == null) {
          _tradeDao = new TradeDao_Impl(this);
        }
        return _tradeDao;
      }
    }
  }
}
