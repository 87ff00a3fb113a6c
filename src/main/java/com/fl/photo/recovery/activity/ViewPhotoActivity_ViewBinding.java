/*
 * Connects a ViewPhotoActivity to its layout. The constructor looks up the title, sort button,
 * share icon, pager and banner container by id and stores them in the activity's fields. It also
 * sends clicks on the share and back icons to the activity's onViewClicked through debouncing
 * listeners. unbind reverses this once, nulling the activity's fields and detaching both
 * listeners. The binding keeps both clicked views itself, since back has no activity field to
 * reach it through at unbind time.
 */
package com.fl.photo.recovery.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fl.photo.recovery.R;
import com.fl.photo.recovery.custom.button.Bold;
import com.fl.photo.recovery.custom.textview.Medium;

/**
 * Binds ViewPhotoActivity's views. Share is both a field and a click target; back is a click
 * target only.
 */
public class ViewPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it is the guard that makes a second unbind throw.
   */
  private ViewPhotoActivity target;

  private View ivShareClick;
  private View ivBackClick;

  public ViewPhotoActivity_ViewBinding(ViewPhotoActivity target) {
    // Binding against the window's decor view lets every id be found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ViewPhotoActivity_ViewBinding(final ViewPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", Medium.class);
    target.btnSort = Utils.findRequiredViewAsType(source, R.id.btn_sort, "field 'btnSort'", Bold.class);
    // Looked up once and used both as the ivShare field and as a click target, so the missing-view
    // message names both.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Share and back call the same handler, which receives the clicked view to tell them
        // apart.
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.llFbBanner = Utils.findRequiredViewAsType(source, R.id.ll_fb_banner, "field 'llFbBanner'", LinearLayout.class);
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
    ViewPhotoActivity target = this.target;
    // Checked before anything is cleared, so a second call fails before it reaches the
    // already-nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnSort = null;
    target.ivShare = null;
    target.viewpager = null;
    target.llFbBanner = null;

    // Detaching the listeners drops the views' references to the activity held by the anonymous
    // listener classes.
    ivShareClick.setOnClickListener(null);
    ivShareClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
  }
}
