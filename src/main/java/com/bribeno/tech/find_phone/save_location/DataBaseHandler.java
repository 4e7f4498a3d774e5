/*
 * Owns an SQLite file holding three tables, but only the SaveLocation table has insert, query and
 * delete methods here. onCreate builds all tables on first open, and onUpgrade drops and rebuilds
 * every one of them. Each query method opens the writable database and returns a cursor that the
 * caller must close.
 */
package com.bribeno.tech.find_phone.save_location;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

public class DataBaseHandler extends SQLiteOpenHelper {


    public static final String DATA_BASE_NAME = "Locationdata.db";

    /**
     * Column names shared by the Trotline and SaveLocation tables. SaveLocation uses only Colmn1
     * to Colmn4 and Colmn8.
     */
    public static final String Table_Name = "Trotline";
    public static final String Colmn1 = "Id";
    public static final String Colmn2 = "TrotlineName";
    public static final String Colmn3 = "Latitude";
    public static final String Colmn4 = "Longitude";
    public static final String Colmn5 = "DestiLatitude";
    public static final String Colmn6 = "DestiLongitude";
    public static final String Colmn7 = "Distances";
    public static final String Colmn8 = "Note";

    /**
     * Names for CachesTable, which reuses Colmn1 as its Id key. Colm4, Colm5 and Colm8 carry the
     * same text as Colmn3, Colmn4 and Colmn8.
     */
    public static final String InsertCachesTable = "CachesTable";
    public static final String Colm1 = "CatchName";
    public static final String Colm2 = "Dates";
    public static final String Colm3 = "Times";
    public static final String Colm4 = "Latitude";
    public static final String Colm5 = "Longitude";
    public static final String Colm6 = "Length";
    public static final String Colm7 = "Weight";
    public static final String Colm8 = "Note";
    public static final String Colm9 = "ImgOne";
    public static final String Colm10 = "ImgTwo";
    public static final String Colm11 = "ImgThree";
    public static final String Colm12 = "ImgFour";
    public static final String Colm13 = "ImgFive";
    public static final String Colm14 = "ImgSix";
    public static final String Colm15 = "ImgSeven";
    public static final String Colm16 = "ImgEight";
    public static final String Colm17 = "ImgNine";
    public static final String Colm18 = "ImgTen";

    public static final String SaveLocationTable = "SaveLocation";


    public DataBaseHandler(Context context) {
        // The schema version is 1. Raising it makes SQLiteOpenHelper call onUpgrade, which
        // discards every stored row.
        super(context, DATA_BASE_NAME, null, 1);
    }


    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        sqLiteDatabase.execSQL(
                "create table " + Table_Name +
                        "(" +
                        Colmn1 + " INTEGER PRIMARY KEY AUTOINCREMENT , " +
                        Colmn2 + " TEXT , " +
                        Colmn3 + " TEXT , " +
                        Colmn4 + " TEXT, " +
                        Colmn5 + " TEXT , " +
                        Colmn6 + " TEXT, " +
                        Colmn7 + " TEXT, " +
                        Colmn8 + " TEXT )"
        );

        // The column order here fixes the indexes that readers use: 0 Id, 1 TrotlineName, 2
        // Latitude, 3 Longitude, 4 Note.
        sqLiteDatabase.execSQL(
                "create table " + SaveLocationTable +
                        "(" +
                        Colmn1 + " INTEGER PRIMARY KEY AUTOINCREMENT , " +
                        Colmn2 + " TEXT , " +
                        Colmn3 + " TEXT , " +
                        Colmn4 + " TEXT, " +
                        Colmn8 + " TEXT )"
        );

        sqLiteDatabase.execSQL(
                "create table " + InsertCachesTable +
                        "(" +
                        Colmn1 + " INTEGER PRIMARY KEY AUTOINCREMENT , " +
                        Colm1 + " TEXT , " +
                        Colm2 + " TEXT , " +
                        Colm3 + " TEXT, " +
                        Colm4 + " TEXT , " +
                        Colm5 + " TEXT, " +
                        Colm6 + " TEXT , " +
                        Colm7 + " TEXT, " +
                        Colm8 + " TEXT , " +
                        Colm9 + " TEXT , " +
                        Colm10 + " TEXT , " +
                        Colm11 + " TEXT , " +
                        Colm12 + " TEXT , " +
                        Colm13 + " TEXT ," +
                        Colm14 + " TEXT , " +
                        Colm15 + " TEXT , " +
                        Colm16 + " TEXT , " +
                        Colm17 + " TEXT ," +
                        Colm18 + " TEXT )"
        );


    }

    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + Table_Name);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + SaveLocationTable);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + InsertCachesTable);

        // Recreates the tables empty after dropping them, so the schema always matches onCreate.
        onCreate(sqLiteDatabase);

    }

    /**
     * From the map screen, TrotlineName receives the address text and Note receives the date
     * label. All values are stored as TEXT.
     */
    public boolean insertSaveLocation(String TrotlineName, String Latitude, String Longitude, String Note) {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(Colmn2, TrotlineName);
        values.put(Colmn3, Latitude);
        values.put(Colmn4, Longitude);
        values.put(Colmn8, Note);

        // SQLiteDatabase.insert returns the new row id, or -1 on error, so true means a row was
        // written.
        return sqLiteDatabase.insert(SaveLocationTable, null, values) != -1;

    }

    public Cursor getAllSaveLocation() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        return sqLiteDatabase.rawQuery("SELECT * FROM " + SaveLocationTable, null);
    }

    public Cursor getSingleSaveLocation(String id) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // Round-tripping through Integer.parseInt turns "007" into "7". A null or non-numeric id
        // throws NumberFormatException before the query runs, so only an optional sign and digits
        // reach the SQL.
        id = String.valueOf(Integer.parseInt(id));
        // Id is compared to a quoted string. The INTEGER affinity of the key column makes SQLite
        // convert that text to a number for the comparison.
        return sqLiteDatabase.rawQuery("SELECT * FROM " + SaveLocationTable + " WHERE Id='" + id + "'", null);
    }

    @SuppressLint({"WrongConstant", "ShowToast"})
    public void deleteSingleSaveLocation(String id, Context mContext) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // Uses the same parse step as getSingleSaveLocation. Deleting an id that does not exist
        // removes no rows but still shows the toast.
        sqLiteDatabase.execSQL("DELETE FROM " + SaveLocationTable + " WHERE Id='" + Integer.parseInt(id) + "'");
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(mContext, "Deleted successfully.", 0).show();
    }
}
