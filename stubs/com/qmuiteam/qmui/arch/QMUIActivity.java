// Stand-in for QMUI arch's QMUIActivity (com.qmuiteam:arch, not served): an AppCompatActivity
// whose Back press goes through the overridable handleBackPressed().
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    /** Back hook; by default goes back as the framework does. */
    protected void handleBackPressed() {
        super.onBackPressed();
    }
}
