/*
 * Builds a settings screen. initData loads a banner ad into the frame, sets the top bar title,
 * shows the personalized-recommendation switch only on three build channels, and fills in the
 * record number when one is configured. viewClick handles taps on four views. It opens the
 * feedback screen, opens the privacy activity with mode 0 or 1, or flips the recommendation flag
 * held by AdManager and updates the icon to match.
 */
package com.elnodor.thai.ksix.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnodor.thai.ksix.activity.FeedbackActivity;
import com.elnodor.thai.ksix.activity.PrivacyActivity;
import com.elnodor.thai.ksix.ad.AdFragment;
import com.elnodor.thai.ksix.ad.AdConfig;
import com.elnodor.thai.ksix.ad.AdManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import voice.processor.qfour.R;

public class SettingFragment extends AdFragment {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.tvRecordNumber)
    TextView tvRecordNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initData() {
        showBannerAd(fl);
        topBar.setTitle("我的");
        // The icon is set from the stored flag each time the screen is set up, so it always shows
        // the value last saved through AdManager.
        if (AdManager.isPersonalRecommendEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        // The personalized recommendation switch is only shown on these channels
        if ("vivo".equals(getString(R.string.channel)) || "xiaomi".equals(getString(R.string.channel))
                || "baidu".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            // GONE takes the switch out of the layout entirely, so it leaves no empty space,
            // unlike INVISIBLE.
            qib_user_notice.setVisibility(View.GONE);
        }
        // When recordNumber is null or empty, the text view keeps whatever text the layout gave
        // it.
        if (!TextUtils.isEmpty(AdConfig.recordNumber)) {
            tvRecordNumber.setText(AdConfig.recordNumber);
        }
    }

    @OnClick({R.id.qib_user_notice, R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View view) {
        // The four ids handled here are the ones listed in @OnClick; any other id falls to default
        // and does nothing.
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);

                break;
            case R.id.qib_user_notice:
                // The flag is read before it is written, so each tap inverts it: enabled becomes
                // disabled with the closed icon, and disabled becomes enabled with the open icon.
                if (AdManager.isPersonalRecommendEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdManager.setPersonalRecommendEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdManager.setPersonalRecommendEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }


}
