// Stand-in for the Android-PickerView library: only the members this app calls. Picks one item
// per level, with up to three linked levels (the second level's list depends on the first
// choice, the third on the first two).
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView extends BasePickerView {

    private List<?> mItems1;
    private List<? extends List<?>> mItems2;
    private List<? extends List<? extends List<?>>> mItems3;
    private Column mColumn1;
    private Column mColumn2;
    private Column mColumn3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    /** One level. */
    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null, null);
    }

    /**
     * Three linked levels: options2Items.get(i) holds the second level under the first level's
     * item i, options3Items.get(i).get(j) the third level under those. A null list leaves that
     * level out.
     */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        mItems1 = options1Items;
        mItems2 = options2Items;
        mItems3 = options3Items;
        removeColumns();
        mColumn1 = addColumn(null);
        mColumn2 = options2Items == null ? null : addColumn(null);
        mColumn3 = options3Items == null ? null : addColumn(null);
        mColumn1.setItems(texts(options1Items), mOptions.option1);
        fillLinked(true);
    }

    /** Refills the second level (when level1Changed) and the third from the current choices. */
    private void fillLinked(boolean level1Changed) {
        int o1 = mColumn1.getSelected();
        if (mColumn2 != null && level1Changed) {
            mColumn2.setItems(texts(at(mItems2, o1)), 0);
        }
        if (mColumn3 != null) {
            List<?> level2 = at(mItems3, o1);
            Object level3 = mColumn2 == null || mColumn2.getSelected() >= level2.size()
                    ? null : level2.get(mColumn2.getSelected());
            mColumn3.setItems(texts(level3 instanceof List ? (List<?>) level3 : null), 0);
        }
    }

    @Override
    protected void onColumnChanged(Column column) {
        if (column == mColumn1) {
            fillLinked(true);
        } else if (column == mColumn2) {
            fillLinked(false);
        }
        if (mOptions.optionsSelectChangeListener != null) {
            mOptions.optionsSelectChangeListener.onOptionsSelectChanged(selected(mColumn1), selected(mColumn2), selected(mColumn3));
        }
    }

    /** With nothing to choose from, confirm only closes the picker. */
    @Override
    protected void onSubmit(View v) {
        if (mColumn1 == null || mColumn1.isEmpty() || mOptions.optionsSelectListener == null) {
            return;
        }
        mOptions.optionsSelectListener.onOptionsSelect(selected(mColumn1), selected(mColumn2), selected(mColumn3), v);
    }

    private static int selected(Column column) {
        return column == null ? 0 : column.getSelected();
    }

    private static List<?> at(List<? extends List<?>> lists, int index) {
        return lists == null || index >= lists.size() || lists.get(index) == null
                ? Collections.emptyList() : lists.get(index);
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                texts.add(text(item));
            }
        }
        return texts;
    }

    /** An item's text: its getPickerViewText() when it has one (such as the app's JsonBean), else toString(). */
    private static String text(Object item) {
        if (item == null || item instanceof CharSequence) {
            return String.valueOf(item);
        }
        try {
            Method method = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(method.invoke(item));
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }
}
