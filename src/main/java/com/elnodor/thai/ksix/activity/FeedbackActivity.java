/*
 * Sends the user's feedback text to the backend as a form post and closes once an answer arrives.
 * The text is trimmed and checked before any request is made. The answer serves only as a sign of
 * success, and its content is not read.
 */
package com.elnodor.thai.ksix.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.elnodor.thai.ksix.base.BaseActivity;
import com.elnodor.thai.ksix.entity.ChannelIdConfig;
import com.elnodor.thai.ksix.entity.PolicyModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.observers.DefaultObserver;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import voice.processor.qfour.R;

public class FeedbackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("意见反馈");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        EditText input = findViewById(R.id.et_feedback);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            // Text made only of spaces trims to empty, so it is refused here with a toast and
            // nothing is sent.
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showShort("请输入反馈内容");
                return;
            }
            RxHttpFormParam request = RxHttp.postForm("api/feedback");
            request.add("content", text);
            request.add("umengid", "voice.processor.qfour");
            request.add("channelId", ChannelIdConfig.getValue());
            // RxLife.asOnMain delivers the result on the main thread and drops it once this
            // activity is destroyed, so the toast and finish never run on a closed screen.
            request.asClass(PolicyModel.class).as(RxLife.asOnMain(this)).subscribe(new DefaultObserver<PolicyModel>() {
                @Override
                public void onNext(PolicyModel answer) {
                    ToastUtils.showShort("感谢您的反馈");
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    // The screen stays open on failure, so the typed text is kept for another try.
                    ToastUtils.showShort("反馈提交失败，请检查网络后重试");
                }

                @Override
                public void onComplete() {
                }
            });
        });
    }
}
