/*
 * Stand-in for WeChat's old SDK (not served here): a request to or from WeChat.
 */
package com.tencent.mm.sdk.openapi;

public class BaseReq {
    public String transaction;
}
