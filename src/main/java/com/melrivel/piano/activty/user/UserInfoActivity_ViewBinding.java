/*
 * Binds UserInfoActivity's top bar, avatar image and nick field by id. Clicks on the avatar, save
 * and logout buttons all go to its single onClick, which tells them apart by view id. A missing or
 * mistyped view raises an error naming the field or method.
 */
package com.melrivel.piano.activty.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.piano.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatar'", ImageView.class);
        target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
        // Shared debouncing listener: a second tap that arrives before the first has been handled
        // is dropped.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        };
        Utils.findRequiredView(source, R.id.iv_avatar, "method 'onClick'").setOnClickListener(click);
        Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'").setOnClickListener(click);
        Utils.findRequiredView(source, R.id.btn_logout, "method 'onClick'").setOnClickListener(click);
    }

    @Override
    public void unbind() {
    }
}
