/*
 * Renders the home list as a mix of section headers, video lesson cells and article cells, picking
 * a layout from each HomeEntity's item type. convert switches on that same type and casts getModel
 * to match. Every entry's model must therefore fit its type: a String for headers, a VideoLesson
 * for type one, and an Article for type two.
 */
package com.melrivel.piano.adapter;

import android.content.pm.ApplicationInfo;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.piano.App;
import com.melrivel.piano.R;
import com.melrivel.piano.entity.HomeEntity;
import com.melrivel.piano.entity.VideoLesson;

import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeEntity, BaseViewHolder> {
    public HomeAdapter(List<HomeEntity> data) {
        // Registers one layout per item type, so each HomeEntity's type picks its own row layout.
        super(data);
        // 0：分区标题，1：视频课程，2：文章
        addItemType(HomeEntity.TYPE_HEADER, R.layout.home_section_layout);
        addItemType(HomeEntity.TYPE_CELL1, R.layout.home_cell1);
        addItemType(HomeEntity.TYPE_CELL2, R.layout.home_cell2);
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeEntity item) {
        if (helper.getItemViewType() == HomeEntity.TYPE_HEADER) {
            // A header's model must be a String, or this cast throws ClassCastException.
            helper.setText(R.id.text,(String) item.getModel());
        }else if (helper.getItemViewType() == HomeEntity.TYPE_CELL1) {
            VideoLesson lesson = (VideoLesson) item.getModel();
            ApplicationInfo appInfo = App.getContext().getApplicationInfo();
            // Cover holds a mipmap resource name that is resolved to an id at runtime; a name with
            // no matching resource gives id 0.
            helper.setImageResource(R.id.img, App.getContext().getResources().getIdentifier(lesson.getCover(),"mipmap",appInfo.packageName));
            helper.setText(R.id.text,lesson.getLessonName());
        }else if (helper.getItemViewType() == HomeEntity.TYPE_CELL2) {
            Article article= (Article) item.getModel();
            // Article images load straight from their full addresses, with a placeholder shown
            // meanwhile.
            Glide.with(helper.itemView).load(article.getImageUrl()).placeholder(R.mipmap.placeholder)
                    .into((ImageView) helper.getView(R.id.img));
            helper.setText(R.id.title,article.getTitle());
            // Category fills the type label and tag fills the description label.
            helper.setText(R.id.type,article.getCategory());
            helper.setText(R.id.des,article.getTag());
        }
    }

}
