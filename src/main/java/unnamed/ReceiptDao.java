/*
 * Reads, adds, replaces and deletes receipt totals keyed by adjId. getReceipt returns null for an
 * id it does not hold, and addReceipt overwrites an existing row through CONFLICT_REPLACE on the
 * primary key.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Static helpers over the Receipt table, one row an adjust id.
 */
class ReceiptDao {

    static Receipt getReceipt(SQLiteDatabase db, String adjId) {
        Receipt receipt = null;
        Cursor cursor = db.rawQuery("SELECT total FROM Receipt WHERE adjId = ?", new String[]{adjId});
        if (cursor.moveToFirst()) {
            receipt = new Receipt();
            // The id comes from the argument, since the query selects only total.
            receipt.setAdjId(adjId);
            receipt.setTotal(cursor.getDouble(0));
        }
        cursor.close();
        return receipt;
    }

    /**
     * A receipt with an adjust id already held replaces it.
     */
    static void addReceipt(SQLiteDatabase db, Receipt receipt) {
        ContentValues values = new ContentValues();
        values.put("adjId", receipt.getAdjId());
        values.put("total", receipt.getTotal());
        db.insertWithOnConflict("Receipt", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    static void deleteReceipt(SQLiteDatabase db, String adjId) {
        db.delete("Receipt", "adjId = ?", new String[]{adjId});
    }

    static void clearReceipt(SQLiteDatabase db) {
        // Removes every receipt, whereas deleteReceipt removes only the one with the given id.
        db.delete("Receipt", null, null);
    }
}
