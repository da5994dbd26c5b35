/*
 * Reads and writes app settings kept in SQLite: a FleetInfo table treated as one row of flags and
 * values, plus Currencies and PaymentMethod tables. Each getter runs a one-column query, reads
 * only the first row if there is one, closes its cursor and falls back to a fixed default when the
 * table has no rows. FleetInfo flags are stored as the text "true" or "false", while payment
 * method flags are stored as the integers 1 or 0. saveFleetInfo writes all three tables from one
 * FleetInfo object, and updateFleetOptions and savePaymentMethods later rewrite parts of the same
 * data. Callers pass in an open database; this class holds no connection and opens no transaction.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; every member is static and works only on the database passed in.
 */
class FleetDao {

    /**
     * Returns null when FleetInfo has no row, and also when the stored phone is SQL NULL.
     */
    static String getPhone(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT phone FROM FleetInfo", null);
        String result = null;
        if (cursor.moveToFirst()) {
            result = cursor.getString(0);
        }
        cursor.close();
        return result;
    }

    /**
     * Defaults to an empty string rather than null when FleetInfo has no row.
     */
    static String getUnitDistance(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT unitDistance FROM FleetInfo", null);
        String result = "";
        if (cursor.moveToFirst()) {
            result = cursor.getString(0);
        }
        cursor.close();
        return result;
    }


    /**
     * Defaults to 0 when FleetInfo has no row.
     */
    static double getDriverAppAlert(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT driverAppAlert FROM FleetInfo", null);
        double result = 0;
        if (cursor.moveToFirst()) {
            result = cursor.getDouble(0);
        }
        cursor.close();
        return result;
    }

    /**
     * The exact lowercase text "true" is the only value that yields true; "TRUE", "1", NULL or a
     * missing row all give false.
     */
    static boolean isSwitchMap(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT switchMap FROM FleetInfo", null);
        boolean result = false;
        if (cursor.moveToFirst()) {
            result = "true".equals(cursor.getString(0));
        }
        cursor.close();
        return result;
    }

    static boolean isShowPromo(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT showPromo FROM FleetInfo", null);
        boolean result = false;
        if (cursor.moveToFirst()) {
            result = "true".equals(cursor.getString(0));
        }
        cursor.close();
        return result;
    }

    static boolean isDocumentMenu(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT documentMenu FROM FleetInfo", null);
        boolean result = false;
        if (cursor.moveToFirst()) {
            result = "true".equals(cursor.getString(0));
        }
        cursor.close();
        return result;
    }

    /**
     * The result is true only when drvRating reads as 0, so a stored 5 gives false. With no row
     * the method also returns false, even though no rating was read.
     */
    static boolean isDrvRatingZero(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT drvRating FROM FleetInfo", null);
        boolean result = false;
        if (cursor.moveToFirst()) {
            result = cursor.getInt(0) == 0;
        }
        cursor.close();
        return result;
    }

    /**
     * The result is true only when the stored text is exactly "true"; with no row it is false.
     */
    static boolean isEditAvatar(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT editAvatar FROM FleetInfo", null);
        boolean result = false;
        if (cursor.moveToFirst()) {
            result = cursor.getString(0).equals("true");
        }
        cursor.close();
        return result;
    }

    /**
     * The column is looked up by name here rather than by position, and the result follows the
     * same "true"-only rule as the other flags.
     */
    static boolean isLicensePlate(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT licensePlate FROM FleetInfo", null);
        boolean result = false;
        if (cursor.moveToFirst()) {
            result = cursor.getString(cursor.getColumnIndex("licensePlate")).equals("true");
        }
        cursor.close();
        return result;
    }

    static boolean isStandInQueue(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT standInQueue FROM FleetInfo", null);
        boolean result = false;
        if (cursor.moveToFirst()) {
            result = "true".equals(cursor.getString(0));
        }
        cursor.close();
        return result;
    }

    /**
     * Returns the stored integer as is, or 0 when there is no row.
     */
    static int getGoogleAddress(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT googleAddress FROM FleetInfo", null);
        int result = 0;
        if (cursor.moveToFirst()) {
            result = cursor.getInt(0);
        }
        cursor.close();
        return result;
    }

    static boolean isHardwareMeter(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT hardwareMeter FROM FleetInfo", null);
        boolean result = false;
        if (cursor.moveToFirst()) {
            result = "true".equals(cursor.getString(0));
        }
        cursor.close();
        return result;
    }

    static boolean isShowEnterCard(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT showEnterCard FROM FleetInfo", null);
        boolean result = false;
        if (cursor.moveToFirst()) {
            result = "true".equals(cursor.getString(0));
        }
        cursor.close();
        return result;
    }

    static boolean isDriverSettlement(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT driverSettlement FROM FleetInfo", null);
        boolean result = false;
        if (cursor.moveToFirst()) {
            result = "true".equals(cursor.getString(0));
        }
        cursor.close();
        return result;
    }

    static boolean isEnableTransactionFee(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT enableTransactionFee FROM FleetInfo", null);
        boolean result = false;
        if (cursor.moveToFirst()) {
            result = "true".equals(cursor.getString(0));
        }
        cursor.close();
        return result;
    }
    static boolean isEnableDriverDeduc(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT enableDriverDeduc FROM FleetInfo", null);
        boolean result = false;
        if (cursor.moveToFirst()) {
            result = "true".equals(cursor.getString(0));
        }
        cursor.close();
        return result;
    }

    /**
     * Reads the same hardwareMeter column as isHardwareMeter, so both methods always return the
     * same value.
     */
    static boolean isHardwareMeterEnabled(SQLiteDatabase db){
        Cursor cursor = db.rawQuery("SELECT hardwareMeter FROM FleetInfo", null);
        boolean result = false;
        if (cursor.moveToFirst()) {
            result = "true".equals(cursor.getString(0));
        }
        cursor.close();
        return result;
    }

    /**
     * Returns the stored integer, or 0 when there is no row.
     */
    static int getMultipleOptions(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT multipleOptions FROM FleetInfo", null);
        int result = 0;
        if (cursor.moveToFirst()) {
            result = cursor.getInt(0);
        }
        cursor.close();
        return result;
    }

    /**
     * Overwrites the listed columns in every FleetInfo row, because the update has no where
     * clause. It never inserts, so on an empty table nothing is stored, unlike saveFleetInfo.
     */
    static void updateFleetOptions(SQLiteDatabase db, boolean hailing,
                                   boolean plate, boolean inQueue,
                                   boolean hardwareMeter, int multipleOptions,
                                   int arriveVal, boolean arriveIsLimited,
                                   int googleAddress, boolean is24Format,
                                   boolean showEnterCard) {

        ContentValues values = new ContentValues();
        // Each boolean is written as the text "true" or "false" to match the readers'
        // "true".equals check. The parameter and column names differ: hailing goes to carHailing,
        // arriveIsLimited to A_isLimited, arriveVal to A_value and is24Format to format24Hour.
        values.put("carHailing", hailing ? "true" : "false");
        values.put("licensePlate", plate ? "true" : "false");
        values.put("standInQueue", inQueue ? "true" : "false");
        values.put("hardwareMeter", hardwareMeter ? "true" : "false");
        values.put("format24Hour", is24Format ? "true" : "false");
        values.put("multipleOptions", multipleOptions);
        values.put("A_isLimited", arriveIsLimited ? "true" : "false");
        values.put("A_value", arriveVal);
        values.put("googleAddress", googleAddress);
        values.put("showEnterCard",showEnterCard?"true":"false");
        db.update("FleetInfo", values, null, null);
    }

    /**
     * Returns null rather than an empty list when Currencies has no rows; otherwise it builds one
     * Currency per row. The query has no ORDER BY, so the list follows whatever order SQLite
     * returns.
     */
    static List<Currency> getCurrencies(SQLiteDatabase db) {
        List<Currency> currencies = null;
        Cursor cursor = db.rawQuery("SELECT C_iso,C_symbol FROM Currencies", null);
        if (cursor.moveToFirst()) {
            currencies = new ArrayList<>();
            while (!cursor.isAfterLast()) {
                Currency currency = new Currency();
                currency.setIso(cursor.getString(cursor.getColumnIndex("C_iso")));
                currency.setSymbol(cursor.getString(cursor.getColumnIndex("C_symbol")));
                currencies.add(currency);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return currencies;
    }

    /**
     * Reads the value that saveFleetInfo takes from the arrive setting; returns 0 when there is no
     * row.
     */
    static int getArriveValue(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT A_value FROM FleetInfo", null);
        int result = 0;
        if (cursor.moveToFirst()) {
            result = cursor.getInt(0);
        }
        cursor.close();
        return result;
    }

    /**
     * Unlike the other flag readers, this defaults to true when FleetInfo has no row. Any stored
     * text other than "true" still gives false.
     */
    static boolean isArriveLimited(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT A_isLimited FROM FleetInfo", null);
        boolean isLimited = true;
        if (cursor.moveToFirst()) {
            isLimited = "true".equals(cursor.getString(0));
        }
        cursor.close();
        return isLimited;
    }

    static boolean isFormat24Hour(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT format24Hour FROM FleetInfo", null);
        boolean result = false;
        if (cursor.moveToFirst()) {
            result = "true".equals(cursor.getString(0));
        }
        cursor.close();
        return result;
    }

    /**
     * First updates every FleetInfo row. If the update changes nothing because the table is empty,
     * the same values are inserted, so after the first save the table holds exactly one row that
     * the getters read. The PaymentMethod and Currencies tables are then emptied and refilled from
     * info. These are separate statements with no transaction opened here.
     */
    static void saveFleetInfo(SQLiteDatabase db, FleetInfo info) {
        ContentValues values = new ContentValues();
        values.put("fleetId", info.getFleetId());
        values.put("unitDistance", info.getUnitDistance());
        values.put("name", info.getName());
        values.put("phone", info.getPhone());
        values.put("driverAppAlert", info.getDriverAppAlert());
        values.put("maskedPhoneNumber", info.getMaskedPhoneNumber());
        // The public key values are stored in the staticKey and staticKeyQUp columns, which
        // getStaticKey reads back.
        values.put("staticKey", info.getPublicKey());
        values.put("staticKeyQUp", info.getPublicKeyQUp());
        values.put("googleAddress", info.getGoogleAddress());
        values.put("multipleOptions", info.getMultipleOptions());
        // The arrive setting is split into the A_value column and the A_isLimited column, which
        // getArriveValue and isArriveLimited read back.
        values.put("A_value", info.getArrive().getValue());
        values.put("carHailing", info.isCarHailing() ? "true" : "false");
        values.put("standInQueue", info.isStandInQueue() ? "true" : "false");
        values.put("hardwareMeter", info.isHardwareMeter() ? "true" : "false");
        values.put("licensePlate", info.isLicensePlate() ? "true" : "false");
        values.put("editAvatar", info.isEditAvatar() ? "true" : "false");
        values.put("A_isLimited", info.getArrive().isLimited() ? "true" : "false");
        values.put("format24Hour", info.isFormat24Hour() ? "true" : "false");
        values.put("showEnterCard",info.isShowEnterCard()?"true":"false");
        values.put("driverSettlement", info.isDriverSettlement() ? "true" : "false");
        values.put("enableTransactionFee",info.isEnableTransactionFee()?"true":"false");
        // isDriverDeposit is stored in the enableDriverDeduc column, and isEnableDriverDeduc reads
        // it back.
        values.put("enableDriverDeduc",info.isDriverDeposit()?"true":"false");
        values.put("switchMap",info.isSwitchMap()?"true":"false");
        values.put("showPromo",info.isShowPromo()?"true":"false");
        values.put("documentMenu",info.isDocumentMenu()?"true":"false");
        values.put("multiGateway",info.isMultiGateway()?"true":"false");
        // The rating comes from the passenger settings and is stored as a number; isDrvRatingZero
        // compares it with 0.
        values.put("drvRating",info.getPassenger().getDrvRating());
        // The about settings are kept as one JSON text column, and getAbout parses it back with
        // Gson into the same type.
        String aboutJson = new Gson().toJson(info.getAbout());
        values.put("aboutSetting",aboutJson);
        int updated = db.update("FleetInfo", values, null, null);
        if (updated == 0) {
            db.insert("FleetInfo", null, values);
        }

        // A where clause of "1" matches every row, so the whole table is cleared before it is
        // refilled. Afterwards the table holds exactly the methods in info.
        db.delete("PaymentMethod", "1", null);
        for (PaymentMethod method : info.getPaymentClearanceHouses()) {
            db.insert("PaymentMethod", null, toContentValues(method));
        }

        db.delete("Currencies", "1", null);
        // Each currency becomes one row holding its symbol and ISO code, which getCurrencies reads
        // back by column name.
        for (Currency currency : info.getCurrency()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("C_symbol", currency.getSymbol());
            contentValues.put("C_iso", currency.getIso());
            db.insert("Currencies", null, contentValues);
        }
    }

    /**
     * Returns null when there is no row or when the stored JSON is null or empty, since
     * TextUtils.isEmpty treats both as empty. Otherwise Gson builds an AboutSetting from the text.
     */
    static FleetInfo.AboutSetting getAbout(SQLiteDatabase db){
        Cursor cursor = db.rawQuery("SELECT aboutSetting FROM FleetInfo", null);
        FleetInfo.AboutSetting aboutSetting = null;
        if (cursor.moveToFirst()) {
            String jsonAbout = cursor.getString(0);
            if (!TextUtils.isEmpty(jsonAbout)) {
                aboutSetting = new Gson().fromJson(jsonAbout, FleetInfo.AboutSetting.class);
            }
        }
        cursor.close();
        return aboutSetting;
    }

    /**
     * Replaces the whole PaymentMethod table with the given list, using the same row layout that
     * saveFleetInfo writes.
     */
    static void savePaymentMethods(SQLiteDatabase db, List<PaymentMethod> methods) {
        db.delete("PaymentMethod", "1", null);
        for (PaymentMethod method : methods) {
            db.insert("PaymentMethod", null, toContentValues(method));
        }
    }

    @NonNull
    private static ContentValues toContentValues(PaymentMethod method) {
        ContentValues values = new ContentValues();
        values.put("P_type", method.getType());
        values.put("P_isActive", method.isActive() ? 1 : 0);
        values.put("p_zipCode", method.isZipCodeShow() ? 1 : 0);
        values.put("p_require_email", method.isRequireEmail() ? 1 : 0);
        values.put("p_require_name", method.isRequireName() ? 1 : 0);
        values.put("P_gateway", method.getGateway());
        return values;
    }

    /**
     * Only rows with P_isActive = 1 are returned, which is the value toContentValues writes for an
     * active method. If no row matches, the method returns null rather than an empty list.
     */
    static List<PaymentMethod> getActivePaymentMethods(SQLiteDatabase db) {
        List<PaymentMethod> paymentClearanceHouses = null;
        Cursor cursor = db.rawQuery("SELECT * FROM PaymentMethod WHERE P_isActive = 1", null);
        if (cursor.moveToFirst()) {
            paymentClearanceHouses = new ArrayList<>();
            while (!cursor.isAfterLast()) {
                paymentClearanceHouses.add(readPaymentMethod(cursor));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return paymentClearanceHouses;
    }

    @NonNull
    private static PaymentMethod readPaymentMethod(Cursor cursor) {
        PaymentMethod method = new PaymentMethod();
        method.setType(cursor.getString(cursor.getColumnIndex("P_type")));
        method.setGateway(cursor.getString(cursor.getColumnIndex("P_gateway")));
        method.setActive(cursor.getInt(cursor.getColumnIndex("P_isActive")) > 0);
        method.setRequireEmail(cursor.getInt(cursor.getColumnIndex("p_require_email")) > 0);
        method.setZipCode(cursor.getInt(cursor.getColumnIndex("p_zipCode")) > 0);
        method.setRequireName(cursor.getInt(cursor.getColumnIndex("p_require_name")) > 0);
        return method;
    }

    static PaymentMethod getPaymentMethod(SQLiteDatabase db, String type) {
        // bound as a parameter; a null type is matched as the text "null"
        Cursor cursor = db.rawQuery("SELECT * FROM PaymentMethod WHERE P_type = ?",
                new String[]{String.valueOf(type)});
        // Only the first matching row is used. The cursor is closed on both branches before the
        // method returns, and null means no method of that type is stored.
        if (cursor.moveToFirst()) {
            PaymentMethod method = readPaymentMethod(cursor);
            cursor.close();
            return method;
        } else {
            cursor.close();
        }
        return null;
    }

    static String getStaticKey(SQLiteDatabase db, boolean qup) {
        // The column name is one of two fixed literals chosen by qup, and no caller text goes into
        // the SQL. The method returns null when FleetInfo has no row.
        Cursor cursor = db.rawQuery("SELECT " + (qup ? "staticKeyQUp" : "staticKey") + " FROM FleetInfo", null);
        String staticKey = null;
        if (cursor.moveToFirst()) {
            staticKey = cursor.getString(0);
        }
        cursor.close();
        return staticKey;
    }
}
