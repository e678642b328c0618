// Stand-in for the JPush client's JPushMessageService: the service the push client calls with
// messages and operation results. Nothing here receives pushes; a test calls these methods the way
// the push client would.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageService extends Service {
    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
