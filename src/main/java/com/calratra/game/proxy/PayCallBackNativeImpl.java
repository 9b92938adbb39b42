/*
 * Forwards payment results straight to native code through JniHelper, on whatever thread the
 * result arrives; it does no thread switching.
 */
package com.calratra.game.proxy;

public class PayCallBackNativeImpl implements PayCallBack {

    @Override
    public void onSuccess(String sucessInfo) {
        JniHelper.payCallBackSuccess(sucessInfo);
    }

    @Override
    public void onFail(String failInfo) {
        JniHelper.payCallBackFail(failInfo);
    }

}
