/*
 * Fills the activity's view fields from the inflated layout, one lookup by id per field. The
 * quoted field name is the text used in the error raised when a required view is missing. unbind
 * is empty, so the fields keep their views.
 */
package com.melrivel.piano.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.piano.R;

public class PublishCircleActivity_ViewBinding implements Unbinder {
    public PublishCircleActivity_ViewBinding(PublishCircleActivity target, View source) {
        // Writes straight into the activity's fields, so they must stay visible within this
        // package.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.rlDelete = Utils.findRequiredView(source, R.id.rl_delete, "field 'rlDelete'");
        target.content_edit_text = Utils.findRequiredViewAsType(source, R.id.content_edit_text, "field 'content_edit_text'", EditText.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete_tips, "field 'tvDelete'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
