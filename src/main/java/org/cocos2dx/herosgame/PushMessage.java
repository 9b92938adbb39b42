/*
 * Holds one scheduled notification and decides, on each update call, whether it is due. The five
 * fixed-time ids fire when the wall clock equals the hour, minute and second set from time; other
 * ids count time down by one per call. canNotifate is the output flag the caller reads and clears.
 */
package org.cocos2dx.herosgame;

public class PushMessage {

	public static final int FIRSTFOODID = 100;
	public static final int SECFOODID = 101;
	public static final int THIRDFOODID = 102;
	public static final int TIREDFULLID = 103;
	public static final int SKILLPINTID = 104;
	public static final int FIRSTSHOPFRESH = 105;
	public static final int SECSHOPFRESH = 106;
	public static final int EQUIPLOTTOOK = 107;

	public int notiId;
	public boolean isNotifate;
	public String title;
	public String context;
	public boolean canNotifate = false;
	public int hour;
	public int mins;
	public int secs;
	private int time;
	
	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
		// fixed-time messages treat time as seconds since midnight
		if (this.isFixedTimeType()) {
			// Example: time 45296 gives 12 hours, 2096 left, then 34 minutes and 56 seconds.
			hour = time /3600;
			mins = (time % 3600) / 60;
			secs = time % 60;
		}
	}

	public boolean isFixedTimeType() {
		return notiId == FIRSTFOODID || notiId == SECFOODID || notiId == THIRDFOODID || notiId == FIRSTSHOPFRESH || notiId == SECSHOPFRESH;
	}
	
	public boolean isRemoveLastNotifate() {
		return true;
	}

	public void update(int hour, int mins, int secs) {
		if (!isNotifate) {
			canNotifate = false;
			return;
		}

		if (this.isFixedTimeType()) {
			if (this.hour == hour && this.mins == mins && this.secs == secs)
				canNotifate = true;
		} else {
			// countdown messages fire once the remaining seconds run out
			time--;
			// Example: time 3 becomes 2, 1, 0, then -1 on the fourth call; later calls keep going
			// down, so it fires once until setTime resets it.
			if (time == -1)
				canNotifate = true;
		}
	}

}
