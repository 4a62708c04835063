/*
 * Builds the battery settings panel for the editor. Its checkbox shows or hides the battery
 * indicator, two hold-to-repeat buttons resize it, and a button clears its saved position.
 * Toggling the checkbox writes the "show_battery" preference and creates, shows or hides the owner
 * activity's battery controller, starting or stopping it to match. The inherited anchor field
 * holds the battery view that the size and reset controls change.
 */
package lock.screen.gesture.aoainc.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.GestureDetector;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.utils.ViewUtils;

import lock.screen.gesture.aoainc.LayoutIds;
import lock.screen.gesture.aoainc.SettingsActivity;
import lock.screen.gesture.aoainc.ViewIds;

import qlocker.common.battery.BatteryView;

public final class BatteryDialog extends PositionedDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

public BatteryDialog(final Context context, final View anchor) {
	super(context, anchor);
}
	

@Override protected final View createContentView() {
	final View view=View.inflate(getContext(), LayoutIds.edit_battery, null);
	final CheckBox showBattery=view.findViewById(ViewIds.show_battery);
	final boolean shown=EditorPrefs.isBatteryShown(getContext());
	showBattery.setChecked(shown);
	showBattery.setOnCheckedChangeListener(this);
	
	// The rest of the panel is enabled only while the battery is shown, so on open it follows the
	// stored checkbox state.
	ViewUtils.setEnabled(view.findViewById(ViewIds.main), shown);
	// size
	final BatterySizeTouchListener sizeListener=new BatterySizeTouchListener(this);
	view.findViewById(ViewIds.dec).setOnTouchListener(sizeListener);
	view.findViewById(ViewIds.inc).setOnTouchListener(sizeListener);
	// reset position
	view.findViewById(ViewIds.reset_position).setOnClickListener(this);
	
	return view;
}
@Override public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
	if (buttonView.getId()==ViewIds.show_battery) {
		final EditorActivity activity=(EditorActivity) getOwnerActivity();
		EditorPrefs.saveBoolean(activity, "show_battery", isChecked);
		ViewUtils.setEnabled(findViewById(ViewIds.main), isChecked);
		boolean created=false;
		if (isChecked) {
			if (activity.battery==null) {
				// The view is created lazily the first time the battery is turned on. It gets the
				// same drag and tap handling that onCreate gives a battery created at start-up,
				// including the dialog id 60323.
				activity.battery=EditorActivity.addBatteryView(activity.findViewById(ViewIds.root));
				activity.battery.view.setOnTouchListener(new DragTouchListener(
					activity,
					new GestureDetector(activity, new TapGestureListener(activity, 60323)),
					new BatteryPositionSaver(activity)
				));
				created=true;
			} else {
				activity.battery.view.setVisibility(View.VISIBLE);
			}
			activity.battery.start();
			if (created) {
				// A freshly created view replaces the anchor, which was null if the dialog was
				// built while no battery existed, so later size and reset changes reach the new
				// view.
				anchor=activity.getBatteryView();
			}
		} else {
			activity.battery.view.setVisibility(View.GONE);
			activity.battery.stop();
		}
	}
}
@Override public final void onClick(final View v) {
	if (v.getId()==ViewIds.reset_position) {
		final SharedPreferences.Editor editor=SettingsActivity.getPreferences(getContext()).edit();
		editor.remove("battery_x");
		editor.remove("battery_y");
		editor.commit();
		
		final BatteryView batteryView=(BatteryView) anchor;
		final LayoutParams layoutParams=(LayoutParams) batteryView.getLayoutParams();
		// Left margin 0 with parent-bottom alignment is the placement addBatteryView uses when
		// neither "battery_x" nor "battery_y" is stored.
		layoutParams.leftMargin=0;
		layoutParams.topMargin=0;
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		batteryView.setLayoutParams(layoutParams);
	}
}
}
