// Stand-in for XXPermissions' OnPermissionCallback (com.github.getActivity:XXPermissions, not served).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The granted permissions; all = every asked permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** The refused permissions; never = refused for good (this stand-in always says false). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
