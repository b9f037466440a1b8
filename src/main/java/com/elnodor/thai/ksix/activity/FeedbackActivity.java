package com.elnodor.thai.ksix.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.elnodor.thai.ksix.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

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
            if (TextUtils.isEmpty(input.getText().toString().trim())) {
                ToastUtils.showShort("请输入反馈内容");
                return;
            }
            ToastUtils.showShort("感谢您的反馈");
            finish();
        });
    }
}
