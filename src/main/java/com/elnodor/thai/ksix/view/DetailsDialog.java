/*
 * Shows a details popup for either one media item or one file, and touches outside it do not close
 * it. The caller chooses the source with setModel or setFmodel and then shows the dialog; onCreate
 * binds the views and fills them once. Each setter overwrites type, so the setter called last
 * decides which branch refreshView takes. The del button only dismisses the dialog.
 */
package com.elnodor.thai.ksix.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnodor.thai.ksix.entity.FileBean;
import com.elnodor.thai.ksix.entity.MediaModel;
import com.elnodor.thai.ksix.util.PathFormatter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import voice.processor.qfour.R;

public class DetailsDialog extends Dialog {

    private QMUIAlphaImageButton del;
    private ImageView iv;
    private TextView tvc1, tvc2, tvc3, tvc4, tvc5;
    private MediaModel model;
    private FileBean fmodel;
    /**
     * Stays -1 until a setter runs; at -1, refreshView matches no case and every view keeps what
     * the layout put there.
     */
    private int type = -1;

    public DetailsDialog(Context context) {
        super(context,R.style.CustomDialog);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.details_dialog_layout);
        setCanceledOnTouchOutside(false);
        initView();
        // onCreate runs on the first show, so a model must be set before then. A setter called
        // after that changes the fields but does not redraw the views.
        refreshView();
        initEvent();
    }

    private void initView() {
        del=findViewById(R.id.del);
        iv=findViewById(R.id.iv);
        tvc1=findViewById(R.id.tvc1);
        tvc2=findViewById(R.id.tvc2);
        tvc3=findViewById(R.id.tvc3);
        tvc4=findViewById(R.id.tvc4);
        tvc5=findViewById(R.id.tvc5);
    }

    @SuppressLint("SetTextI18n")
    private void refreshView() {
        switch (type) {

            case 1:
                // Flags 0, 1 and 2 each choose an icon and a first label. Any other flag leaves
                // the icon and tvc1 as the layout set them, while the remaining text views are
                // still filled.
                switch (model.getFlag()){
                    case 0:
                        iv.setImageResource(R.mipmap.tab1_tp);
                        tvc1.setText("音频图片");
                        break;
                    case 1:
                        iv.setImageResource(R.mipmap.ic_yp);
                        tvc1.setText("音频");
                        break;
                    case 2:
                        iv.setImageResource(R.mipmap.ic_sp);
                        tvc1.setText("视频");
                        break;
                }
                tvc5.setText(model.getName());
                tvc2.setText(model.getPath());
                tvc3.setText(model.getSize());
                // tvc4 shows the path after PathFormatter.format, while tvc2 shows it unchanged.
                tvc4.setText(PathFormatter.format(model.getPath()));
                break;
            case 2:
                // The file bean supplies its own icon resource id, so this branch needs no flag
                // switch.
                iv.setImageResource(fmodel.getIconId());
                tvc5.setText(fmodel.getName());
                tvc2.setText(fmodel.getPath());
                tvc3.setText(fmodel.getSize());
                tvc4.setText(PathFormatter.format(fmodel.getPath()));
                break;
        }

    }

    private void initEvent() {
    del.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    });
    }

    public void setModel(MediaModel model) {
        this.model = model;
        type=1;
    }
    public void setFmodel(FileBean fmodel) {
        this.fmodel = fmodel;
        type=2;
    }
    public OnClickBottomListener onClickBottomListener;

    public DetailsDialog setOnClickBottomListener(com.elnodor.thai.ksix.view.DetailsDialog.OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();
    }

    @Override
    public void show() {
        super.show();
    }


}
