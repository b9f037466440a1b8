/*
 * Shows a bottom popup where the user holds the record button to capture audio into one file whose
 * name and path are fixed when the popup is created. A long press prepares and starts the
 * recorder, and releasing the button stops it. On stop, the popup posts a RecordEvent with that
 * path, the name and the elapsed-time label text, then dismisses itself. A Timer started in
 * onCreate refreshes that label while recording, and onDismiss cancels it.
 */
package com.elnodor.thai.ksix.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.elnodor.thai.ksix.App;
import com.elnodor.thai.ksix.entity.RecordEvent;
import com.elnodor.thai.ksix.helper.AudioRecorder;
import com.elnodor.thai.ksix.helper.FormatUtils;

import kotlin.Unit;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.anko.AsyncKt;

import voice.processor.qfour.R;

public final class RecordDialog extends BottomPopupView {

    /**
     * One recorder per popup; each long press calls prepare on it again with the same output file.
     */
    private final AudioRecorder recorder = new AudioRecorder();
    /**
     * Set only after start succeeds; the task subtracts it from the current time, so 65,000 ms
     * elapsed shows as "01:05".
     */
    long startTime;
    /**
     * Set on the UI thread and also read on the Timer's thread by the task; it gates both the
     * label refresh and the release handling.
     */
    boolean isRecord;
    private String name, path;
    private Timer timer = new Timer();
    // Refreshes the elapsed recording time on the UI thread while recording.
    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            if (isRecord) {
                AsyncKt.runOnUiThread(getContext(), receiver -> {
                    TextView tv_time = findViewById(R.id.tv_time);
                    tv_time.setText(TimeUtils.millis2String(System.currentTimeMillis() - startTime, "mm:ss"));
                    return Unit.INSTANCE;
                });
            }
        }
    };

    public RecordDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_record;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> dismiss());

        // The task runs every 300 ms from creation until the dialog is dismissed, but only updates
        // the label while isRecord is set, so the shown time can trail the real length by up to
        // 300 ms.
        timer.schedule(task, 0, 300);

        // The name comes from the creation time in milliseconds, so a popup created at 1234 ms
        // writes to "1234.mp3" no matter when recording begins.
        name = System.currentTimeMillis() + ".mp3";
        path = App.getContext().getSavePath() + '/' + name;
        final File outputFile = FormatUtils.toFile(path);

        ImageView iv_record = findViewById(R.id.iv_record);
        // Returning true consumes the long click so no ordinary click follows it.
        iv_record.setOnLongClickListener(v -> {
            startRecord(outputFile);
            return true;
        });
        // Returning false leaves the touch unconsumed so the long-click listener still fires. A
        // release stops only a recording that the long press started.
        iv_record.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && isRecord) {
                stopRecord();
            }
            return false;
        });
    }


    @Override
    protected void onDismiss() {
        super.onDismiss();
        timer.cancel();
    }

    private void startRecord(File file) {
        try {
            // prepare or start may throw; the catch below shows a toast, and isRecord stays false.
            recorder.prepare(file);
            if (recorder.start()) {
                isRecord = true;
                startTime = System.currentTimeMillis();

                ((ImageView) findViewById(R.id.iv_record)).setImageResource(R.mipmap.ic_record_stop);
                ((TextView) findViewById(R.id.tv_tip)).setText("松开结束录音");
            } else {
                // A false start leaves isRecord unset, so the later release does not call
                // stopRecord.
                ToastUtils.showShort("启动录音失败");
            }
        } catch (Exception e) {
            ToastUtils.showShort("录音机已被占用或录音权限被禁止");
            e.printStackTrace();
        }
    }

    private void stopRecord() {
        recorder.stop();
        isRecord = false;

        ((ImageView) findViewById(R.id.iv_record)).setImageResource(R.mipmap.ic_record_play);
        ((TextView) findViewById(R.id.tv_tip)).setText("按住结束录音");
        ToastUtils.showShort("录音完成");
        // The reported duration is the label text, the last mm:ss value the timer wrote, not a
        // fresh calculation from startTime.
        EventBus.getDefault().post(new RecordEvent(path, name, ((TextView) findViewById(R.id.tv_time)).getText().toString()));
        // Dismissing runs onDismiss, which cancels the timer.
        dismiss();
    }
}
