/*
 * Test only: puts a fresh UC SDK stand-in in place (not inited, as at a process's start), one
 * whose pay answers paid, or one whose login the player cancels.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;

import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

public class PaidUCGameSDK extends UCGameSDK {

    public static void reset() {
        sdk = new UCGameSDK();
    }

    public static void install() {
        sdk = new PaidUCGameSDK();
    }

    public static void cancelLogins() {
        sdk = new UCGameSDK() {
            @Override
            public void login(Activity activity, UCCallbackListener<String> listener) {
                listener.callback(-600, "login cancelled");
            }
        };
    }

    @Override
    public void pay(Context context, PaymentInfo payment, UCCallbackListener<OrderInfo> listener) {
        listener.callback(0, new OrderInfo());
    }
}
