// Stand-in for the Android-PickerView library: a change of choice in an options picker, before
// confirm.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {

    void onOptionsSelectChanged(int options1, int options2, int options3);
}
