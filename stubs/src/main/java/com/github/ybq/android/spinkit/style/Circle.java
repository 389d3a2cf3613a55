/*
 * Stand-in for the SpinKit library (not served by any registry): its Circle drawable, twelve dots
 * around a circle fading in and out in turn.
 */
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

public class Circle extends SpinDrawable {

    public Circle() {
        super(12);
    }

    @Override
    void drawItem(Canvas canvas, Rect box, int index, int count, float level) {
        float dot = Math.min(box.width(), box.height()) / 12f;
        float ring = Math.min(box.width(), box.height()) / 2f - dot;
        double angle = 2 * Math.PI * index / count;
        canvas.drawCircle(box.exactCenterX() + (float) (ring * Math.sin(angle)),
                box.exactCenterY() - (float) (ring * Math.cos(angle)), dot, paint(level));
    }
}
