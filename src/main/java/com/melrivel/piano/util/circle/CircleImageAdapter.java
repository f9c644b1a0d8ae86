/*
 * Grid adapter for the images of a post being written. paths holds image paths plus the literal
 * marker item_add, and the marker decides the view type and layout. The adapter keeps the caller's
 * list itself, so the caller changes that list and notifies the adapter. Clicks are reported by
 * current adapter position.
 */
package com.melrivel.piano.util.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melrivel.piano.R;

import java.util.List;

/**
 * The image tiles of a new post: each path as an image, and "item_add" as the add tile (view type
 * 0). Taps go to the ItemActionListener with the tile's position.
 */
public class CircleImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<String> paths;
    private ItemActionListener listener;

    public CircleImageAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return "item_add".equals(paths.get(position)) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_circle_add : R.layout.item_circle_image;
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        // Anonymous holder with no cached children, since an image tile's root view is the
        // ImageView itself.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setOnClickListener(v -> {
            // The position is read at tap time, so a tile moved by dragging reports where it is
            // now; NO_POSITION, which occurs while a tile is being removed, is ignored.
            if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Visibility is reset on every bind because recycled views may come back hidden.
        holder.itemView.setVisibility(View.VISIBLE);
        if (getItemViewType(position) == 1) {
            Glide.with(context).load(paths.get(position)).centerCrop()
                    .placeholder(R.mipmap.placeholder).into((ImageView) holder.itemView);
        }
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}
