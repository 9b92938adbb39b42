/*
 * Test only: puts a fresh UC SDK stand-in in place (not inited, as at a process's start), or one
 * whose pay answers paid.
 */
package cn.uc.gamesdk;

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

    @Override
    public void pay(Context context, PaymentInfo payment, UCCallbackListener<OrderInfo> listener) {
        listener.callback(0, new OrderInfo());
    }
}
