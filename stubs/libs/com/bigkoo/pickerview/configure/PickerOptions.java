// Stand-in for the Android-PickerView library: the settings a builder collects for its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {

    public final Context context;

    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;

    /** Options picker: the first level's index chosen when it opens. */
    public int option1;

    /** Time picker: which of year, month, day, hour, minute, second are shown. */
    public boolean[] type = {true, true, true, false, false, false};
    /** Time picker: the text after each value, in the order of type. */
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    /** true: the label shows only on the chosen row; false: on every row. */
    public boolean centerLabel = true;

    public String titleText;
    /** true: a dialog in the middle of the screen; false: a panel at the bottom. */
    public boolean isDialog;
    public boolean outSideCancelable = true;

    public int cancelColor = 0xFF057DFF;
    public int submitColor = 0xFF057DFF;
    /** The chosen row's text. */
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    /** sp */
    public int textSizeContent = 18;
    /** Row height as a multiple of the text height. */
    public float lineSpacingMultiplier = 1.6f;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
