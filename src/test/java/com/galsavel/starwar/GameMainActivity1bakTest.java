/*
 * Drives GameMainActivity1bak under Robolectric by pressing its on-screen buttons and dialog
 * buttons, then checks the status text, orientation label, dialogs and posted notification that
 * result. Each test first calls start() to launch the activity through the package's launcher
 * intent. The click() and answerDialog() helpers press a control and then drain the main looper,
 * so callbacks have run before any assertion. The SDK object returned by getInstance() outlives
 * each test, so tearDown clears its paid flag and destroys whichever activity start() built last.
 */
package com.galsavel.starwar;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.raycreator.sdk.center.RayCreatorSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameMainActivity1bakTest {
    private ActivityController<GameMainActivity1bak> controller;
    private GameMainActivity1bak activity;

    /** Starts the app as the launcher does, from the manifest's MAIN/LAUNCHER entry. */
    private void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.galsavel.starwar");
        // Fails fast if the manifest's launcher entry no longer names this activity, since every
        // test starts the app through that entry.
        assertEquals(GameMainActivity1bak.class.getName(), launch.getComponent().getClassName());
        // setup() carries the activity through create, start and resume, so its buttons exist and
        // respond when the test begins.
        controller = Robolectric.buildActivity(GameMainActivity1bak.class, launch).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        RayCreatorSDK.getInstance().setPaymentsPaidForTest(false);
        controller.pause().stop().destroy();
    }

    private void click(int label) {
        // Buttons are searched only among the siblings of txtView, so a button placed under
        // another parent would not be found.
        ViewGroup screen = (ViewGroup) activity.findViewById(R.id.txtView).getParent();
        for (int i = 0; i < screen.getChildCount(); i++) {
            View view = screen.getChildAt(i);
            // Matching is on the exact resource text, and the first matching button wins, so two
            // buttons with the same label would make the second unreachable.
            if (view instanceof Button && ((Button) view).getText().toString().equals(activity.getString(label))) {
                view.performClick();
                // Drains work posted to the main looper, such as dialog display and callbacks, so
                // the next assertion sees the result of the click.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no button " + activity.getString(label));
    }

    private void answerDialog(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String shown() {
        return ((TextView) activity.findViewById(R.id.txtView)).getText().toString();
    }

    private String label() {
        return ((TextView) activity.findViewById(R.id.text_screen)).getText().toString();
    }

    private void signIn() {
        click(R.string.login);
        answerDialog(BUTTON_POSITIVE);
    }

    @Test
    public void opensOnThePortraitLabel() {
        start();
        assertEquals("当前：竖屏", label());
    }

    @Test
    public void orientationButtonFlipsLabelAndRequestedOrientation() {
        start();
        click(R.string.change_screen);
        assertEquals("当前：横屏", label());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        click(R.string.change_screen);
        assertEquals("当前：竖屏", label());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void initThenSignInOrCancel() {
        start();
        click(R.string.init_sdk);
        // The init button also leaves a sign-in dialog open, which is why the next step can answer
        // it.
        assertEquals("初始化成功", shown());
        answerDialog(BUTTON_POSITIVE);
        // Only the prefix is compared because the rest of the userId is a random UUID.
        assertTrue(shown().startsWith("登陆成功, userId:guest-"));
        click(R.string.login);
        answerDialog(BUTTON_NEGATIVE);
        assertEquals("登陆取消", shown());
    }

    @Test
    public void signOutAfterSignIn() {
        start();
        signIn();
        click(R.string.logout);
        assertEquals("账户注销成功", shown());
    }

    @Test
    public void giftNeedsSignIn() {
        start();
        click(R.string.gift);
        // Before any sign-in, the gift request fails, and its error text is shown.
        assertEquals("请先登录", shown());
        signIn();
        click(R.string.gift);
        // Once a user exists, the gift request opens a dialog instead, and its title is checked.
        assertEquals("礼包", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void notificationCarriesTypedItemId() {
        start();
        // Init comes first because it hands the SDK an activity, and the notification call posts
        // nothing without one.
        click(R.string.init_sdk);
        ((EditText) activity.findViewById(R.id.editText1)).setText("sword_01");
        click(R.string.send_notify);
        // Takes the first posted notification, which is the only one this test sends.
        Notification posted = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("sword_01", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void payAnswersUnpaidUntilTheTestMarksItPaid() {
        start();
        ((EditText) activity.findViewById(R.id.editText1)).setText("gem_60");
        click(R.string.pay);
        // Thirty-six characters of hex digits and hyphens match a UUID-shaped order id, and the
        // item id must be the text typed into editText1.
        assertTrue(shown().matches("支付失败 未支付，订单 [-0-9a-f]{36}，道具 gem_60"));
        // Flipping the shared flag makes the same button report success on the second press.
        RayCreatorSDK.getInstance().setPaymentsPaidForTest(true);
        click(R.string.pay);
        assertTrue(shown().matches("支付完成 [-0-9a-f]{36}"));
    }

    @Test
    public void exitConfirmedOrCancelledAndBackOpensIt() {
        start();
        click(R.string.exit);
        answerDialog(BUTTON_POSITIVE);
        assertEquals("退出游戏成功", shown());
        // True means the activity consumed the back key, and the exit dialog it opens is then
        // cancelled.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        answerDialog(BUTTON_NEGATIVE);
        assertEquals("退出游戏取消", shown());
    }

    @Test
    public void destroyReleasesTheSdk() {
        start();
        signIn();
        // Destroying the first activity must clear the signed-in user, which the gift check below
        // relies on. start() then replaces the controller, so tearDown destroys only this second
        // activity.
        controller.pause().stop().destroy();
        start();
        click(R.string.gift);
        assertEquals("请先登录", shown());
    }
}
