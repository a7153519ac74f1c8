package com.cybevo.youcar.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cybevo.youcar.R;

/**
 * Bottom list of time filters for the order centre. The index of the chosen row is reported: 0
 * all, 1 today, 2 within three days, 3 within a week, 4 within a month; the current choice is
 * drawn in the theme colour.
 */
public class FilterTimePopUpWindow {
    private static final String[] TIMES = {"全部", "今天", "三天内", "一周内", "一个月内"};

    private static FilterTimePopUpWindow instance;
    private Context mContext;
    private PopupWindow mPopupWindow;
    private int selected;
    private ArrayAdapter<String> adapter;
    private OnItemOnClickListener _OnItemOnClickListener;

    private FilterTimePopUpWindow(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_popwindow_filter_time, null);
        ListView lv = view.findViewById(R.id.filter_time_lv);
        adapter = new ArrayAdapter<String>(context, R.layout.item_filter_time, TIMES) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setTextColor(mContext.getResources().getColor(position == selected ? R.color.themeTv : R.color.main_tv3));
                return tv;
            }
        };
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                selected = position;
                if (_OnItemOnClickListener != null) {
                    _OnItemOnClickListener.onItemClick(position);
                }
                dismiss();
            }
        });
        view.findViewById(R.id.filter_time_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A tap on the dimmed part above the list closes the window.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setAnimationStyle(R.style.custom_popwindow_anim_style);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
    }

    /**
     * One instance per screen: a call from another Context builds a new window.
     */
    public static synchronized FilterTimePopUpWindow getInstance(Context context) {
        if (instance == null || instance.mContext != context)
            instance = new FilterTimePopUpWindow(context);
        return instance;
    }

    /**
     * Shows the list at the bottom of the window that holds parent, with the given index marked.
     */
    public void show(View parent, int selected) {
        this.selected = selected;
        adapter.notifyDataSetChanged();
        if (mPopupWindow != null && !mPopupWindow.isShowing())
            mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing())
            mPopupWindow.dismiss();
    }

    public void set_OnItemOnClickListener(OnItemOnClickListener listener) {
        _OnItemOnClickListener = listener;
    }

    public interface OnItemOnClickListener {
        void onItemClick(int render);
    }
}
