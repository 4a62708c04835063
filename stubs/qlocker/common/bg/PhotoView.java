/*
 * Stand-in for the qlocker common library: the lock screen's background image.
 */
package qlocker.common.bg;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
