/*
 * Runs the lock-screen layout editor. It places the date/time block, the message slider and an
 * optional battery indicator from saved preferences, and attaches a DragTouchListener to each,
 * with a TapGestureListener given that item's dialog id. The settings button opens a popup menu,
 * or the options menu on older platforms, and both lead to the same dialogs. onCreateDialog builds
 * dialogs by id: 60128 for help, 601241 for date/time, 601242 for the slider and 60323 for the
 * battery. The clock always runs between onResume and onPause, and the battery controller runs
 * there only while it is visible.
 */
package lock.screen.gesture.aoainc.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.utils.DisplayUtils;

import lock.screen.gesture.aoainc.LayoutIds;
import lock.screen.gesture.aoainc.MenuIds;
import lock.screen.gesture.aoainc.SettingsActivity;
import lock.screen.gesture.aoainc.ViewIds;

import qlocker.common.ActivitySetup;
import qlocker.common.battery.BatteryController;
import qlocker.common.battery.BatteryView;
import qlocker.common.bg.BackgroundActivity;
import qlocker.common.utils.DateTimeClock;

public class EditorActivity extends Activity implements View.OnClickListener {
int dragDistance;
/**
 * Assigned by bindClock in onCreate; onResume and onPause start and stop it, so it must be set
 * before then.
 */
DateTimeClock clock;
/**
 * Null when the battery was hidden at start and has not been turned on since; BatteryDialog
 * creates and assigns it later, which is why getBatteryView and isBatteryVisible check for null.
 */
BatteryController battery;

public EditorActivity() {
	dragDistance=0;
}
@SuppressLint("ClickableViewAccessibility") @Override public void onCreate(final Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	ActivitySetup.apply(this);

	setContentView(LayoutIds.editor);
	final RelativeLayout root=findViewById(ViewIds.root);
	clock=bindClock(root);
	root.findViewById(ViewIds.dt).setOnTouchListener(new DragTouchListener(
		this,
		new GestureDetector(this, new TapGestureListener(this, 601241)),
		new DateTimePositionSaver(this)
	));
	root.findViewById(ViewIds.slider).setOnTouchListener(new DragTouchListener(
		this,
		new GestureDetector(this, new TapGestureListener(this, 601242)),
		new MessagePositionSaver(this)
	));
	// createBattery returns null when the battery preference is off, so the drag listener is
	// attached only to a view that exists.
	battery=createBattery(root);
	if (battery!=null) {
		battery.view.setOnTouchListener(new DragTouchListener(
			this,
			new GestureDetector(this, new TapGestureListener(this, 60323)),
			new BatteryPositionSaver(this)
		));
	}
	root.findViewById(ViewIds.settings).setOnClickListener(this);
	BackgroundActivity.loadBackground(root.findViewById(ViewIds.background));

	// The help dialog opens on every start until the "edit_help_shown" preference is true.
	if (!SettingsActivity.getPreferences(this).getBoolean("edit_help_shown", false)) { showDialog(60128); }
}

/**
 * Applies the saved colors, text sizes, slider text and positions to the time, date and slider
 * views under root, then wraps the time and date views in a DateTimeClock with the saved formats;
 * it is static so other screens can lay out the same views.
 */
public static DateTimeClock bindClock(final View root) {
	final Context context=root.getContext();
	final TextView timeView=root.findViewById(ViewIds.time);
	timeView.setTextColor(SettingsActivity.getPreferences(context).getInt("time_color", Color.WHITE));
	timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, EditorPrefs.getTimeSize(context));

	final TextView dateView=root.findViewById(ViewIds.date);
	dateView.setTextColor(SettingsActivity.getPreferences(context).getInt("date_color", Color.WHITE));
	dateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, EditorPrefs.getDateSize(context));

	// date/time positions
	{
		final View dt=root.findViewById(ViewIds.dt);
		resetRightMargin(dt);
		final LayoutParams layoutParams=(LayoutParams) dt.getLayoutParams();
		final SharedPreferences prefs=SettingsActivity.getPreferences(dt.getContext());
		// A stored x becomes an absolute left margin; otherwise the block is centered
		// horizontally. A stored y becomes the top margin; otherwise the mere presence of "dt_v"
		// centers it vertically; otherwise it sits 80dp from the top. Example: only "dt_v" stored
		// gives a block centered both ways.
		if (prefs.contains("dt_x")) {
			layoutParams.leftMargin=prefs.getInt("dt_x", 0);
		} else {
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		}
		if (prefs.contains("dt_y")) {
			layoutParams.topMargin=prefs.getInt("dt_y", 0);
		} else if (prefs.contains("dt_v")) {
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		} else {
			layoutParams.topMargin=(int) DisplayUtils.dpToPx(80.0f, dt.getContext());
		}
	}

	// slider
	final TextView slider=root.findViewById(ViewIds.slider);
	slider.setText(EditorPrefs.getSliderMessage(context));
	slider.setTextColor(SettingsActivity.getPreferences(context).getInt("slider_color", Color.WHITE));
	slider.setTextSize(TypedValue.COMPLEX_UNIT_SP, EditorPrefs.getSliderSize(context));
	// slider positions
	{
		resetRightMargin(slider);
		final LayoutParams layoutParams=(LayoutParams) slider.getLayoutParams();
		final SharedPreferences prefs=SettingsActivity.getPreferences(slider.getContext());
		if (prefs.contains("msg_x")) {
			layoutParams.leftMargin=prefs.getInt("msg_x", 0);
		} else {
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		}
		if (prefs.contains("msg_y")) {
			layoutParams.topMargin=prefs.getInt("msg_y", 0);
		} else if (prefs.contains("msg_v")) {
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		} else {
			// With no vertical setting stored, the slider defaults to the parent's bottom, lifted
			// by an 80dp bottom margin, unlike the date/time block, which defaults to a top
			// offset.
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams.bottomMargin=(int) DisplayUtils.dpToPx(80.0f, slider.getContext());
		}
	}
	return new DateTimeClock(timeView, EditorPrefs.isTimeFormat(context), dateView, EditorPrefs.getDateFormat(context));
}

private static void resetRightMargin(final View view) {
	final RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) view.getLayoutParams();
	layoutParams.rightMargin=Integer.MIN_VALUE;
	view.setLayoutParams(layoutParams);
}

public static BatteryController createBattery(final RelativeLayout root) {
	// Returns null when the battery preference is off, so callers must handle a missing
	// controller.
	return EditorPrefs.isBatteryShown(root.getContext())?addBatteryView(root):null;
}

static BatteryController addBatteryView(final RelativeLayout root) {
final BatteryView batteryView=new BatteryView(root.getContext());
final int padding=(int) DisplayUtils.dpToPx(8.0f, root.getContext());
batteryView.setPadding(padding, padding, padding, padding);
// Child index 1 places the battery after the root's first child and before the rest in drawing
// order.
root.addView(batteryView, 1);

// The layout params exist only once addView has attached the view to the RelativeLayout, so they
// are read after the insert.
final LayoutParams layoutParams=(LayoutParams) batteryView.getLayoutParams();
final SharedPreferences prefs=SettingsActivity.getPreferences(batteryView.getContext());
// battery_x falls back to 0 when absent; only the presence of battery_y decides between an
// absolute top margin and bottom alignment.
layoutParams.leftMargin=prefs.getInt("battery_x", 0);
if (prefs.contains("battery_y")) {
	layoutParams.topMargin=prefs.getInt("battery_y", 0);
} else {
	layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
}
batteryView.setBatterySize(EditorPrefs.getBatterySize(batteryView.getContext()));
return new BatteryController(batteryView);
}

@SuppressLint("NewApi") @Override public void onClick(final View view) {
if (view.getId()==ViewIds.settings) {
	// PopupMenu is available from Honeycomb on; older devices fall back to the options menu, which
	// onCreateOptionsMenu fills only below Honeycomb.
	if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) {
		final PopupMenu popupMenu=new PopupMenu(this, view);
		getMenuInflater().inflate(MenuIds.editor, popupMenu.getMenu());
		popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this));
		popupMenu.show();
	} else {
		openOptionsMenu();
	}
}
}
void handleMenuItem(final MenuItem item) {
	final int id=item.getItemId();
	// Menu item ids reuse the view ids dt, slider, battery and help, and each maps to the dialog
	// id that the matching tap listener is given.
	if (id==ViewIds.dt) {
		showDialog(601241);
	} else if (id==ViewIds.slider) {
		showDialog(601242);
	} else if (id==ViewIds.battery) {
		showDialog(60323);
	} else if (id==ViewIds.help) {
		showDialog(60128);
	}
}
@Override public boolean onCreateOptionsMenu(final Menu menu) {
	boolean result;
	if (Build.VERSION.SDK_INT<Build.VERSION_CODES.HONEYCOMB) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(MenuIds.editor, menu);
		result=true;
	} else {
		// From Honeycomb on, the menu is inflated only into the popup, so nothing is added to the
		// options menu here.
		result=super.onCreateOptionsMenu(menu);
	}
	return result;
}
@Override public boolean onOptionsItemSelected(final MenuItem item) {
	handleMenuItem(item);
	return true;
}
/**
 * showDialog keeps created dialogs, so each id is built once per activity. An unknown id yields
 * null. The battery dialog may receive a null anchor when no battery view exists yet, and
 * BatteryDialog fills it in when it creates one.
 */
@Override protected Dialog onCreateDialog(final int id) {
	Dialog result=null;
	switch (id) {
		case 60128:
			{
				final AlertDialog.Builder builder=new AlertDialog.Builder(this);
				final View view=View.inflate(this, LayoutIds.edit_help, null);
				((TextView) view.findViewById(ViewIds.msg)).setText(Html.fromHtml(
					"<b><font color='red'>Drag to move</font></b> date, time, message, battery"+
					"<br/><b><font color='red'>Tap item to show</font></b> settings panel"+
					"<br/><b><font color='red'>Drag to move</font></b> settings panel"
				));
				builder.setView(view);
				builder.setPositiveButton("OK, got it", new HelpDialogClickListener(this));
				result=builder.create();
			}
			break;
		case 601241:
			result=new DateTimeEditor(this, findViewById(ViewIds.dt));
			break;
		case 601242:
			result=new SliderMessageEditor(this, findViewById(ViewIds.slider));
			break;
		case 60323:
			result=new BatteryDialog(this, getBatteryView());
			break;
		default:
			break;
	}
	return result;
}
@Override protected void onResume() {
	clock.start();
	// The battery is started only if it is visible, mirroring onPause so that start and stop stay
	// paired.
	if (isBatteryVisible()) { battery.start(); }
	super.onResume();
}
@Override protected void onPause() {
	super.onPause();
	clock.stop();
	if (isBatteryVisible()) { battery.stop(); }
}
private boolean isBatteryVisible() {
	return battery!=null && battery.view.getVisibility()==View.VISIBLE;
}

public final BatteryView getBatteryView() {
	return battery==null?null:battery.view;
}
}
