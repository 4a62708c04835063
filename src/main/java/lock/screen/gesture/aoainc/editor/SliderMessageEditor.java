/*
 * Dialog for editing the slider message shown in the activity's R.id.slider view: its text, color,
 * size and centering. Each control changes the live view and also writes the stored preferences,
 * so the preview and the saved settings stay in step. Text is saved on the keyboard's Done action.
 * Color goes through SliderColorListener, size through TextSizeTouchListener, and the centering
 * buttons clear any stored offset.
 */
package lock.screen.gesture.aoainc.editor;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lock.screen.gesture.aoainc.R;
import lock.screen.gesture.aoainc.SettingsActivity;
import net.margaritov.preference.colorpicker.ColorPickerDialog;

public final class SliderMessageEditor extends PositionedDialog
		implements TextView.OnEditorActionListener, View.OnClickListener {

	/**
	 * Package-private so that SliderColorListener and TextSizeTouchListener can update the preview
	 * and save through the activity.
	 */
	EditorActivity activity;
	TextView messageView;

	public SliderMessageEditor(EditorActivity activity, View target) {
		super(activity, target);
		this.activity = activity;
		messageView = activity.findViewById(R.id.slider);
		// Keeps the keyboard hidden when the dialog opens, and resizes the window when the
		// keyboard does appear.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	@Override
	protected View createContentView() {
		View v = View.inflate(activity, R.layout.edit_slider, null);
		EditText txt = v.findViewById(R.id.slider);
		// The hint shows the default message for the current mode, while the field is filled from
		// the raw stored message rather than the display form used when Done is pressed.
		if(SettingsActivity.isGestureMode(activity))
			txt.setHint(R.string.default_slider_message_gesture);
		else
			txt.setHint(R.string.default_slider_message_slide);
		txt.setText(EditorPrefs.getRawSliderMessage(activity));

		txt.setOnEditorActionListener(this);

		v.findViewById(R.id.msg_color).setOnClickListener(this);
		v.findViewById(R.id.msg_center_h).setOnClickListener(this);
		v.findViewById(R.id.msg_center_v).setOnClickListener(this);

		// One listener serves both size buttons and tells them apart by view id.
		TextSizeTouchListener tl = new TextSizeTouchListener(this);
		v.findViewById(R.id.msg_dec).setOnTouchListener(tl);
		v.findViewById(R.id.msg_inc).setOnTouchListener(tl);

		return v;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if(actionId == EditorInfo.IME_ACTION_DONE) {
			EditorPrefs.saveString(activity, "slider_message", v.getText().toString());
			messageView.setText(EditorPrefs.getSliderMessage(activity));
		}
		// Returning false leaves the event unconsumed, so the framework's default Done handling
		// still runs.
		return false;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.msg_color) {
			// The picker opens at the view's current text color; the chosen color arrives in
			// SliderColorListener.
			final ColorPickerDialog colorPicker = new ColorPickerDialog(
					activity, messageView.getCurrentTextColor(),
					activity.getString(R.string.slider_color));
			colorPicker.setOnColorChangedListener(new SliderColorListener(this));
			colorPicker.show();
			return;
		}
		if(id == R.id.msg_center_h) {
			RelativeLayout.LayoutParams lp =
					(RelativeLayout.LayoutParams)messageView.getLayoutParams();
			// The rule is added to the existing layout params, so a vertical rule already set
			// stays in place.
			lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
			messageView.setLayoutParams(lp);
			// Remember horizontal centering and drop any stored x position
			SharedPreferences.Editor edit =
					SettingsActivity.getPreferences(activity).edit();
			edit.putBoolean("msg_h", true);
			edit.remove("msg_x");
			edit.commit();
			return;
		}
		if(id == R.id.msg_center_v) {
			EditorPrefs.centerVertically(messageView);
			// Remember vertical centering and drop any stored y position
			SharedPreferences.Editor edit =
					SettingsActivity.getPreferences(activity).edit();
			edit.putBoolean("msg_v", true);
			edit.remove("msg_y");
			edit.commit();
		}
	}

}
