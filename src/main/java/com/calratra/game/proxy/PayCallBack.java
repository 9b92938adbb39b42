/*
 * Receives the success or failure outcome of a charge or pay request, with a descriptive string.
 */
package com.calratra.game.proxy;

public interface PayCallBack {

    void onSuccess(String sucessInfo);

    void onFail(String failInfo);
}
