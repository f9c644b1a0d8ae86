/*
 * Lists playable videos by title and highlights the one whose list position equals
 * selectedPosition.
 */
package com.melrivel.piano.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.piano.R;
import com.melrivel.piano.entity.VideoInfo;

public class VideoListAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {
    /**
     * Read only during convert, so rows must be rebound after it changes before the highlight
     * moves. It starts at the first item.
     */
    public  int selectedPosition = 0;
    public VideoListAdapter() {
        super(R.layout.item_play_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoInfo videoInfo) {
        holder.setText(R.id.tvTitle,videoInfo.title);
        if (getItemPosition(videoInfo)==selectedPosition){
            // The selected row gets a fixed background colour. Other rows are set to 0, which is
            // transparent, so a recycled highlighted row is cleared.
            holder.setBackgroundColor(R.id.layout,0xdddddddd);
        }else {
            holder.setBackgroundColor(R.id.layout,0);
        }
    }
}
