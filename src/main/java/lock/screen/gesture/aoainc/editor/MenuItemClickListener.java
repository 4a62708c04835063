/*
 * Passes each popup menu selection to the editor activity's handleMenuItem and returns true to
 * mark it as handled.
 */
package lock.screen.gesture.aoainc.editor;

import android.annotation.SuppressLint;
import android.view.MenuItem;
import android.widget.PopupMenu;

@SuppressLint("NewApi")
final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

	final EditorActivity activity;

	MenuItemClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		activity.handleMenuItem(item);
		return true;
	}

}
