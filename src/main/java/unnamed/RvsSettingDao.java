/*
 * Keeps the unread inbox count in the single-row RvsSetting table. addRVSSetting updates that row,
 * or inserts it when the table is empty. updateInboxNumber changes the count by one in SQL,
 * without reading it first.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Static helpers over the one-row RvsSetting table.
 */
class RvsSettingDao {

    static RvsSetting getRVSSetting(SQLiteDatabase db) {
        RvsSetting setting = null;
        Cursor cursor = db.rawQuery("SELECT inboxNumber FROM RvsSetting", null);
        if (cursor.moveToFirst()) {
            setting = new RvsSetting();
            setting.setInboxNumber(cursor.getInt(0));
        }
        cursor.close();
        return setting;
    }

    static void addRVSSetting(SQLiteDatabase db, RvsSetting setting) {
        ContentValues values = new ContentValues();
        values.put("inboxNumber", setting.getInboxNumber());
        DatabaseHelper.saveSingleRow(db, "RvsSetting", values);
    }

    static int getInboxNumber(SQLiteDatabase db) {
        // An empty table or a NULL count reads as 0.
        return (int) DatabaseHelper.firstNumber(db, "SELECT inboxNumber FROM RvsSetting");
    }

    /**
     * true counts one more unread inbox message, false one fewer.
     */
    static void updateInboxNumber(SQLiteDatabase db, boolean flag) {
        // On an empty table this changes nothing, because UPDATE finds no row, so the count is
        // still read as 0. There is no lower bound: a count of 0 with false becomes -1, and 3 with
        // false becomes 2.
        db.execSQL("UPDATE RvsSetting SET inboxNumber = inboxNumber + ?", new Object[]{flag ? 1 : -1});
    }
}
