/*
 * Runs the passcode layout in one of two modes chosen by the intent action. ACTION_CONFIRM checks
 * the recovery password through PasswordConfirmListener. Any other action asks for a new code of
 * the saved length through PasswordSetListener, passing the current password. The options menu
 * offers lengths 4 to 6 through PasswordDialogListener. showRecovery adds a gesture button that
 * opens GestureActivity in verify mode, and an OK result from it removes the button and restarts
 * input with no current password.
 */
package lock.screen.gesture.aoainc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.utils.DisplayUtils;

import qlocker.common.passcode.PasscodeController;

/**
 * Sets the recovery password, asking for the current one first when there is one, or, with the
 * confirm action, checks it.
 */
public class PasswordActivity extends Activity implements View.OnClickListener {

    static final String ACTION_CONFIRM = "lock.screen.gesture.aoainc.action.CONFIRM";

    PasscodeController passcode;
    SoundPlayer player;
    /**
     * Holds the gesture button while it is shown, and is null after restartInput.
     */
    View recoveryView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.passcode);
        if (SettingsSoundActivity.isSoundEnabled(this)) player = new SoundPlayer(this);
        passcode = new PasscodeController(findViewById(ViewIds.root));
        if (ACTION_CONFIRM.equals(getIntent().getAction())) {
            passcode.verify(SettingsActivity.getRecoveryPassword(this), new PasswordConfirmListener(this),
                new String[] {"Enter recovery password", "Wrong password"});
        } else {
            // The length defaults to 4 when none is saved, and it is set before change so the
            // first entry already uses it.
            passcode.input.setLength(SettingsActivity.getPreferences(this).getInt("passcode_length", 4));
            passcode.change(SettingsActivity.getRecoveryPassword(this), new PasswordSetListener(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This is the only item, so onOptionsItemSelected does not check which item was picked.
        menu.add("Code length");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item's title becomes the dialog title, and PasswordDialogListener receives the
        // choice as an index into 4, 5 and 6.
        new AlertDialog.Builder(this)
            .setTitle(item.getTitle())
            .setItems(new String[] {"4", "5", "6"}, new PasswordDialogListener(this))
            .show();
        return true;
    }

    /**
     * Offers the gesture instead of the current password.
     */
    void showRecovery() {
        // root is the passcode layout's RelativeLayout, and the button is placed at its bottom
        // centre.
        recoveryView = addModeButton(findViewById(ViewIds.root), DrawableIds.gesture);
        recoveryView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Request code 0 is never checked; onActivityResult looks only at the result code.
        startActivityForResult(new Intent(this, GestureActivity.class).setAction(GestureActivity.ACTION_VERIFY), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result restarts input; a cancel or a back press leaves the button and the current
        // prompt in place.
        if (resultCode == RESULT_OK) restartInput();
    }

    /**
     * Removes the recovery button and asks for a new code.
     */
    void restartInput() {
        ((ViewGroup) recoveryView.getParent()).removeView(recoveryView);
        // The gesture stood for the current password, so change gets null in its place.
        recoveryView = null;
        passcode.change(null, new PasswordSetListener(this));
    }

    /**
     * Adds a 48 dp button at the bottom of the layout.
     */
    static ImageView addModeButton(RelativeLayout layout, int drawable) {
        // dpToPx returns a float and the cast truncates it: 48 dp at density 2.0 gives a square
        // button of 96 px.
        int size = (int) DisplayUtils.dpToPx(48, layout.getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ImageView button = new ImageView(layout.getContext());
        button.setImageResource(drawable);
        layout.addView(button, params);
        return button;
    }

}
