/*
 * Text view that shows a string with short tag labels before or after it, each tag drawn as a
 * picture of an inflated tag layout. Every set method first builds the full text by joining tags
 * and content. For each tag it then inflates a fresh layout, renders it to a bitmap and places it
 * as an ImageSpan over exactly that tag's characters. The tag text is replaced visually but
 * remains in the text. Character offsets come from getLastLength, which sums the lengths of the
 * preceding tags.
 */
package com.cybevo.youcar.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.cybevo.youcar.R;

import java.util.List;

public class TagTextView extends androidx.appcompat.widget.AppCompatTextView {


    /**
     * Rebuilt by each set method; holds the joined plain text that the spannable wraps.
     */
    private StringBuffer content_buffer;
    /**
     * Holds the label of the most recently inflated tag layout; its size is read right after
     * rendering to set the drawable bounds.
     */
    private TextView layout_tag;
    private View view;
    private Context mContext;

    public TagTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public TagTextView(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Produces the tags followed by the content. An empty tag list leaves just the content, and a
     * null list throws on iteration.
     */
    public void setContentStartTag(String content, List<String> tags) {
        //拼接文本包含tag
        content_buffer = new StringBuffer();
        for (String tag : tags) {
            content_buffer.append(tag);
        }
        content_buffer.append(content);
        //创建这样的文本内容
        SpannableString spannable = new SpannableString(content_buffer);

        //开始替换tag
        for (int i = 0; i < tags.size(); i++) {
            String tag = tags.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tag, null);
            layout_tag = view.findViewById(R.id.layout_tag);
            //填充view数据
            layout_tag.setText(tag);
            //convertViewToBitmap

            Bitmap bitmap = convertViewToBitmap(view);
            Drawable drawable = new BitmapDrawable(bitmap);
            // Width and height are valid only because convertViewToBitmap has just measured and
            // laid out the view, so this line must stay after that call.
            drawable.setBounds(0, 0, layout_tag.getWidth(), layout_tag.getHeight());
            // ALIGN_BOTTOM lines the image up with the bottom of the text line, and
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
            ImageSpan image = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);

            // Example: tags "A" and "BC" with content "xyz" give "ABCxyz"; tag 0 covers 0 to 1 and
            // tag 1 covers 1 to 3.
            int start = getLastLength(tags, i);
            int end = start + tag.length();
            Log.e("tag","the start is"+start+"the end is"+end);
            spannable.setSpan(image, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        setText(spannable);

        //设置竖直居中
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Same rendering as setContentStartTag, but the tags follow the content, so each offset is
     * shifted by the content length.
     */
    public void setContentEndTag(String content, List<String> tags) {
        //拼接文本包含tag
        content_buffer = new StringBuffer();
        content_buffer.append(content);
        for (String tag : tags) {
            content_buffer.append(tag);

        }
        //创建这样的文本内容
        SpannableString spannable = new SpannableString(content_buffer);

        //开始替换tag
        for (int i = 0; i < tags.size(); i++) {
            String tag = tags.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tag, null);
            layout_tag = view.findViewById(R.id.layout_tag);
            //填充view数据
            layout_tag.setText(tag);
            //convertViewToBitmap

            Bitmap bitmap = convertViewToBitmap(view);
            Drawable drawable = new BitmapDrawable(bitmap);
            drawable.setBounds(0, 0, layout_tag.getWidth(), layout_tag.getHeight());
            ImageSpan image = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
            // Example: content "xyz" with tags "A" and "BC" gives "xyzABC"; tag 0 covers 3 to 4
            // and tag 1 covers 4 to 6.
            int start = content.length() + getLastLength(tags, i);
            int end = start + tag.length();
            spannable.setSpan(image, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        }
        setText(spannable);

        //设置竖直居中
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * 结束tag背景是theme_bg
     *
     * @param content
     * @param tags
     */
    public void setContentEndTagThemeBg(String content, List<String> tags) {
        //拼接文本包含tag
        content_buffer = new StringBuffer();
        content_buffer.append(content);
        for (String tag : tags) {
            content_buffer.append(tag);
        }
        //创建这样的文本内容
        SpannableString spannable = new SpannableString(content_buffer);

        //开始替换tag
        for (int i = 0; i < tags.size(); i++) {
            String tag = tags.get(i);

            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tag, null);
            layout_tag = view.findViewById(R.id.layout_tag);
            //填充view数据
            layout_tag.setText(tag);
            //convertViewToBitmap
            Bitmap bitmap = convertViewToBitmap(view);
            Drawable drawable = new BitmapDrawable(bitmap);
            // The drawable is one pixel wider and two pixels taller than the measured tag, so the
            // bitmap is stretched to that size when drawn.
            drawable.setBounds(0, 0, layout_tag.getWidth() + 1, layout_tag.getHeight() + 2);
            ImageSpan image = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
            int start = content.length() + getLastLength(tags, i);
            int end = start + tag.length();
            spannable.setSpan(image, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);

        //设置竖直居中
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * 结束的tag  + startTag
     *
     * @param content
     * @param tags
     */
    public void setContentEndTag(String content, List<String> tags, String startTag) {
        //拼接文本包含tag
        content_buffer = new StringBuffer();
        // The list tags are placed before the content and the single startTag after it, giving
        // tags, then content, then startTag.
        for (String tag : tags) {
            content_buffer.append(tag);
        }
        content_buffer.append(content);
        content_buffer.append(startTag);
        //创建这样的文本内容
        SpannableString spannable = new SpannableString(content_buffer);

        //开始替换tag
        for (int i = 0; i < tags.size(); i++) {
            String tag = tags.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tag, null);
            layout_tag = view.findViewById(R.id.layout_tag);
            //填充view数据
            layout_tag.setText(tag);
            //convertViewToBitmap
            Bitmap bitmap = convertViewToBitmap(view);
            Drawable drawable = new BitmapDrawable(bitmap);
            drawable.setBounds(0, 0, layout_tag.getWidth(), layout_tag.getHeight());
            ImageSpan image = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);

            int start = getLastLength(tags, i);
            int end = start + tag.length();
            Log.e("tag","the start is"+start+"the end is"+end);
            spannable.setSpan(image, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        // The startTag offset is the total length of all tags plus the content length.
        int tagsLength = getLastLength(tags, tags.size());
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tag, null);
        layout_tag = view.findViewById(R.id.layout_tag);
        //填充view数据
        layout_tag.setText(startTag);
        //convertViewToBitmap
        Bitmap bitmap = convertViewToBitmap(view);
        Drawable drawable = new BitmapDrawable(bitmap);
        drawable.setBounds(0, 0, layout_tag.getWidth() + 1, layout_tag.getHeight() + 2);
        ImageSpan image = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
       // Example: tags "A" and "BC", content "xyz" and startTag "T" give "ABCxyzT", so the
       // startTag span runs from 6 to 7.
       spannable.setSpan(image, tagsLength+ content.length(), tagsLength+ content.length()+startTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannable);

        /**
         * 设置textview 居上
         */
        setGravity(Gravity.TOP);
    }

    /**
     * Measuring with UNSPECIFIED specs lets the view take its natural size. Laying it out at that
     * size is needed before the drawing cache can hold a bitmap of it.
     */
    private static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Returns the summed length of the first last entries: 0 gives 0, and the list size gives the
     * total length of all tags.
     */
    private int getLastLength(List<String> list, int last) {
        int length = 0;
        for (int i = 0; i < last; i++) {
            length += list.get(i).length();
        }
        return length;
    }

}
