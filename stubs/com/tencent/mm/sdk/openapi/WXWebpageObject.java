/*
 * Stand-in for WeChat's old SDK (not served here): a shared web page.
 */
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject {
    public String webpageUrl;
}
