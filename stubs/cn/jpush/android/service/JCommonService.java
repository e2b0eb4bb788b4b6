// Plain stand-in for the push vendor's SDK (not served by any registry; an outside service): the
// service the app declares for the SDK. It does no work.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
