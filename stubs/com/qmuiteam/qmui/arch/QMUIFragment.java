// Stand-in for QMUI arch's QMUIFragment (not served): the view comes from onCreateView().
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.view.*;

import androidx.fragment.app.Fragment;

public abstract class QMUIFragment extends Fragment {
    protected abstract View onCreateView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returned unwrapped; QMUIFragment wraps it for swipe-back.
        return onCreateView();
    }
}
