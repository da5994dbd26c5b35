/*
 * Reads and writes the driver's working state in the single-row Operation and Vehicle tables, and
 * per-vehicle flags in the VehicleType rows. Writers to the single-row tables go through
 * DatabaseHelper.saveSingleRow and touch only the columns they pass. Each getter with a primitive
 * result reads through DatabaseHelper.firstNumber, so a missing row or a NULL column comes back as
 * 0 or false. getOperation and getShift share readShift, which needs the shiftId and shiftName
 * columns in the cursor it is given.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * Static helpers over the driver's working state: the one-row Operation and Vehicle tables, and the
 * VehicleType rows with their per-vehicle flags.
 */
class OperationDao {

    /**
     * Reads the first row of Operation and returns null when the table is empty. Columns are found
     * by name, so the order of the columns in the table does not matter.
     */
    static Operation getOperation(SQLiteDatabase db) {
        Operation operation = null;
        Cursor cursor = db.rawQuery("SELECT * FROM Operation", null);
        if (cursor.moveToFirst()) {
            operation = new Operation();
            operation.setStatusDriver(cursor.getInt(cursor.getColumnIndex("statusDriver")));
            operation.setStar(cursor.getInt(cursor.getColumnIndex("star")));
            // Booleans are stored as 0 or 1, and any positive value reads as true; a NULL column
            // reads as 0 and so as false.
            operation.setLike(cursor.getInt(cursor.getColumnIndex("liked")) > 0);
            operation.setHidePrice(cursor.getInt(cursor.getColumnIndex("hidePrice")) > 0);
            operation.setQueueId(cursor.getString(cursor.getColumnIndex("queueId")));
            operation.setJoinedQueue(cursor.getInt(cursor.getColumnIndex("joinQueue")) > 0);
            operation.setPosition(cursor.getString(cursor.getColumnIndex("position")));
            operation.setTime(cursor.getLong(cursor.getColumnIndex("time")));
            operation.setLastTimeDuration(cursor.getLong(cursor.getColumnIndex("lastTimeDuration")));
            operation.setDuration(cursor.getLong(cursor.getColumnIndex("duration")));
            // Passes the same cursor, which works because SELECT * includes shiftId and shiftName.
            operation.setShift(readShift(cursor));
        }
        cursor.close();
        return operation;
    }

    /**
     * Writes every column at once, so a full Operation replaces the whole stored row, or becomes
     * the row when the table is empty.
     */
    static void addOperation(SQLiteDatabase db, Operation operation) {
        ContentValues values = new ContentValues();
        values.put("statusDriver", operation.getStatusDriver());
        values.put("star", operation.getStar());
        values.put("liked", operation.isLike() ? 1 : 0);
        values.put("hidePrice", operation.isHidePrice() ? 1 : 0);
        values.put("queueId", operation.getQueueId());
        values.put("joinQueue", operation.isJoinedQueue() ? 1 : 0);
        values.put("position", operation.getPosition());
        values.put("time", operation.getTime());
        values.put("lastTimeDuration", operation.getLastTimeDuration());
        values.put("duration", operation.getDuration());
        Shift shift = operation.getShift();
        // A null shift writes NULL into both shift columns, which readShift later turns back into
        // a null shift.
        values.put("shiftId", shift == null ? null : shift.getShiftId());
        values.put("shiftName", shift == null ? null : shift.getName());
        DatabaseHelper.saveSingleRow(db, "Operation", values);
    }

    static int getStatusDriver(SQLiteDatabase db) {
        // An empty table reads as status 0.
        return (int) DatabaseHelper.firstNumber(db, "SELECT statusDriver FROM Operation");
    }

    /**
     * Writes only statusDriver. On an empty table this inserts a row whose other columns are NULL,
     * and getOperation reads those as 0, false or null.
     */
    static void updateStatusDriver(SQLiteDatabase db, int status) {
        ContentValues values = new ContentValues();
        values.put("statusDriver", status);
        DatabaseHelper.saveSingleRow(db, "Operation", values);
    }

    static void updateStar(SQLiteDatabase db, int star) {
        ContentValues values = new ContentValues();
        values.put("star", star);
        DatabaseHelper.saveSingleRow(db, "Operation", values);
    }

    static void updateLike(SQLiteDatabase db, boolean like) {
        ContentValues values = new ContentValues();
        values.put("liked", like ? 1 : 0);
        DatabaseHelper.saveSingleRow(db, "Operation", values);
    }

    /**
     * False when the table is empty or the column is NULL.
     */
    static boolean isHidePrice(SQLiteDatabase db) {
        return DatabaseHelper.firstNumber(db, "SELECT hidePrice FROM Operation") > 0;
    }

    static String getQueueId(SQLiteDatabase db) {
        // Null when the table is empty or the column is NULL.
        return DatabaseHelper.firstString(db, "SELECT queueId FROM Operation");
    }

    static String getPosition(SQLiteDatabase db) {
        return DatabaseHelper.firstString(db, "SELECT position FROM Operation");
    }

    static boolean isJoinedQueue(SQLiteDatabase db) {
        return DatabaseHelper.firstNumber(db, "SELECT joinQueue FROM Operation") > 0;
    }

    static void setJoinQueue(SQLiteDatabase db, boolean isJoinQueue) {
        ContentValues values = new ContentValues();
        values.put("joinQueue", isJoinQueue ? 1 : 0);
        DatabaseHelper.saveSingleRow(db, "Operation", values);
    }

    /**
     * flag tells whether the driver is in the queue, at position in queueId.
     */
    static void updateOperation(SQLiteDatabase db, boolean flag, String queueId, String position) {
        // All three queue columns are written in one update, so they change together. For example,
        // false, null, null stores 0, NULL and NULL.
        ContentValues values = new ContentValues();
        values.put("joinQueue", flag ? 1 : 0);
        values.put("queueId", queueId);
        values.put("position", position);
        DatabaseHelper.saveSingleRow(db, "Operation", values);
    }

    static long getTime(SQLiteDatabase db) {
        // An empty table reads as 0.
        return (long) DatabaseHelper.firstNumber(db, "SELECT time FROM Operation");
    }

    static void updateDuration(SQLiteDatabase db, long lastTimeDuration, long duration) {
        // Both duration columns are written in one update, so they change together.
        ContentValues values = new ContentValues();
        values.put("lastTimeDuration", lastTimeDuration);
        values.put("duration", duration);
        DatabaseHelper.saveSingleRow(db, "Operation", values);
    }

    /**
     * Null when the table is empty or when the stored shiftId is NULL.
     */
    static Shift getShift(SQLiteDatabase db) {
        Shift shift = null;
        Cursor cursor = db.rawQuery("SELECT shiftId, shiftName FROM Operation", null);
        if (cursor.moveToFirst()) {
            shift = readShift(cursor);
        }
        cursor.close();
        return shift;
    }

    private static Shift readShift(Cursor cursor) {
        // Only shiftId decides whether there is a shift. A row with an id and a NULL name gives a
        // Shift whose name is null.
        if (cursor.isNull(cursor.getColumnIndex("shiftId"))) {
            return null;
        }
        Shift shift = new Shift();
        shift.setShiftId(cursor.getString(cursor.getColumnIndex("shiftId")));
        shift.setName(cursor.getString(cursor.getColumnIndex("shiftName")));
        return shift;
    }

    static void addVehicle(SQLiteDatabase db, Vehicle vehicle) {
        ContentValues values = new ContentValues();
        values.put("vehicleId", vehicle.getVehicleId());
        values.put("plateNumber", vehicle.getPlateNumber());
        // Vehicle holds at most one row here, so adding a vehicle overwrites the stored one rather
        // than adding another.
        DatabaseHelper.saveSingleRow(db, "Vehicle", values);
    }

    static Vehicle getVehicle(SQLiteDatabase db) {
        Vehicle vehicle = null;
        Cursor cursor = db.rawQuery("SELECT vehicleId, plateNumber FROM Vehicle", null);
        if (cursor.moveToFirst()) {
            vehicle = new Vehicle();
            // Indexes 0 and 1 follow the column order of the SELECT above.
            vehicle.setVehicleId(cursor.getString(0));
            vehicle.setPlateNumber(cursor.getString(1));
        }
        cursor.close();
        return vehicle;
    }

    static String getPlateNumber(SQLiteDatabase db) {
        return DatabaseHelper.firstString(db, "SELECT plateNumber FROM Vehicle");
    }

    /**
     * The fleet's car-hailing setting, which FleetDao stores.
     */
    static boolean getCarHailing(SQLiteDatabase db) {
        // The carHailing column is TEXT, and only the exact string "true" counts. NULL, a missing
        // row or any other text, such as "1", gives false.
        return "true".equals(DatabaseHelper.firstString(db, "SELECT carHailing FROM FleetInfo"));
    }

    /**
     * Replaces all vehicle types with the given list.
     */
    static void addVehicleType(SQLiteDatabase db, List<VehicleType> vehicleTypes) {
        // Deleting every row first means types missing from the new list are dropped, and an empty
        // list leaves the table empty.
        db.delete("VehicleType", null, null);
        for (VehicleType type : vehicleTypes) {
            ContentValues values = new ContentValues();
            values.put("vehicleId", type.getVehicleId());
            values.put("hideDesRV", type.isHideDesRV() ? 1 : 0);
            values.put("ea", type.isEa() ? 1 : 0);
            values.put("eb", type.isEb() ? 1 : 0);
            values.put("hideDesOD", type.isHideDesOD() ? 1 : 0);
            db.insert("VehicleType", null, values);
        }
    }

    static boolean isHideDesRV(SQLiteDatabase db, String vehicleId) {
        // An unknown vehicleId finds no row and reads as 0, so false. If the same vehicleId
        // appears more than once, only the first matching row counts. isEa, isEb and isHideDesOD
        // follow the same rule for their columns.
        return DatabaseHelper.firstNumber(db, "SELECT hideDesRV FROM VehicleType WHERE vehicleId = ?", vehicleId) > 0;
    }

    static boolean isEa(SQLiteDatabase db, String vehicleId) {
        return DatabaseHelper.firstNumber(db, "SELECT ea FROM VehicleType WHERE vehicleId = ?", vehicleId) > 0;
    }

    static boolean isEb(SQLiteDatabase db, String vehicleId) {
        return DatabaseHelper.firstNumber(db, "SELECT eb FROM VehicleType WHERE vehicleId = ?", vehicleId) > 0;
    }

    static boolean isHideDesOD(SQLiteDatabase db, String vehicleId) {
        return DatabaseHelper.firstNumber(db, "SELECT hideDesOD FROM VehicleType WHERE vehicleId = ?", vehicleId) > 0;
    }
}
