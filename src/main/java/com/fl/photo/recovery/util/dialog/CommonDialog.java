/*
 * Shows a full-width dialog with a title, a message, a positive button and an optional negative
 * button. Callers register a positive-button callback with setOnDialogOkBtn and then pass the
 * texts to show. ButterKnife routes both button clicks to onViewClicked, which runs the callback
 * for the positive button and dismisses the dialog for either button.
 */
package com.fl.photo.recovery.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fl.photo.recovery.R;

/*
 * 公共的dialog
 * 通过show 传递title /message / positivebtn / negativebtn
 *  通过setOnDialogOkBtn设置positivebtn点击事件回调
 *不传递negativebtn则不显示negativebtn(左)
 * */
public class CommonDialog extends Dialog {
    private static final String TAG = "===common";

    private String title;
    private String msg;
    @BindView(R.id.tv_msg)
    public TextView tvMsg;
    public Dialog d;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_pos)
    TextView tvPos;
    @BindView(R.id.tv_neg)
    TextView tvNeg;
    public Activity a;
    private DialogOkBtn dialogOkBtn;

    public CommonDialog(Activity a) {
        super(a);
        this.a = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        // This runs after setContentView so the window spans the screen width and sizes its height
        // to the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ButterKnife.bind(this);

    }

    @OnClick({R.id.tv_neg, R.id.tv_pos})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pos:
                dialogOkBtn.onDialogOkBtn();
                // falls through: the positive button also dismisses the dialog
            case R.id.tv_neg:
                dismiss();
                break;
        }
    }


    public void show(String title, String msg, String sPos, String sNeg) {
        Log.d(TAG, "show: sNeg::" + sNeg + " pos::" + sPos);
        // This is called first because the views are only bound in onCreate, which the first
        // show() runs; setting text before that would find the fields null.
        show();
        tvTitle.setText(title);
        tvMsg.setText(msg);
        tvPos.setText(sPos);
        // A null negative label hides the left button with GONE, so it takes no space; a non-null
        // label shows it.
        if (sNeg != null) {
            tvNeg.setVisibility(View.VISIBLE);
            tvNeg.setText(sNeg);
        } else {
            tvNeg.setVisibility(View.GONE);

        }
    }

    /**
     * Returns this so the call can be chained with show.
     */
    public CommonDialog setOnDialogOkBtn(DialogOkBtn dialogOkBtn) {
        this.dialogOkBtn = dialogOkBtn;
        return this;
    }

    public interface DialogOkBtn {
        void onDialogOkBtn();
    }
}
