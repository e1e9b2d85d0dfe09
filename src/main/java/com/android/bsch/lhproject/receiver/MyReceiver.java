/*
 * Handles JPush broadcasts. Each broadcast stores the current registration id, then parses the
 * extras JSON into a JpushType and acts on its type field. Type "6" clears the stored credentials,
 * opens the phone login screen and ends the process. Otherwise the launcher badge is set from the
 * unread count. On Android 8.0 and later, a custom message with a title plays the default sound
 * and posts a notification whose tap target depends on the type. Below 8.0, the receiver starts
 * that target activity at once. Web targets get their URL through the shared-preference keys
 * "wenjian_url" or "welfare_url", not through the intent.
 */
package com.android.bsch.lhproject.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ViewWebView;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.activity.newwebview.GoodsDetailsWebView;
import com.android.bsch.lhproject.activity.newwebview.ShopHomeWeb;
import com.android.bsch.lhproject.activity.usermodular.InformationCentreActivity;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPhoneActivity;
import com.android.bsch.lhproject.model.JpushType;
import com.android.bsch.lhproject.model.ReceiverModel;
import com.android.bsch.lhproject.utils.AppShortCutUtil;
import com.android.bsch.lhproject.utils.ExampleUtil;
import com.android.bsch.lhproject.utils.LoginCheck;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no state of its own besides the log tag. Every decision comes from the incoming intent,
 * the shared preferences and the login check, all within a single onReceive call.
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Tag for the Log.e/d/w calls below; the System.out prints do not use it.
     */
    private static final String TAG = "JPush";

    /**
     * Branches on SDK level first. Both branches repeat the same parse-and-logout step. Afterwards
     * the API 26+ branch builds a notification, and the older branch dispatches on the intent
     * action and starts activities directly.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("+++++++qqqqq+++++++++");
        Bundle bundle = intent.getExtras();

        // Runs for every broadcast, whatever its action, so the stored "RegistrationId" always
        // holds the id JPush reports at the latest delivery.
        String RegistrationId = JPushInterface.getRegistrationID(context);
        SharedPreferenceUtil.getInstance().saveData("RegistrationId", RegistrationId);
        // The custom key/value payload of the push. It may be null or empty, in which case push
        // stays the default object created below.
        String extraJson = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Gson gson = new Gson();
        // The default instance means later reads of push never depend on extras having arrived.
        // Its field values are then whatever JpushType's constructor leaves.
        JpushType push = new JpushType();

        // Android 8.0 (API 26) is where notification channels became mandatory, which is why this
        // branch posts through one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.e(TAG, "8.0处理了1111111111111111111111111");
            if (extraJson != null && !extraJson.equals("")) {
                // Gson maps JSON keys onto JpushType fields by name and ignores keys with no
                // matching field. A malformed string throws JsonSyntaxException, which nothing
                // here catches.
                push = gson.fromJson(extraJson, JpushType.class);
                System.out.println("++++++++++++++++user1:" + push + "++++++++++:" + gson);
                // Type "6" forces a logout. The badge is zeroed, the username, password, id and
                // token are overwritten with empty strings, and the login screen is launched with
                // EXIT=out. Because System.exit(0) then stops the VM, nothing after this block
                // runs for this broadcast.
                if ("6".equals(push.getType())) {
                    AppShortCutUtil.setBadgeCount(BaseApplication.getContext(), 0);
                    SharedPreferenceUtil.getInstance().saveUsername("");
                    SharedPreferenceUtil.getInstance().savePassword("");
                    SharedPreferenceUtil.getInstance().saveId("");
                    SharedPreferenceUtil.getInstance().saveToken("");
                    Intent intent2 = new Intent(context.getApplicationContext(), LoginPhoneActivity.class);
                    intent2.putExtra("EXIT", "out");
                    // FLAG_ACTIVITY_NEW_TASK is required because the start below goes through the
                    // application context, which has no task of its own.
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.getApplicationContext().startActivity(intent2);
                    System.exit(0);
                    //退出程序
                }
            }

            if (extraJson != null && extraJson != "") {

                String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
                String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
                System.out.println("收到了自定义消息@@消息内容是:" + message);
                System.out.println("收到了自定义消息@@消息extra是:" + extras);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append("message : " + message + "\n");
                if (!ExampleUtil.isEmpty(extras)) {
                    showMsg.append("extra : " + extras + "\n");
                }

                // The badge count comes from unread_msg_num through Integer.parseInt: "5" sets the
                // badge to 5, and null or "" sets it to 0. A non-numeric value such as "5+" throws
                // NumberFormatException.
                if (!"".equals(push.getUnread_msg_num()) && push.getUnread_msg_num() != null) {
                    AppShortCutUtil.setBadgeCount(BaseApplication.getContext(), Integer.parseInt(push.getUnread_msg_num()));
                } else {
                    AppShortCutUtil.setBadgeCount(BaseApplication.getContext(), 0);
                }

                // Reads the notification title and alert text that JPush places in the bundle
                // under these literal keys. Both may be null for a plain custom message.
                String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                String alertText = bundle.getString("cn.jpush.android.ALERT");
                // A notification is posted only for ACTION_MESSAGE_RECEIVED broadcasts carrying a
                // non-null title. On API 26+, every other action ends after the badge update
                // above.
                if (title != "" && title != null && JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {

                    System.out.println("+++++++type1+++++++++");
                    System.out.println("+++++++iiiii++++++++:" + extraJson);
                    // Prints extraJson from index min(16, length). A 10-character payload prints
                    // "" (substring(10)), and a 30-character one prints its last 14 characters.
                    System.out.println("+++++++iiiii++++++++:" + extraJson.substring(Math.min(16, extraJson.length())));
                    System.out.println("+++++++iiiii++++++++:" + extraJson.length());
                    System.out.println("+++++++message1++++++++:" + title);

                    Uri soundUri;//获得系统的消息铃声
                    // If the device has no default notification sound, the method returns here, so
                    // neither the sound nor the notification happens.
                    soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    if (soundUri == null) {
                        return;
                    }
                    Ringtone r = RingtoneManager.getRingtone(context, soundUri);
                    // Plays the sound directly through Ringtone, separately from whatever sound
                    // the channel itself is set to.
                    r.play();
                    NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    int importance = NotificationManager.IMPORTANCE_MAX;
                    NotificationChannel notificationChannel = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // All messages share the channel id "chId". Creating a channel that
                        // already exists does not reset its importance or vibration settings; only
                        // its name and description may change.
                        notificationChannel = new NotificationChannel("chId", "聊天信息", importance);

                        // One-element vibration pattern: a 0 ms initial wait with no "on" duration
                        // after it.
                        long[] vibrator = new long[1];
                        vibrator[0] = 0;
                        notificationChannel.setVibrationPattern(vibrator);
                        notificationManager.createNotificationChannel(notificationChannel);
                        Intent intent1 = null;
                        String type = extraJson.substring(Math.min(16, extraJson.length()));
                        System.out.println("+++++++type2++++++++:" + type);
                        // Type "101": when isActivity is "1", a web page opens. If need_login is
                        // also "1", the page opens only when the user is logged in; otherwise the
                        // login screen opens. For a logged-in user, the URL gets the user id and
                        // token appended: web_url "x/a" with id 42 and token t becomes
                        // "x/a?user_id=42&login_token=t". When isActivity is not "1", the
                        // information centre opens instead.
                        if ("101".equals(push.getType())) {
                            System.out.println("+++++++101+++++++++");
                            if (push.getIsActivity().equals("1")) {
                                if (push.getNeed_login().equals("1")) {
                                    if (LoginCheck.checkLogin()) {
                                        // The URL is handed over by storing it under
                                        // "wenjian_url"; the intent created next carries no data
                                        // of its own.
                                        SharedPreferenceUtil.getInstance().saveData("wenjian_url", push.getWeb_url() + "?user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken());
                                        intent1 = new Intent(context, ViewWebView.class);
                                    } else {
                                        intent1 = new Intent(context, LoginPhoneActivity.class);
                                    }
                                } else {
                                    SharedPreferenceUtil.getInstance().saveData("wenjian_url", push.getWeb_url());
                                    intent1 = new Intent(context, ViewWebView.class);
                                }
                            } else {
                                intent1 = new Intent(context.getApplicationContext(), InformationCentreActivity.class);
                                // Adds "jpushtype" to the incoming bundle, then forwards that
                                // entire bundle as extras to InformationCentreActivity.
                                bundle.putString("jpushtype", push.getType());
                                intent1.putExtras(bundle);
                                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                        } else if ("10".equals(push.getType())) {
                            // Type "10" is a shop link. The ids are cut from the URL by position.
                            // For "p?goods_id=77&shopid=5", the goods id starts 9 characters after
                            // "goods_id=" and ends at "&shopid", giving "77", and the shop id is
                            // everything after "shopid=", giving "5". Without "&shopid", the goods
                            // id runs to the end of the URL and the shop id is "".
                            String url = push.getWeb_url();
                            if (url.contains("goods_id")) {
                                intent1 = new Intent(context, GoodsDetailsWebView.class);
                                int shopidIndex = url.indexOf("&shopid");
                                String goodsId = url.substring(url.indexOf("goods_id=") + 9, shopidIndex >= 0 ? shopidIndex : url.length());
                                String shopId = url.indexOf("shopid=") >= 0 ? url.substring(url.indexOf("shopid=") + 7) : "";
                                intent1.putExtra("GOODSID", goodsId);
                                intent1.putExtra("SHOPID", shopId);
                                intent1.putExtra("id", "");
                                intent1.putExtra("type", "");
                                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            } else {
                                // Other shop URLs are stored as "welfare_url" and opened in
                                // ShopHomeWeb. The "id" extra is "" when the URL contains "market"
                                // and "1" otherwise.
                                SharedPreferenceUtil.getInstance().saveData("welfare_url", url);
                                intent1 = new Intent(context, ShopHomeWeb.class);
                                if (url.contains("market")) {
                                    intent1.putExtra("id", "");
                                } else {
                                    intent1.putExtra("id", "1");
                                }
                                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            }

                        } else if ("3".equals(push.getType())) {
                            System.out.println("+++++++3+++++++++");
                            if (LoginCheck.checkLogin()) {
                                SharedPreferenceUtil.getInstance().saveData("wenjian_url", push.getWeb_url());
                                intent1 = new Intent(context, ViewWebView.class);
                            } else {
                                intent1 = new Intent(context, LoginPhoneActivity.class);
                            }
                        } else {
                            // Any other type opens the information centre, with no extras and no
                            // flags.
                            intent1 = new Intent(context.getApplicationContext(), InformationCentreActivity.class);
                        }
                        // Request code 0 is the same for every message. With FLAG_UPDATE_CURRENT,
                        // a new message aimed at the same activity reuses the earlier
                        // PendingIntent and replaces its extras. FLAG_IMMUTABLE is mandatory from
                        // API 31.
                        PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                        // setAutoCancel removes the notification once it is tapped, and the
                        // builder takes the channel id so the channel's settings apply.
                        Notification notification = new Notification.Builder(context.getApplicationContext(), "chId")
                                .setContentTitle(title)
                                .setContentText(alertText)
                                .setSmallIcon(R.mipmap.logo)
                                .setContentIntent(pendingIntent)
                                .setAutoCancel(true)
                                .build();
                        // Because the notification id is fixed at 1, each new notification
                        // replaces the one already shown rather than stacking.
                        notificationManager.notify(1, notification);
                    }
                }

            }
        } else {


            // Same parse-and-logout step as the API 26+ branch, including the process exit for
            // type "6".
            if (extraJson != null && !extraJson.equals("")) {
                push = gson.fromJson(extraJson, JpushType.class);
                System.out.println("++++++++++++++++user2:" + push + "++++++++++:" + gson);
                if ("6".equals(push.getType())) {
                    AppShortCutUtil.setBadgeCount(BaseApplication.getContext(), 0);
                    SharedPreferenceUtil.getInstance().saveUsername("");
                    SharedPreferenceUtil.getInstance().savePassword("");
                    SharedPreferenceUtil.getInstance().saveId("");
                    SharedPreferenceUtil.getInstance().saveToken("");
                    Intent intent2 = new Intent(context.getApplicationContext(), LoginPhoneActivity.class);
                    intent2.putExtra("EXIT", "out");
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.getApplicationContext().startActivity(intent2);
                    System.exit(0);
                    //退出程序
                }
            }
            // Runs for every pre-8.0 broadcast, even when there are no extras; in that case the
            // default push object's unread count decides the badge.
            if (!"".equals(push.getUnread_msg_num()) && push.getUnread_msg_num() != null) {
                AppShortCutUtil.setBadgeCount(BaseApplication.getContext(), Integer.parseInt(push.getUnread_msg_num()));
            } else {
                AppShortCutUtil.setBadgeCount(BaseApplication.getContext(), 0);
            }
            // Dispatches on the action. Only message-received and notification-opened start
            // activities; the other handled actions are only logged.
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                //自定义的内容
                String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
                String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
                System.out.println("收到了自定义消息@@消息内容是:" + message);
                System.out.println("收到了自定义消息@@消息extra是:" + extras);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append("message : " + message + "\n");
                if (!ExampleUtil.isEmpty(extras)) {
                    showMsg.append("extra : " + extras + "\n");
                }
                Map<String, String> map = new HashMap<String, String>();
                ReceiverModel receiverModel = new ReceiverModel();
                String type = "";
                // Reads message_type straight from the JSON. Any JSONException is printed and
                // swallowed, leaving type as "" or as far as it got. If the "info " key is
                // missing, getString throws after type is set, so the map never receives "type".
                try {
                    JSONObject object = new JSONObject(extras);
                    type = object.getString("message_type");

                    receiverModel = new Gson().fromJson(object.getString("info "), ReceiverModel.class);

                    map.put("type", type);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                map.put("content", message);
                // Formats today's date as year-month-day digits, using the default time zone and
                // locale.
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String date = formatter.format(calendar.getTime());

                map.put("date", date);

                System.out.println("+++++++++++++type+++++++++++++++++" + type);
                // The route is chosen by push.getType() from the Gson parse. The "jpushtype" extra
                // passed below, however, is the message_type read in the try block.
                if ("101".equals(push.getType())) {
                    if (push.getIsActivity().equals("1")) {
                        if (push.getNeed_login().equals("1")) {
                            if (LoginCheck.checkLogin()) {
                                SharedPreferenceUtil.getInstance().saveData("wenjian_url", push.getWeb_url() + "?user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken());
                                context.startActivity(new Intent(context, ViewWebView.class));
                            } else {
                                context.startActivity(new Intent(context, LoginPhoneActivity.class));
                            }
                        } else {
                            SharedPreferenceUtil.getInstance().saveData("wenjian_url", push.getWeb_url());
                            context.startActivity(new Intent(context, ViewWebView.class));
                        }
                    } else {
                        Intent intent1 = new Intent(context.getApplicationContext(), InformationCentreActivity.class);
                        bundle.putString("jpushtype", type);
                        intent1.putExtras(bundle);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.getApplicationContext().startActivity(intent1);
                    }
                } else if ("10".equals(push.getType())) {
                    String url = push.getWeb_url();
                    if (url.contains("goods_id")) {
                        Intent intent1 = new Intent(context, GoodsDetailsWebView.class);
                        int shopidIndex = url.indexOf("&shopid");
                        String goodsId = url.substring(url.indexOf("goods_id=") + 9, shopidIndex >= 0 ? shopidIndex : url.length());
                        String shopId = url.indexOf("shopid=") >= 0 ? url.substring(url.indexOf("shopid=") + 7) : "";
                        intent1.putExtra("GOODSID", goodsId);
                        intent1.putExtra("SHOPID", shopId);
                        intent1.putExtra("id", "");
                        intent1.putExtra("type", "");
                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                    } else {
                        SharedPreferenceUtil.getInstance().saveData("welfare_url", url);
                        Intent intent1 = new Intent(context, ShopHomeWeb.class);
                        if (url.contains("market")) {
                            intent1.putExtra("id", "");
                        } else {
                            intent1.putExtra("id", "1");
                        }
                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                    }

                } else if ("3".equals(push.getType())) {
                    // Logged-in users get the web page in a new task with any matching activity
                    // above it cleared; everyone else is sent to the login screen.
                    if (LoginCheck.checkLogin()) {
                        SharedPreferenceUtil.getInstance().saveData("wenjian_url", push.getWeb_url());
                        Intent intent1 = new Intent(context, ViewWebView.class);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                    } else {
                        context.startActivity(new Intent(context, LoginPhoneActivity.class));
                    }
                } else {
                    Intent intent1 = new Intent(context.getApplicationContext(), InformationCentreActivity.class);
                    bundle.putString("jpushtype", type);
                    intent1.putExtras(bundle);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.getApplicationContext().startActivity(intent1);
                }

            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                // A displayed notification only gets logged; the badge was already updated above.
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));

            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                // When a notification is tapped, the extras are parsed again for message_type and
                // web_url. If parsing fails, both stay "".
                String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
                String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
                ReceiverModel receiverModel = new ReceiverModel();
                String type = "";
                String web_url = "";
                try {
                    JSONObject object = new JSONObject(extras);
                    type = object.getString("message_type");
                    web_url = object.getString("web_url");
                    receiverModel = new Gson().fromJson(object.getString("info "), ReceiverModel.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A stored username of "" ends handling here, so nothing opens. This early return
                // also skips the MainActivity call at the end.
                if ("".equals(BaseApplication.getUserName())) {
                    return;
                }

                // Routing here uses the message_type parsed above, but the "101" and "10" branches
                // take isActivity, need_login and the URL from push.
                if (type.equals("101")) {
                    if (push.getIsActivity().equals("1")) {
                        if (push.getNeed_login().equals("1")) {
                            if (LoginCheck.checkLogin()) {
                                SharedPreferenceUtil.getInstance().saveData("wenjian_url", push.getWeb_url() + "?user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken());
                                context.startActivity(new Intent(context, ViewWebView.class));
                            } else {
                                context.startActivity(new Intent(context, LoginPhoneActivity.class));
                            }
                        } else {
                            SharedPreferenceUtil.getInstance().saveData("wenjian_url", push.getWeb_url());
                            context.startActivity(new Intent(context, ViewWebView.class));
                        }
                    } else {
                        Intent intent1 = new Intent(context.getApplicationContext(), InformationCentreActivity.class);
                        bundle.putString("jpushtype", type);
                        intent1.putExtras(bundle);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.getApplicationContext().startActivity(intent1);
                    }
                } else if (type.equals("10")) {

                    String url = push.getWeb_url();
                    // The goods_id check is made on the web_url read from the JSON here, while the
                    // ids are cut from push.getWeb_url() using the same position rules as in the
                    // message branch.
                    if (web_url.contains("goods_id")) {
                        Intent intent1 = new Intent(context, GoodsDetailsWebView.class);

                        int shopidIndex = url.indexOf("&shopid");
                        String goodsId = url.substring(url.indexOf("goods_id=") + 9, shopidIndex >= 0 ? shopidIndex : url.length());
                        String shopId = url.indexOf("shopid=") >= 0 ? url.substring(url.indexOf("shopid=") + 7) : "";
                        intent1.putExtra("GOODSID", goodsId);
                        intent1.putExtra("SHOPID", shopId);
                        intent1.putExtra("id", "");
                        intent1.putExtra("type", "");
                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                    } else {
                        SharedPreferenceUtil.getInstance().saveData("welfare_url", url);
                        Intent intent1 = new Intent(context, ShopHomeWeb.class);
                        if (url.contains("market")) {
                            intent1.putExtra("id", "");
                        } else {
                            intent1.putExtra("id", "1");
                        }
                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                    }

                } else if (type.equals("3")) {
                    SharedPreferenceUtil.getInstance().saveData("wenjian_url", push.getWeb_url());
                    Intent intent1 = new Intent(context, ViewWebView.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(context.getApplicationContext(), InformationCentreActivity.class);
                    bundle.putString("jpushtype", type);
                    intent1.putExtras(bundle);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.getApplicationContext().startActivity(intent1);

                }


            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // The connection state defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
            // INSTENTS is a static reference held by MainActivity. Its sx() is called after every
            // pre-8.0 broadcast that neither returned early nor exited.
            if (MainActivity.INSTENTS != null) {
                MainActivity.INSTENTS.sx();
            }

        }
    }
}
