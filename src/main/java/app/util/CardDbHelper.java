/*
 * Opens the SQLite database named by DB_NAME at version 1 and creates one table, named by
 * tableName. The table holds card details: names, designation, contact fields, company, and two
 * image blobs. An upgrade drops the table and recreates it empty, so stored rows are lost.
 */
package app.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class CardDbHelper extends SQLiteOpenHelper
{
    public static String DB_NAME="EldaVio.db";
    public String tableName="CM";
    public CardDbHelper(Context context)
    {
        // A version of 1 is passed here; raising it makes the platform call onUpgrade on databases
        // that already exist.
        super(context,DB_NAME,null,1);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT makes SQLite never reuse the ID of a deleted row.
        String sqlQuery="CREATE TABLE "+tableName+" (ID INTEGER PRIMARY KEY AUTOINCREMENT, f_name TEXT, l_name TEXT, desig TEXT, email TEXT, number TEXT, c_name TEXT, c_add TEXT, cm_logo BLOB, p_photo BLOB)";
        db.execSQL(sqlQuery);
        Log.e("DDD","DB Created");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS "+tableName);
        String sqlQuery="CREATE TABLE "+tableName+" (ID INTEGER PRIMARY KEY AUTOINCREMENT, f_name TEXT, l_name TEXT, desig TEXT, email TEXT, number TEXT, c_name TEXT, c_add TEXT, cm_logo BLOB, p_photo BLOB)";
        db.execSQL(sqlQuery);
        Log.e("DDD","DB Created");
        Log.e("DDD","DB Upgrade");
    }
}
