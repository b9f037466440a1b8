/*
 * Shows a camera preview and takes a photo, in one of two modes chosen by the TYPE extra. With
 * TYPE 0 the language bar is hidden and the photo's path goes back to the caller as the activity
 * result. With any other value the user picks source and target languages, and the photo is passed
 * on to TranslatePictureActivity. The language fields are written by the dialogs and the swap
 * button and read only when the picture callback fires, so the last choice made before the shot
 * wins. The camera controller is created and started in init and released in onDestroy.
 */
package com.elnodor.thai.ksix.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.TextureView;
import android.view.View;
import android.widget.RelativeLayout;

import com.elnodor.thai.ksix.base.BaseActivity;
import com.elnodor.thai.ksix.entity.LanguageModel;
import com.elnodor.thai.ksix.util.CameraController;
import com.elnodor.thai.ksix.util.FileCache;
import com.elnodor.thai.ksix.view.LanguageDialog;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

import java.util.HashMap;

import voice.processor.qfour.R;

/**
 * 文件：PhotographActivity
 * 用途：拍照页面
 */
public final class PhotographActivity extends BaseActivity {

    /**
     * Language codes handed to the translation page. They start as "auto" and "en" and change only
     * through the buttons bound in bindLanguageButtons, so in TYPE 0 mode they keep these values.
     */
    private String
            fromLanguage = "auto",
            toLanguage = "en";

    private CameraController cameraController;

    /**
     * Created lazily on the first lookup; maps a view id to the view found for it.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photograph;
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    /** 按 id 查找视图并缓存 */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null entry reads the same as a miss, so an id with no view in the layout is searched
        // again on each call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void init() {
        // Yields 0 when the extra is absent, which selects the mode that returns the path.
        int type = getIntent().getIntExtra("TYPE", 0);

        ((RelativeLayout) findCachedViewById(R.id.rl_photograph)).setVisibility(type == 0 ? View.GONE : View.VISIBLE);

        cameraController = new CameraController(this, (TextureView) findCachedViewById(R.id.texture_view));
        cameraController.startPreview();
        if (cameraController != null) {
            // In TYPE 0 mode the path goes back with RESULT_OK; otherwise it opens the translation
            // page with the languages current at the moment of the shot. In both cases this page
            // then finishes.
            cameraController.setPictureListener(new CameraController.PictureListener() {
                @Override
                public void onPictureTaken(String picturePath) {
                    if (type == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("picturePath", picturePath);
                        setResult(RESULT_OK, intent);
                    } else {
                        TranslatePictureActivity.companion.start(context, picturePath, fromLanguage, toLanguage);
                    }
                    finish();
                }
            });
        }

        findCachedViewById(R.id.qib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findCachedViewById(R.id.qib_flash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's selected state is the only record of the flash setting: it is
                // flipped first and then read to choose both the icon and the controller call.
                findCachedViewById(R.id.qib_flash).setSelected(!findCachedViewById(R.id.qib_flash).isSelected());
                if (findCachedViewById(R.id.qib_flash).isSelected()) {
                    ((QMUIAlphaImageButton) findCachedViewById(R.id.qib_flash)).setImageResource(R.mipmap.ic_photograph_flash_t);

                    if (cameraController != null) {
                        cameraController.setFlashEnabled(true);
                    }
                } else {
                    ((QMUIAlphaImageButton) findCachedViewById(R.id.qib_flash)).setImageResource(R.mipmap.ic_photograph_flash_f);

                    if (cameraController != null) {
                        cameraController.setFlashEnabled(false);
                    }
                }
            }
        });

        findCachedViewById(R.id.qib_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cameraController != null) {
                    cameraController.takePicture();
                }
            }
        });

        // Language listeners are bound only in translate mode, where the language bar is visible.
        if (type != 0) {
            bindLanguageButtons();
        }

        showContent(findCachedViewById(R.id.fl_container), findCachedViewById(R.id.fl_loading_error));
    }

    @Override
    protected void onDestroy() {
        // Releasing and then clearing the field makes the null checks in the click listeners skip
        // any call that arrives after destruction.
        super.onDestroy();
        if (cameraController != null) {
            cameraController.release();
        }
        cameraController = null;
    }

    private void bindLanguageButtons() {
        findCachedViewById(R.id.qtv_language1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LanguageDialog(PhotographActivity.this).addItems(FileCache.getSourceLanguages(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The index which is applied to a fresh call of getSourceLanguages, so
                        // that call must return the list in the same order as the one given to
                        // addItems.
                        LanguageModel model = FileCache.getSourceLanguages().get(which);
                        fromLanguage = model.getCode();
                        QMUIAlphaTextView textView = (QMUIAlphaTextView) findCachedViewById(R.id.qtv_language1);
                        textView.setText(model.getTitle());
                    }
                }).show();
            }
        });

        findCachedViewById(R.id.qtv_language2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LanguageDialog(PhotographActivity.this).addItems(FileCache.getTargetLanguages(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Same index rule as the source dialog, applied to getTargetLanguages.
                        LanguageModel model = FileCache.getTargetLanguages().get(which);
                        toLanguage = model.getCode();
                        QMUIAlphaTextView textView = (QMUIAlphaTextView) findCachedViewById(R.id.qtv_language2);
                        textView.setText(model.getTitle());
                    }
                }).show();
            }
        });

        findCachedViewById(R.id.qib_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the source is still "auto" nothing is swapped, so this button never moves
                // "auto" into toLanguage.
                if ("auto".equals(fromLanguage)) {
                    return;
                }

                // Both the codes and the shown titles are swapped, keeping each label in step with
                // its field; for example de/en becomes en/de.
                String fromLanguageTemp = fromLanguage;

                QMUIAlphaTextView textView1 = (QMUIAlphaTextView) findCachedViewById(R.id.qtv_language1);
                // Read before the swap, because textView1 is overwritten next.
                String text1 = textView1.getText().toString();

                QMUIAlphaTextView textView2 = (QMUIAlphaTextView) findCachedViewById(R.id.qtv_language2);

                textView1.setText(textView2.getText());

                textView2.setText(text1);

                fromLanguage = toLanguage;
                toLanguage = fromLanguageTemp;
            }
        });
    }
}
