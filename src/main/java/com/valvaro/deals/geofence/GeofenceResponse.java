/*
 * Gson target for the sync reply: the geofence array plus meta settings holding a dwell time and
 * overall notification limits per day, week, weekend and weekday.
 */
package com.valvaro.deals.geofence;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level sync response; GeofenceService keeps the meta dwell time and overall daily limit.
 */
public class GeofenceResponse {

	@SerializedName("geofence_list")
	public GeofenceData[] geofences;
	
	@SerializedName("meta")
	public GeofenceMeta meta;

	/**
	 * Non-static inner class, so each instance is tied to an enclosing GeofenceResponse.
	 */
	public class GeofenceMeta {
		@SerializedName("dwell_time")
		public int dwellTime;

		@SerializedName("daily_limit_overall")
		public int dailyLimitOverall;

		@SerializedName("weekly_limit_overall")
		public int weeklyLimitOverall;

		@SerializedName("weekend_limit_overall")
		public int weekendLimitOverall;

		@SerializedName("weekday_limit_overall")
		public int weekdayLimitOverall;
	}

}
