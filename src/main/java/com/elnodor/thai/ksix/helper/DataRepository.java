/*
 * Loads rows of a bundled SQLite database into DataModel objects. On first use, openDatabase
 * copies data.db from the app's assets into the app's database directory, then opens that copy.
 * Later calls open the copy directly. queryAll opens the database, maps every row of table taiju2
 * and closes both the cursor and the database before returning.
 */
package com.elnodor.thai.ksix.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.elnodor.thai.ksix.App;
import com.elnodor.thai.ksix.entity.DataModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DataRepository {

    public static List<DataModel> queryAll() {
        DataRepository repository = new DataRepository();
        SQLiteDatabase db = repository.openDatabase(App.getContext());
        // Reads the whole table with no ordering clause. Each row's title, image and content
        // columns are copied into a new DataModel.
        Cursor cur = db.rawQuery("select * from taiju2", null);
        List<DataModel> list = new ArrayList<>();
        // moveToFirst is false for an empty table, so the method then returns an empty list, not
        // null.
        if (cur.moveToFirst()) {
            do {
                DataModel m = new DataModel();
                m.setTitle(cur.getString(cur.getColumnIndex("title")));
                m.setImg(cur.getString(cur.getColumnIndex("image")));
                m.setContent(cur.getString(cur.getColumnIndex("content")));

                list.add(m);
            } while (cur.moveToNext());
        }
        cur.close();
        db.close();

        return list;
    }

    public SQLiteDatabase openDatabase(Context context) {
        // Only the directory of the platform's database path is kept. The file path is then
        // rebuilt from it by hand.
        String pathStr = context.getDatabasePath("data.db").getParent();
        String filePathStr = pathStr + "/" + "data.db";
        File path = new File(pathStr);

        if (new File(filePathStr).exists()) {
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(new File(filePathStr), null);
        } else {
            Log.i("test", "pathStr=" + path);
            // mkdir creates only the last directory level and returns false if the directory
            // already exists. The result is only logged, and the copy is attempted either way.
            boolean pathResult = path.mkdir();
            Log.i("test", pathResult ? "创建成功" : "创建失败");
            try (InputStream is = context.getAssets().open("data.db");
                 FileOutputStream fos = new FileOutputStream(filePathStr)) {
                Log.i("test", "" + is);
                byte[] buffer = new byte[1024];
                int count;
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.flush();
                fos.close();
                is.close();
                // The copy now exists, so this second call takes the first branch and opens it.
                return openDatabase(context);
            } catch (IOException e) {
                e.printStackTrace();
                // A partial copy would be opened as the database on the next start.
                new File(filePathStr).delete();
            }
        }

        // Reached only when the asset copy threw an IOException.
        return null;
    }

}
