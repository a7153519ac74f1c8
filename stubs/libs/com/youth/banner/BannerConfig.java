// Stand-in for the Banner library (1.x API): only the constants this app uses.
package com.youth.banner;

import android.view.Gravity;

public final class BannerConfig {

    private BannerConfig() {
    }

    /** Indicator style: a row of dots, one per image. */
    public static final int CIRCLE_INDICATOR = 1;

    /** Indicator placement: centred along the bottom edge. */
    public static final int CENTER = Gravity.CENTER_HORIZONTAL;
}
