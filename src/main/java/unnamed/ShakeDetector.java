/*
 * Listens to the accelerometer between start() and stop(), and calls the effect's shake() when the
 * total acceleration passes a threshold. A one-second gap keeps one shake gesture from firing
 * repeatedly. stop() must be called to unregister the listener, or readings keep arriving.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Hears the accelerometer and calls the effect's shake() when the device is shaken: a pull well
 * beyond gravity, at most once a second.
 */
public final class ShakeDetector implements SensorEventListener {
	/**
	 * 1.8 × 9.80665 ≈ 17.65 m/s². The measured magnitude includes gravity, so a device at rest, at
	 * about 9.81, never reaches it.
	 */
	private static final float THRESHOLD = SensorManager.GRAVITY_EARTH * 1.8f;
	private static final long GAP_MILLIS = 1000;
	private final SensorManager sensorManager;
	private final ShakeEffect effect;
	private long lastShake;

	public ShakeDetector(Context context, ShakeEffect effect) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.effect = effect;
	}

	public void start() {
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}

	public void stop() {
		sensorManager.unregisterListener(this);
	}

	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		long now = System.currentTimeMillis();
		// lastShake starts at 0, so the first strong reading always passes. After a shake at 1000
		// ms, a reading at 1900 ms is ignored because the gap of 900 is not over 1000.
		if (Math.sqrt(x * x + y * y + z * z) > THRESHOLD && now - lastShake > GAP_MILLIS) {
			lastShake = now;
			effect.shake();
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
