/*
 * Exercises the casting screens one at a time under Robolectric. TPActivity plays a list on the
 * receiver, and FileTPActivity scans and filters document files. WebInputActivity builds an
 * address, WebScreenshotActivity captures a page and casts it, and SplicingActivity joins pictures
 * before casting. setUp resets the shared receiver and connection flags before each test, and
 * several tests end by checking that TPActivity is started with TYPE 1 and a MODEL_LIST.
 */
package com.elnodor.thai.ksix.activity;

import static com.elnodor.thai.ksix.TestSupport.toastText;
import static com.elnodor.thai.ksix.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elnodor.thai.ksix.App;
import com.elnodor.thai.ksix.util.FileCache;
import com.elnodor.thai.ksix.view.ProgressWebView;
import com.melrivel.pickmedialib.model.MediaModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.cast.CastReceiver;
import voice.processor.qfour.R;

@RunWith(RobolectricTestRunner.class)
public class CastingJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The receiver is present but not connected, so each test starts disconnected and has to
        // connect by itself.
        CastReceiver.present = true;
        App.getContext().deviceConnected = false;
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    /**
     * Runs pending looper work first so the list has laid out; findViewHolderForAdapterPosition
     * returns null for a position with no bound row, and the call would then throw.
     */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Each model's name is the last path segment, e.g. /tp/two.jpg gives two.jpg, which TPActivity
     * later shows as the playing title.
     */
    private static ArrayList<MediaModel> models(String... paths) {
        ArrayList<MediaModel> list = new ArrayList<>();
        for (String path : paths) {
            MediaModel model = new MediaModel();
            model.setPath(path);
            model.setName(new File(path).getName());
            list.add(model);
        }
        return list;
    }

    /**
     * Takes, and so removes, the next started activity and checks it is TPActivity with TYPE 1; 0
     * is the fallback when the extra is absent, so an absent TYPE fails too.
     */
    private static Intent castedList(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(TPActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("TYPE", 0));
        return next;
    }

    @Test
    public void tpScreenCastsTheTappedItemOnceConnected() {
        Intent intent = new Intent(app, TPActivity.class).putExtra("TYPE", 1).putExtra("AUTO_PLAY", 1)
                .putParcelableArrayListExtra("MODEL_LIST", models("/tp/one.jpg", "/tp/two.jpg"));
        CastReceiver receiver = CastReceiver.find(app);
        // First launch while disconnected: the screen only toasts, and the receiver must not be
        // playing the first item.
        Robolectric.buildActivity(TPActivity.class, intent).setup();
        assertEquals("请先连接设备", toastText());
        assertFalse("/tp/one.jpg".equals(receiver.getPlaying()));

        // Both the receiver and the app flag are connected before a second screen is built from
        // the same intent; with AUTO_PLAY set it casts the first item on start.
        receiver.connect();
        App.getContext().deviceConnected = true;
        TPActivity activity = Robolectric.buildActivity(TPActivity.class, intent).setup().get();
        assertEquals("/tp/one.jpg", receiver.getPlaying());
        row(activity.findViewById(R.id.recycler_view), 1).performClick();
        assertEquals("/tp/two.jpg", receiver.getPlaying());
        // The label joins the fixed prefix with the model's name, here two.jpg.
        assertEquals("正在投屏：two.jpg", ((TextView) activity.findViewById(R.id.tv_playing)).getText().toString());
    }

    @Test
    public void fileScreenListsFiltersDeletesAndCachesDocuments() throws Exception {
        File root = new File(FileCache.rootPath);
        // mkdirs returns false when the folder already exists, so the directory check keeps a
        // second run from failing here.
        assertTrue(new File(root, "docs/.hidden").mkdirs() || root.isDirectory());
        // Of these six files only a.txt, docs/b.PDF and docs/c.docx are expected in the list:
        // dot-files, files inside a dot-folder and the png are left out, while the upper-case PDF
        // extension still counts.
        for (String name : new String[]{"a.txt", "docs/b.PDF", "docs/c.docx", "docs/.d.txt", "docs/.hidden/e.pdf", "f.png"}) {
            assertTrue(new File(root, name).createNewFile());
        }
        // The shared file cache is emptied so the screen's scan alone fills it, and its size can
        // be compared with the three rows.
        FileCache.getFiles().clear();
        FileTPActivity activity = Robolectric.buildActivity(FileTPActivity.class).setup().get();
        RecyclerView files = activity.findViewById(R.id.recycler_view);
        until(() -> files.getAdapter().getItemCount() == 3);
        assertEquals(3, FileCache.getFiles().size());

        // The third title tab leaves a single row, b.PDF, as the path in the toast below confirms.
        row(activity.findViewById(R.id.recycler_view_title), 2).performClick();
        assertEquals(1, files.getAdapter().getItemCount());
        row(files, 0).findViewById(R.id.iv_tp).performClick();
        // Casting a document is refused with a toast that ends with the file's absolute path.
        assertEquals("文件暂时无法投屏" + new File(root, "docs/b.PDF").getAbsolutePath(), toastText());
        row(files, 0).findViewById(R.id.iv_delete).performClick();
        // The delete click is followed by a looper run so the adapter update it posts has happened
        // before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, files.getAdapter().getItemCount());
        assertFalse(new File(root, "docs/b.PDF").exists());
        // The first title tab shows the two files that remain, a.txt and c.docx.
        row(activity.findViewById(R.id.recycler_view_title), 0).performClick();
        assertEquals(2, files.getAdapter().getItemCount());

        // With the storage permission now denied, a new screen still lists the two files that the
        // first screen left in the cache.
        shadowOf(app).denyPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        FileTPActivity again = Robolectric.buildActivity(FileTPActivity.class).setup().get();
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void webInputEditsTheAddressAndOpensTheCapture() {
        WebInputActivity activity = Robolectric.buildActivity(WebInputActivity.class).setup().get();
        EditText address = activity.findViewById(R.id.et_web);
        // An empty address only toasts and opens nothing.
        activity.findViewById(R.id.tv_web_query).performClick();
        assertEquals("请输入网址", toastText());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.btn_web_http_start).performClick();
        assertEquals("http://", address.getText().toString());
        address.setText("");
        activity.findViewById(R.id.btn_web_https_start).performClick();
        activity.findViewById(R.id.btn_web_www).performClick();
        address.append("example");
        activity.findViewById(R.id.btn_web_com_end).performClick();
        activity.findViewById(R.id.tv_web_query).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebScreenshotActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://www.example.com", next.getStringExtra("url"));
    }

    @Test
    public void webCaptureConnectsSavesThePageAndGoesBackInHistory() {
        // Without a url extra the capture screen finishes during setup.
        assertTrue(Robolectric.buildActivity(WebScreenshotActivity.class).setup().get().isFinishing());

        Intent intent = new Intent(app, WebScreenshotActivity.class).putExtra("url", "http://localhost:1/page");
        WebScreenshotActivity activity = Robolectric.buildActivity(WebScreenshotActivity.class, intent).setup().get();
        ProgressWebView web = activity.findViewById(R.id.web_view);
        assertEquals("http://localhost:1/page", shadowOf(web).getLastLoadedUrl());

        // Without a receiver the connect button toasts that no device was found and leaves the
        // flag off.
        CastReceiver.present = false;
        activity.findViewById(R.id.top_bar_right_image).performClick();
        assertEquals("未找到可投屏的设备", toastText());
        assertFalse(App.getContext().deviceConnected);

        CastReceiver.present = true;
        activity.findViewById(R.id.top_bar_right_image).performClick();
        assertEquals("已连接本机电视", toastText());
        assertTrue(App.getContext().deviceConnected);
        // After connecting, the looper run lets the capture finish; the first model of the cast
        // list must be a non-empty png file.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<MediaModel> saved = castedList(activity).getParcelableArrayListExtra("MODEL_LIST");
        assertTrue(saved.get(0).getPath().endsWith(".png") && new File(saved.get(0).getPath()).length() > 0);

        // When the web view can go back, back moves one page back in its history instead of
        // closing the screen.
        shadowOf(web).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void splicingShowsThePicturesByTabAndCastsTheSplicedOne() throws Exception {
        // Without a picture list the screen only toasts.
        Robolectric.buildActivity(SplicingActivity.class).setup();
        assertEquals("请选择图片", toastText());

        ArrayList<MediaModel> pictures = models(app.getCacheDir() + "/p1.png", app.getCacheDir() + "/p2.png");
        // Writes two real 100×100 png files so the screen has pictures to decode and join.
        for (MediaModel picture : pictures) {
            try (FileOutputStream out = new FileOutputStream(picture.getPath())) {
                Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Intent intent = new Intent(app, SplicingActivity.class).putParcelableArrayListExtra("MODEL_LIST", pictures);
        SplicingActivity activity = Robolectric.buildActivity(SplicingActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The pages are filled later, so the test waits until both pages hold a drawable.
        until(() -> pager.getChildCount() == 2 && ((ImageView) pager.getChildAt(0)).getDrawable() != null
                && ((ImageView) pager.getChildAt(1)).getDrawable() != null);
        Bitmap column = ((BitmapDrawable) ((ImageView) pager.getChildAt(0)).getDrawable()).getBitmap();
        Bitmap row = ((BitmapDrawable) ((ImageView) pager.getChildAt(1)).getDrawable()).getBitmap();
        // Page 0 stacks the pictures in a column and page 1 sets them in a row: at full size two
        // 100×100 pictures give 100×200 and 200×100, and only the 1:2 and 2:1 ratios are checked,
        // so scaling does not matter.
        assertEquals(2 * column.getWidth(), column.getHeight());
        assertEquals(2 * row.getHeight(), row.getWidth());
        // The horizontal tab moves the pager to the row page.
        activity.findViewById(R.id.tv_horizontal).performClick();
        assertEquals(1, pager.getCurrentItem());

        activity.findViewById(R.id.top_bar_right_image).performClick();
        assertEquals("已连接本机电视", toastText());
        // peek leaves the started activity queued for castedList to take; the cast list then holds
        // a single non-empty spliced jpg.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        ArrayList<MediaModel> cast = castedList(activity).getParcelableArrayListExtra("MODEL_LIST");
        assertEquals(1, cast.size());
        assertTrue(cast.get(0).getPath().endsWith(".jpg") && new File(cast.get(0).getPath()).length() > 0);
    }
}
