/*
 * Receives Wi-Fi state, Wi-Fi network state and general connectivity broadcasts, and posts one
 * shared refresh event on the default EventBus for some of them. The three actions are tested in
 * separate ifs, and each branch reads only the extras of its own action. Wi-Fi turning off, any
 * Wi-Fi network state report with network info, and a connected Wi-Fi or mobile network post the
 * refresh. A connectivity disconnect is only logged.
 */
package com.android.bsch.lhproject.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.util.Log;

import com.android.bsch.lhproject.event.UpDataEvent;
import com.android.bsch.lhproject.frament.UserFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络状态变化广播接收器
 *
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // The refresh is posted to the UserFragment on screen, whose onMoonEvent reloads the
        // profile with getUserInfo; with none on screen nothing is reloaded.
        UpDataEvent refresh = new UpDataEvent(UserFragment.MESSAGE);

        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction()))
        {

            // With the extra missing the default 0 is used, and 0 equals WIFI_STATE_DISABLING, so
            // such an intent still posts the refresh.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            Log.e("TAG", "wifiState:" + wifiState);
            // Only disabled and disabling post the refresh; enabling, enabled and unknown do
            // nothing here, leaving any reload to the other two actions.
            switch (wifiState)
            {
                case WifiManager.WIFI_STATE_DISABLED:
                    EventBus.getDefault().post(refresh);
                    break;
                case WifiManager.WIFI_STATE_DISABLING:
                    EventBus.getDefault().post(refresh);
                    break;
                case WifiManager.WIFI_STATE_ENABLING:

                    break;
                case WifiManager.WIFI_STATE_ENABLED:

                    break;
                case WifiManager.WIFI_STATE_UNKNOWN:
                    break;
            }
        }
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction()))
        {
            Parcelable parcelableExtra = intent
                    .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // An intent without network info is ignored, so nothing is posted for it.
            if (null != parcelableExtra)
            {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                State state = networkInfo.getState();
                boolean isConnected = state == State.CONNECTED;// 当然，这边可以更精确的确定状态
                Log.e("TAG", "isConnected:" + isConnected);
                // Both branches refresh, so any Wi-Fi network state intent that carries network
                // info posts the refresh.
                if (isConnected)
                {
                    EventBus.getDefault().post(refresh);
                } else
                {
                    EventBus.getDefault().post(refresh);
                }
            }
        }
        //如果相等的话就说明网络状态发生了变化
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()))
        {
            NetworkInfo netWorkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (netWorkInfo != null)
            {
                //获取联网状态的NetWorkInfo对象
                State state = netWorkInfo.getState();
                // A refresh needs a connected network that also reports itself available and is of
                // Wi-Fi or mobile type; a connected network of another type neither posts nor
                // logs.
                if (NetworkInfo.State.CONNECTED == state && netWorkInfo.isAvailable())
                {
                    if (netWorkInfo.getType() == ConnectivityManager.TYPE_WIFI
                            || netWorkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                    {
                        EventBus.getDefault().post(refresh);
                        Log.i("TAG", getConnectionType(netWorkInfo.getType()) + "连上");

                    }
                } else
                {
                    // A disconnect is logged but posts nothing, unlike the Wi-Fi disabling case
                    // above.
                    Log.i("TAG", getConnectionType(netWorkInfo.getType()) + "断开");
                }
            }
        }
    }

    /**
     * 获取连接类型
     *
     * @param type
     * @return
     */
    private String getConnectionType(int type)
    {
        // Gives a log label for mobile or Wi-Fi and an empty string for any other type, so the log
        // line then holds only the suffix.
        String connType = "";
        if (type == ConnectivityManager.TYPE_MOBILE)
        {
            connType = "3G网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI)
        {
            connType = "WIFI网络";
        }
        return connType;
    }

}
