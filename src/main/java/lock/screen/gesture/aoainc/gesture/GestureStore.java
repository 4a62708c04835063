/*
 * Persists the unlock gesture and its stroke count in app storage and caches both in static fields
 * after the first read. Each gesture is flattened to one stroke before it is stored or compared,
 * and the stroke count is checked separately. During setup, a temporary library seeded from a raw
 * resource collects the new gesture. saveGesture renames that file over the real one and appends
 * the confirmed drawing, so the saved library holds the seeded entries as well as "gesture"
 * entries, and isRecognized tells them apart by name.
 */
package lock.screen.gesture.aoainc.gesture;

import android.content.Context;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import android.gesture.Prediction;

import com.utils.storage.LegacyStorage;
import com.utils.storage.Storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import lock.screen.gesture.aoainc.RawIds;

public final class GestureStore {
private final static String KEY_STROKE_COUNT="s0Tr6OKECNgjoEHMaZdb";
private final static String KEY_GESTURE="gesture";
/**
 * Null means not loaded; saveGesture and clearGestures reset it to force a reload from the file.
 */
private static GestureLibrary library;
/**
 * Zero or less means unread, and getStrokeCount then reads it from storage.
 */
private static int strokeCount;
public static GestureLibrary getLibrary(final Context context) {
	if (library==null) {
		try {
			// move the gesture file from the other storage location, if present
			final File oldFile=LegacyStorage.getFile(KEY_GESTURE, context);
			// The copy happens only if the new file is missing, and the old file is deleted
			// afterwards. If the copy throws, the old file stays and the move is tried again on a
			// later uncached load.
			if (oldFile.exists()) {
				final File newFile=Storage.getFile(KEY_GESTURE, context);
				if (!newFile.exists()) {
					StreamUtils.copyStream(new FileInputStream(oldFile), new FileOutputStream(newFile));
				}
				oldFile.delete();
			}
		} catch (IOException ignore) {
		}
		
		library=GestureLibraries.fromFile(Storage.getFile(KEY_GESTURE, context));
		library.load();
	}
	return library;
}
public static int getStrokeCount(final Context context) {
	if (strokeCount<=0) {
		try {
			final String countString=Storage.read(KEY_STROKE_COUNT, context);
			// A missing or unparsable value falls back to 1; a stored "3" gives 3.
			strokeCount=countString==null?1:Integer.parseInt(countString);
		} catch (Exception ignore) {
			strokeCount=1;
		}
	}
	return strokeCount;
}
public static boolean isRecognized(final GestureLibrary library, final int strokeCount, final Gesture newGesture) {
	// The stroke count must match before recognition runs: with 2 stored, a one-stroke drawing
	// returns false at once.
	if (strokeCount==newGesture.getStrokesCount()) {
		final ArrayList<Prediction> predictions=library.recognize(toSingleStroke(newGesture));
		if (predictions!=null && !predictions.isEmpty()) {
			final Prediction prediction=predictions.get(0);
			// Only the top prediction counts. "sl" rejects, "gesture" passes only with a score
			// above 2.0, any other name throws IllegalArgumentException, and no prediction at all
			// returns false.
			if ("sl".equals(prediction.name)) {
				return false;
			} else if (KEY_GESTURE.equals(prediction.name)) {
				return prediction.score>2.0;
			} else {
				throw new IllegalArgumentException();
			}
		}
		return false;
	}
	return false;
}
public static void saveGesture(final Context context, final Gesture gesture) {
	// replace old library with temp
	final File libraryFile=Storage.getFile(KEY_GESTURE, context);
	// The order matters: the temp file takes the real file's place, the cache is cleared, and
	// getLibrary reloads from the renamed file, so the confirmed drawing is added to the new
	// library.
	libraryFile.delete();
	Storage.getFile(KEY_GESTURE+"_temp", context).renameTo(libraryFile);
	GestureStore.library=null;

	addToLibrary(getLibrary(context), gesture);
	try {
		// save stroke count
		GestureStore.strokeCount=gesture.getStrokesCount();
		Storage.write(GestureStore.strokeCount+"", KEY_STROKE_COUNT, context);
	} catch (IOException ignore) {
	}
}
public static void addToLibrary(final GestureLibrary library, final Gesture gesture) {
	// Each call adds another sample under the same name and saves the file immediately.
	library.addGesture(KEY_GESTURE, toSingleStroke(gesture));
	library.save();
}
public static void clearGestures(final Context context) {
	Storage.delete(KEY_GESTURE, context);
	library=null;

	Storage.delete(KEY_STROKE_COUNT, context);
	strokeCount=0;
}
private static Gesture toSingleStroke(final Gesture gesture) {
	if (gesture.getStrokesCount()>1) {
		final ArrayList<GesturePoint> points=new ArrayList<GesturePoint>();
		for (final GestureStroke stroke : gesture.getStrokes()) {
			// stroke.points is a flat x,y array, hence the step of 2; timestamps are set to 0.
			// Strokes of 3 and 2 points become one stroke of 5 points in drawing order.
			for (int i=0; i<stroke.points.length; i+=2) {
				points.add(new GesturePoint(stroke.points[i], stroke.points[i+1], 0));
			}
		}
		final Gesture result=new Gesture();
		result.addStroke(new GestureStroke(points));
		return result;
	} else {
		return gesture;
	}
}
public static GestureLibrary loadTempLibrary(final Context context) {
	final File tempFile=Storage.getFile(KEY_GESTURE+"_temp", context);

	try {
		// The temp file is overwritten from the raw resource on each call, so entries from an
		// earlier attempt are dropped; if the copy fails, whatever file exists is loaded.
		StreamUtils.copyStream(context.getResources().openRawResource(RawIds.sl), new FileOutputStream(tempFile));
	} catch (IOException ignore) {
	}
	final GestureLibrary tempLibrary=GestureLibraries.fromFile(tempFile);
	tempLibrary.load();
	return tempLibrary;
}
public static void deleteTempLibrary(final Context context) {
	Storage.delete(KEY_GESTURE+"_temp", context);
}
public static boolean isStraightLine(final GestureLibrary library, final Gesture newGesture) {
	// Only single-stroke drawings can be rejected here, and only when the top prediction scores
	// above 5.0.
	if (newGesture.getStrokesCount()==1) {
		final ArrayList<Prediction> predictions=library.recognize(newGesture);
		return predictions!=null && !predictions.isEmpty() && predictions.get(0).score>5.0;
	}
	return false;
}
}
