/*
 * Maps Booking objects to and from SQLite rows in three tables keyed by bookId: Booking, Tracking
 * for location points and Message for messages. toContentValues writes every column, and read
 * builds Bookings back with the help of readDestination. Single-column updates go through update,
 * filtered by bookId, except the pick-up and destination-distance updates, which change every row.
 * Reads that take the first row of a query with no ORDER BY get whichever row SQLite returns
 * first.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers over the Booking table, one row a bookId, and the Tracking and Message rows of each
 * booking. The calls without a bookId act on every booking held.
 */
class BookingDao {

    /**
     * The status a booking takes when its trip starts.
     */
    static final int STATUS_ENGAGED = 5;

    static List<Booking> getBooks(SQLiteDatabase db) {
        // Every held booking, in no set order; the list is empty when there are none.
        return read(db, "SELECT * FROM Booking");
    }

    /**
     * The first booking whose trip has ended, or null.
     */
    static Booking getBookingForPayment(SQLiteDatabase db) {
        List<Booking> bookings = read(db, "SELECT * FROM Booking WHERE endTrip = 1");
        return bookings.isEmpty() ? null : bookings.get(0);
    }

    static Booking getBooking(SQLiteDatabase db, String bookId) {
        // Null when no row has this bookId.
        List<Booking> bookings = read(db, "SELECT * FROM Booking WHERE bookId = ?", bookId);
        return bookings.isEmpty() ? null : bookings.get(0);
    }

    static List<Booking> getListBooking(SQLiteDatabase db, int statusBooking, int period) {
        // Rows must match both filters; a query for status 5 and period 0 skips a status 5 row
        // whose period is 1.
        return read(db, "SELECT * FROM Booking WHERE status = ? AND period = ?", String.valueOf(statusBooking), String.valueOf(period));
    }

    static void deleteBook(SQLiteDatabase db, String bookId) {
        // Removes only the Booking row; its Tracking and Message rows stay until
        // cleanTrackingAndMessage or clearBook runs.
        db.delete("Booking", "bookId = ?", new String[]{bookId});
    }

    static String getVehicleType(SQLiteDatabase db) {
        // The vehicle type of the first row read; with several bookings, any one of them may
        // answer.
        return DatabaseHelper.firstString(db, "SELECT vehicleType FROM Booking");
    }

    static long getLastTimeDuration(SQLiteDatabase db, String bookId) {
        // firstNumber's double is cast to long, dropping any fraction: 12.9 becomes 12.
        return (long) DatabaseHelper.firstNumber(db, "SELECT lastTimeDuration FROM Booking WHERE bookId = ?", bookId);
    }

    static long getDuration(SQLiteDatabase db, String bookId) {
        return (long) DatabaseHelper.firstNumber(db, "SELECT duration FROM Booking WHERE bookId = ?", bookId);
    }

    static double getTip(SQLiteDatabase db, String bookId) {
        // Kept as a double, unlike the two duration reads.
        return DatabaseHelper.firstNumber(db, "SELECT tip FROM Booking WHERE bookId = ?", bookId);
    }

    static void addListBooking(SQLiteDatabase db, List<Booking> bookings) {
        // Each booking goes through addBook, so a bookId already held is replaced, not duplicated.
        for (Booking booking : bookings) {
            addBook(db, booking);
        }
    }

    static boolean isNotEmpty(SQLiteDatabase db) {
        // True as soon as one Booking row exists.
        return DatabaseHelper.firstString(db, "SELECT bookId FROM Booking") != null;
    }

    static boolean hasBook(SQLiteDatabase db, String bookId) {
        // Tests a single bookId; isNotEmpty makes the same test over all rows.
        return DatabaseHelper.firstString(db, "SELECT bookId FROM Booking WHERE bookId = ?", bookId) != null;
    }

    /**
     * A booking with a bookId already held replaces it.
     */
    static void addBook(SQLiteDatabase db, Booking booking) {
        db.insertWithOnConflict("Booking", null, toContentValues(booking), SQLiteDatabase.CONFLICT_REPLACE);
    }

    static void updateBook(SQLiteDatabase db, Booking booking) {
        // Writes every column, destinations included, over the row with this bookId; no row is
        // added when the bookId is not held.
        update(db, booking.getBookId(), toContentValues(booking));
    }

    static void updateStatusAndCancel(SQLiteDatabase db, String bookId, int status, int cancelStatus) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        values.put("cancelStatus", cancelStatus);
        update(db, bookId, values);
    }

    static void updateStatusByCode(SQLiteDatabase db, int status, String bookId) {
        // Takes status before bookId, the reverse of updateStatus, and forwards both unchanged.
        updateStatus(db, bookId, status);
    }

    static void updateStatus(SQLiteDatabase db, String bookId, int status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        update(db, bookId, values);
    }

    static void updateStatusAndStartTrip(SQLiteDatabase db, String bookId, int time) {
        ContentValues values = new ContentValues();
        // Starting a trip always sets the engaged status along with the start time.
        values.put("status", STATUS_ENGAGED);
        values.put("startTime", time);
        update(db, bookId, values);
    }

    static void updateStatusFlag(SQLiteDatabase db, String bookId, boolean isEndTrip) {
        ContentValues values = new ContentValues();
        // Booleans are stored as 1 or 0, which read and the endTrip queries rely on.
        values.put("endTrip", isEndTrip ? 1 : 0);
        update(db, bookId, values);
    }

    static boolean isCancelTripOnWay(SQLiteDatabase db) {
        // Looks across every booking, not at one bookId.
        return DatabaseHelper.firstString(db, "SELECT bookId FROM Booking WHERE cancelStatus > 0") != null;
    }

    static boolean isNotCompleteBook(SQLiteDatabase db) {
        return DatabaseHelper.firstString(db, "SELECT bookId FROM Booking WHERE endTrip = 0") != null;
    }

    static void updateDuration(SQLiteDatabase db, long lastTimeDuration, long duration, String bookId) {
        ContentValues values = new ContentValues();
        values.put("lastTimeDuration", lastTimeDuration);
        values.put("duration", duration);
        update(db, bookId, values);
    }

    static void updateNote(SQLiteDatabase db, String bookId, String note) {
        ContentValues values = new ContentValues();
        values.put("note", note);
        // The note replaces any earlier one, and null clears it.
        update(db, bookId, values);
    }

    static void updatePickUpLocation(SQLiteDatabase db, double lat, double lng) {
        ContentValues values = new ContentValues();
        values.put("pickUpLat", lat);
        values.put("pickUpLng", lng);
        // With no where clause, the pick-up point of every held booking is overwritten.
        db.update("Booking", values, null, null);
    }

    static void updateDestination(SQLiteDatabase db, String bookId, Destination destination) {
        // A null destination writes nulls, after which read gives the booking no destination;
        // distanceHardware is left as it was.
        update(db, bookId, putDestination(new ContentValues(), "des", destination));
    }

    static void updateExDestination(SQLiteDatabase db, String bookId, Destination destination) {
        update(db, bookId, putDestination(new ContentValues(), "exDes", destination));
    }

    static void updateDestinationAndDistanceHardware(SQLiteDatabase db, Destination destination) {
        ContentValues values = putDestination(new ContentValues(), "des", destination);
        values.put("distanceHardware", destination.getDistance());
        // Updates every booking's destination and distance, unlike updateDestination, which takes
        // a bookId and leaves the distance alone.
        db.update("Booking", values, null, null);
    }

    /**
     * Removes every booking with its tracking and messages.
     */
    static void clearBook(SQLiteDatabase db) {
        db.delete("Booking", null, null);
        db.delete("Tracking", null, null);
        db.delete("Message", null, null);
    }

    static void cleanTrackingAndMessage(SQLiteDatabase db, String bookId) {
        // Only the tracking points and messages go; the Booking row stays.
        db.delete("Tracking", "bookId = ?", new String[]{bookId});
        db.delete("Message", "bookId = ?", new String[]{bookId});
    }

    static boolean addTrackingLocation(SQLiteDatabase db, double lat, double lng, String bookId) {
        ContentValues values = new ContentValues();
        values.put("bookId", bookId);
        values.put("lat", lat);
        values.put("lng", lng);
        // True when the row was inserted, since SQLiteDatabase.insert returns -1 on failure.
        return db.insert("Tracking", null, values) != -1;
    }

    static WayPoints getListWayPoints(SQLiteDatabase db, String bookId) {
        WayPoints wayPoints = new WayPoints();
        // rowid order gives the points in the order they were added.
        Cursor cursor = db.rawQuery("SELECT lat, lng FROM Tracking WHERE bookId = ? ORDER BY rowid", new String[]{bookId});
        while (cursor.moveToNext()) {
            wayPoints.add(cursor.getDouble(0), cursor.getDouble(1));
        }
        cursor.close();
        return wayPoints;
    }

    static ArrayList<Message> getMessages(SQLiteDatabase db, String bookId) {
        ArrayList<Message> messages = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT messageId, content, status, send FROM Message WHERE bookId = ? ORDER BY rowid", new String[]{bookId});
        while (cursor.moveToNext()) {
            Message message = new Message();
            message.setMessageId(cursor.getString(0));
            message.setContent(cursor.getString(1));
            message.setStatus(cursor.getInt(2));
            // send holds 1 for a message added by addMessageSend and 0 for one added by
            // addMessageReceiver.
            message.setSend(cursor.getInt(3) > 0);
            messages.add(message);
        }
        cursor.close();
        return messages;
    }

    static void addMessageReceiver(SQLiteDatabase db, Message message, String bookId) {
        addMessage(db, message, bookId, false);
    }

    static void addMessageSend(SQLiteDatabase db, Message message, String bookId) {
        addMessage(db, message, bookId, true);
    }

    static void updateMessageStatus(SQLiteDatabase db, String messageId, int statusMessage) {
        ContentValues values = new ContentValues();
        values.put("status", statusMessage);
        // Matched by messageId alone, across every booking.
        db.update("Message", values, "messageId = ?", new String[]{messageId});
    }

    private static void addMessage(SQLiteDatabase db, Message message, String bookId, boolean send) {
        ContentValues values = new ContentValues();
        values.put("messageId", message.getMessageId());
        values.put("bookId", bookId);
        values.put("content", message.getContent());
        values.put("status", message.getStatus());
        values.put("send", send ? 1 : 0);
        // The send flag is the only value that tells sent messages from received ones when they
        // are read back.
        db.insert("Message", null, values);
    }

    private static void update(SQLiteDatabase db, String bookId, ContentValues values) {
        // Shared by the per-booking updates; a bookId that is not held changes nothing.
        db.update("Booking", values, "bookId = ?", new String[]{bookId});
    }

    private static ContentValues putDestination(ContentValues values, String prefix, Destination destination) {
        // With prefix des the columns are desAddress, desLat and desLng; a null destination clears
        // all three.
        values.put(prefix + "Address", destination == null ? null : destination.getAddress());
        values.put(prefix + "Lat", destination == null ? null : destination.getLat());
        values.put(prefix + "Lng", destination == null ? null : destination.getLng());
        return values;
    }

    private static ContentValues toContentValues(Booking booking) {
        ContentValues values = new ContentValues();
        values.put("bookId", booking.getBookId());
        values.put("status", booking.getStatus());
        values.put("cancelStatus", booking.getCancelStatus());
        values.put("period", booking.getPeriod());
        values.put("vehicleType", booking.getVehicleType());
        values.put("startTime", booking.getStartTime());
        values.put("endTrip", booking.isEndTrip() ? 1 : 0);
        values.put("lastTimeDuration", booking.getLastTimeDuration());
        values.put("duration", booking.getDuration());
        values.put("tip", booking.getTip());
        values.put("note", booking.getNote());
        values.put("pickUpLat", booking.getPickUpLat());
        values.put("pickUpLng", booking.getPickUpLng());
        putDestination(values, "des", booking.getDestination());
        // The destination's distance goes to distanceHardware; the extra destination's distance is
        // not saved.
        values.put("distanceHardware", booking.getDestination() == null ? null : booking.getDestination().getDistance());
        putDestination(values, "exDes", booking.getExDestination());
        return values;
    }

    private static List<Booking> read(SQLiteDatabase db, String sql, String... args) {
        List<Booking> bookings = new ArrayList<>();
        // Columns are found by name, so the query must return every Booking column, as the SELECT
        // * queries here do.
        Cursor cursor = db.rawQuery(sql, args);
        while (cursor.moveToNext()) {
            Booking booking = new Booking();
            booking.setBookId(cursor.getString(cursor.getColumnIndex("bookId")));
            booking.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            booking.setCancelStatus(cursor.getInt(cursor.getColumnIndex("cancelStatus")));
            booking.setPeriod(cursor.getInt(cursor.getColumnIndex("period")));
            booking.setVehicleType(cursor.getString(cursor.getColumnIndex("vehicleType")));
            booking.setStartTime(cursor.getInt(cursor.getColumnIndex("startTime")));
            booking.setEndTrip(cursor.getInt(cursor.getColumnIndex("endTrip")) > 0);
            booking.setLastTimeDuration(cursor.getLong(cursor.getColumnIndex("lastTimeDuration")));
            booking.setDuration(cursor.getLong(cursor.getColumnIndex("duration")));
            booking.setTip(cursor.getDouble(cursor.getColumnIndex("tip")));
            booking.setNote(cursor.getString(cursor.getColumnIndex("note")));
            booking.setPickUpLat(cursor.getDouble(cursor.getColumnIndex("pickUpLat")));
            booking.setPickUpLng(cursor.getDouble(cursor.getColumnIndex("pickUpLng")));
            Destination destination = readDestination(cursor, "des");
            if (destination != null) {
                // The distance is attached only when a destination exists, so a stored distance on
                // a row with a null desLat is dropped.
                destination.setDistance(cursor.getDouble(cursor.getColumnIndex("distanceHardware")));
            }
            booking.setDestination(destination);
            booking.setExDestination(readDestination(cursor, "exDes"));
            bookings.add(booking);
        }
        cursor.close();
        return bookings;
    }

    /**
     * Null where the booking has no such destination.
     */
    private static Destination readDestination(Cursor cursor, String prefix) {
        // Only the Lat column decides: a row with an address but a null latitude reads as no
        // destination.
        if (cursor.isNull(cursor.getColumnIndex(prefix + "Lat"))) {
            return null;
        }
        Destination destination = new Destination();
        destination.setAddress(cursor.getString(cursor.getColumnIndex(prefix + "Address")));
        destination.setLat(cursor.getDouble(cursor.getColumnIndex(prefix + "Lat")));
        destination.setLng(cursor.getDouble(cursor.getColumnIndex(prefix + "Lng")));
        return destination;
    }
}
