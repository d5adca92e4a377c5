package com.example.brokingapp.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.example.brokingapp.models.WatchlistEntry;
import com.example.brokingapp.models.WatchlistMeta;

/**
 * The app's Room database. getInstance keeps one instance on "app_db" and allows queries on the
 * main thread, where MyTradesActivity reads its trades.
 */
@Database(entities = {WatchlistEntry.class, WatchlistMeta.class, FundamentalsEntity.class,
        TradeEntity.class, PortfolioEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;

    public abstract WatchlistDao watchlistDao();

    public abstract FundamentalsDao fundamentalsDao();

    public abstract TradeDao tradeDao();

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
