/*
 * Replacement for the TextWriter library, which no registry reached here serves. Written from
 * SplashActivity's calls: a view that writes its text out stroke by stroke, then tells its listener.
 */
package com.sarnava.textwriter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TextWriter extends View {

    /** How many steps it takes to write one letter. */
    public enum Configuration {
        INTERMEDIATE(8);

        private final int stepsPerLetter;

        Configuration(int stepsPerLetter) {
            this.stepsPerLetter = stepsPerLetter;
        }
    }

    public interface Listener {
        void WritingFinished();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int delay = 50;
    private float sizeFactor = 20f;
    private float letterSpacing;
    private Configuration configuration = Configuration.INTERMEDIATE;
    private Listener listener;
    private int step;
    private int totalSteps;

    private final Runnable writeStep = new Runnable() {
        @Override
        public void run() {
            step++;
            invalidate();
            if (step < totalSteps) {
                postDelayed(this, delay);
            } else if (listener != null) {
                listener.WritingFinished();
            }
        }
    };

    public TextWriter(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public TextWriter setWidth(float width) {
        paint.setStrokeWidth(width * getResources().getDisplayMetrics().density / 8f);
        return this;
    }

    public TextWriter setDelay(int delay) {
        this.delay = delay;
        return this;
    }

    public TextWriter setColor(int color) {
        paint.setColor(color);
        return this;
    }

    public TextWriter setConfig(Configuration configuration) {
        this.configuration = configuration;
        return this;
    }

    public TextWriter setSizeFactor(float sizeFactor) {
        this.sizeFactor = sizeFactor;
        return this;
    }

    public TextWriter setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
        return this;
    }

    public TextWriter setText(String text) {
        this.text = text;
        return this;
    }

    public TextWriter setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /** Writes the text from its first letter; the listener hears once the last step is drawn. */
    public void startAnimation() {
        removeCallbacks(writeStep);
        step = 0;
        totalSteps = text.length() * configuration.stepsPerLetter;
        postDelayed(writeStep, delay);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float spacing = letterSpacing * density / 4f;
        paint.setTextSize(sizeFactor * density);
        float width = paint.measureText(text) + spacing * (text.length() - 1);
        // A text wider than the view is written smaller, so that all of it shows.
        if (width > getWidth() && width > 0) {
            paint.setTextSize(paint.getTextSize() * getWidth() / width);
            spacing = spacing * getWidth() / width;
            width = getWidth();
        }
        float x = (getWidth() - width) / 2f;
        float y = (getHeight() + paint.getTextSize() / 2f) / 2f;
        int letters = step / configuration.stepsPerLetter;
        for (int i = 0; i < text.length() && i <= letters; i++) {
            String letter = text.substring(i, i + 1);
            float letterWidth = paint.measureText(letter);
            canvas.save();
            if (i == letters) {
                // The letter being written shows up to the part reached by this step.
                int part = step % configuration.stepsPerLetter;
                canvas.clipRect(x, 0, x + letterWidth * part / configuration.stepsPerLetter, getHeight());
            }
            canvas.drawText(letter, x, y, paint);
            canvas.restore();
            x += letterWidth + spacing;
        }
    }
}
