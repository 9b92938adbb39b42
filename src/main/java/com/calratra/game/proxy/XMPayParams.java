/*
 * Holds one payment request, filled only by the constructor: amount, unit name, item count, the
 * order data and notify URL given to the channel, the result callback, and the channel.
 */
package com.calratra.game.proxy;

public class XMPayParams
{
	private XMMoney amount;
	private String unitName;
	private int count;
	private String callbackInfo;
	private String callbackUrl;
	private PayCallBack callBack;
	private String channel;

	public XMMoney getAmount()
	{
		return amount;
	}

	public String getUnitName()
	{
		return unitName;
	}

	public int getCount()
	{
		return count;
	}

	public String getCallbackInfo()
	{
		return callbackInfo;
	}

	public PayCallBack getCallBack()
	{
		return callBack;
	}
	
	public String getChannel() {
		return channel;
	}
	
	public String getCallbackUrl() {
		return callbackUrl;
	}
	
	/**
	 * Values are stored as given, without checks, so a null shows up only when a consumer such as
	 * XMChargerImpl reads it.
	 */
	public XMPayParams(XMMoney amount, String unitName, int count,
			String callbackInfo, String callbackUrl, PayCallBack callBack, String channel)
	{
		super();
		this.amount = amount;
		this.unitName = unitName;
		this.count = count;
		this.callbackInfo = callbackInfo;
		this.callBack = callBack;
		this.channel = channel;
		this.callbackUrl = callbackUrl;
	}
}
