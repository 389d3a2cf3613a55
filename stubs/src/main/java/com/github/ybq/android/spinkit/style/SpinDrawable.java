/*
 * Stand-in for the SpinKit library (not served by any registry): the shared part of its Circle and
 * Wave drawables. A looping animation of `count` items, each lagging the one before it.
 */
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public abstract class SpinDrawable extends Drawable implements Animatable, Runnable {
    private static final long PERIOD = 1200;
    private static final long FRAME = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shade = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int count;
    private float scale = 1f;
    private long startTime;
    private boolean running;

    SpinDrawable(int count) {
        this.count = count;
    }

    /** Draws item [index] inside [box] at [level]: 0 at rest, 1 at its peak. */
    abstract void drawItem(Canvas canvas, Rect box, int index, int count, float level);

    /** The paint in the drawable's colour, made [level] times as opaque. */
    Paint paint(float level) {
        shade.set(paint);
        shade.setAlpha((int) (paint.getAlpha() * level));
        return shade;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
        invalidateSelf();
    }

    public int getColor() {
        return paint.getColor();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect box = getBounds();
        float time = running ? (SystemClock.uptimeMillis() - startTime) % PERIOD / (float) PERIOD : 0f;
        canvas.save();
        canvas.scale(scale, scale, box.exactCenterX(), box.exactCenterY());
        for (int i = 0; i < count; i++) {
            float phase = (time - (float) i / count + 1f) % 1f;
            drawItem(canvas, box, i, count, phase < 0.5f ? phase * 2 : (1f - phase) * 2);
        }
        canvas.restore();
    }

    @Override
    public void start() {
        if (running) return;
        running = true;
        startTime = SystemClock.uptimeMillis();
        run();
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** One frame: redraw, then come back while running. */
    @Override
    public void run() {
        invalidateSelf();
        if (running) scheduleSelf(this, SystemClock.uptimeMillis() + FRAME);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
