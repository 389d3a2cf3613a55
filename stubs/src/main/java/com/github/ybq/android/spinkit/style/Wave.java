/*
 * Stand-in for the SpinKit library (not served by any registry): its Wave drawable, five bars
 * rising and falling in turn.
 */
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

public class Wave extends SpinDrawable {

    public Wave() {
        super(5);
    }

    @Override
    void drawItem(Canvas canvas, Rect box, int index, int count, float level) {
        float width = box.width() / (count * 2f - 1f);
        float half = box.height() * (0.4f + 0.6f * level) / 2f;
        float left = box.left + index * 2 * width;
        canvas.drawRect(left, box.exactCenterY() - half, left + width, box.exactCenterY() + half, paint(1f));
    }
}
