/*
 * Stand-in for the outside game SDK (a sign-in and billing service that no registry serves):
 * the callbacks the app implements, with only the members it uses.
 */
package com.raycreator.sdk.center.callback;

import com.raycreator.user.bean.GiftStatus;
import com.raycreator.user.bean.User;

public interface RayCreatorCallBack {

    interface InitSDKCallback {
        void initSucess(String success);
        void initFail(String errorString);
    }

    interface UserCallBack {
        void loginUnKnowException();
        void loginSuccess(User user);
        void loginFail(User user);
        void loginCancel();
        void logout();
    }

    interface GiftCallback {
        void success(GiftStatus status);
        void error(String errorString);
    }

    interface ExitCallback {
        void success();
        void cancel();
    }

    interface PayCallBack {
        void payClose(String paramString);
        void unKnownException();
        void paying(String paramString);
        void paySucess(String paramString);
        void payNetWorkError(String paramString);
        void payFail(String paramString);
        void payCancel(String paramString);
    }
}
