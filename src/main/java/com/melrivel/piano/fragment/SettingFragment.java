/*
 * Shows the user's profile header and a menu that leads to feedback, about, the privacy policy,
 * the user terms, and login or profile. The header is refreshed in onResume rather than initData,
 * so returning from login or profile editing shows the current name and avatar. ViewClick handles
 * all five menu taps and picks login or user info from the current login state.
 */
package com.melrivel.piano.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobUser;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melrivel.piano.App;
import com.melrivel.piano.R;
import com.melrivel.piano.activty.AboutActivity;
import com.melrivel.piano.activty.FeedBackActivity;
import com.melrivel.piano.activty.PrivacyActivity;
import com.melrivel.piano.activty.user.LoginActivity;
import com.melrivel.piano.activty.user.UserInfoActivity;
import com.melrivel.piano.common.BaseListFragment;
import com.melrivel.piano.tools.RoundedTransform;
import com.melrivel.piano.util.oss.OssUploader;

public class SettingFragment extends BaseListFragment {
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.headImg)
    ImageView head;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The default avatar first, so a former user's picture does not stay.
        head.setImageResource(R.mipmap.mine_default_head);
        // Name precedence is the nick field if set, else the account username; a logged-out user
        // sees a login prompt instead.
        if (BmobUser.isLogin()) {
            BmobUser user = BmobUser.getCurrentUser(BmobUser.class);
            Object nick = BmobUser.getObjectByKey("nick");
            if (nick != null) {
                // The cast requires nick to be stored as a string-like value.
                username.setText((CharSequence) nick);
            } else {
                username.setText(user.getUsername());
            }
            Object headImg = BmobUser.getObjectByKey("headImg");
            if (headImg != null) {
                // headImg holds a storage key, which OssUploader turns into a URL that can be
                // loaded.
                String url = OssUploader.getInstance().getUrl((String) headImg);
                // The image is center-cropped and rounded with a 35 dp radius, and the default
                // head shows while it loads.
                Glide.with(this).load(url).placeholder(R.mipmap.mine_default_head)
                        .apply(RequestOptions.bitmapTransform(new RoundedTransform(App.getContext(), 35)))
                        .into(head);
            }
        } else {
            username.setText("登录注册");
        }
    }

    @Override
    protected void onAdClose() {
    }

    @Override
    protected void onAdShow() {

    }

    @OnClick({R.id.suggest, R.id.about, R.id.policy, R.id.userrule, R.id.loginLayout})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.suggest:
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.policy:
                // The same activity serves both documents, told apart by the int argument: 0 here,
                // 1 for userrule.
                PrivacyActivity.start(getActivity(), 0);
                break;
            case R.id.userrule:
                PrivacyActivity.start(getActivity(), 1);
                break;
            case R.id.loginLayout:
                // The login state is checked at tap time, so the same row leads to the profile
                // after login and to the login screen after logout.
                if (BmobUser.isLogin()) {
                    startActivity(new Intent(getActivity(), UserInfoActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }
}
