/*
 * Fills RestoreProgressDialog's progress bar and progress text fields from its layout for
 * ButterKnife, and clears them again on unbind.
 */
package com.fl.photo.recovery.util.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fl.photo.recovery.R;

public class RestoreProgressDialog_ViewBinding implements Unbinder {
    private RestoreProgressDialog target;

    public RestoreProgressDialog_ViewBinding(RestoreProgressDialog target) {
        // Uses the decor view, so binding must follow setContentView in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    public RestoreProgressDialog_ViewBinding(RestoreProgressDialog target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the view id is absent from the layout.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    }

    @Override
    public void unbind() {
        RestoreProgressDialog target = this.target;
        // Only the first unbind succeeds; later calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.tvProgress = null;
    }
}
