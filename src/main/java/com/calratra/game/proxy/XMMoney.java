/*
 * Money value stored as a BigDecimal count of RMB fen. Yuan conversions use a factor of 100, and
 * every arithmetic method returns a new instance.
 */
package com.calratra.game.proxy;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * 金额类。
 *
 */
public class XMMoney
{
	private BigDecimal rmbFen;
	
	private XMMoney(BigDecimal rmbFen)
	{
		this.rmbFen = rmbFen;
	}
	
	public BigDecimal valueOfRMBFen()
	{
		return rmbFen;
	}
	
	public BigDecimal valueOfRMBYuan()
	{
		return rmbFen.divide(new BigDecimal(100));
	}
	
	public static XMMoney createFromRMBFen(BigDecimal rmbFen)
	{
		return new XMMoney(rmbFen);
	}
	
	public static XMMoney createFromRMBYuan(BigDecimal rmbYuan)
	{
		return new XMMoney(rmbYuan.multiply(new BigDecimal(100)));
	}
	
	public XMMoney multiply(BigDecimal num)
	{
		return new XMMoney(rmbFen.multiply(num));
	}
	
	public XMMoney divide(BigDecimal num)
	{
		// Exact BigDecimal division throws ArithmeticException when the quotient has no finite
		// decimal form, for example when dividing by 3.
		return new XMMoney(rmbFen.divide(num));
	}
	
	public BigDecimal divide(XMMoney money) {
		// Rounds to two significant digits, half-down: 300 fen divided by 700 fen gives 0.43.
		MathContext mc = new MathContext(2,RoundingMode.HALF_DOWN);
		return rmbFen.divide(money.rmbFen, mc);
	}
	
	public XMMoney substract(BigDecimal money)
	{
		return new XMMoney(rmbFen.subtract(money));
	}
}
