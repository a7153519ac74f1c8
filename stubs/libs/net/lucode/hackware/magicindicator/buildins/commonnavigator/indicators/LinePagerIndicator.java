// Stand-in for the MagicIndicator library: only the members this app calls. A rounded line under
// the selected title that slides with the pager's scroll.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the whole title (the default). */
    private static final int MODE_MATCH_EDGE = 0;
    /** The line spans only the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mYOffset;
    private float mRoundRadius;
    private List<Integer> mColors = new ArrayList<>();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private List<View> mTitles = new ArrayList<>();
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = UIUtil.dip2px(context, 3);
    }

    public void setMode(int mode) {
        // Any value is taken here, unlike the library, which throws IllegalArgumentException for a
        // mode it does not support; here every value but MODE_WRAP_CONTENT draws the line across
        // the whole title.
        mMode = mode;
        invalidate();
    }

    /** Pixels. */
    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    /** Pixels between the line and the bottom edge. */
    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    /** One colour per page, repeating when there are fewer colours than pages. */
    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onTitlesProvided(List<View> titles) {
        mTitles = titles;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mPositionOffset = 0f;
        invalidate();
    }

    /** Where the selected title's line goes, moved towards the next title by the scroll offset. */
    private RectF lineRect() {
        if (mTitles.isEmpty()) {
            mLineRect.setEmpty();
            return mLineRect;
        }
        int current = Math.max(0, Math.min(mPosition, mTitles.size() - 1));
        int next = Math.min(current + 1, mTitles.size() - 1);
        float[] a = span(mTitles.get(current));
        float[] b = span(mTitles.get(next));
        float left = a[0] + (b[0] - a[0]) * mPositionOffset;
        float right = a[1] + (b[1] - a[1]) * mPositionOffset;
        float bottom = getHeight() - mYOffset;
        mLineRect.set(left, bottom - mLineHeight, right, bottom);
        return mLineRect;
    }

    private float[] span(View title) {
        float left = title.getLeft();
        float right = title.getRight();
        if (mMode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView tv = (TextView) title;
            float textWidth = tv.getPaint().measureText(tv.getText().toString());
            float center = (left + right) / 2f;
            left = Math.max(left, center - textWidth / 2f);
            right = Math.min(right, center + textWidth / 2f);
        }
        return new float[]{left, right};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitles.isEmpty()) {
            return;
        }
        if (!mColors.isEmpty()) {
            // Takes the colour for mPosition outright, unlike the library, which blends the
            // current and next pages' colours by the scroll offset; here the line changes colour
            // in one step.
            mPaint.setColor(mColors.get(mPosition % mColors.size()));
        }
        canvas.drawRoundRect(lineRect(), mRoundRadius, mRoundRadius, mPaint);
    }
}
