/*
 * Reads the bank list from a local SQLite database that is filled once from a CSV asset. Callers
 * first call helper.createDatabase() to seed the table, then open(), then getAllBanks(), whose
 * cursor rows follow the CSV order. onCreate only creates the empty table; filling it is left to
 * createDatabase.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The bank list: table "banks" (_id, name, image, enquiry, customer) in banks.db, which
 * helper.createDatabase() fills once from assets/banks.csv (name, logo drawable, balance-enquiry
 * number, customer-care number).
 */
public class DatabaseAdapter {

    /**
     * Public so callers can run createDatabase on it before open.
     */
    public final DatabaseHelper helper;
    /**
     * Stays null until open() runs, so getAllBanks must not be called before open.
     */
    private SQLiteDatabase db;

    public DatabaseAdapter(Context context) {
        helper = new DatabaseHelper(context);
    }

    public void open() {
        db = helper.getReadableDatabase();
    }

    /** Every bank in the file's order; column 0 is _id. */
    public Cursor getAllBanks() {
        // Rows are inserted in file order with auto-assigned integer keys, so ordering by _id
        // returns them in CSV order.
        return db.query("banks", new String[]{"_id", "name", "image", "enquiry", "customer"}, null, null, null, null, "_id");
    }

    public static class DatabaseHelper extends SQLiteOpenHelper {

        private final Context context;

        DatabaseHelper(Context context) {
            // Version 1 and an empty onUpgrade mean the schema is only ever built by onCreate.
            super(context, "banks.db", null, 1);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE banks (_id INTEGER PRIMARY KEY, name TEXT NOT NULL, image TEXT NOT NULL, enquiry TEXT NOT NULL, customer TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        /** Fills the empty table from assets/banks.csv, whose first line is the header. */
        public void createDatabase() throws IOException {
            SQLiteDatabase db = getWritableDatabase();
            // Any existing row skips the import, so repeated calls never duplicate banks. A partly
            // filled table is never topped up.
            if (DatabaseUtils.queryNumEntries(db, "banks") > 0) {
                return;
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("banks.csv"), StandardCharsets.UTF_8))) {
                // Reads and throws away the header line. An empty file reads null here and inserts
                // nothing.
                reader.readLine();
                // All rows go in one transaction: an exception before setTransactionSuccessful
                // makes endTransaction roll every insert back.
                db.beginTransaction();
                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // A plain comma split means no field may contain a comma. A line "A,b,1,2"
                        // gives name A, image b, enquiry 1 and customer 2. A line with fewer than
                        // four fields throws ArrayIndexOutOfBoundsException and rolls back the
                        // import.
                        String[] fields = line.split(",");
                        ContentValues values = new ContentValues();
                        values.put("name", fields[0]);
                        values.put("image", fields[1]);
                        values.put("enquiry", fields[2]);
                        values.put("customer", fields[3]);
                        db.insertOrThrow("banks", null, values);
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
        }
    }
}
