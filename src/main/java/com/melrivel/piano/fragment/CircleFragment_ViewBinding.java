/*
 * Assigns CircleFragment's topBar and list from the inflated layout; each lookup is required and
 * throws if the id is missing or the view has another type.
 */
package com.melrivel.piano.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.piano.R;

public class CircleFragment_ViewBinding implements Unbinder {
  public CircleFragment_ViewBinding(CircleFragment target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
