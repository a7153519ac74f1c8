/*
 * Draws A to Z in equal-height rows down a custom view and turns the vertical touch position into
 * a row index. mTouched is set by onTouchEvent and coloured by onDraw, with -1 meaning no row is
 * highlighted. The overlay TextView and the listener are both optional.
 */
package com.cybevo.youcar.ui.processsupervision;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical A–Z index. Touching or sliding over it marks a letter, shows it in the overlay text
 * view while the finger is down, and reports it to the listener each time it changes.
 */
public class LetterSideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTouched = -1;
    private TextView mOverlay;
    private OnTouchLetterListener mListener;

    public LetterSideBar(Context context) {
        this(context, null);
    }

    public LetterSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12sp is converted to device pixels. Centre alignment makes the x passed to drawText the
        // middle of each letter.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOverLayTextView(TextView textView) {
        mOverlay = textView;
    }

    public void setOnTouchLetterListener(OnTouchLetterListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each row is height/26, so a 520px view gives 20px rows. Subtracting half of ascent plus
        // descent centres each glyph vertically in its row.
        float cell = (float) getHeight() / LETTERS.length;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baseline = cell / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mTouched ? Color.parseColor("#1E7BF0") : Color.parseColor("#666666"));
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps y to a row: on a 520px view, y = 105 gives 105/520*26 = 5.25, so index 5 and letter
        // F. The clamp keeps drags above or below the view on A or Z.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(Color.parseColor("#20000000"));
                // The overlay and listener update only when the row changes, so sliding within one
                // row reports its letter once.
                if (index != mTouched) {
                    mTouched = index;
                    if (mOverlay != null) {
                        mOverlay.setText(LETTERS[index]);
                        mOverlay.setVisibility(VISIBLE);
                    }
                    if (mListener != null) {
                        mListener.onLetterSelected(LETTERS[index]);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                // Resetting to -1 clears the highlight, so the next ACTION_DOWN reports its letter
                // even when it is the same one as before.
                mTouched = -1;
                if (mOverlay != null) {
                    mOverlay.setVisibility(GONE);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnTouchLetterListener {
        void onLetterSelected(String letter);
    }
}
