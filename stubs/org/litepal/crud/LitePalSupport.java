// Stand-in for LitePal's LitePalSupport.save(): the subclass's own fields (String, int, long,
// boolean, double) as a row of a table named after the class, with an automatic id column.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;

public class LitePalSupport {
    private long baseObjId;

    /** Inserts the row the first time, updates it after; false when nothing was written. */
    public boolean save() {
        StringBuilder columns = new StringBuilder("id INTEGER PRIMARY KEY AUTOINCREMENT");
        ContentValues values = new ContentValues();
        try {
            for (Class<?> c = getClass(); c != LitePalSupport.class; c = c.getSuperclass()) {
                // Fields of other types, such as float or Date, are skipped without error in this
                // stub, while LitePal stores those too.
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                            || f.getName().equalsIgnoreCase("id")) continue;
                    f.setAccessible(true);
                    Class<?> t = f.getType();
                    String name = f.getName();
                    if (t == String.class) {
                        values.put(name, (String) f.get(this));
                        columns.append(", ").append(name).append(" TEXT");
                    } else if (t == int.class || t == long.class) {
                        values.put(name, f.getLong(this));
                        columns.append(", ").append(name).append(" INTEGER");
                    } else if (t == boolean.class) {
                        values.put(name, f.getBoolean(this));
                        columns.append(", ").append(name).append(" INTEGER");
                    } else if (t == double.class) {
                        values.put(name, f.getDouble(this));
                        columns.append(", ").append(name).append(" REAL");
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = getClass().getSimpleName().toLowerCase(Locale.ROOT);
        SQLiteDatabase db = LitePal.getDatabase();
        // A database error propagates from here in this stub, while LitePal's save() catches the
        // failure and returns false.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + columns + ")");
        if (baseObjId > 0) {
            return db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        long id = db.insert(table, null, values);
        if (id == -1) return false;
        baseObjId = id;
        return true;
    }
}
