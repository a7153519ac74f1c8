/*
 * Shows a full-screen bottom sheet that either lists the values of a key-value map or, through
 * show, displays its fixed layout. One instance is created on the first getInstance call.
 * showListPopwindow fills the list, sizes it from the entry count, and reports the chosen entry's
 * key to the registered listener before closing. A touch interceptor closes the window when a
 * release lands above the list panel and cancel button, and tapping the cancel text closes it too.
 */
package com.cybevo.youcar.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.utils.CustomUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/*
* 自定义窗口
* */
public class CustomPopUpWindow {
    private static CustomPopUpWindow instance;
    private PopupWindow mPopupWindow;
    private Context mContexct;
    private LinearLayout cl;
    private ListView lv;

    private CustomPopUpWindow(final Context context) {
        mContexct = context;
        View view = LayoutInflater.from(mContexct).inflate(R.layout.cus_popwindow, null);
        cl = view.findViewById(R.id.pop_cl);
        lv = view.findViewById(R.id.pop_lv);
        TextView cancleTv = view.findViewById(R.id.pop_cancle);
        // The window fills the screen and the visible panel sits at the bottom of the layout; taps
        // on the area above it are handled by the touch interceptor below.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//初始化
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(R.style.custom_popwindow_anim_style);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));
        mPopupWindow.setFocusable(true);
        // Disabling clipping lets the window extend past the screen bounds instead of being pushed
        // inside them.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setContentView(view);// 设置主布局文件
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e("onTouch---", v.getHeight() + "-" + event.getY() + "-" + cl.getHeight() + "-" + event.getAction());
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The panel's top edge is the window height minus the list container and
                    // cancel heights. For example, with a 2000 px window, a 600 px container and a
                    // 100 px cancel row, releases above y = 1300 close the window and consume the
                    // event, while all others pass through to the views.
                    if (event.getY() < v.getHeight() - cl.getHeight() - cancleTv.getHeight()) {//点击listview外的区域消失
                        mPopupWindow.dismiss();
                        return true;
                    }
                }
                return false;
            }
        });

        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Checks once without a lock and again inside the class lock, so concurrent first calls still
     * build just one window; the context matters only on that first build.
     */
    public static CustomPopUpWindow getInstance(Context context) {
        if (instance == null)
            synchronized (CustomPopUpWindow.class) {
                if (instance == null)
                    instance = new CustomPopUpWindow(context);
            }
        return instance;
    }

    public interface OnItemOnClickListener {
        void onItemClick(String code);
    }

    /**
     * Must be set before a list item is tapped, since the item handler calls it directly.
     */
    OnItemOnClickListener _OnItemOnClickListener;

    public void set_OnItemOnClickListener(OnItemOnClickListener _OnItemOnClickListener) {
        this._OnItemOnClickListener = _OnItemOnClickListener;
    }

    //显示listview
    public void showListPopwindow(String type, LinkedHashMap<String, String> map, View parent) {
        // Keys and values are copied into parallel lists. A LinkedHashMap iterates both in
        // insertion order, so index i in valuesList belongs to the key at index i in idList.
        final List<String> idList = new ArrayList<>();
        final List<String> valuesList = new ArrayList<>();
        for (String key : map.keySet()) {
            System.out.println("Key = " + key);
            idList.add(key);
        }
        for (String values : map.values()) {
            System.out.println("Key = " + values);
            valuesList.add(values);
        }
        int height;
        // Two or fewer entries get a fixed 160 dp (10 × 16) list height, and an empty map also
        // takes this branch. More entries get 70 dp each, so 4 entries give 280 dp.
        if (idList.size() <= 2)
            height = CustomUtils.dp2px(10 * 16);
        else
            height = CustomUtils.dp2px(idList.size() * 70);
        ViewGroup.LayoutParams lp = lv.getLayoutParams();
        lp.height = height;
        lv.setLayoutParams(lp);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContexct, R.layout.item_location_map, valuesList);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps that CustomUtils.isFastClick flags are dropped. Otherwise the listener
                // receives the key for the tapped row, not the displayed value.
                if (CustomUtils.isFastClick()) return;
                _OnItemOnClickListener.onItemClick(idList.get(position));
                dismiss();
            }
        });
        if (mPopupWindow != null && !mPopupWindow.isShowing())
            mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    //显示用户自定义view
    public void show(View parent) {
        // Shows whatever the layout currently holds, including any list left by an earlier
        // showListPopwindow.
        if (mPopupWindow != null && !mPopupWindow.isShowing())
            mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }


    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing())
            mPopupWindow.dismiss();
    }
}
