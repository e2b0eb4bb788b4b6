// Stand-in for the old XXPermissions library API (not served by any registry): the answer to a
// permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** Some or all permissions are granted; all tells which. */
    void hasPermission(List<String> granted, boolean all);

    /** Some permissions are denied; quick is true when one of them is denied for good. */
    void noPermission(List<String> denied, boolean quick);
}
