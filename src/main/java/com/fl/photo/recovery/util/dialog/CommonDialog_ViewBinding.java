/*
 * Connects a CommonDialog to its layout for ButterKnife. The constructor looks up the four text
 * views, stores them in the dialog's fields and attaches click listeners to the positive and
 * negative buttons that call onViewClicked. unbind reverses this and may run only once.
 */
package com.fl.photo.recovery.util.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fl.photo.recovery.R;

public class CommonDialog_ViewBinding implements Unbinder {
    private CommonDialog target;

    private View posView;
    private View negView;

    public CommonDialog_ViewBinding(CommonDialog target) {
        // Binds against the window's decor view, which holds the content set in onCreate, so it
        // must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public CommonDialog_ViewBinding(final CommonDialog target, View source) {
        this.target = target;

        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // Throws IllegalStateException, quoting this description, if the layout lacks the view.
        view = Utils.findRequiredView(source, R.id.tv_pos, "field 'tvPos' and method 'onViewClicked'");
        target.tvPos = Utils.castView(view, R.id.tv_pos, "field 'tvPos'", TextView.class);
        posView = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap runs the callback
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_neg, "field 'tvNeg' and method 'onViewClicked'");
        target.tvNeg = Utils.castView(view, R.id.tv_neg, "field 'tvNeg'", TextView.class);
        negView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommonDialog target = this.target;
        // A second unbind fails here instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMsg = null;
        target.tvTitle = null;
        target.tvPos = null;
        target.tvNeg = null;

        posView.setOnClickListener(null);
        posView = null;
        negView.setOnClickListener(null);
        negView = null;
    }
}
