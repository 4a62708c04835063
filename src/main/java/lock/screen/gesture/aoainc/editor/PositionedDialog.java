/*
 * Base for the editor's floating dialogs. A subclass supplies the content view; this class shows
 * it without a title or dimming, at full width, draggable up and down, and placed just above or
 * below an anchor view. The anchor carries the highlight background while the dialog is shown, and
 * onDismiss removes it.
 */
package lock.screen.gesture.aoainc.editor;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import qlocker.common.utils.PrefUtils;

public abstract class PositionedDialog extends Dialog implements DialogInterface.OnDismissListener, DialogInterface.OnShowListener {

	View anchor;

	abstract protected View createContentView();

	public PositionedDialog(Context context, View anchor) {
		super(context);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		setCanceledOnTouchOutside(true);

		setOnShowListener(this);
		setOnDismissListener(this);

		this.anchor = anchor;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		View contentView = createContentView();
		contentView.setOnTouchListener(new DialogDragListener(this));
		setContentView(contentView);

		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getWindow().setAttributes(params);
	}

	@Override
	public void onShow(DialogInterface dialog) {
		setHighlighted(anchor, true);

		if (anchor != null) {
			getWindow().setGravity(Gravity.TOP);
			WindowManager.LayoutParams lp = getWindow().getAttributes();

			// The dialog goes on whichever side of the anchor has more room, preferring below on a
			// tie; above, it is lifted by its own height. With a 1000-pixel parent and an anchor
			// from 300 to 400, there are 600 pixels below and 300 above, so y = 400.
			if (((View)anchor.getParent()).getHeight() - anchor.getBottom() >= anchor.getTop()) {
				lp.y = anchor.getBottom();
			} else {
				lp.y = anchor.getTop() - getWindow().getDecorView().getHeight();
			}

			// On KitKat and later, or on Jelly Bean and later when show_status_bar is off, y is
			// reduced by the platform status bar height. That height counts as 0 if the resource
			// is not found.
			if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT ||
					(Build.VERSION_CODES.JELLY_BEAN <= Build.VERSION.SDK_INT &&
					!PrefUtils.getBoolean(getContext(), "show_status_bar", true))) {
				Resources resources = getContext().getResources();
				int statusBarHeightResId = resources.getIdentifier(
						"status_bar_height", "dimen", "android");

				int statusBarHeight = 0;
				if (statusBarHeightResId > 0)
					statusBarHeight = resources.getDimensionPixelSize(
							statusBarHeightResId);

				lp.y -= statusBarHeight;
			}

			getWindow().setAttributes(lp);
		}
	}

	public static void setHighlighted(View view, boolean highlighted) {
		if (view != null) {
			if (highlighted) {
				view.setBackgroundResource(lock.screen.gesture.aoainc.DrawableIds.highlight);
			} else {
				view.setBackgroundColor(Color.TRANSPARENT);
			}
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		setHighlighted(anchor, false);
	}

}
