/*
 * Login and registration screen over Bmob users. Both buttons share one handler, which reads the
 * two fields, builds a BmobUser and calls login or signUp depending on which button was pressed.
 * The result comes back on a SaveListener that either closes the screen or shows the failure with
 * Bmob's message.
 */
package com.melrivel.piano.activty.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.piano.R;
import com.melrivel.piano.base.BaseActivity;

/**
 * Log in, or register a new account with the same two fields; either closes the screen once the
 * user is logged in.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    protected void initData() {
        topBar.setTitle("登录注册");
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
    }

    @OnClick({R.id.btn_login, R.id.btn_register})
    public void onClick(View view) {
        // Only the username is trimmed; spaces in the password are kept as typed.
        String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入用户名和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Any id other than btn_login counts as registering, and only btn_register reaches that
        // case.
        boolean login = view.getId() == R.id.btn_login;
        BmobUser user = new BmobUser();
        user.setUsername(username);
        user.setPassword(password);
        // One listener serves both calls; the login flag, captured from the enclosing method,
        // picks the failure prefix.
        SaveListener<BmobUser> listener = new SaveListener<BmobUser>() {
            @Override
            public void done(BmobUser result, BmobException e) {
                if (e == null) {
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, (login ? "登录失败：" : "注册失败：") + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        };
        if (login) {
            user.login(listener);
        } else {
            user.signUp(listener);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
}
