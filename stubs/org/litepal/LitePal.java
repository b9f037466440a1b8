// Stand-in for LitePal's LitePal.initialize: opens the app's SQLite database (litepal.db) that
// org.litepal.crud.LitePalSupport writes to.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class LitePal {
    private static Context context;
    private static SQLiteDatabase database;

    private LitePal() {
    }

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
        database = null;
    }

    /** The database, opened on first use. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (context == null) throw new IllegalStateException("LitePal.initialize was not called");
        if (database == null) database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        return database;
    }
}
