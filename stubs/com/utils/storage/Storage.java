/*
 * Stand-in for the outside helper library com.utils.storage: named files in the app's internal
 * files folder.
 */
package com.utils.storage;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class Storage {

    public static File getFile(String name, Context context) {
        return new File(context.getFilesDir(), name);
    }

    /**
     * The file's text, or null when there is no such file.
     */
    public static String read(String name, Context context) throws IOException {
        File file = getFile(name, context);
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }

    public static void write(String text, String name, Context context) throws IOException {
        Files.write(getFile(name, context).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    public static void delete(String name, Context context) {
        getFile(name, context).delete();
    }

}
