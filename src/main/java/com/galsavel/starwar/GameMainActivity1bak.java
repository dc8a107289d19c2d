/*
 * An activity that drives the SDK singleton from button handlers for init, login, logout, gifts,
 * local notifications, exit and payment. Every callback result goes through makeText, which shows
 * a toast and also writes the message into txtView. Two fields hold the orientation state, and
 * only onChangeScreen changes them. Login is chained inside the init success callback, so a
 * successful init always goes straight into a login attempt. The lifecycle methods forward resume,
 * pause and destroy to the SDK, and the back key is routed into the exit flow.
 */
package com.galsavel.starwar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.raycreator.sdk.center.RayCreatorSDK;
import com.raycreator.sdk.center.callback.RayCreatorCallBack;
import com.raycreator.user.bean.GiftStatus;
import com.raycreator.user.bean.RCPaymentParams;
import com.raycreator.user.bean.User;

import java.util.UUID;

@TargetApi(Build.VERSION_CODES.M)
public class GameMainActivity1bak extends Activity {
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;
    private static final String TAG = "GameMainActivity";
    private TextView txtView;
    private TextView screenTextView;
    /**
     * The enum and the ActivityInfo constant must always change together. Both start as portrait,
     * and onChangeScreen is the only place that flips them.
     */
    private ScreenOrientation orientation = ScreenOrientation.vertical;
    private int demoScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        setContentView(R.layout.activity_main);
        txtView = findViewById(R.id.txtView);
        txtView.setTextColor(Color.BLACK);
        screenTextView = findViewById(R.id.text_screen);
        screenTextView.setTextColor(Color.BLACK);
        screenTextView.setTextSize(18);
        // The label comes from the field's starting value, which is vertical, so a newly created
        // activity shows the portrait label "当前：竖屏".
        if (orientation == ScreenOrientation.horizontal) {
            screenTextView.setText("当前：横屏");
        } else {
            screenTextView.setText("当前：竖屏");
        }
    }

    /**
     * Each click flips between the two states. From vertical it sets the landscape label, the enum
     * and SCREEN_ORIENTATION_LANDSCAPE, and a second click returns to portrait.
     */
    public void onChangeScreen(View v) {
        if (orientation == ScreenOrientation.horizontal) {
            screenTextView.setText("当前：竖屏");
            orientation = ScreenOrientation.vertical;
            demoScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else {
            screenTextView.setText("当前：横屏");
            orientation = ScreenOrientation.horizontal;
            demoScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        // The request is made only after both fields are updated, so the requested orientation
        // matches the label just set.
        setRequestedOrientation(demoScreenOrientation);
    }

    public void btnInitSDK(View v){
        RayCreatorSDK.getInstance().initialization(this, "YOUR_APP_ID", "YOUR_APP_KEY", new RayCreatorCallBack.InitSDKCallback() {
            @Override
            public void initSucess(String success) {
                makeText("初始化成功");
                // The assistive view is shown only after init succeeds, and login starts right
                // after it.
                RayCreatorSDK.getInstance().showAssitive(GameMainActivity1bak.this);
                RayCreatorSDK.getInstance().login(GameMainActivity1bak.this, new RayCreatorCallBack.UserCallBack() {
                    public void loginUnKnowException() {
                        Log.e(TAG, "登陆遇见异常");
                        makeText("登陆遇见异常");
                    }

                    public void loginSuccess(User u) {
                        Log.e(TAG, "登陆成功, userId:" + u.getUserId());
                        makeText("登陆成功, userId:" + u.getUserId());
                        // The role data is sent as one ampersand-joined key=value string as soon
                        // as login succeeds. btnLoginOnClick sends the identical string, so any
                        // edit must be made in both places.
                        RayCreatorSDK.getInstance().setExtData(GameMainActivity1bak.this, "roleId=1001&roleName=Tim&roleLevel=10&zoneId=1&zoneName=龙腾四海");
                    }

                    public void loginFail(User user) {
                        Log.e(TAG, "登陆失败");
                        makeText("登陆失败");
                    }

                    public void loginCancel() {
                        Log.e(TAG, "登陆取消");
                        makeText("登陆取消");
                    }

                    public void logout() {
                        Log.e(TAG, "账户注销成功");
                        makeText("账户注销成功");
                    }
                });
            }

            @Override
            public void initFail(String errorString) {
                makeText(errorString);
            }
        });
    }

    /**
     * This repeats the user callback nested in btnInitSDK and gives a way to log in again without
     * reinitializing.
     */
    public void btnLoginOnClick(View v) {
        RayCreatorSDK.getInstance().login(this, new RayCreatorCallBack.UserCallBack() {
            public void loginUnKnowException() {
                Log.e(TAG, "登陆遇见异常");
                makeText("登陆遇见异常");
            }

            public void loginSuccess(User u) {
                Log.e(TAG, "登陆成功, userId:" + u.getUserId());
                makeText("登陆成功, userId:" + u.getUserId());
                RayCreatorSDK.getInstance().setExtData(GameMainActivity1bak.this, "roleId=1001&roleName=Tim&roleLevel=10&zoneId=1&zoneName=龙腾四海");
            }

            public void loginFail(User user) {
                Log.e(TAG, "登陆失败");
                makeText("登陆失败");
            }

            public void loginCancel() {
                Log.e(TAG, "登陆取消");
                makeText("登陆取消");
            }

            public void logout() {
                Log.e(TAG, "账户注销成功");
                makeText("账户注销成功");
            }
        });
    }

    public void btnLogoutOnClick(View v) {
        RayCreatorSDK.getInstance().logout();
    }
    public void btnGiftOnClick(View v){
        RayCreatorSDK.getInstance().getGift(this, new RayCreatorCallBack.GiftCallback() {
            @Override
            public void success(GiftStatus status) {
                // The gift UI opens only when the returned status is enabled. Otherwise nothing is
                // shown and no message is given.
                if (status.isEnable()) {
                    RayCreatorSDK.getInstance().showGift(GameMainActivity1bak.this);
                }
            }

            @Override
            public void error(String errorString) {
                makeText(errorString);
            }
        });
    }

    public void sendNotify(View v) {
        // Whatever text is in editText1, including an empty string, is passed unchanged as the
        // notification argument.
        EditText itemEdit = findViewById(R.id.editText1);
        String itemId = itemEdit.getText().toString();
        RayCreatorSDK.getInstance().sendLocalNotification(itemId);
    }

    public void btnExitOnClick(View v){
        RayCreatorSDK.getInstance().exit(this, new RayCreatorCallBack.ExitCallback() {
            public void success() {
                makeText("退出游戏成功");
            }
            public void cancel() {
                makeText("退出游戏取消");
            }
        });
    }

    public void btnPay(View v) {
        // This reads the same editText1 field as sendNotify, but here the text is used as the item
        // id.
        EditText itemEdit = findViewById(R.id.editText1);
        String itemId = itemEdit.getText().toString();
        // A random UUID is created on each click, so every payment attempt gets a new order id.
        String orderId = UUID.randomUUID().toString();
        String roleId = "1001";
        String callBackInfo= "20150522112750#1001#price#2";
        // The roleId here matches roleId=1001 in the string sent by setExtData after login.
        RCPaymentParams params = new RCPaymentParams(roleId, "1", orderId,itemId, callBackInfo);
        // Every pay outcome, including the in-progress "paying" state, is only shown through
        // makeText. No state in the activity changes.
        RayCreatorSDK.getInstance().pay(this, params, new RayCreatorCallBack.PayCallBack() {
            @Override
            public void payClose(String paramString) {
                makeText("支付关闭 " + paramString);
            }

            @Override
            public void unKnownException() {
                makeText("支付遇见异常");
            }

            @Override
            public void paying(String paramString) {
                makeText("支付中......" + paramString);
            }

            @Override
            public void paySucess(String paramString) {
                makeText("支付完成 " + paramString);
            }

            @Override
            public void payNetWorkError(String paramString) {
                makeText("支付遇见网络错误" + paramString);
            }

            @Override
            public void payFail(String paramString) {
                makeText("支付失败 " + paramString);
            }

            @Override
            public void payCancel(String paramString) {
                makeText("支付取消 " + paramString);
            }
        });
    }

    /**
     * The back key is consumed by returning true and starts the exit flow instead of closing the
     * activity. All other keys fall through to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                // btnExitOnClick never reads its View argument, so calling it with null works.
                btnExitOnClick(null);
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    /******
     * 生命周期
     *******/
    protected void onDestroy() {
        super.onDestroy();
        // The SDK is released after the activity's own teardown. No further SDK calls follow in
        // this class.
        RayCreatorSDK.getInstance().release();
    }

    protected void onResume() {
        super.onResume();
        // Resume and pause are forwarded to the SDK only after the superclass call, and in
        // matching pairs.
        RayCreatorSDK.getInstance().onResume();
    }

    protected void onPause() {
        super.onPause();
        RayCreatorSDK.getInstance().onPause();
    }


    protected void onStop() {
        super.onStop();
    }

    /**
     * A null or empty message returns early, so no blank toast appears. The txtView null check
     * allows calls before onCreate has set the field.
     */
    private void makeText(String msg) {
        if (msg == null || "".equals(msg)) {
            return;
        }
        Toast.makeText(GameMainActivity1bak.this, msg,Toast.LENGTH_SHORT).show();
        if (txtView != null) {
            txtView.setText(msg);
        }
    }

    /**
     * These values track which way onChangeScreen will flip next. demoScreenOrientation holds the
     * matching Android constant.
     */
    public enum ScreenOrientation {
        horizontal,  vertical
    }
}
