/*
 * Stores each module's ConfigParameter map as one JSON text row keyed by module, and reads it back
 * with Gson. Since module is the table's primary key, adding a module that already has a row
 * replaces that row.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

/**
 * Static helpers over the ConfigParameter table: each module's parameters, kept as JSON.
 */
class ConfigParameterDao {

    static ConfigParameter getConfigParameter(SQLiteDatabase db, String module) {
        String json = DatabaseHelper.firstString(db, "SELECT parameters FROM ConfigParameter WHERE module = ?", module);
        // A module with no row, or with a NULL parameters value, gives null rather than an empty
        // map.
        return json == null ? null : new Gson().fromJson(json, ConfigParameter.class);
    }

    static void addConfigParameter(SQLiteDatabase db, String module, ConfigParameter parameters) {
        ContentValues values = new ContentValues();
        values.put("module", module);
        values.put("parameters", new Gson().toJson(parameters));
        db.insertWithOnConflict("ConfigParameter", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
