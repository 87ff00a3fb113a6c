/*
 * Replacement for the RippleBackground library, which no registry reached here serves. Written from
 * ScannerActivity's calls: a layout that holds its children and, while animating, draws rings that
 * grow from its centre and fade.
 */
package com.project.ripplepulseanimation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RippleBackground extends RelativeLayout {

    private static final int RINGS = 3;
    private static final long DURATION = 3000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long startTime;
    private boolean animating;

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF1565C0);
    }

    public void startRippleAnimation() {
        startTime = SystemClock.uptimeMillis();
        animating = true;
        invalidate();
    }

    public void stopRippleAnimation() {
        animating = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!animating) {
            return;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        long elapsed = SystemClock.uptimeMillis() - startTime;
        for (int i = 0; i < RINGS; i++) {
            float fraction = ((elapsed + i * DURATION / RINGS) % DURATION) / (float) DURATION;
            paint.setAlpha((int) (255 * (1 - fraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * fraction, paint);
        }
        postInvalidateOnAnimation();
    }
}
