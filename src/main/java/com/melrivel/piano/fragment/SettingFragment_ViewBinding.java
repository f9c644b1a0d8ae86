/*
 * Binds SettingFragment's username and head views and attaches a click listener to each of five
 * menu views. Each listener forwards the clicked view to ViewClick, which switches on its id.
 * Every lookup is required, so a layout that lacks any of these ids fails with an exception during
 * binding.
 */
package com.melrivel.piano.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivel.piano.R;

public class SettingFragment_ViewBinding implements Unbinder {
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'head'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.suggest, "method 'ViewClick'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not open the
    // same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'ViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy, "method 'ViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userrule, "method 'ViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginLayout, "method 'ViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
