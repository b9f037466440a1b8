/*
 * Tests TranslatePictureActivity, which sends a picture path and a language pair to the
 * translateUrl service and shows the image from the reply. A local server is started before each
 * test and stopped after it. Its handler records the request body and replies with the status and
 * body held in fields, which open sets before it builds the activity. open writes a small picture
 * file to the app image path and passes its path and the languages auto and en as extras.
 */
package com.elnodor.thai.ksix.activity;

import static com.elnodor.thai.ksix.TestSupport.serve;
import static com.elnodor.thai.ksix.TestSupport.reply;
import static com.elnodor.thai.ksix.TestSupport.address;
import static com.elnodor.thai.ksix.TestSupport.until;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.elnodor.thai.ksix.App;
import com.elnodor.thai.ksix.base.AppConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import voice.processor.qfour.R;

@RunWith(RobolectricTestRunner.class)
public class TranslatePictureActivityTest {
    private HttpServer server;
    /**
     * The fields are volatile because the handler reads them on the server thread after the test
     * thread writes them.
     */
    private volatile int status;
    private volatile String answer;
    private volatile String request;

    @Before
    public void startService() throws Exception {
        server = serve("/api/translatePicture", exchange -> {
            request = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            reply(exchange, status, answer);
        });
        // Set before every test, so each activity built in it posts to this server.
        AppConfig.translateUrl = address(server);
    }

    @After
    public void stopService() {
        server.stop(0);
    }

    private TranslatePictureActivity open(int status, String answer) throws Exception {
        this.status = status;
        this.answer = answer;
        File picture = new File(App.getContext().getImagePath(), "photo.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        Intent intent = new Intent(App.getContext(), TranslatePictureActivity.class).putExtra("picturePath", picture.getPath())
                .putExtra("languageFrom", "auto").putExtra("languageTo", "en");
        return Robolectric.buildActivity(TranslatePictureActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheTranslatedPictureAndExportsIt() throws Exception {
        // Encodes a 4x4 PNG as Base64 with NO_WRAP, so it contains no line breaks and fits inside
        // the JSON string as pasteImg.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String image = Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        TranslatePictureActivity activity = open(200, "{\"error_code\":0,\"data\":{\"pasteImg\":\"" + image + "\"}}");
        View export = activity.findViewById(R.id.qib_export);
        // The export button becomes visible only once the translated image is shown.
        until(() -> export.getVisibility() == View.VISIBLE);
        assertNotNull(((ImageView) activity.findViewById(R.id.pv_photo)).getDrawable());
        // Both language extras must reach the service in the request body.
        assertTrue(request.contains("auto") && request.contains("en"));

        // Export writes to storage, so the permission is granted before the click.
        shadowOf(App.getContext()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        export.performClick();
        until(() -> "图片导出成功~".equals(ShadowToast.getTextOfLatestToast()));
        // The input is photo.jpg, so the one .png in the image folder is the exported picture.
        assertEquals(1, new File(App.getContext().getImagePath()).list((dir, name) -> name.endsWith(".png")).length);
    }

    @Test
    public void badParametersAndAnswersCloseThePage_aFailedRequestKeepsIt() throws Exception {
        // Built with no extras, the page toasts a parameter error and closes.
        TranslatePictureActivity activity = Robolectric.buildActivity(TranslatePictureActivity.class).setup().get();
        assertEquals("翻译参数错误！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // A nonzero error_code closes the page, and its error_msg becomes the toast.
        TranslatePictureActivity refused = open(200, "{\"error_code\":52001,\"error_msg\":\"无法识别图片\"}");
        until(refused::isFinishing);
        assertEquals("无法识别图片", ShadowToast.getTextOfLatestToast());

        // A body that is not JSON closes the page with the generic recognition failure toast.
        TranslatePictureActivity unreadable = open(200, "not json");
        until(unreadable::isFinishing);
        assertEquals("识别失败！", ShadowToast.getTextOfLatestToast());

        // An HTTP 500 keeps the page open and only toasts a service error.
        TranslatePictureActivity failed = open(500, "down");
        until(() -> ShadowToast.getTextOfLatestToast().startsWith("翻译服务出错"));
        assertFalse(failed.isFinishing());
    }
}
