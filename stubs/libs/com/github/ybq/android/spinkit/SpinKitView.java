// Stand-in for the SpinKit library: only the members this app uses. An indeterminate ProgressBar
// whose drawable is a Sprite (a pulsing dot unless another Sprite is set).
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
        setIndeterminateDrawable(new Sprite(0xFF999999));
    }
}
