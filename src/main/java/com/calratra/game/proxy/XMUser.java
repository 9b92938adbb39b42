/*
 * User record produced by a login. Ids, name, token and product code are fixed by the constructor.
 * The channel user id and channel label are set afterwards through setters.
 */
package com.calratra.game.proxy;

public class XMUser {
	private String channelID;
	private String channelUserId;
	public String getChannelUserId() {
		return channelUserId;
	}

	public void setChannelUserId(String channelUserId) {
		this.channelUserId = channelUserId;
	}

	public String getChannelLabel() {
		return channelLabel;
	}

	public void setChannelLabel(String channelLabel) {
		this.channelLabel = channelLabel;
	}

	private String channelLabel;
	
	private String userID;
	private String username;

	private String token;

	private String productCode;

	public String getChannelID() {
		return channelID;
	}

	public String getUserID() {
		return userID;
	}

	public String getUsername() {
		return username;
	}

	public String getToken() {
		return token;
	}

	public String getProdcutCode() {
		return productCode;
	}
	
	

	/**
	 * The first argument is userID and the second channelID; channelUserId and channelLabel stay
	 * null until their setters run.
	 */
	public XMUser(String userID, String channelID, String token,
			String username,String productCode) {
		super();
		this.channelID = channelID;
		this.userID = userID;
		this.username = username;
		this.token = token;
		this.productCode = productCode;
	}
	

}
