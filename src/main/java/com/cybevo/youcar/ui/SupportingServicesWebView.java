package com.cybevo.youcar.ui;

/**
 * The "配套服务" (supporting services) page: extra "title" goes to the title bar, extra "url" is
 * loaded. Back steps back through the page history first.
 */
public class SupportingServicesWebView extends CusWebViewActivity {
}
