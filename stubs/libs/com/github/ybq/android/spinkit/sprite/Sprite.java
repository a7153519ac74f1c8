// Stand-in for the SpinKit library: only the members this app uses. An animated loading drawable:
// a dot that grows and fades, over and over.
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * The library's Sprite is abstract, and its subclasses draw the shapes. This one always draws one
 * dot, which grows to half the smaller side of its bounds while fading out, once a second.
 */
public class Sprite extends Drawable implements Animatable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 1f);
    private final int mColor;
    private int mAlpha = 255;

    public Sprite(int color) {
        mColor = color;
        mAnimator.setDuration(1000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidateSelf();
            }
        });
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float progress = (Float) mAnimator.getAnimatedValue();
        float radius = Math.min(b.width(), b.height()) / 2f * progress;
        mPaint.setColor(mColor);
        mPaint.setAlpha((int) (mAlpha * (1f - progress)));
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, mPaint);
    }

    @Override
    public void start() {
        if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    public void stop() {
        mAnimator.end();
    }

    @Override
    public boolean isRunning() {
        return mAnimator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
