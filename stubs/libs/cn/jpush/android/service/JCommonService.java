// Stand-in for the JPush SDK, a push service that can't be had: the app's push service base.
// Without a push server there is nothing to deliver, so it accepts no binding.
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
