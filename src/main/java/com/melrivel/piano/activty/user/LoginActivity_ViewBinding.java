/*
 * Binds LoginActivity's top bar and two text fields by id, and routes clicks on the login and
 * register buttons to its onClick. A missing or mistyped view raises an error naming the field or
 * method.
 */
package com.melrivel.piano.activty.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.piano.R;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        // One debouncing listener serves both buttons, so a quick second tap is dropped instead of
        // starting another request.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        };
        Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'").setOnClickListener(click);
        Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'").setOnClickListener(click);
    }

    /**
     * Empty: nothing is released.
     */
    @Override
    public void unbind() {
    }
}
