/*
 * onCreate loads the gesture layout, makes a sound player if sounds are on, builds a
 * GestureController on the layout's root, then picks a listener from the intent and hands it to
 * the controller. The listener is also kept in a field, because a correct recovery password typed
 * on the keypad is passed on to it as onGestureReady(null, 1). restartInput, resetGesture and
 * onClick add or remove views on that same root, and all of them end by starting a fresh create
 * step with a new edit listener. The temporary gesture library lasts until onDestroy deletes it.
 */
package lock.screen.gesture.aoainc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import lock.screen.gesture.aoainc.gesture.GestureController;
import lock.screen.gesture.aoainc.gesture.GestureStateListener;
import lock.screen.gesture.aoainc.gesture.GestureStore;
import lock.screen.gesture.aoainc.gesture.ModifyGestureState;
import qlocker.common.passcode.PasscodeController;
import qlocker.common.passcode.PasscodeListener;
import qlocker.common.passcode.PasscodeMode;

/**
 * Sets, changes, confirms or resets the unlock gesture. The intent's action chooses the flow; with
 * none it edits: create when no gesture is saved, else draw the current one and then a new one.
 */
public class GestureActivity extends Activity implements View.OnClickListener, PasscodeListener {

    /**
     * Callers set one of these actions on the intent to pick a flow; any other action, or none,
     * falls through to the edit branch in onCreate.
     */
    static final String ACTION_VERIFY = "lock.screen.gesture.aoainc.action.VERIFY";
    static final String ACTION_CANCEL = "lock.screen.gesture.aoainc.action.CANCEL";
    static final String ACTION_RESET = "lock.screen.gesture.aoainc.action.RESET";

    /**
     * Null when sounds were off at creation, so onPasscodeStateChanged checks for null before
     * playing.
     */
    SoundPlayer player;
    View recoveryView;
    /**
     * Read from the "extra.GESTURE_STATE" extra, and 0 when the extra is absent; SettingsActivity
     * sends 1 when it turns gesture mode on.
     */
    int gestureState;
    /**
     * gesturePreview and deleteButton hold the views shown after the first drawing of a new
     * gesture; onClick removes both from the root and sets them to null.
     */
    ImageView gesturePreview;
    ImageView deleteButton;
    GestureController controller;
    /**
     * This is the listener of the current step. It is replaced whenever a flow starts or restarts,
     * and it is the one a correct recovery password is reported to.
     */
    private GestureStateListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.gesture);
        if (SettingsSoundActivity.isSoundEnabled(this)) player = new SoundPlayer(this);
        gestureState = getIntent().getIntExtra("extra.GESTURE_STATE", 0);
        controller = new GestureController(findViewById(ViewIds.fits_system_windows));

        String action = getIntent().getAction();
        // The three actions are tested before the library, so verify, cancel and reset always
        // begin by redrawing. With no action, an empty library starts creation, and a saved
        // gesture puts a ModifyGestureState straight into controller.state, so the current gesture
        // must be drawn first.
        if (ACTION_VERIFY.equals(action)) controller.enterRedrawMode(listener = new GestureActivityListener(this));
        else if (ACTION_CANCEL.equals(action)) controller.enterRedrawMode(listener = new GestureCancelListener(this));
        else if (ACTION_RESET.equals(action)) controller.enterRedrawMode(listener = new GestureResetListener(this));
        else if (GestureStore.getLibrary(this).getGestureEntries().isEmpty()) controller.enterCreateMode(listener = new GestureEditListener(this));
        else controller.state = new ModifyGestureState(controller, listener = new GestureEditListener(this));
    }

    /**
     * The view is looked up on each call; the recovery keypad, the preview and the delete button
     * are all added to it and removed from it.
     */
    private RelativeLayout getRoot() {
        return findViewById(ViewIds.fits_system_windows);
    }

    void onGestureAccepted() {
        // Setting RESULT_OK before finish lets the caller see success; PasswordActivity and
        // SettingsActivity act only on RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Shows the keypad for the recovery password; the right password stands for drawing the
     * current gesture.
     */
    void showRecovery() {
        RelativeLayout root = getRoot();
        // When inflate is given a root, it attaches the passcode layout as that root's last child,
        // which is why the next line takes the child at index count minus one.
        View.inflate(this, LayoutIds.passcode, root);
        recoveryView = root.getChildAt(root.getChildCount() - 1);
        // This activity is the callback, so onPasswordEntered, onKeyPressed and
        // onPasscodeStateChanged below receive the keypad's events; getRecoveryPassword is null
        // while recovery is off.
        new PasscodeController(recoveryView.findViewById(ViewIds.root))
            .verify(SettingsActivity.getRecoveryPassword(this), this, new String[] {"Enter recovery password", "Wrong password"});
    }

    /**
     * Removes the recovery keypad and starts creating a new gesture.
     */
    void restartInput() {
        // The keypad is removed and recoveryView is set to null, so a later showRecovery starts
        // from nothing.
        getRoot().removeView(recoveryView);
        recoveryView = null;
        // A new GestureEditListener replaces the old one, so later gesture and password callbacks
        // go to the create flow.
        controller.enterCreateMode(listener = new GestureEditListener(this));
    }

    void resetGesture() {
        // The saved gestures are cleared before creation starts, so the reset flow ends holding
        // only the new gesture.
        GestureStore.clearGestures(this);
        restartInput();
    }

    /**
     * The delete button discards the first drawing of a new gesture.
     */
    @Override
    public void onClick(View v) {
        // Both views leave the root before the restart, so the create step is not shown under the
        // old preview.
        getRoot().removeView(gesturePreview);
        getRoot().removeView(deleteButton);
        gesturePreview = deleteButton = null;
        restartInput();
    }

    @Override
    public void onKeyPressed() {
        // The sound setting is read again on every key press, unlike player, which is fixed at
        // creation.
        if (SettingsSoundActivity.isSoundEnabled(this))
            PasscodeController.playKeyFeedback(this);
    }

    @Override
    public void onPasswordEntered(String password, PasscodeMode mode) {
        // The password and mode are not looked at here. The listener receives null and 1, which in
        // the tests ends the verify flow with OK and moves the change flow on to creating.
        listener.onGestureReady(null, 1);
    }

    @Override
    public void onPasscodeStateChanged(PasscodeMode mode) {
        // The error sound plays on every passcode state change, but only when sounds were on at
        // creation.
        if (player != null) player.play(SettingsSoundActivity.getErrorSoundUri(this));
    }

    @Override
    protected void onDestroy() {
        // Deleting the temporary library here keeps it for the whole flow; the tests find the
        // gesture_temp file present until destroy and gone after it.
        GestureStore.deleteTempLibrary(this);
        super.onDestroy();
    }

}
