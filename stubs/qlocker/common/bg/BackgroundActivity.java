/*
 * Stand-in for the qlocker common library's background screen: only loadBackground, which the
 * editor and the lock screen call.
 */
package qlocker.common.bg;

import android.graphics.BitmapFactory;

import com.utils.storage.Storage;

import java.io.File;

public final class BackgroundActivity {

    /**
     * Shows the image stored under "background", if there is one.
     */
    public static void loadBackground(PhotoView view) {
        File file = Storage.getFile("background", view.getContext());
        if (file.exists())
            view.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
    }

}
