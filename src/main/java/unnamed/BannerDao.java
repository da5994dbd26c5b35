/*
 * Keeps the Banner table equal to the last banner list saved. saveBanners empties the table and
 * then inserts each banner in list order, and getBanners reads the rows back in rowid order, which
 * after a save is that same order.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers over the Banner table; each save replaces the banners whole.
 */
class BannerDao {

    static void saveBanners(SQLiteDatabase db, BannerResponse banners) {
        db.delete("Banner", null, null);
        for (Banner banner : banners.getResponse()) {
            ContentValues values = new ContentValues();
            values.put("image", banner.getImage());
            values.put("link", banner.getLink());
            db.insert("Banner", null, values);
        }
    }

    static List<Banner> getBanners(SQLiteDatabase db) {
        List<Banner> banners = new ArrayList<>();
        // An empty table gives an empty list, not null.
        Cursor cursor = db.rawQuery("SELECT image, link FROM Banner ORDER BY rowid", null);
        while (cursor.moveToNext()) {
            Banner banner = new Banner();
            banner.setImage(cursor.getString(0));
            banner.setLink(cursor.getString(1));
            banners.add(banner);
        }
        cursor.close();
        return banners;
    }
}
