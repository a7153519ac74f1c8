// Stand-in for the XMarqueeView library: only the members this app calls. Shows the adapter's
// rows one at a time, the next one sliding up from below every few seconds while on screen.
package com.stx.xmarqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewAnimator;

public class XMarqueeView extends ViewAnimator {

    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private final Runnable mFlip = new Runnable() {
        @Override
        public void run() {
            showNext();
            postDelayed(this, FLIP_INTERVAL);
        }
    };

    public XMarqueeView(Context context) {
        this(context, null);
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation a = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(ANIM_DURATION);
        return a;
    }

    /** Replaces the rows with the adapter's, from the first; flips through them while there is more than one. */
    public void setAdapter(XMarqueeViewAdapter<?> adapter) {
        removeCallbacks(mFlip);
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View view = adapter.onCreateView(this);
            adapter.onBindView(this, view, i);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        scheduleFlip();
    }

    private void scheduleFlip() {
        removeCallbacks(mFlip);
        if (getChildCount() > 1 && isAttachedToWindow()) {
            postDelayed(mFlip, FLIP_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleFlip();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mFlip);
        super.onDetachedFromWindow();
    }
}
