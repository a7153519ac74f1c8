package com.cybevo.youcar.ui;

import com.cybevo.youcar.R;

/**
 * Same page as CusWebViewActivity, laid out with margins around the web view. Back steps back
 * through the page history first.
 */
public class CusWebViewWithMarginActivity extends CusWebViewActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_cus_webview_with_margin;
    }
}
