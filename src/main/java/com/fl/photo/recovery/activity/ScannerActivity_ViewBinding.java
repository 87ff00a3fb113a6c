/*
 * Connects ScannerActivity to its layout. It fills the activity's counter, layout, banner, ripple
 * and category label fields, and attaches a listener that forwards clicks to onViewClicked on the
 * four category labels and the back icon. The category labels are both fields and click targets,
 * so each is looked up once, cast into its field and also kept here for unbinding. unbind clears
 * every field it filled and detaches every listener, and it throws if called a second time.
 */
package com.fl.photo.recovery.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fl.photo.recovery.R;
import com.project.ripplepulseanimation.RippleBackground;

public class ScannerActivity_ViewBinding implements Unbinder {
  private ScannerActivity target;

  private View tvPhotosClick;
  private View tvVideosClick;
  private View tvAudiosClick;
  private View tvDocsClick;
  private View ivBackClick;

  /**
   * Searches from the window's decor view, so the content view must be set before binding.
   */
  public ScannerActivity_ViewBinding(ScannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScannerActivity_ViewBinding(final ScannerActivity target, View source) {
    this.target = target;

    View view;
    target.tvFileCount = Utils.findRequiredViewAsType(source, R.id.tv_file_count, "field 'tvFileCount'", TextView.class);
    target.clScannerLayout = Utils.findRequiredViewAsType(source, R.id.cl_scanner_layout, "field 'clScannerLayout'", ConstraintLayout.class);
    // One lookup serves both uses; castView then throws if the view at this id is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_photos, "field 'tvPhotos' and method 'onViewClicked'");
    target.tvPhotos = Utils.castView(view, R.id.tv_photos, "field 'tvPhotos'", TextView.class);
    tvPhotosClick = view;
    // The debouncing listener ignores clicks that come before the main thread has run again after
    // the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_videos, "field 'tvVideos' and method 'onViewClicked'");
    target.tvVideos = Utils.castView(view, R.id.tv_videos, "field 'tvVideos'", TextView.class);
    tvVideosClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audios, "field 'tvAudios' and method 'onViewClicked'");
    target.tvAudios = Utils.castView(view, R.id.tv_audios, "field 'tvAudios'", TextView.class);
    tvAudiosClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_docs, "field 'tvDocs' and method 'onViewClicked'");
    target.tvDocs = Utils.castView(view, R.id.tv_docs, "field 'tvDocs'", TextView.class);
    tvDocsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBtns = Utils.findRequiredViewAsType(source, R.id.ll_btns, "field 'llBtns'", LinearLayout.class);
    target.llFbBanner = Utils.findRequiredViewAsType(source, R.id.ll_fb_banner, "field 'llFbBanner'", LinearLayout.class);
    // The ripple view is found under the id content, not under a name that matches the field.
    target.layoutRipplepulse = Utils.findRequiredViewAsType(source, R.id.content, "field 'layoutRipplepulse'", RippleBackground.class);
    // The back icon has no field in the activity, only a click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScannerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind hits the check above.
    this.target = null;

    // The activity's fields go back to null, so any activity code that touches them after unbind
    // gets a null view.
    target.tvFileCount = null;
    target.clScannerLayout = null;
    target.tvPhotos = null;
    target.tvVideos = null;
    target.tvAudios = null;
    target.tvDocs = null;
    target.llBtns = null;
    target.llFbBanner = null;
    target.layoutRipplepulse = null;

    tvPhotosClick.setOnClickListener(null);
    tvPhotosClick = null;
    tvVideosClick.setOnClickListener(null);
    tvVideosClick = null;
    tvAudiosClick.setOnClickListener(null);
    tvAudiosClick = null;
    tvDocsClick.setOnClickListener(null);
    tvDocsClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
  }
}
