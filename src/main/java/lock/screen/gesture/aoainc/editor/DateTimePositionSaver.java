/*
 * Saves the date-and-time view's dragged position as its dt_x and dt_y margins when a drag ends.
 * It removes the dt_h and dt_v centering flags, so the saved offsets describe the view's position
 * from then on.
 */
package lock.screen.gesture.aoainc.editor;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import lock.screen.gesture.aoainc.SettingsActivity;

final class DateTimePositionSaver implements DragEndListener {

	final EditorActivity activity;

	DateTimePositionSaver(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDragEnd(View view) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

		SharedPreferences.Editor editor = SettingsActivity.getPreferences(activity).edit();
		editor.putInt("dt_x", layoutParams.leftMargin);
		editor.putInt("dt_y", layoutParams.topMargin);
		editor.remove("dt_h");
		editor.remove("dt_v");
		editor.commit();
	}

}
