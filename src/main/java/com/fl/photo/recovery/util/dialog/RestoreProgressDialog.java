/*
 * Shows a full-width, non-cancelable dialog holding a progress bar and a text label, both exposed
 * as public fields. Back presses are not handled by the dialog itself but are passed to a listener
 * set with setOnBackListener.
 */
package com.fl.photo.recovery.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fl.photo.recovery.R;

public class RestoreProgressDialog extends Dialog {


    private BackListener backListener;
    @BindView(R.id.progress)
    public ProgressBar progressBar;
    public Dialog d;
    @BindView(R.id.tv_progress)
    public TextView tvProgress;
    private Handler myDataHandler;
    private AsyncTask<String, Integer, String> asyncTask;
    public Activity a;

    public RestoreProgressDialog(Activity activity, Handler myDataHandler, AsyncTask<String, Integer, String> asyncTask) {
        super(activity);
        this.a = activity;
        this.myDataHandler = myDataHandler;
        this.asyncTask = asyncTask;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_downloading_progress);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);

        // Stops touches outside the dialog from closing it; back presses never reach the default
        // cancel because onBackPressed is overridden.
        setCancelable(false);


    }

    public void setOnBackListener(BackListener backListener) {
        this.backListener = backListener;
    }


    @Override
    public void onBackPressed() {
        // Replaces the default cancel behaviour, so the listener decides what back does and must
        // be registered before the user can press back.
        backListener.onBack();
    }

    public interface BackListener {
        void onBack();
    }


}
