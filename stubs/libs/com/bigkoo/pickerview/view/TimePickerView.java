// Stand-in for the Android-PickerView library: only the members this app calls. Picks a date and
// time, one list per shown field (year 1900-2100, month, day of that month, hour, minute,
// second), starting at the current time.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    /** year, month (1-12), day, hour, minute, second; a hidden field keeps the opening time's value. */
    private final int[] mValues = new int[6];
    private final Column[] mFieldColumns = new Column[6];

    /**
     * Opens at the current time, with the year held to 1900-2100, and its years always span
     * 1900-2100. The library instead opens at the date set on its builder and limits years to the
     * range set there, when those are given.
     */
    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar now = Calendar.getInstance();
        mValues[YEAR] = Math.max(START_YEAR, Math.min(END_YEAR, now.get(Calendar.YEAR)));
        mValues[MONTH] = now.get(Calendar.MONTH) + 1;
        mValues[DAY] = now.get(Calendar.DAY_OF_MONTH);
        mValues[HOUR] = now.get(Calendar.HOUR_OF_DAY);
        mValues[MINUTE] = now.get(Calendar.MINUTE);
        mValues[SECOND] = now.get(Calendar.SECOND);
        for (int i = 0; i < 6; i++) {
            if (i < options.type.length && options.type[i]) {
                mFieldColumns[i] = addColumn(options.labels == null ? null : options.labels[i]);
                fill(i);
            }
        }
    }

    private int min(int field) {
        return field == YEAR ? START_YEAR : (field == MONTH || field == DAY) ? 1 : 0;
    }

    private int max(int field) {
        switch (field) {
            case YEAR:
                return END_YEAR;
            case MONTH:
                return 12;
            case DAY:
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(mValues[YEAR], mValues[MONTH] - 1, 1);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            case HOUR:
                return 23;
            default:
                return 59;
        }
    }

    private void fill(int field) {
        Column column = mFieldColumns[field];
        if (column == null) {
            return;
        }
        List<String> items = new ArrayList<>();
        for (int v = min(field); v <= max(field); v++) {
            items.add(String.valueOf(v));
        }
        column.setItems(items, mValues[field] - min(field));
    }

    @Override
    protected void onColumnChanged(Column column) {
        for (int i = 0; i < 6; i++) {
            if (mFieldColumns[i] == column) {
                mValues[i] = min(i) + column.getSelected();
                if (i == YEAR || i == MONTH) {
                    // e.g. 31 March, then February: the day becomes the 28th or 29th
                    mValues[DAY] = Math.min(mValues[DAY], max(DAY));
                    fill(DAY);
                }
            }
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (mOptions.timeSelectListener == null) {
            return;
        }
        mValues[DAY] = Math.min(mValues[DAY], max(DAY));
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mValues[YEAR], mValues[MONTH] - 1, mValues[DAY], mValues[HOUR], mValues[MINUTE], mValues[SECOND]);
        mOptions.timeSelectListener.onTimeSelect(c.getTime(), v);
    }
}
