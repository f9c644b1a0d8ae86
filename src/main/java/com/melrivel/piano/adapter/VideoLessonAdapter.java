/*
 * Shows video lessons in videolesson_cell rows, each with a cover, name and description.
 */
package com.melrivel.piano.adapter;

import android.content.pm.ApplicationInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.piano.App;
import com.melrivel.piano.R;
import com.melrivel.piano.entity.VideoLesson;

import java.util.List;

public class VideoLessonAdapter extends BaseQuickAdapter<VideoLesson, BaseViewHolder> {
    public VideoLessonAdapter(List<VideoLesson> data) {
        super(R.layout.videolesson_cell, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, VideoLesson item) {
        ApplicationInfo appInfo = App.getContext().getApplicationInfo();
        // The cover is looked up by name among the app's mipmap resources at bind time, just as in
        // HomeAdapter's lesson cells.
        helper.setImageResource(R.id.img, App.getContext().getResources().getIdentifier(item.getCover(),"mipmap",appInfo.packageName));
        helper.setText(R.id.name,item.getLessonName());
        helper.setText(R.id.des,item.getDes());
    }
}
