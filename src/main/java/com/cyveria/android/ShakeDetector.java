package com.cyveria.android;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Shake event handler
 */
final class ShakeDetector implements SensorEventListener {
	/**
	 * A single shared listener, so registering and unregistering always refer to the same object.
	 */
	protected static ShakeDetector instance = new ShakeDetector();
	private static long lastTime;
	/**
	 * All state is static; starting at -1 means the first reading is measured against (-1,-1,-1),
	 * not zero.
	 */
	private static float lastX = -1.0f, lastY = -1.0f, lastZ = -1.0f;
	private static long lastShakeTime, lastSpikeTime;

	// Shake will be ignored if between a pair of spikes duration is no
	// between these values in ms
	private static final long SHAKE_MIN_TIME = 500;
	
	// Shake will be fired after these many spikes are detected in a peroid of
	// SHAKE_MIN_TIME sliding window
	// Lower values make it more sensitive and vice verse
	private static final int SHAKE_SENSITIVITY = 5;

	private static final int MIN_REPEAT_PERIOD = 1000; // minimum delay between
														// shakes

	// Counter for spikes detected for the current shake
	private static int spikes = 0;
	// Keep reference to sensor manager
	private static SensorManager sensorManager;
	// Check whether listener is already registered
	private static boolean listening = false;
	
	private static Context context;

	/**
	 * Registers the sensor events
	 */
	protected static void registerSensor(Context appContext) {
		try {
			context = appContext;
			sensorManager = (SensorManager) appContext.getSystemService(Context.SENSOR_SERVICE);
			if (sensorManager != null) {
				boolean registered = sensorManager.registerListener(instance,
						sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
						SensorManager.SENSOR_DELAY_GAME);
				// If registration failed, unregister the listener.
				if (!registered && sensorManager != null) {
					// Registration fails, for example, when the device has no accelerometer and
					// getDefaultSensor returns null; listening then stays false.
					sensorManager.unregisterListener(instance);
				} else {
					listening = true;
				}
			}
		} catch (Exception e) {
		
		}
	}
	
	/**
	 * Helper method to check whether listening is on or not.
	 * 
	 * @return boolean state of listening.
	 */
	public static boolean isListening() {
		return listening;
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		try {
			if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
				long now = System.currentTimeMillis();

				// Spikes more than 500 ms apart do not add up; a pause resets the count.
				if ((now - lastSpikeTime) > SHAKE_MIN_TIME)
					spikes = 0;

				// Samples under 100 ms apart are ignored entirely, so lastX/Y/Z change only every
				// 100 ms or more.
				if ((now - lastTime) > 100) {
					long diffTime = (now - lastTime);

					// Calculate speed
					float speed = Math.abs(event.values[0] + event.values[1]
							+ event.values[2] - lastX - lastY - lastZ)
							/ diffTime * 10000;

					// If we have a spike in movement
					if (speed > 800) {
						// Speed is the change in summed axes per ms scaled by 10000; e.g. a change
						// of 10 over 100 ms gives 1000, above 800.
						spikes++;
						// Fire event when required number of spikes are detected.
						if (spikes >= SHAKE_SENSITIVITY) {
							// Do not release event if lastShakeTime < 1 sec from
							// now
							if ((now - lastShakeTime) > MIN_REPEAT_PERIOD) {
								lastShakeTime = now;
								spikes = 0;
								// Without registration the first complete shake stops listening
								// for good; only registerSensor starts it again.
								if (SdkUtils.isRegistered) {
									CyveriaManager.registerDebug();
								} else {
									try {
										if (sensorManager != null) {
											sensorManager.unregisterListener(instance);
											sensorManager = null;
											listening = false;
										}
									} catch (Exception e) {
									}
								}
							}
						}
						lastSpikeTime = now;
					}
					lastTime = now;
					lastX = event.values[0];
					lastY = event.values[1];
					lastZ = event.values[2];
				}
			}
		} catch (Exception e) {
		
		}
	}
}
