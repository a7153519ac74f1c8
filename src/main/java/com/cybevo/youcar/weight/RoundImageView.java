/*
 * Clips normal image drawing to a rounded rectangle the size of the view. The radius is kept in
 * pixels, converted from dp in the constructor and in setBorderRadius. onDraw rebuilds the clip
 * path on every draw from the current width and height, so size changes need no extra handling.
 */
package com.cybevo.youcar.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn with rounded corners; the radius is in dp (10 by default, 0 draws square).
 */
public class RoundImageView extends AppCompatImageView {
    private static final int DEFAULT_RADIUS_DP = 10;
    private float mRadius;
    /**
     * The path and rectangle are reused across draws so onDraw allocates nothing.
     */
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRadius = dp2px(DEFAULT_RADIUS_DP);
    }

    public void setBorderRadius(int borderRadius) {
        float px = dp2px(borderRadius);
        // Redraws only when the pixel radius changes; a negative value draws square like 0,
        // because onDraw treats any radius <= 0 as no rounding.
        if (mRadius != px) {
            mRadius = px;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        mPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // save and restoreToCount undo the clip, so it does not affect what is drawn on the same
        // canvas after this view.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    private float dp2px(int dp) {
        // For example, 10 dp at density 2.0 gives 20 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
