/*
 * Translates a photo given by its path and shows the resulting image, with an option to export it.
 * The caller supplies the path and both language codes as intent extras, normally through
 * Companion.start. init checks the extras and hands them to translatePicture, which sends the
 * request and handles the reply in a callback. A reply with error_code 0 is decoded into a bitmap,
 * shown in the zoomable view, and the export button is revealed. A non-zero code or a parse
 * failure shows a message and closes the page.
 */
package com.elnodor.thai.ksix.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;
import com.elnodor.thai.ksix.base.BaseActivity;
import com.elnodor.thai.ksix.entity.PictureTranslateModel;
import com.elnodor.thai.ksix.util.BitmapUtils;
import com.elnodor.thai.ksix.util.PermissionHelper;
import com.elnodor.thai.ksix.util.translate.ImageTranslator;
import com.elnodor.thai.ksix.util.translate.TranslateCallback;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import kotlin.TuplesKt;

import java.util.HashMap;

import voice.processor.qfour.R;

/**
 * 文件：TranslatePictureActivity
 * 用途：图片翻译界面
 */
public final class TranslatePictureActivity extends BaseActivity {
    /**
     * Shared static entry point that other pages use to open this one.
     */
    public static final Companion companion = new Companion();

    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_translate_picture;
    }

    /** 按 id 查找视图并缓存 */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void init() {
        findCachedViewById(R.id.qib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String picturePath = getIntent().getStringExtra("picturePath");
        String languageFrom = getIntent().getStringExtra("languageFrom");
        String languageTo = getIntent().getStringExtra("languageTo");

        // Any missing or empty extra ends the page before a request is sent.
        if (picturePath == null || picturePath.isEmpty() || languageFrom == null || languageFrom.isEmpty() || languageTo == null || languageTo.isEmpty()) {
            Toast.makeText(this, "翻译参数错误！", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            translatePicture(picturePath, languageFrom, languageTo);

            showContent(findCachedViewById(R.id.fl_container), findCachedViewById(R.id.fl_loading_error));
        }
    }

    private void translatePicture(String picturePath, String languageFrom, String languageTo) {
        // Both callback methods below call hideLoading before anything else, so this overlay is
        // cleared on every reply.
        showLoading("正在翻译...");
        ImageTranslator.translate(this, picturePath, languageFrom, languageTo, new TranslateCallback() {
            @Override
            public void onSuccess(String result) {
                hideLoading();

                try {
                    // Gson returns null for a null or empty result, so model is then null and the
                    // next call throws into the catch below, just as malformed JSON does.
                    final PictureTranslateModel model = new Gson().fromJson(result, PictureTranslateModel.class);

                    if (model.getError_code() == 0) {
                        // The bitmap decoded from getPasteImg is what gets shown; it is final so
                        // the export listener can reuse it.
                        final Bitmap bitmap = BitmapUtils.decodeBitmap(model.getData().getPasteImg());

                        PhotoView photoView = (PhotoView) findCachedViewById(R.id.pv_photo);
                        photoView.setImageBitmap(bitmap);

                        QMUIAlphaImageButton button = (QMUIAlphaImageButton) findCachedViewById(R.id.qib_export);
                        button.setVisibility(View.VISIBLE);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PermissionHelper.request(activity, new PermissionHelper.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        showLoading("导出中...");
                                        // Saving runs on a new thread so the file write stays off
                                        // the UI thread. hideLoading and the toast are posted back
                                        // with runOnUiThread because views and toasts must be
                                        // touched on the main thread.
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                BitmapUtils.saveBitmap(context, bitmap);
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        hideLoading();
                                                        Toast.makeText(context, "图片导出成功~", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            }
                                        }).start();
                                    }
                                }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                            }
                        });
                    } else {
                        Toast.makeText(context, model.getError_msg(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "识别失败！", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onError(String msg) {
                // Unlike the failure branches in onSuccess, this path does not call finish, so the
                // page stays open.
                hideLoading();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** 启动图片翻译页面 */
    public static final class Companion {
        /**
         * Private so that the static companion field is the only instance.
         */
        private Companion() {
        }

        /**
         * The extra keys must match the names init reads; a null context starts nothing.
         */
        public final void start(Context context, String path, String lFrom, String lTo) {
            if (context != null) {
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context,
                        TranslatePictureActivity.class, new kotlin.Pair[]{TuplesKt.to("picturePath", path),
                                TuplesKt.to("languageFrom", lFrom),
                                TuplesKt.to("languageTo", lTo)});
            }
        }
    }
}
