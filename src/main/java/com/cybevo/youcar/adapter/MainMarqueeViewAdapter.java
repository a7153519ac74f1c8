package com.cybevo.youcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cybevo.youcar.R;
import com.cybevo.youcar.model.MainModel;
import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;

import java.util.List;

/**
 * Home page notice marquee: one row per notice showing its title; a tap reports the notice's
 * position in the list given to the constructor.
 */
public class MainMarqueeViewAdapter extends XMarqueeViewAdapter<MainModel.DataBean.NoticeBean> {
    private Context mContext;
    private OnItemClick onItemClick;

    public MainMarqueeViewAdapter(List<MainModel.DataBean.NoticeBean> datas, Context context) {
        super(datas);
        this.mContext = context;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.item_main_marquee, null);
    }

    @Override
    public void onBindView(View parent, View view, final int position) {
        TextView tv = view.findViewById(R.id.item_main_marquee_tv);
        tv.setText(mDatas.get(position).getTitle());
        // The listener is read on tap, so one set after the marquee got this adapter still works.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onClick(v, position);
                }
            }
        });
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onClick(View view, int position);
    }
}
