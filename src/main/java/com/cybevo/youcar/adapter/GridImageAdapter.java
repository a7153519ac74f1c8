/*
 * Shows the picked media in a RecyclerView grid. An "add" cell follows the pictures only while
 * there are fewer than selectMax of them. The adapter holds the caller's list by reference, so a
 * delete here shrinks the caller's list too. Changes made through setList or getData are drawn
 * only after the caller calls a notify method itself.
 */
package com.cybevo.youcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cybevo.youcar.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked media (PictureSelector LocalMedia). While fewer than selectMax are picked, a last
 * "add" cell calls onAddPicClick; each picture has a delete mark that removes it from the list.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * The add cell and the picture cells use the same layout; these types only tell
     * onBindViewHolder which way to fill it.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private Context mContext;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * With the default of 9, a grid holding 9 pictures has no add cell.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        this.mContext = context;
        this.mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the given list itself (callers pass getData() back in), so it is not copied.
     */
    public void setList(List<LocalMedia> list) {
        // A null argument becomes a fresh empty list, so getData never returns null.
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, 3 pictures give 4 cells (the last is "add") and 9 pictures give 9. A
        // list longer than selectMax shows all its pictures and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position list.size() exists only when getItemCount added the extra cell, so it always
        // means the add cell.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_grid_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // Holders are recycled, so the delete mark is hidden here and shown again for pictures
            // on every bind.
            holder.image.setImageResource(R.drawable.addimg_1x);
            holder.del.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        // position is below list.size() here, because the add case returned above.
        LocalMedia media = list.get(position);
        // Compressed file first, then the Android Q copy, then the original path (or a server url).
        String path;
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            path = media.getCompressPath();
        } else if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            path = media.getAndroidQToPath();
        } else {
            path = media.getPath();
        }
        // Glide accepts a local file path or a remote url.
        Glide.with(mContext).load(path).centerCrop().into(holder.image);
        holder.del.setVisibility(View.VISIBLE);
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not taken from bind time, because
                // earlier deletes shift the rows. NO_POSITION means the row is being laid out
                // again.
                int index = holder.getAdapterPosition();
                // The extra size check skips a tap on a row whose item is already gone.
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    // A full grid gets its add cell back, so the whole grid is redrawn.
                    notifyDataSetChanged();
                    if (mOnAddPicClickListener != null) {
                        // The listener gets the index the removed item had, after the list has
                        // already shrunk.
                        mOnAddPicClickListener.onDelPicClick(index);
                    }
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (mItemClickListener != null && index != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(v, index);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Receives both the add-cell tap and the index of each deleted picture.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();

        void onDelPicClick(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * The same holder type serves both the add cell and the picture cells.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        View del;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item_grid_image_iv);
            del = view.findViewById(R.id.item_grid_image_del);
        }
    }
}
