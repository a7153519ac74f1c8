/*
 * Custom title bar that inflates its layout into itself and binds a back icon, a title, a
 * right-hand text button and a right-hand image. It configures them from XML attributes once,
 * during construction. After that, callers change text, images, enablement and click handlers
 * through the public setters, and each setter acts directly on the bound child view. By default
 * the back icon finishes the hosting Activity.
 */
package com.cybevo.youcar.weight;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cybevo.youcar.R;

public class MyTitleBar extends RelativeLayout {

    private ImageView back;
    private TextView titleValue;
    private TextView rightLayout;
    private ImageView rightImg;
    private ConstraintLayout titlelayout;

    public MyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Order matters: the layout must be inflated and the children looked up before parseStyle
     * runs, because parseStyle writes into those views.
     */
    private void init(Context context, AttributeSet attrs) {
        // 将编写好的xml布局整体加到了当前类中
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this);

        titlelayout = (ConstraintLayout) findViewById(R.id.titlelayout);
        back = findViewById(R.id.otc_main_back);
        titleValue = findViewById(R.id.titlebar_title);
        rightLayout = findViewById(R.id.titlebar_right_tv);
        rightImg = findViewById(R.id.titlebar_right_img);

        // The default back behaviour casts the view's context to Activity, so the bar must sit in
        // an Activity context or a click throws ClassCastException. setLeftBtnClickListener
        // replaces this listener.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });

        parseStyle(context, attrs);
    }

    /**
     * Attributes are read by raw position in the MyTitleBar styleable array, so reordering that
     * declaration changes which value each index returns. With null attrs nothing is configured
     * and the children keep their layout defaults.
     */
    private void parseStyle(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // 获取自定义属性
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTitleBar);
            // 获取属性信息（通过对应attrs的脚标）
            String title = typedArray.getString(7);
            titleValue.setText(title);
            String rightText = typedArray.getString(5);
            rightLayout.setText(rightText);

            // Without a drawable attribute the right image is removed from layout; setRightImg
            // later makes it visible again.
            Drawable text_right_drawable = typedArray.getDrawable(4);
            if (text_right_drawable != null) {
                rightImg.setImageDrawable(text_right_drawable);
            } else {
                rightImg.setVisibility(GONE);
            }

            // The back icon stays visible unless the attribute is explicitly false.
            boolean leftBtn = typedArray.getBoolean(2, true);
            if (!leftBtn) {
                back.setVisibility(View.GONE);
            }

            int textColor = typedArray.getColor(6, getResources().getColor(R.color.main_tv6));
            rightLayout.setTextColor(textColor);
            // 销毁对象
            typedArray.recycle();
        }
    }

    public void setLeftBtnClickListener(OnClickListener listener) {
        back.setOnClickListener(listener);
    }

    public void setRightBtnClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    public void setRightImgClickListener(OnClickListener listener) {
        rightImg.setOnClickListener(listener);
    }

    public void setTitleBarBackground(int color) {
        titlelayout.setBackgroundColor(color);
    }

    public void setTitle(String string) {
        titleValue.setText(string);
    }

    public void setRightStr(String string){
        rightLayout.setText(string);
    }

    /**
     * 右边按钮不可操作
     */
    public void setRightUnEnable(){
        rightLayout.setEnabled(false);
        rightLayout.setClickable(false);
    }
    /**
     * 左边按钮不可见
     */
    public void setLeftUnEnable(){
        back.setVisibility(GONE);
    }

    public void setRightEnable(){
        rightLayout.setEnabled(true);
        rightLayout.setClickable(true);
    }

    public void setRightImg(int id) {
        rightImg.setVisibility(VISIBLE);
        rightImg.setImageResource(id);
    }
}
