/*
 * Button fixed to the bundled regular font. Constructors apply it with the inherited one-argument
 * setTypeface and remove font padding. The overridden two-argument setTypeface ignores both
 * arguments and applies a regular font held in a static cache.
 */
package com.fl.photo.recovery.custom.button;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import com.fl.photo.recovery.R;

public class Regular extends AppCompatButton {

    /**
     * Shared across all instances of this class. It stays null until the two-argument setTypeface
     * first loads the font successfully.
     */
    private static Typeface typeface;

    public Regular(Context context) {
        super(context);
        applyCustomFont();
    }

    public Regular(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont();
    }

    public Regular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont();
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        // An exception while loading is swallowed, so the field stays null and the next call tries
        // again.
        if (typeface == null) {
            try {
                typeface = ResourcesCompat.getFont(getContext(), R.font.googlesans_regular);
            }catch (Exception e){

            }
        }
        super.setTypeface(Regular.typeface);
    }

    private void applyCustomFont() {
        setTypeface(ResourcesCompat.getFont(getContext(), R.font.googlesans_regular));
        setIncludeFontPadding(false);
    }
}
