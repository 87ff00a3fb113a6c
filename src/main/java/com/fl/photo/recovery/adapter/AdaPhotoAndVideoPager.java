package com.fl.photo.recovery.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fl.photo.recovery.model.ModelFiles;

import java.util.ArrayList;

/**
 * One page a photo, shown whole.
 */
public class AdaPhotoAndVideoPager extends PagerAdapter {

    /**
     * Longest side a page decodes to; a larger photo is read at a fraction of its size.
     */
    private static final int MAX_SIDE = 2048;

    private Activity activity;
    private ArrayList<ModelFiles> list;

    public AdaPhotoAndVideoPager(Activity activity, ArrayList<ModelFiles> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setImageBitmap(decode(list.get(position).getPath(), MAX_SIDE));
        container.addView(imageView);
        return imageView;
    }

    /**
     * Reads the photo at a fraction of its size, so that its longest side is near maxSide; null for
     * a file that is no readable image.
     */
    static Bitmap decode(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / maxSide);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
