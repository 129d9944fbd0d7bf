// Stand-in for the XXPermissions runtime-permission library (outside code, not served): the result of a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** @param isAll true when every requested permission was granted */
    void hasPermission(List<String> granted, boolean isAll);

    /** @param quick true when the system will not ask again (the permission can only be given in the settings) */
    void noPermission(List<String> denied, boolean quick);
}
