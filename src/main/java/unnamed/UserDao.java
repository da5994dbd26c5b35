/*
 * Reads and writes the user record kept in the User table, with the SQLiteDatabase passed in on
 * every call. Each read takes only the cursor's first row, and when there is none it returns null,
 * false or an empty string. Writes update every row, and only saveUser inserts when nothing was
 * updated. The password is stored encrypted in the mk column through Crypto and decrypted on read.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;

class UserDao {

    /**
     * Column definitions for the User table, joined by commas with no trailing comma. The names
     * must match the string keys used by the queries and ContentValues below.
     */
    static String userSchema = "userId TEXT," +
            "firstName TEXT," +
            "lastName TEXT," +
            "mk TEXT," +
            "username TEXT," +
            "phone TEXT," +
            "countryPCode TEXT," +
            "fullPhone TEXT," +
            "email TEXT," +
            "avatar TEXT," +
            "driverType TEXT," +
            "deviceToken TEXT," +
            "driverLicenseNumber TEXT," +
            "companyName TEXT," +
            "fleetId TEXT," +
            "forceMeter INTEGER";

    static UserInfo getUser(SQLiteDatabase database) {
        UserInfo userInfo = null;
        Cursor cursor = database.rawQuery("SELECT * FROM User", null);

        // Values here are read by column name, so the column order of SELECT * does not matter.
        if (cursor.moveToFirst()) {

            userInfo = new UserInfo();

            userInfo.setPhoneFormat(new PhoneFormat(
                    cursor.getString(cursor.getColumnIndex("countryPCode")),
                    cursor.getString(cursor.getColumnIndex("phone")),
                    cursor.getString(cursor.getColumnIndex("fullPhone"))));

            // mk holds the password that saveUser encrypted; Crypto.decrypt reverses it.
            userInfo.setPassword(Crypto.decrypt(cursor.getString(cursor.getColumnIndex("mk"))));
            userInfo.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
            userInfo.setLastName(cursor.getString(cursor.getColumnIndex("lastName")));
            userInfo.setFirstName(cursor.getString(cursor.getColumnIndex("firstName")));
            userInfo.setAvatar(cursor.getString(cursor.getColumnIndex("avatar")));
            userInfo.setEmail(cursor.getString(cursor.getColumnIndex("email")));
            userInfo.setDeviceToken(cursor.getString(cursor.getColumnIndex("deviceToken")));
            userInfo.setFleetId(cursor.getString(cursor.getColumnIndex("fleetId")));
            userInfo.setUserName(cursor.getString(cursor.getColumnIndex("username")));

            // forceMeter is stored as 1 or 0, and any positive value reads back as true.
            userInfo.setDriverInfo(new DriverInfo(
                            cursor.getString(cursor.getColumnIndex("driverType")),
                            cursor.getString(cursor.getColumnIndex("driverLicenseNumber")),
                            new Company(cursor.getString(cursor.getColumnIndex("companyName"))),
                            cursor.getInt(cursor.getColumnIndex("forceMeter")) > 0
                    )
            );
        }

        cursor.close();

        return userInfo;
    }

    static DriverInfo getDriverInfo(SQLiteDatabase database) {

        DriverInfo driverInfo = null;

        // Columns are read by position below, so this SELECT must keep the order driverType,
        // driverLicenseNumber, companyName, forceMeter.
        Cursor cursor = database.rawQuery("SELECT driverType, driverLicenseNumber, companyName, forceMeter FROM User", null);

        if (cursor.moveToFirst()) {
            driverInfo = new DriverInfo(
                    cursor.getString(0),
                    cursor.getString(1),
                    new Company(cursor.getString(2)),
                    cursor.getInt(3) > 0);
        }

        cursor.close();

        return driverInfo;
    }

    static boolean isForceMeter(SQLiteDatabase database) {

        boolean forceMeter = false;

        Cursor cursor = database.rawQuery("SELECT forceMeter FROM User", null);

        if (cursor.moveToFirst()) {
            forceMeter = cursor.getInt(0) > 0;
        }

        cursor.close();

        return forceMeter;
    }

    static boolean hasUser(SQLiteDatabase database) {

        boolean hasRow;

        Cursor cursor = database.rawQuery("SELECT userId FROM User", null);

        // moveToFirst is true only when at least one row exists.
        hasRow = cursor.moveToFirst();

        cursor.close();

        return hasRow;
    }

    /**
     * A static synchronized method locks UserDao.class. Only this method and getFullPhone take
     * that lock, so it does not order them against the other methods.
     */
    synchronized static HashMap<String, String> getUserIdAndFleetId(SQLiteDatabase database) {
        HashMap<String, String> map;

        Cursor cursor = database.rawQuery("SELECT userId,fleetId from User", null);

        if (cursor.moveToFirst()) {
            map = new HashMap<>();
            map.put("userId", cursor.getString(cursor.getColumnIndex("userId")));
            map.put("fleetId", cursor.getString(cursor.getColumnIndex("fleetId")));

            // The cursor is closed on both the found path and the empty path before returning.
            cursor.close();
            return map;
        }
        cursor.close();

        return null;
    }

    /**
     * Phone format, driver info and company are dereferenced unconditionally, so each must be
     * non-null. The password passes through Crypto.encrypt before it is stored.
     */
    static void saveUser(SQLiteDatabase database, UserInfo user) {

        ContentValues values = new ContentValues();

        values.put("phone", user.getPhoneFormat().getNumber());
        values.put("countryPCode", user.getPhoneFormat().getCountry());
        values.put("fullPhone", user.getPhoneFormat().getFull());
        values.put("mk", Crypto.encrypt(user.getPassword()));
        values.put("userId", user.getUserId());
        values.put("username", user.getUserName());
        values.put("lastName", user.getLastName());
        values.put("firstName", user.getFirstName());
        // Appends "?&amp;" plus the current millis. For example, "a.png" at 1234567890123 is
        // stored as "a.png?&amp;1234567890123". A null avatar becomes the text "null?&amp;…".
        values.put("avatar", user.getAvatar() + "?&amp;" + System.currentTimeMillis());
        values.put("email", user.getEmail());
        values.put("deviceToken", user.getDeviceToken());
        values.put("fleetId", user.getFleetId());

        values.put("driverType", user.getDriverInfo().getDriverType());
        values.put("driverLicenseNumber", user.getDriverInfo().getDriverLicenseNumber());
        values.put("forceMeter", (user.getDriverInfo().isForceMeter()) ? 1 : 0);
        values.put("companyName", user.getDriverInfo().getCompany().getName());


        // A null where clause updates every row in User, and update returns how many rows changed.
        int i = database.update("User", values, null, null);

        // no existing row was updated, so insert the user
        if (i == 0) {
            database.insert("User", null, values);
        }
    }

    static void updateAvatar(SQLiteDatabase database, String avatar) {

        ContentValues values = new ContentValues();

        // Uses the same suffix and millisecond stamp as saveUser, so calls made at least a
        // millisecond apart store different values.
        values.put("avatar", avatar + "?&amp;" + System.currentTimeMillis());

        // Like updateDeviceToken, this only updates rows; with an empty table nothing is stored.
        database.update("User", values, null, null);
    }

    static String getUserId(SQLiteDatabase database) {
        String userId = null;

        Cursor cursor = database.rawQuery("SELECT userId from User", null);
        if (cursor.moveToFirst()) {
            userId = cursor.getString(0);
        }

        cursor.close();

        return userId;
    }

    static String getDriverType(SQLiteDatabase database) {
        String driverType = null;

        Cursor cursor = database.rawQuery("SELECT driverType from User", null);
        if (cursor.moveToFirst()) {
            driverType = cursor.getString(0);
        }

        cursor.close();

        return driverType;
    }

    synchronized static String getFullPhone(SQLiteDatabase database) {
        String phone = null;

        Cursor cursor = database.rawQuery("SELECT fullPhone FROM User", null);

        if (cursor.moveToFirst()) {
            phone = cursor.getString(0);
        }

        cursor.close();

        return phone;
    }

    static String getDeviceToken(SQLiteDatabase database) {
        // Starts as an empty string, so an empty table yields "" rather than the null the other
        // getters return. A NULL stored in the column still comes back as null.
        String token = "";

        Cursor cursor = database.rawQuery("SELECT deviceToken FROM User", null);
        if (cursor.moveToFirst()) {
            token = cursor.getString(0);
        }
        cursor.close();
        return token;
    }

    static void updateDeviceToken(SQLiteDatabase database, String deviceToken) {
        ContentValues values = new ContentValues();

        values.put("deviceToken", deviceToken);

        database.update("User", values, null, null);
    }
}
