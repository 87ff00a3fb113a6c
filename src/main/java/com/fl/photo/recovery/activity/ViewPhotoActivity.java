/*
 * Full-screen pager over the list held by ModelRestoredFiles, opened at the position passed in the
 * intent, with a share button for the page on screen. The shared toolbar is reused with a fixed
 * title, its sort button hidden and its share icon shown, and a banner ad is loaded below.
 */
package com.fl.photo.recovery.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fl.photo.recovery.R;
import com.fl.photo.recovery.adapter.AdaPhotoAndVideoPager;
import com.fl.photo.recovery.custom.button.Bold;
import com.fl.photo.recovery.custom.textview.Medium;
import com.fl.photo.recovery.model.ModelFiles;
import com.fl.photo.recovery.model.ModelRestoredFiles;
import com.fl.photo.recovery.util.AdsUtil;
import com.fl.photo.recovery.util.CommonUtil;
import com.fl.photo.recovery.util.Constant;

import java.io.File;
import java.util.ArrayList;

public class ViewPhotoActivity extends AppCompatActivity {

    private static final String TAG = "===viewPhoto";
    private ArrayList<ModelFiles> list;
    private int selectedPos;
    private AdsUtil adsUtil;

    @BindView(R.id.tv_title)
    Medium tvTitle;
    @BindView(R.id.btn_sort)
    Bold btnSort;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_fb_banner)
    LinearLayout llFbBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_photo);
        ButterKnife.bind(this);
        list = ModelRestoredFiles.get().getList();
        // Defaults to the first page when the caller sends no position.
        selectedPos = getIntent().getIntExtra(Constant.KEY_SELECTED_POS, 0);
        initUI();
    }

    private void initUI() {
        tvTitle.setText(getString(R.string.restored_photo));
        btnSort.setVisibility(View.GONE);
        ivShare.setVisibility(View.VISIBLE);

        setPager();
        loadAd();
    }

    private void loadAd() {
        adsUtil = new AdsUtil(this);
        adsUtil.loadFbBanner(this, llFbBanner);
    }

    private void setPager() {
        AdaPhotoAndVideoPager adaPhotoAndVideoPager = new AdaPhotoAndVideoPager(this, list);
        viewpager.setAdapter(adaPhotoAndVideoPager);
        // Must follow setAdapter, because the pager has no pages to move to before that.
        viewpager.setCurrentItem(selectedPos);
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_share:
                // Shares the file behind the current page, read from the same list the adapter
                // shows, so page index and list index match only while that list is unchanged.
                CommonUtil.shareImg(getApplicationContext(), new File(list.get(viewpager.getCurrentItem()).getPath()));
                break;
        }
    }
}
