/*
 * Called once when a dragged editor view is released, so its new position can be saved.
 */
package lock.screen.gesture.aoainc.editor;

import android.view.View;

interface DragEndListener {

	void onDragEnd(View view);

}
