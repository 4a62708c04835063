/*
 * Stand-in for the qlocker common library: a digit keypad that verifies or sets a passcode.
 */
package qlocker.common.passcode;

import android.content.Context;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class PasscodeController implements View.OnClickListener {

    private static final String DELETE = "Del";
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", DELETE, "0"};

    public final Input input;
    private final TextView message;
    private PasscodeListener listener;
    private PasscodeMode mode;
    /** The code that a full entry must equal: the password, the current one or the first new one. */
    private String expected;
    private String wrongMessage;

    /**
     * Builds the message line, the entry field and the keypad inside root.
     */
    public PasscodeController(View root) {
        Context context = root.getContext();
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        message = new TextView(context);
        panel.addView(message);
        input = new Input(context);
        panel.addView(input);
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                panel.addView(row);
            }
            Button key = new Button(context);
            key.setText(KEYS[i]);
            key.setOnClickListener(this);
            row.addView(key);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        ((ViewGroup) root).addView(panel, params);
    }

    /**
     * Asks with messages[0] for the password; a wrong entry shows messages[1].
     */
    public void verify(String password, PasscodeListener listener, String[] messages) {
        this.listener = listener;
        mode = PasscodeMode.VERIFY;
        expected = password;
        wrongMessage = messages[1];
        show(messages[0]);
    }

    /**
     * Asks for the current password when there is one, then for a new code twice.
     */
    public void change(String currentPassword, PasscodeListener listener) {
        this.listener = listener;
        if (currentPassword == null) {
            askNewCode("Enter new code");
        } else {
            mode = PasscodeMode.CHANGE;
            expected = currentPassword;
            wrongMessage = "Wrong code";
            show("Enter current code");
        }
    }

    private void askNewCode(String text) {
        mode = PasscodeMode.NEW;
        expected = null;
        show(text);
    }

    private void show(String text) {
        message.setText(text);
        input.clear();
    }

    public static void playKeyFeedback(Context context) {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEY_CLICK);
    }

    @Override
    public void onClick(View key) {
        String text = ((Button) key).getText().toString();
        if (text.equals(DELETE)) input.delete();
        else input.type(text);
        listener.onKeyPressed();

        String code = input.code.toString();
        if (code.length() < (expected == null ? input.length : expected.length())) return;
        if (mode == PasscodeMode.NEW) {
            mode = PasscodeMode.CONFIRM;
            expected = code;
            show("Enter the new code again");
        } else if (code.equals(expected)) {
            PasscodeMode entered = mode;
            if (mode == PasscodeMode.CHANGE) askNewCode("Enter new code");
            else input.clear();
            listener.onPasswordEntered(code, entered);
        } else if (mode == PasscodeMode.CONFIRM) {
            askNewCode("Codes do not match, enter new code");
            listener.onPasscodeStateChanged(PasscodeMode.CONFIRM);
        } else {
            show(wrongMessage);
            listener.onPasscodeStateChanged(mode);
        }
    }

    /**
     * The entry field: one dot a typed digit.
     */
    public static final class Input extends TextView {

        final StringBuilder code = new StringBuilder();
        int length = 4;

        Input(Context context) {
            super(context);
            setTextSize(32);
        }

        /**
         * Sets how many digits a code has and clears what was typed.
         */
        public void setLength(int length) {
            this.length = length;
            clear();
        }

        void type(String digit) {
            code.append(digit);
            update();
        }

        void delete() {
            if (code.length() > 0) code.setLength(code.length() - 1);
            update();
        }

        void clear() {
            code.setLength(0);
            update();
        }

        private void update() {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < code.length(); i++)
                dots.append('\u25cf');
            setText(dots);
        }

    }

}
