/*
 * Builds the floating editor for the clock's date and time and handles its controls: centering
 * buttons, color pickers, hold-to-repeat size buttons, a time-format check box and a date-format
 * spinner. Each change goes straight to the editor activity's live views and to shared
 * preferences, so there is no separate save step. createContentView wires this object as the
 * click, check and item listener, so those callbacks only fire for views it has inflated.
 */
package lock.screen.gesture.aoainc.editor;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import lock.screen.gesture.aoainc.LayoutIds;
import lock.screen.gesture.aoainc.SettingsActivity;
import lock.screen.gesture.aoainc.StringIds;
import lock.screen.gesture.aoainc.ViewIds;
import net.margaritov.preference.colorpicker.ColorPickerDialog;
import qlocker.common.utils.DateUtils;

/**
 * Dialog for the date and time.
 *
 */
public final class DateTimeEditor extends PositionedDialog
		implements View.OnClickListener, AdapterView.OnItemSelectedListener, CheckBox.OnCheckedChangeListener {

	/**
	 * Kept as EditorActivity so helpers such as SizeStepTouchListener and the color listeners can
	 * reach the activity's views and its clock.
	 */
	EditorActivity activity;

	public DateTimeEditor(EditorActivity activity, View anchor) {
		super(activity, anchor);
		this.activity = activity;
	}

	@Override
	protected final View createContentView() {
		View editView = View.inflate(activity, LayoutIds.edit_date_time, null);

		editView.findViewById(ViewIds.dt_center_h).setOnClickListener(this);
		editView.findViewById(ViewIds.dt_center_v).setOnClickListener(this);

		editView.findViewById(ViewIds.time_color).setOnClickListener(this);
		editView.findViewById(ViewIds.date_color).setOnClickListener(this);

		// One stepper serves all four buttons and tells time from date, and up from down, by the
		// pressed view's id.
		HoldRepeatTouchListener stepper = new SizeStepTouchListener(this);
		editView.findViewById(ViewIds.time_dec).setOnTouchListener(stepper);
		editView.findViewById(ViewIds.time_inc).setOnTouchListener(stepper);
		editView.findViewById(ViewIds.date_dec).setOnTouchListener(stepper);
		editView.findViewById(ViewIds.date_inc).setOnTouchListener(stepper);

		CheckBox timeFormatBox = editView.findViewById(ViewIds.time_format);
		// The box is checked before its listener is attached, so restoring the saved value does
		// not call onCheckedChanged and save it again.
		timeFormatBox.setChecked(EditorPrefs.isTimeFormat(activity));
		timeFormatBox.setOnCheckedChangeListener(this);
		
		Spinner dateFormatChoice = editView.findViewById(ViewIds.date_format);
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
			    android.R.layout.simple_spinner_item, DateUtils.getDateFormats(activity));
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		dateFormatChoice.setAdapter(adapter);

		// The stored format is a spinner position kept as text. A value at or past the list size
		// is ignored and the first entry stays selected; for example, a stored "5" with four
		// formats leaves index 0 shown.
		int dateFormatIndex = Integer.parseInt(EditorPrefs.getDateFormat(activity));
		if (dateFormatIndex < adapter.getCount())
			dateFormatChoice.setSelection(dateFormatIndex);

		dateFormatChoice.setOnItemSelectedListener(this);

		return editView;
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.dt_center_h) {
			View dtView = activity.findViewById(ViewIds.dt);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dtView.getLayoutParams();
			// The centering rule is added on top of the existing margins. dt_x is removed so the
			// stored state records centering rather than an x offset.
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			dtView.setLayoutParams(layoutParams);

			SharedPreferences.Editor editor = SettingsActivity.getPreferences(activity).edit();
			editor.putBoolean("dt_h", true);
			editor.remove("dt_x");
			editor.commit();
		} else if (id == ViewIds.dt_center_v) {
			// centerVertically also clears bottom alignment and the top margin. dt_y is dropped in
			// favour of the dt_v flag.
			EditorPrefs.centerVertically(activity.findViewById(ViewIds.dt));

			SharedPreferences.Editor editor = SettingsActivity.getPreferences(activity).edit();
			editor.putBoolean("dt_v", true);
			editor.remove("dt_y");
			editor.commit();
		} else if (id == ViewIds.time_color) {
			TextView textView = activity.findViewById(ViewIds.time);
			// The picker opens on the view's current color, and TimeColorListener applies and
			// saves each new choice.
			ColorPickerDialog colorPicker = new ColorPickerDialog(activity,
					textView.getCurrentTextColor(),
					activity.getString(StringIds.time_color));

			colorPicker.setOnColorChangedListener(new TimeColorListener(this, textView));
			colorPicker.show();
		} else if (id == ViewIds.date_color) {
			TextView textView = activity.findViewById(ViewIds.date);
			ColorPickerDialog colorPicker = new ColorPickerDialog(activity,
					textView.getCurrentTextColor(),
					activity.getString(StringIds.date_color));

			colorPicker.setOnColorChangedListener(new DateColorListener(this, textView));
			colorPicker.show();
		}
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView.getId() == ViewIds.time_format) {
			activity.clock.setTimeFormat(isChecked);
			EditorPrefs.saveBoolean(activity, "time_format", isChecked);
		}
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (parent.getId() == ViewIds.date_format) {
			// The position is stored as text under date_format2, in the same form that
			// createContentView parses back.
			String dateFormat = String.valueOf(position);
			activity.clock.setDateFormat(dateFormat);
			EditorPrefs.saveString(activity, "date_format2", dateFormat);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {}

}
