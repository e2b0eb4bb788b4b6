// Plain stand-in for the push vendor's SDK (not served by any registry; an outside service): the
// user's consent to the SDK's data collection, which nothing here collects.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    public static void setAuth(Context context, boolean isAuth) {
    }
}
