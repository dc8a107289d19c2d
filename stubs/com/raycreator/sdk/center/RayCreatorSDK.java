/*
 * Stand-in for the outside game SDK, a sign-in and billing service that no registry serves:
 * sign-in makes a guest user, and payments answer unpaid unless a test marks them paid.
 */
package com.raycreator.sdk.center;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raycreator.sdk.center.callback.RayCreatorCallBack;
import com.raycreator.user.bean.GiftStatus;
import com.raycreator.user.bean.RCPaymentParams;
import com.raycreator.user.bean.User;

import java.util.UUID;

public class RayCreatorSDK {
    private static final String TAG = "RayCreatorSDK";
    private static final RayCreatorSDK INSTANCE = new RayCreatorSDK();

    private Activity activity;
    private User user;
    private RayCreatorCallBack.UserCallBack userCallBack;
    private boolean paymentsPaid;
    private int notificationId;

    public static RayCreatorSDK getInstance() {
        return INSTANCE;
    }

    public void initialization(Activity activity, String appId, String appKey, RayCreatorCallBack.InitSDKCallback callback) {
        this.activity = activity;
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            callback.initFail("初始化失败：appId 或 appKey 为空");
        } else {
            callback.initSucess("初始化成功");
        }
    }

    public void showAssitive(Activity activity) {
        TextView view = new TextView(activity);
        view.setText("SDK助手");
        view.setTextColor(0xFFFFFFFF);
        view.setBackgroundColor(0xFF1565C0);
        activity.addContentView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void login(Activity activity, RayCreatorCallBack.UserCallBack callback) {
        this.activity = activity;
        userCallBack = callback;
        new AlertDialog.Builder(activity).setTitle("游客登录").setCancelable(false)
                .setPositiveButton("登录", (d, w) -> {
                    user = new User("guest-" + UUID.randomUUID());
                    callback.loginSuccess(user);
                })
                .setNegativeButton("取消", (d, w) -> callback.loginCancel())
                .show();
    }

    public void setExtData(Activity activity, String data) {
        Log.i(TAG, "setExtData: " + data);
    }

    public void logout() {
        user = null;
        if (userCallBack != null) {
            userCallBack.logout();
        }
    }

    public void getGift(Activity activity, RayCreatorCallBack.GiftCallback callback) {
        this.activity = activity;
        if (user == null) {
            callback.error("请先登录");
        } else {
            callback.success(new GiftStatus(true));
        }
    }

    public void showGift(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("礼包").setPositiveButton("领取", null).show();
    }

    public void sendLocalNotification(String itemId) {
        if (activity == null) {
            Log.w(TAG, "sendLocalNotification: no activity handed yet");
            return;
        }
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(TAG, "游戏通知", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(++notificationId, new Notification.Builder(activity, TAG)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(activity.getTitle())
                .setContentText(itemId)
                .build());
    }

    public void exit(Activity activity, RayCreatorCallBack.ExitCallback callback) {
        this.activity = activity;
        new AlertDialog.Builder(activity).setTitle("确定退出游戏？").setCancelable(false)
                .setPositiveButton("退出", (d, w) -> callback.success())
                .setNegativeButton("取消", (d, w) -> callback.cancel())
                .show();
    }

    public void pay(Activity activity, RCPaymentParams params, RayCreatorCallBack.PayCallBack callback) {
        this.activity = activity;
        if (paymentsPaid) {
            callback.paySucess(params.getOrderId());
        } else {
            callback.payFail("未支付，订单 " + params.getOrderId() + "，道具 " + params.getItemId());
        }
    }

    /** For tests only; the app never calls it. */
    public void setPaymentsPaidForTest(boolean paid) {
        paymentsPaid = paid;
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public void release() {
        activity = null;
        user = null;
        userCallBack = null;
    }
}
