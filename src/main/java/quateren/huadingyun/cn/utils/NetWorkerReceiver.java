/*
 * Handles connectivity broadcasts and forwards the active network's type, or -1 when offline, to a
 * single listener. Broadcasts that arrive while no listener is set are ignored.
 */
package quateren.huadingyun.cn.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络变化广播（CONNECTIVITY_ACTION），把当前网络类型交给监听者
 */
public class NetWorkerReceiver extends BroadcastReceiver {

    /**
     * Only one listener is held. Setting another replaces it, and setting null stops forwarding.
     */
    private OnNetWorkChangedListener mListener;

    public void setOnNetWorkChangedListener(OnNetWorkChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a listener, the connectivity lookup is skipped altogether.
        if (mListener == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // 无网络时传 -1，其余为 ConnectivityManager.TYPE_WIFI / TYPE_MOBILE 等
        mListener.onNetWorkChanged(info != null && info.isConnected() ? info.getType() : -1);
    }

    public interface OnNetWorkChangedListener {
        void onNetWorkChanged(int connectivityType);
    }
}
