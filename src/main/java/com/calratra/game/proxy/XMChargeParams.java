/*
 * Carries one charge request from CommonGameProxy to an XMCharger: the price, item and charge
 * labels, channel, callback details and the currency used to express the price. The constructor
 * sets every field except the amount, which stays 0 until setAmmount. The currency can also be
 * replaced later through its setter.
 */
package com.calratra.game.proxy;

import java.math.BigDecimal;

public class XMChargeParams {
	private int ammount;
	private XMMoney unitPrice;
	private String channelId;
	private int chargeId;
	private String chargeName;
	private String itemName;
	private String chargeDesc;
	private PayCallBack payCallback;
	private String callbackInfo;
	private String packageName;
	private String callbackUrl;

	private XMCurrency chargeFromCurrency;

	public String getCallbackInfo() {
		return callbackInfo;
	}

	public String getCallbackUrl() {
		return callbackUrl;
	}

	public int getAmmount() {
		return ammount;
	}

	public void setAmmount(int ammount) {
		this.ammount = ammount;
	}

	public XMMoney getUnitPriceMoney() {
		return unitPrice;
	}

	/**
	 * 返回以转换后的货币单位表达的商品单价（不是最小单位）
	 */
	public BigDecimal getUnitPriceInChargeFromCurrency() {
		// Divides the stored money by the currency's unit value, so chargeFromCurrency must be
		// non-null. With the one-yuan currency from CommonGameProxy.charge, the result is the
		// price in yuan.
		return unitPrice.divide(chargeFromCurrency.getUnitValue());
	}

	public String getChargeName() {
		return chargeName;
	}

	public String getItemName() {
		return itemName;
	}

	public String getChargeDesc() {
		return chargeDesc;
	}

	public int getChargeId() {
		return chargeId;
	}

	public String getChannelId() {
		return channelId;
	}

	public PayCallBack getPayCallBack() {
		return payCallback;
	}

	public String getPackageName() {
		return packageName;
	}

	public XMCurrency getChargeFromCurrency() {
		return chargeFromCurrency;
	}

	public void setChargeFromCurrency(XMCurrency currrency) {
		this.chargeFromCurrency = currrency;
	}

	public XMChargeParams(String callbackInfo, XMMoney unitPrice, int chargeId,
			String chargeName, String chargeDesc, String itemName,
			String channelId, String packageName,String callbackUrl, PayCallBack paycb,
			XMCurrency chargeFromCurrency) {
		this.callbackInfo = callbackInfo;
		this.unitPrice = unitPrice;
		this.channelId = channelId;
		this.chargeId = chargeId;
		this.chargeName = chargeName;
		this.chargeDesc = chargeDesc;
		this.payCallback = paycb;
		this.itemName = itemName;
		this.packageName = packageName;
		this.chargeFromCurrency = chargeFromCurrency;
		this.callbackUrl = callbackUrl;
	}

}
