/*
 * Stand-in for the outside helper library com.utils.storage: the older place of the app's files,
 * its external files folder.
 */
package com.utils.storage;

import android.content.Context;

import java.io.File;

public final class LegacyStorage {

    public static File getFile(String name, Context context) {
        return new File(context.getExternalFilesDir(null), name);
    }

}
