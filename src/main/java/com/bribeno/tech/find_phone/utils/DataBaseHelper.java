/*
 * Holds the app's ISD and STD code tables in one SQLite database built from bundled CSV assets.
 * getInstance opens it and keeps one helper and one database in static fields, and the static
 * rawQuery runs queries on that database. On a first open, SQLiteOpenHelper calls onCreate, which
 * makes one TEXT column per header name of each "<table>.csv" and inserts every further line as a
 * row.
 */
package com.bribeno.tech.find_phone.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The app's own code lists, in one database: tables isdcodes(country, isdcode) and
 * stdcodes(city, stdcode). On the first open each table is created and filled from its asset
 * "<table>.csv", whose first line names the columns.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    private static final String[] TABLES = {"isdcodes", "stdcodes"};
    private static DataBaseHelper instance;
    /**
     * Shared by every caller of rawQuery; getInstance sets it.
     */
    private static SQLiteDatabase database;
    private final Context context;

    private DataBaseHelper(Context context, String dbName) {
        // Version 1, so onUpgrade does not run until this number is raised.
        super(context, dbName, null, 1);
        this.context = context;
    }

    /** Opens the database, creating and filling it the first time. */
    public static DataBaseHelper getInstance(Context context, String dbName) {
        // A new helper is made only when no open database is held, so the screens share one
        // connection.
        if (database == null || !database.isOpen()) {
            // The application context is stored, so the static helper does not keep an activity
            // alive.
            instance = new DataBaseHelper(context.getApplicationContext(), dbName);
            // On a device without the database file this call runs onCreate, which fills both
            // tables before it returns.
            database = instance.getReadableDatabase();
        }
        return instance;
    }

    /** Runs sql on the database that getInstance opened. */
    public static Cursor rawQuery(String sql) {
        // getInstance must have run first; queries run as written, with no bound arguments.
        return database.rawQuery(sql, null);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : TABLES) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(table + ".csv"), StandardCharsets.UTF_8))) {
                // The header line names the columns: "city,stdcode" gives CREATE TABLE stdcodes
                // (city TEXT, stdcode TEXT).
                String[] columns = reader.readLine().split(",");
                db.execSQL("CREATE TABLE " + table + " (" + String.join(" TEXT, ", columns) + " TEXT)");
                String line;
                while ((line = reader.readLine()) != null) {
                    // The -1 limit keeps trailing empty fields, so "Agra," still yields two
                    // values.
                    String[] values = line.split(",", -1);
                    ContentValues row = new ContentValues();
                    for (int i = 0; i < columns.length; i++) {
                        // Each line must have at least as many fields as the header; extra fields
                        // are ignored.
                        row.put(columns[i], values[i]);
                    }
                    db.insert(table, null, row);
                }
            } catch (IOException e) {
                // An unreadable asset becomes an unchecked SQLException, so opening the database
                // fails rather than leaving tables half made.
                throw new SQLException("Cannot load " + table + ".csv", e);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
