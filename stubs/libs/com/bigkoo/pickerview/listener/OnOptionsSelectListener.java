// Stand-in for the Android-PickerView library: the confirm of an options picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /** The chosen index of each level (0 for a level the picker does not have); v is the confirm button. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
