/*
 * Connects MainActivity to its layout. It looks up the banner container and stores it in the
 * activity's field, then attaches a click listener that forwards to onViewClicked on each of the
 * seven card and icon views. Each clickable view is also kept in a field so unbind can detach its
 * listener later. unbind may run once; a second call throws.
 */
package com.fl.photo.recovery.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fl.photo.recovery.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View cardStart;
  private View cardRestoredPhotos;
  private View cardRestoredVideos;
  private View cardRestoredAudio;
  private View cardRestoredDocs;
  private View ivShare;
  private View ivRate;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * this runs.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type, so a layout
    // change that drops a matching id fails at bind time rather than later.
    target.llFbBanner = Utils.findRequiredViewAsType(source, R.id.ll_fb_banner, "field 'llFbBanner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.card_start, "method 'onViewClicked'");
    cardStart = view;
    // The debouncing listener drops clicks that arrive before the main thread has run again after
    // the last one, so a fast double tap on a card starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_restored_photos, "method 'onViewClicked'");
    cardRestoredPhotos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_restored_videos, "method 'onViewClicked'");
    cardRestoredVideos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_restored_audio, "method 'onViewClicked'");
    cardRestoredAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_restored_docs, "method 'onViewClicked'");
    cardRestoredDocs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rate, "method 'onViewClicked'");
    ivRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.llFbBanner = null;

    // Removing the listeners stops the cards from calling into the activity after unbind.
    cardStart.setOnClickListener(null);
    cardStart = null;
    cardRestoredPhotos.setOnClickListener(null);
    cardRestoredPhotos = null;
    cardRestoredVideos.setOnClickListener(null);
    cardRestoredVideos = null;
    cardRestoredAudio.setOnClickListener(null);
    cardRestoredAudio = null;
    cardRestoredDocs.setOnClickListener(null);
    cardRestoredDocs = null;
    ivShare.setOnClickListener(null);
    ivShare = null;
    ivRate.setOnClickListener(null);
    ivRate = null;
  }
}
