/*
 * Plays each sound on its own MediaPlayer, which releases itself on completion or on failure.
 */
package lock.screen.gesture.aoainc;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays the lock, unlock and error sounds.
 */
final class SoundPlayer {

    private final Context context;

    SoundPlayer(Context context) {
        this.context = context;
    }

    /**
     * A null Uri is silence. A sound that cannot be played is skipped.
     */
    void play(Uri sound) {
        if (sound == null) return;
        // A new player per call means a sound is never cut off by the next one.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(context, sound);
            // The completion listener releases the player once the sound ends; prepare is
            // synchronous, so start can follow straight after it.
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            // Any failure in setDataSource, prepare or start releases the player, so nothing is
            // left held.
            mediaPlayer.release();
        }
    }

}
