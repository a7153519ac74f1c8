package com.cybevo.youcar.ui;

/**
 * Weather page: extra "title" goes to the title bar, extra "url" is loaded. Back steps back
 * through the page history first.
 */
public class WeatherWebViewActivity extends CusWebViewActivity {
}
