/*
 * Binds social-feed posts, each a CircleModel, into item_chat_moment rows. convert fills in name,
 * text and time, loads a rounded avatar, then hands the post's image list to bindImages.
 * bindImages hides the image area, shows a single large image, or fills a grid of up to nine
 * cells. loadImage fetches each picture with Glide through OssUploader's getUrl. Because rows are
 * recycled, each path sets the visibility of every view it relies on.
 */
package com.melrivel.piano.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.piano.App;
import com.melrivel.piano.R;
import com.melrivel.piano.entity.CircleModel;
import com.melrivel.piano.tools.RoundedTransform;
import com.melrivel.piano.util.oss.OssUploader;

import java.util.List;

public class CircleAdapter extends BaseQuickAdapter<CircleModel, BaseViewHolder> {

    /**
     * All rows share one layout; data is the initial list.
     */
    public CircleAdapter(List<CircleModel> data) {
        super(R.layout.item_chat_moment, data);
    }

    /**
     * Tags the view with the raw image value rather than the resolved address, then starts the
     * load with a placeholder shown until it finishes.
     */
    private void loadImage(ImageView imageView, String url) {
        // 1.1 单张图片使用 url 作为唯一标示
        imageView.setTag(url);
        // 1.4 点击处理
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // 下载图片，加载时显示占位图
        Glide.with(App.getContext()).load(OssUploader.getInstance().getUrl(url)).placeholder(R.mipmap.placeholder)
                .into(imageView);
    }

    /* 绑定图片，0 不显示，1 单显示，其他 多图显示 */
    private void bindImages(View view, List<String> images) {
        // 0. 无图片
        if (images == null || images.size() == 0) {
            // Null and empty lists both collapse the whole container, so a recycled row never
            // keeps a previous post's pictures.
            view.setVisibility(View.GONE);
            return;
        }

        view.setVisibility(View.VISIBLE);
        final int size = images.size();

        // 1. 单图显示
        if (size == 1) {
            // 1.1 显示大图布局
            view.findViewById(R.id.vg_img_mul).setVisibility(View.GONE);
            // For a single image the grid is hidden before the large view is shown, so a row that
            // last held a grid switches cleanly.
            view.findViewById(R.id.iv_img_single).setVisibility(View.VISIBLE);
            // 1.2 显示单张图片
            ImageView imageView = view.findViewById(R.id.iv_img_single);
            imageView.setVisibility(View.VISIBLE);
            loadImage(imageView, images.get(0));
            return;
        }

        // 2. 多图显示：需要显示 3 个区域：总区域、3行区域、每行的图片
        view.findViewById(R.id.vg_img_mul).setVisibility(View.VISIBLE);
        // Two or more images use the grid, and the single-image view is hidden.
        view.findViewById(R.id.iv_img_single).setVisibility(View.GONE);

        // 3. 需要显示的行数
        View vgRow3 = view.findViewById(R.id.vg_3);
        View vgRow6 = view.findViewById(R.id.vg_6);
        View vgRow9 = view.findViewById(R.id.vg_9);

        // 3.1 显示 1 行
        if (size < 4) {
            // Rows appear three images at a time: 2 or 3 images need one row, 4 to 6 need two, and
            // 7 or more need all three. For example, 5 images fail size < 4 but pass size < 7, so
            // vg_3 and vg_6 show.
            vgRow3.setVisibility(View.VISIBLE);
            vgRow6.setVisibility(View.GONE);
            vgRow9.setVisibility(View.GONE);
        }
        // 3.2 显示 2 行
        else if (size < 7) {
            vgRow3.setVisibility(View.VISIBLE);
            vgRow6.setVisibility(View.VISIBLE);
            vgRow9.setVisibility(View.GONE);
        }
        // 3.3 显示 3 行
        else {
            vgRow3.setVisibility(View.VISIBLE);
            vgRow6.setVisibility(View.VISIBLE);
            vgRow9.setVisibility(View.VISIBLE);
        }

        // 4 逐个显示图片
        for (int i = 0; i < 9; i++) {
            // All nine cells are visited on every bind. The first images.size() cells get loaded
            // and the rest become INVISIBLE, which keeps their space so visible cells don't shift.
            // With 5 images, iv_1 to iv_5 load and iv_6 to iv_9 are hidden; with more than nine,
            // only the first nine show.
            ImageView imageView = view.findViewById(getImageViewId(i + 1));
            if (i < images.size()) {
                imageView.setVisibility(View.VISIBLE);
                loadImage(imageView, images.get(i));
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }

        }
    }

    /* 获取图片 id，传入 1 - 9 */
    private int getImageViewId(int idx) {
        // Turns 1 to 9 into a view id by name at runtime; for example, 4 becomes the id named
        // iv_4. The layout must define iv_1 through iv_9, since getIdentifier yields 0 for an
        // unknown name.
        String name = "iv_" + idx;
        return App.getContext().getResources().getIdentifier(
                name, "id", App.getContext().getPackageName());
    }

    /**
     * The avatar value passes through OssUploader's getUrl, and its load is tied to the item view,
     * rounded by RoundedTransform with 20 as its argument. The default head image shows until the
     * load finishes.
     */
    @Override
    protected void convert(BaseViewHolder holder, CircleModel model) {
        holder.setText(R.id.tv_user_name,model.getName());
        holder.setText(R.id.tv_moment_content, model.getContent());
        holder.setText(R.id.tv_moment_time, model.getTime());
        Glide.with(holder.itemView).load(OssUploader.getInstance().getUrl(model.getAvator()))
                .placeholder(R.mipmap.mine_default_head).apply(RequestOptions.bitmapTransform(new RoundedTransform(App.getContext(), 20)))
                .into((ImageView) holder.getView(R.id.iv_head));
        bindImages(holder.getView(R.id.vg_img_container), model.getImgs());
    }
}
