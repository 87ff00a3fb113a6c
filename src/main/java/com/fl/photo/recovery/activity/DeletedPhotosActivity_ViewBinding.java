/*
 * Finds DeletedPhotosActivity's views by id, assigns them to its annotated fields, and sends
 * clicks on the five clickable views to onViewClicked. ButterKnife.bind(this) in the activity's
 * onCreate creates it through the one-argument constructor. Views that carry a click listener are
 * also kept in fields here, so unbind can detach them. unbind clears the activity's view fields
 * and throws if it is called a second time.
 */
package com.fl.photo.recovery.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fl.photo.recovery.R;
import com.fl.photo.recovery.custom.button.Bold;

public class DeletedPhotosActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private DeletedPhotosActivity target;

    /**
     * Keeps a reference to each view given a click listener, so unbind can remove that listener
     * later.
     */
    private View view7f090053;
    private View view7f090052;
    private View view7f0900c9;
    private View view7f0900ca;
    private View view7f0900d1;

    public DeletedPhotosActivity_ViewBinding(DeletedPhotosActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public DeletedPhotosActivity_ViewBinding(final DeletedPhotosActivity target, View source) {
        this.target = target;

        View view;
        // Fails if the id is missing or the view has another type; the description string names
        // the field in the error.
        target.rvFiles = Utils.findRequiredViewAsType(source, R.id.rv_files, "field 'rvFiles'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvItemCount = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'tvItemCount'", TextView.class);
        target.clSelection = Utils.findRequiredViewAsType(source, R.id.cl_selection, "field 'clSelection'", ConstraintLayout.class);
        target.clEmptyList = Utils.findRequiredViewAsType(source, R.id.cl_empty_list, "field 'clEmptyList'", ConstraintLayout.class);
        // btnSort is both a field and a click target, so it is found once, then cast to Bold and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.btn_sort, "field 'btnSort' and method 'onViewClicked'");
        target.btnSort = Utils.castView(view, R.id.btn_sort, "field 'btnSort'", Bold.class);
        view7f090053 = view;
        // The debouncing listener filters rapid repeated clicks before calling the activity's
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_restore, "field 'btnRestore' and method 'onViewClicked'");
        target.btnRestore = Utils.castView(view, R.id.btn_restore, "field 'btnRestore'", Button.class);
        view7f090052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.llFbBanner = Utils.findRequiredViewAsType(source, R.id.ll_fb_banner, "field 'llFbBanner'", LinearLayout.class);
        // iv_back, iv_delete and iv_select_all have no field in the activity and only get a click
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0900c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
        view7f0900ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_select_all, "method 'onViewClicked'");
        view7f0900d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DeletedPhotosActivity target = this.target;
        // A second unbind finds target already null and throws, so bindings can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFiles = null;
        target.tvTitle = null;
        target.tvItemCount = null;
        target.clSelection = null;
        target.clEmptyList = null;
        target.btnSort = null;
        target.btnRestore = null;
        target.progressbar = null;
        target.llFbBanner = null;

        // Removing the listeners stops the views from keeping a reference to the unbound activity.
        view7f090053.setOnClickListener(null);
        view7f090053 = null;
        view7f090052.setOnClickListener(null);
        view7f090052 = null;
        view7f0900c9.setOnClickListener(null);
        view7f0900c9 = null;
        view7f0900ca.setOnClickListener(null);
        view7f0900ca = null;
        view7f0900d1.setOnClickListener(null);
        view7f0900d1 = null;
    }
}
