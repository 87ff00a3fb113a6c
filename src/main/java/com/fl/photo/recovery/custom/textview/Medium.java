/*
 * Text view locked to the bundled medium font. Unlike its siblings, applyCustomFont writes the
 * loaded font into the static cache on every construction before applying it. The two-argument
 * setTypeface override ignores its arguments and reuses that cache.
 */
package com.fl.photo.recovery.custom.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.fl.photo.recovery.R;

public class Medium extends AppCompatTextView {
    /**
     * Shared by all instances of this class. Each new instance reloads it, and a failed load is
     * retried by the two-argument setTypeface.
     */
    private static Typeface typeface;

    public Medium(Context context) {
        super(context);
        applyCustomFont();
    }

    public Medium(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont();
    }

    public Medium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont();
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        if (typeface == null) {
            try {
                typeface = ResourcesCompat.getFont(getContext(), R.font.googlesans_medium);
            }catch (Exception e){

            }
        }
        super.setTypeface(typeface);
    }

    private void applyCustomFont() {
        // Overwrites the shared cache on every construction, so the override below finds it
        // already filled.
        typeface = ResourcesCompat.getFont(getContext(), R.font.googlesans_medium);
        setTypeface(typeface);
        setIncludeFontPadding(false);
    }
}
