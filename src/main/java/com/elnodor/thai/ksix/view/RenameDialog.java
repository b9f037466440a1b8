/*
 * Shows a modal dialog with a text field prefilled with the given name. Confirming passes the
 * field's non-empty text to the caller's listener and closes the dialog. Cancelling closes it
 * without calling the listener.
 */
package com.elnodor.thai.ksix.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;

import voice.processor.qfour.R;

public class RenameDialog extends Dialog {
    private final String name;
    private final OnClickBottomListener onClickBottomListener;

    public RenameDialog(Context context, String name, OnClickBottomListener onClickBottomListener) {
        // The dialog is themed with the app's CustomDialog style.
        super(context, R.style.CustomDialog);
        this.name = name;
        this.onClickBottomListener = onClickBottomListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_rename);

        EditText editText = findViewById(R.id.et_input);
        editText.setText(name);

        findViewById(R.id.iv_cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.iv_confirm).setOnClickListener(v -> onConfirmClick(editText, v));
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onConfirmClick(EditText editText, View v) {
        // Only an empty field is rejected, so text made only of spaces is still passed on.
        if (editText.length() == 0) {
            ToastUtils.showLong("请输入文件名");
            return;
        }
        // The listener gets the new text before the dialog is dismissed.
        onClickBottomListener.onPositiveClick(editText.getText().toString());
        dismiss();
    }

    /**
     * Callback for the confirmed name; cancelling never calls it.
     */
    public interface OnClickBottomListener {

        void onPositiveClick(String name);

    }
}
