/*
 * Runs a two-way voice translation screen between Chinese and a chosen second language. A
 * hold-to-talk button opens a recording dialog and calls b(from, to) on the translator client on
 * press and c() on release, with the direction set by the two radio buttons. The client's callback
 * then appends each successful result to the list as a left or right row. Picking a conversation
 * from the language menu sets languageIndex, and applyLanguage derives targetLang, the second
 * button's label and visibility, and that language's preset rows. The listeners share fields such
 * as recordDialog, speakText and the language codes through the static accessors at the end.
 */
package com.elnodor.thai.ksix.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elnodor.thai.ksix.adapter.TranslateVoiceAdapter;
import com.elnodor.thai.ksix.base.AppConfig;
import com.elnodor.thai.ksix.base.BaseActivity;
import com.elnodor.thai.ksix.entity.TranslateVoiceModel;
import com.elnodor.thai.ksix.util.PermissionHelper;
import com.elnodor.thai.ksix.util.ThisUtils;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import voice.processor.qfour.R;

public final class TranslateVoiceActivity extends BaseActivity
{
    /**
     * Maps view ids to views already found, so findViewById runs for an id only until a non-null
     * view is cached.
     */
    private HashMap viewCache;
    /**
     * Non-null only while a recording press is in progress; set in showRecordDialog and cleared on
     * release.
     */
    private Dialog recordDialog;
    /**
     * Created once in init; each listener reads it through getTranslator and skips its call when
     * it is null.
     */
    private f.a.a.a.c_2 translator;
    private TranslateVoiceAdapter adapter;
    /**
     * Position in languageOptions; 0 by default and changed only from the language menu.
     */
    private int languageIndex;
    private final String[] languageOptions;
    private String sourceLang;
    private String targetLang;
    /**
     * Title of the recording dialog; follows the text of the checked radio button.
     */
    private String speakText;

    /**
     * Returns the view for id, calling findViewById only on a cache miss. A null result is stored
     * too, but get then returns null again, so a later call repeats the lookup.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_translate_voice;
    }

    @Override
    protected void init() {
        ((QMUIAlphaImageButton)this.findCachedView(R.id.qib_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        ((QMUIAlphaImageButton)this.findCachedView(R.id.qib_clear)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TranslateVoiceAdapter currentAdapter = adapter;
                if (currentAdapter != null) {
                    currentAdapter.setNewInstance(new ArrayList<>());
                }
            }
        });
        // Listeners are attached before adapter and translator exist; they read those fields only
        // when an event fires, which is why each use checks for null.
        this.setupListeners();
        // Starts with the same preset rows that applyLanguage adds in its default English branch,
        // matching the initial languageIndex of 0.
        this.adapter = new TranslateVoiceAdapter(ThisUtils.getZtE());
        RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.recycler_translate_voice);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(this.adapter);
        f.a.a.a.d_2 config = new f.a.a.a.d_2("YOUR_APP_ID", "YOUR_SECRET_KEY");
        this.translator = new f.a.a.a.c_2(this, config);
        f.a.a.a.c_2 client = this.translator;
        if (client != null) {
            // The callback ignores any code other than 0. With code 0, a b() of 0 adds a row; any
            // other b() logs and shows a failure tip.
            client.a(new f.a.a.a.a() {
                @Override
                public final void a(int code, f.a.a.a.i.b_2 result) {
                    if (code == 0) {
                        if (result.b() == 0) {
                            // Chinese input goes on the left, the other language on the right
                            TranslateVoiceModel model;
                            if (Objects.equals(result.d(), f.a.a.a.i.a.Chinese.a())) {
                                model = new TranslateVoiceModel(R.layout.item_translate_voice_left);
                            } else {
                                model = new TranslateVoiceModel(R.layout.item_translate_voice_right);
                            }

                            // a() fills the row's content and e() its translation.
                            model.setContent(result.a());
                            model.setTranslation(result.e());
                            TranslateVoiceAdapter currentAdapter = adapter;
                            if (currentAdapter != null) {
                                currentAdapter.addData(model);
                            }

                            // Scrolls after each append so the newest row stays visible; with 4
                            // rows it scrolls to position 3.
                            scrollListToEnd(TranslateVoiceActivity.this);
                        } else {
                            String message = "最终识别结果：" + result.a();
                            System.out.println(message);
                            message = "语音翻译出错 错误码：" + result.b() + " 错误信息：" + result.c();
                            System.out.println(message);
                            // The tip is anchored to the back button.
                            TranslateVoiceActivity.this.showTip(findCachedView(R.id.qib_back), "识别失败！");
                        }
                    }

                }
            });
        }

        showBanner((FrameLayout)findCachedView(R.id.ad_layout), (FrameLayout)findCachedView(R.id.ad_layout2));
    }

    @SuppressLint({"ClickableViewAccessibility"})
    private final void setupListeners() {
        ((QMUIAlphaTextView)this.findCachedView(R.id.qtv_language)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Each tap builds a new menu from languageOptions; the tapped item's position
                // becomes the new languageIndex.
                QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(TranslateVoiceActivity.this);
                builder.addItems(getLanguageOptions(TranslateVoiceActivity.this), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Choosing the conversation already selected does nothing, so its preset
                        // rows are not appended a second time.
                        if (getLanguageIndex(TranslateVoiceActivity.this) != which) {
                            setLanguageIndex(TranslateVoiceActivity.this, which);
                            refreshLanguage(TranslateVoiceActivity.this);
                        }
                    }
                });
                builder.show();
            }
        });
        ((RadioGroup)this.findCachedView(R.id.rg_translate_voice)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                TranslateVoiceActivity activity;
                RadioButton button;
                // Only the two known buttons update speakText; any other id, such as -1 when the
                // group is cleared, returns early.
                switch (checkedId) {
                    case R.id.rb_translate_voice1:
                        activity = TranslateVoiceActivity.this;
                        button = (RadioButton)activity.findCachedView(R.id.rb_translate_voice1);
                        break;
                    case R.id.rb_translate_voice2:
                        activity = TranslateVoiceActivity.this;
                        button = (RadioButton)activity.findCachedView(R.id.rb_translate_voice2);
                        break;
                    default:
                        return;
                }
                // The button's current label becomes the title of the next recording dialog.
                setSpeakText(activity, button.getText().toString());
            }
        });
        // Hold to record, release to stop
        ((QMUIAlphaImageButton)this.findCachedView(R.id.qib_record)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                if (!"1".equals(AppConfig.getStatus())) {
                    boolean flag = AppConfig.statusFlag;
                }
                int action = event.getAction();
                // Only DOWN, and UP or CANCEL, are acted on. Other actions fall through and are
                // still consumed.
                if (action != MotionEvent.ACTION_DOWN) {
                    // A non-null recordDialog marks a press in progress. UP without one, for
                    // example after a refused permission, does nothing. A cancelled gesture ends
                    // the press as UP does.
                    if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                            && getRecordDialog(TranslateVoiceActivity.this) != null) {
                        // The dialog is cleared before c() is called, so c() runs once per press
                        // even if both UP and CANCEL arrive.
                        Dialog dialog = getRecordDialog(TranslateVoiceActivity.this);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        setRecordDialog(TranslateVoiceActivity.this, null);
                        f.a.a.a.c_2 client = getTranslator(TranslateVoiceActivity.this);
                        if (client != null) {
                            client.c();
                        }
                    }
                } else if (XXPermissions.isGranted(TranslateVoiceActivity.this, "android.permission.RECORD_AUDIO",
                        "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    // The dialog opens before the client check, so with a null client there is
                    // still a dialog for the release to dismiss.
                    openRecordDialog(TranslateVoiceActivity.this);
                    RadioButton button = (RadioButton)findCachedView(R.id.rb_translate_voice2);
                    f.a.a.a.c_2 client;
                    String from;
                    String to;
                    // The second button means the user speaks the target language
                    if (button.isChecked()) {
                        client = getTranslator(TranslateVoiceActivity.this);
                        if (client == null) {
                            return true;
                        }
                        // Swapping from and to reverses the direction: with the default languages,
                        // this passes the English code first and the Chinese code second.
                        from = getTargetLang(TranslateVoiceActivity.this);
                        to = getSourceLang(TranslateVoiceActivity.this);
                    } else {
                        client = getTranslator(TranslateVoiceActivity.this);
                        if (client == null) {
                            return true;
                        }
                        from = getSourceLang(TranslateVoiceActivity.this);
                        to = getTargetLang(TranslateVoiceActivity.this);
                    }
                    client.b(from, to);
                } else {
                    // The callback does nothing on grant, so the user must press again to record.
                    // recordDialog stays null, so the matching release is ignored.
                    PermissionHelper.request(TranslateVoiceActivity.this, PermissionCallback.INSTANCE,
                            "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
                }
                // Consuming every event keeps the rest of the gesture, including UP, coming to
                // this listener.
                return true;
            }
        });
    }

    /**
     * Scrolls to the last index, itemCount - 1; with 5 rows that is position 4. Before the adapter
     * exists it does nothing.
     */
    private final void scrollToLatest() {
        if (this.adapter != null) {
            RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.recycler_translate_voice);
            TranslateVoiceAdapter currentAdapter = this.adapter;
            recyclerView.scrollToPosition(currentAdapter.getItemCount() - 1);
        }

    }

    private final void showRecordDialog() {
        // A new dialog is built for each press; storing it in recordDialog is what lets the
        // release handler find and dismiss it.
        this.recordDialog = new Dialog(this, R.style.CustomDialog);
        Dialog dialog = this.recordDialog;
        dialog.setContentView(R.layout.dialog_voice);
        TextView titleView = dialog.findViewById(R.id.tv_title);
        // The title is whatever speakText holds at press time.
        titleView.setText(this.speakText);
        // Glide loads the animated image into the dialog's image view.
        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(R.mipmap.ic_record_gif);
        requestBuilder.into((ImageView)dialog.findViewById(R.id.iv_record));
        dialog.show();
    }

    @SuppressLint({"SetTextI18n"})
    private final void applyLanguage() {
        QMUIAlphaTextView languageView = (QMUIAlphaTextView)this.findCachedView(R.id.qtv_language);
        // The label is the chosen option plus a fixed suffix; index 3 shows languageOptions[3]
        // followed by that suffix.
        languageView.setText(this.languageOptions[this.languageIndex] + "翻译");
        TranslateVoiceAdapter currentAdapter;
        // Cases 1 to 7 follow the order of languageOptions; index 0 and any other value take the
        // default English branch. Each branch sets targetLang, relabels the second button and
        // appends its preset rows to the existing list rather than replacing it.
        switch(languageIndex) {
            case 1:
                this.targetLang = f.a.a.a.i.a.Japanese.a();
                RadioButton rb2 = (RadioButton)this.findCachedView(R.id.rb_translate_voice2);
                rb2.setText("日本語を話す");
                currentAdapter = this.adapter;
                if (currentAdapter != null) {
                    ArrayList<TranslateVoiceModel> items = ThisUtils.getZtJ();
                    currentAdapter.addData(items);
                }
                break;
            case 2:
                this.targetLang = f.a.a.a.i.a.Korean.a();
                rb2 = (RadioButton)this.findCachedView(R.id.rb_translate_voice2);
                rb2.setText("한국말을하다");
                currentAdapter = this.adapter;
                if (currentAdapter != null) {
                    ArrayList<TranslateVoiceModel> items = ThisUtils.getZtK();
                    currentAdapter.addData(items);
                }
                break;
            case 3:
                this.targetLang = f.a.a.a.i.a.Thai.a();
                rb2 = (RadioButton)this.findCachedView(R.id.rb_translate_voice2);
                rb2.setText("พูดภาษาไทย");
                currentAdapter = this.adapter;
                if (currentAdapter != null) {
                    ArrayList<TranslateVoiceModel> items = ThisUtils.getZtT();
                    currentAdapter.addData(items);
                }
                break;
            case 4:
                this.targetLang = f.a.a.a.i.a.German.a();
                rb2 = (RadioButton)this.findCachedView(R.id.rb_translate_voice2);
                rb2.setText("Sprechen Sie Deutsch");
                currentAdapter = this.adapter;
                if (currentAdapter != null) {
                    ArrayList<TranslateVoiceModel> items = ThisUtils.getZtG();
                    currentAdapter.addData(items);
                }
                break;
            case 5:
                this.targetLang = f.a.a.a.i.a.Russian.a();
                rb2 = (RadioButton)this.findCachedView(R.id.rb_translate_voice2);
                rb2.setText("говорить по - русски");
                currentAdapter = this.adapter;
                if (currentAdapter != null) {
                    ArrayList<TranslateVoiceModel> items = ThisUtils.getZtR();
                    currentAdapter.addData(items);
                }
                break;
            case 6:
                this.targetLang = f.a.a.a.i.a.French.a();
                rb2 = (RadioButton)this.findCachedView(R.id.rb_translate_voice2);
                rb2.setText("Français parlé");
                currentAdapter = this.adapter;
                if (currentAdapter != null) {
                    ArrayList<TranslateVoiceModel> items = ThisUtils.getZtF();
                    currentAdapter.addData(items);
                }
                break;
            case 7:
                this.targetLang = f.a.a.a.i.a.Spanish.a();
                rb2 = (RadioButton)this.findCachedView(R.id.rb_translate_voice2);
                rb2.setText("Habla español");
                currentAdapter = this.adapter;
                if (currentAdapter != null) {
                    ArrayList<TranslateVoiceModel> items = ThisUtils.getZtS();
                    currentAdapter.addData(items);
                }
                break;
            default:
                this.targetLang = f.a.a.a.i.a.English.a();
                rb2 = (RadioButton)this.findCachedView(R.id.rb_translate_voice2);
                rb2.setText("Speak English");
                currentAdapter = this.adapter;
                if (currentAdapter != null) {
                    ArrayList<TranslateVoiceModel> items = ThisUtils.getZtE();
                    currentAdapter.addData(items);
                }
        }

        // Scrolls so the rows just appended are in view.
        this.scrollToLatest();
        ((RadioGroup)this.findCachedView(R.id.rg_translate_voice)).check(R.id.rb_translate_voice1);
        // With the second button hidden and the first checked, presses for indexes 2 to 7 always
        // go from sourceLang to targetLang.
        RadioButton secondButton = (RadioButton)this.findCachedView(R.id.rb_translate_voice2);
        // The second button shows only for index 0 or 1.
        secondButton.setVisibility(this.languageIndex > 1?View.GONE:View.VISIBLE);
    }

    /**
     * The defaults match the default branch of applyLanguage, so before any menu choice the screen
     * pairs Chinese with English.
     */
    public TranslateVoiceActivity() {
        this.languageOptions = new String[]{"中英对话", "中日对话", "中韩对话", "中泰对话", "中德对话", "中俄对话", "中法对话", "中西对话"};
        // sourceLang is set only here; applyLanguage changes only targetLang.
        this.sourceLang = f.a.a.a.i.a.Chinese.a();
        this.targetLang = f.a.a.a.i.a.English.a();
        this.speakText = "说中文";
    }

    /**
     * The static helpers below only read, write or forward to private members, which lets the
     * anonymous listeners reach them through an activity argument.
     */
    public static final TranslateVoiceAdapter getAdapter(TranslateVoiceActivity activity) {
        return activity.adapter;
    }

    public static final f.a.a.a.c_2 getTranslator(TranslateVoiceActivity activity) {
        return activity.translator;
    }

    public static final Dialog getRecordDialog(TranslateVoiceActivity activity) {
        return activity.recordDialog;
    }

    public static final String[] getLanguageOptions(TranslateVoiceActivity activity) {
        return activity.languageOptions;
    }

    public static final String getSourceLang(TranslateVoiceActivity activity) {
        return activity.sourceLang;
    }

    public static final String getTargetLang(TranslateVoiceActivity activity) {
        return activity.targetLang;
    }

    public static final int getLanguageIndex(TranslateVoiceActivity activity) {
        return activity.languageIndex;
    }

    public static final void scrollListToEnd(TranslateVoiceActivity activity) {
        activity.scrollToLatest();
    }

    public static final void setRecordDialog(TranslateVoiceActivity activity, Dialog dialog) {
        activity.recordDialog = dialog;
    }

    public static final void setSpeakText(TranslateVoiceActivity activity, String text) {
        activity.speakText = text;
    }

    public static final void setLanguageIndex(TranslateVoiceActivity activity, int index) {
        activity.languageIndex = index;
    }

    public static final void showErrorTip(TranslateVoiceActivity activity, View view, String tip) {
        activity.showTip(view, tip);
    }

    public static final void openRecordDialog(TranslateVoiceActivity activity) {
        activity.showRecordDialog();
    }

    public static final void refreshLanguage(TranslateVoiceActivity activity) {
        activity.applyLanguage();
    }
}
