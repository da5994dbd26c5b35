/*
 * Defines the schema of the SQLite file driver.db at version 1 and creates all its tables the
 * first time the file is opened. It also gives the DAO classes static helpers that read one value
 * or write one row. firstString and firstNumber each run a query, take column 0 of the first row
 * and close the cursor before returning. saveSingleRow gives the tables meant to hold a single row
 * an update-or-insert that needs no key.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates every table the DAOs use, and reads single values for them.
 */
class DatabaseHelper extends SQLiteOpenHelper {

    private static final String NAME = "driver.db";

    /**
     * Each entry is a table name followed by its parenthesised column list, and onCreate puts
     * "CREATE TABLE " in front of it, so new entries must keep that form. Only Booking, Receipt
     * and ConfigParameter declare a primary key, so an insert with CONFLICT_REPLACE replaces a row
     * by key only in those three; in the other tables it just adds a row.
     */
    private static final String[] TABLES = {
            "User (" + UserDao.userSchema + ")",
            "FleetInfo (fleetId TEXT, unitDistance TEXT, name TEXT, phone TEXT, driverAppAlert REAL, maskedPhoneNumber TEXT,"
                    + " staticKey TEXT, staticKeyQUp TEXT, googleAddress INTEGER, multipleOptions INTEGER, A_value INTEGER,"
                    + " A_isLimited TEXT, carHailing TEXT, standInQueue TEXT, hardwareMeter TEXT, licensePlate TEXT,"
                    + " editAvatar TEXT, format24Hour TEXT, showEnterCard TEXT, driverSettlement TEXT, enableTransactionFee TEXT,"
                    + " enableDriverDeduc TEXT, switchMap TEXT, showPromo TEXT, documentMenu TEXT, multiGateway TEXT,"
                    + " drvRating INTEGER, aboutSetting TEXT)",
            "PaymentMethod (P_type TEXT, P_gateway TEXT, P_isActive INTEGER, p_zipCode INTEGER, p_require_email INTEGER,"
                    + " p_require_name INTEGER)",
            "Currencies (C_iso TEXT, C_symbol TEXT)",
            "Banner (image TEXT, link TEXT)",
            "Booking (bookId TEXT PRIMARY KEY, status INTEGER, cancelStatus INTEGER, period INTEGER, vehicleType TEXT,"
                    + " startTime INTEGER, endTrip INTEGER, lastTimeDuration INTEGER, duration INTEGER, tip REAL, note TEXT,"
                    + " pickUpLat REAL, pickUpLng REAL, desAddress TEXT, desLat REAL, desLng REAL, distanceHardware REAL,"
                    + " exDesAddress TEXT, exDesLat REAL, exDesLng REAL)",
            "Tracking (bookId TEXT, lat REAL, lng REAL)",
            "Message (messageId TEXT, bookId TEXT, content TEXT, status INTEGER, send INTEGER)",
            "Operation (statusDriver INTEGER, star INTEGER, liked INTEGER, hidePrice INTEGER, queueId TEXT, joinQueue INTEGER,"
                    + " position TEXT, time INTEGER, lastTimeDuration INTEGER, duration INTEGER, shiftId TEXT, shiftName TEXT)",
            "Vehicle (vehicleId TEXT, plateNumber TEXT)",
            "VehicleType (vehicleId TEXT, hideDesRV INTEGER, ea INTEGER, eb INTEGER, hideDesOD INTEGER)",
            "Receipt (adjId TEXT PRIMARY KEY, total REAL)",
            "RvsSetting (inboxNumber INTEGER)",
            "ConfigParameter (module TEXT PRIMARY KEY, parameters TEXT)"
    };

    DatabaseHelper(Context context) {
        // The null cursor factory makes SQLiteOpenHelper use its default; 1 is the schema version
        // that onCreate builds.
        super(context, NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : TABLES) {
            // SQLiteOpenHelper calls onCreate only when the file does not exist yet, so a change
            // to TABLES reaches a device only after reset or a fresh install.
            db.execSQL("CREATE TABLE " + table);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Deletes the database file; opening it again creates every table, empty.
     */
    void reset(Context context) {
        context.deleteDatabase(NAME);
        getWritableDatabase();
    }

    /**
     * The first column of the first row as text, or null when there is no row.
     */
    static String firstString(SQLiteDatabase db, String sql, String... args) {
        Cursor cursor = db.rawQuery(sql, args);
        // getString returns null for a NULL column, so a row whose first value is NULL also gives
        // null.
        String result = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return result;
    }

    /**
     * The first column of the first row as a number, or 0 when there is no row.
     */
    static double firstNumber(SQLiteDatabase db, String sql, String... args) {
        Cursor cursor = db.rawQuery(sql, args);
        // A NULL value reads as 0 as well. Callers test the result with > 0, so a missing row, a
        // NULL and a stored 0 all count as false.
        double result = cursor.moveToFirst() ? cursor.getDouble(0) : 0;
        cursor.close();
        return result;
    }

    /**
     * Updates the one row of a one-row table, and inserts it when there is none yet.
     */
    static void saveSingleRow(SQLiteDatabase db, String table, ContentValues values) {
        // The update has no WHERE clause, so it writes every row and returns how many it changed;
        // 0 means the table is empty, and only then is a row inserted. Only the columns in values
        // are written. For example, updateStar with 5 on an empty Operation table inserts a row
        // whose star is 5 and whose other columns are all NULL.
        if (db.update(table, values, null, null) == 0) {
            db.insert(table, null, values);
        }
    }
}
