// Stand-in for BlurringView (not served by any registry): draws a box-blurred, downscaled copy of the given view.
package com.fivehundredpx.android.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class BlurringView extends View {
    private static final int SCALE = 8;
    private static final int RADIUS = 2;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private View blurredView;

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
    }

    // Draws the part of the blurred view that lies under this one, at 1/SCALE size, blurs it and scales it back up.
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredView == null || getWidth() == 0 || getHeight() == 0) return;
        int w = Math.max(1, getWidth() / SCALE);
        int h = Math.max(1, getHeight() / SCALE);
        Bitmap small = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas smallCanvas = new Canvas(small);
        int[] own = new int[2];
        int[] other = new int[2];
        getLocationInWindow(own);
        blurredView.getLocationInWindow(other);
        smallCanvas.scale((float) w / getWidth(), (float) h / getHeight());
        smallCanvas.translate(other[0] - own[0], other[1] - own[1]);
        blurredView.draw(smallCanvas);

        int[] pixels = new int[w * h];
        int[] pass = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        blur(pixels, pass, w, h, 1, w);
        blur(pass, pixels, h, w, w, 1);
        small.setPixels(pixels, 0, w, 0, 0, w, h);

        canvas.save();
        canvas.scale((float) getWidth() / w, (float) getHeight() / h);
        canvas.drawBitmap(small, 0, 0, paint);
        canvas.restore();
        small.recycle();
    }

    // Averages each pixel with its neighbours within RADIUS along one axis, line by line.
    private static void blur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++, n++) {
                    int p = in[base + k * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
        }
    }
}
