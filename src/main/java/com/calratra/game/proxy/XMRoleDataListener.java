/*
 * Callback that carries a role's id, name and level together with a server id and name.
 */
package com.calratra.game.proxy;

import android.content.Context;

/**
 *	用于sdk调用传递游戏角色的扩展信息,请在gameActivity中进行实现.
 *	example:
 *
 *	proxy.setXMRoleDataListener(new XMRoleDataListener() {
			
			@Override
			public void setXMRoleData(Context context, String roleID,
					String roleName, String roleLevel, String serverID,
					String serverName) {
				
			}
		});
 */
public interface XMRoleDataListener {
	
	/**
	 * Every value, including level and server id, arrives as a String, so numeric parsing is up to
	 * the implementer.
	 */
	public void setXMRoleData(Context context,String roleID, String roleName, String roleLevel, String serverID ,String serverName);
	
}
