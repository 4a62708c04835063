package lock.screen.gesture.aoainc.editor;

import android.content.DialogInterface;

/**
 * Listener for the OK button on the help dialog that appears on first use.
 *
 */
final class HelpDialogClickListener implements DialogInterface.OnClickListener {

	final EditorActivity activity;

	HelpDialogClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	/**
	 * Marks the help as shown when OK is pressed.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		EditorPrefs.saveBoolean(activity, "edit_help_shown", true);
	}

}
