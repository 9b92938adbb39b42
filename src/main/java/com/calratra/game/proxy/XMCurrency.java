/*
 * Holds an in-game currency's name, the name of one unit and that unit's worth as XMMoney, all set
 * once in the constructor.
 */
package com.calratra.game.proxy;

public class XMCurrency
{
	private String currencyName;
	private String unitName;
	private XMMoney unitValue;

	public XMCurrency(String currencyName, String unitname, XMMoney unitValue)
	{
		this.currencyName = currencyName;
		this.unitName = unitname;
		this.unitValue = unitValue;
	}

	public String getCurrencyName()
	{
		return currencyName;
	}
	
	public String getUnitname()
	{
		return unitName;
	}
	
	public XMMoney getUnitValue()
	{
		return unitValue;
	}
}
