/*
 * Connects DeletedFilesActivity's annotated view fields and its click handler to the layout. The
 * constructors look up each view by id, fail if one is missing or of the wrong type, and route the
 * clicks of five views through DebouncingOnClickListener to onViewClicked. Those five views are
 * kept in fields so unbind can remove their listeners; unbind also nulls the activity's view
 * fields and may run only once.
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

public class DeletedFilesActivity_ViewBinding implements Unbinder {
  private DeletedFilesActivity target;

  private View viewBtnSort;

  private View viewBtnRestore;

  private View viewIvBack;

  private View viewIvDelete;

  private View viewIvSelectAll;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set, as
   * onCreate does before binding.
   */
  public DeletedFilesActivity_ViewBinding(DeletedFilesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeletedFilesActivity_ViewBinding(final DeletedFilesActivity target, View source) {
    this.target = target;

    View view;
    target.rvFiles = Utils.findRequiredViewAsType(source, R.id.rv_files, "field 'rvFiles'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvItemCount = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'tvItemCount'", TextView.class);
    target.clSelection = Utils.findRequiredViewAsType(source, R.id.cl_selection, "field 'clSelection'", ConstraintLayout.class);
    target.clEmptyList = Utils.findRequiredViewAsType(source, R.id.cl_empty_list, "field 'clEmptyList'", ConstraintLayout.class);
    // btn_sort and btn_restore are both injected fields and click targets, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.btn_sort, "field 'btnSort' and method 'onViewClicked'");
    target.btnSort = Utils.castView(view, R.id.btn_sort, "field 'btnSort'", Button.class);
    viewBtnSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_restore, "field 'btnRestore' and method 'onViewClicked'");
    target.btnRestore = Utils.castView(view, R.id.btn_restore, "field 'btnRestore'", Button.class);
    viewBtnRestore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.llFbBanner = Utils.findRequiredViewAsType(source, R.id.ll_fb_banner, "field 'llFbBanner'", LinearLayout.class);
    // The back, delete and select-all views have no field on the activity; they are looked up only
    // to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_all, "method 'onViewClicked'");
    viewIvSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeletedFilesActivity target = this.target;
    // target is cleared first, so a second unbind fails here instead of working on null fields.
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

    // The listeners are removed through the stored views, since the activity holds no field for
    // three of them.
    viewBtnSort.setOnClickListener(null);
    viewBtnSort = null;
    viewBtnRestore.setOnClickListener(null);
    viewBtnRestore = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewIvSelectAll.setOnClickListener(null);
    viewIvSelectAll = null;
  }
}
