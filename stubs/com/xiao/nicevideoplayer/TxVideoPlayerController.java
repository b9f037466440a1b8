// Stand-in for NiceVideoPlayer's TxVideoPlayerController: the title, an error line and the
// full-screen button ("全屏", which also leaves full screen) over the player.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * This stub shows only a title, an error line and a full-screen toggle, while NiceVideoPlayer's
 * controller also has play, pause and seek controls.
 */
public class TxVideoPlayerController extends FrameLayout {
    NiceVideoPlayer player;
    private final TextView title;
    private final TextView error;

    public TxVideoPlayerController(Context context) {
        super(context);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        title = text(context, pad, Gravity.TOP | Gravity.START);
        error = text(context, pad, Gravity.CENTER);
        error.setVisibility(GONE);
        TextView fullScreen = text(context, pad, Gravity.BOTTOM | Gravity.END);
        fullScreen.setText("全屏");
        fullScreen.setOnClickListener(v -> {
            if (player != null && !player.exitFullScreen()) player.enterFullScreen();
        });
    }

    private TextView text(Context context, int pad, int gravity) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setPadding(pad, pad, pad, pad);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    void showError() {
        error.setText("播放出错");
        error.setVisibility(VISIBLE);
    }
}
