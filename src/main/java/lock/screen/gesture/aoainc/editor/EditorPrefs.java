/*
 * Reads and writes the lock screen's editable settings in the preferences returned by
 * SettingsActivity.getPreferences. Getters fall back to defaults when a key is absent: true for
 * the flags, "0" for the date format, and integer resources for font sizes. Each save helper
 * writes one key and commits at once, so every editor change is stored as soon as it is made.
 */
package lock.screen.gesture.aoainc.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import lock.screen.gesture.aoainc.SettingsActivity;

final class EditorPrefs {
	public static boolean isTimeFormat(Context context) {
		return SettingsActivity.getPreferences(context).getBoolean("time_format", true);
	}

	public static float getTimeSize(Context context) {
		return getSizePref(context, "time_size",
				lock.screen.gesture.aoainc.IntegerIds.default_time_size);
	}

	/**
	 * A stored size below zero means unset, and so does the -1 returned when the key is missing;
	 * in both cases the integer resource is used instead.
	 */
	private static float getSizePref(Context context, String key,
			int defaultSizeResId) {
		float size = SettingsActivity.getPreferences(context).getFloat(key, -1.0f);
		if (size < 0.0f) size = context.getResources().getInteger(defaultSizeResId);

		return size;
	}

	/**
	 * Lowers a size by one but never to zero or below. 5.0 becomes 4.0, while 1.0 or 0.5 stays
	 * unchanged.
	 */
	public static float shrink(float size) {
		float newSize = size - 1.0f;
		if (newSize > 0.0f) size = newSize;

		return size;
	}

	/**
	 * Kept as a string holding the index into the list that DateTimeEditor's spinner shows.
	 */
	public static String getDateFormat(Context context) {
		return SettingsActivity.getPreferences(context).getString("date_format2", "0");
	}

	public static float getDateSize(Context context) {
		return getSizePref(context, "date_size",
				lock.screen.gesture.aoainc.IntegerIds.default_date_size);
	}

	/**
	 * A null or empty stored message falls back to the default text for the current mode, gesture
	 * or slide.
	 */
	public static String getSliderMessage(Context context) {
		String message = getRawSliderMessage(context);

		if (message == null || message.isEmpty()) {
			int resId = SettingsActivity.isGestureMode(context) ?
				lock.screen.gesture.aoainc.StringIds.default_slider_message_gesture :
				lock.screen.gesture.aoainc.StringIds.default_slider_message_slide;
			message = context.getString(resId);
		}

		return message;
	}

	/**
	 * Returns the stored text unchanged, or null when unset, so callers can tell a custom message
	 * from the default.
	 */
	public static String getRawSliderMessage(Context context) {
		return SettingsActivity.getPreferences(context).getString("slider_message", null);
	}

	public static float getSliderSize(Context context) {
		return getSizePref(context, "slider_size",
				lock.screen.gesture.aoainc.IntegerIds.default_slider_size);
	}

	public static boolean isBatteryShown(Context context) {
		return SettingsActivity.getPreferences(context).getBoolean("show_battery", true);
	}

	public static float getBatterySize(Context context) {
		return getSizePref(context, "battery_size",
				lock.screen.gesture.aoainc.IntegerIds.default_battery_size);
	}

	/**
	 * Bottom alignment is cleared so it does not fight vertical centering, and so is a dragged top
	 * margin, which would still limit the view's height. Horizontal rules are left alone.
	 */
	static void centerVertically(View view) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
		layoutParams.topMargin = 0;
		view.setLayoutParams(layoutParams);
	}

	/**
	 * commit writes synchronously before returning, so the value is stored once the call ends.
	 */
	static void saveBoolean(Context context, String key, boolean value) {
		SharedPreferences.Editor editor = SettingsActivity.getPreferences(context).edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	static void saveInt(Context context, String key, int value) {
		SharedPreferences.Editor editor = SettingsActivity.getPreferences(context).edit();
		editor.putInt(key, value);
		editor.commit();
	}

	static void saveFloat(Context context, String key, float value) {
		SharedPreferences.Editor editor = SettingsActivity.getPreferences(context).edit();
		editor.putFloat(key, value);
		editor.commit();
	}

	static void saveString(Context context, String key, String value) {
		SharedPreferences.Editor editor = SettingsActivity.getPreferences(context).edit();
		editor.putString(key, value);
		editor.commit();
	}
}
