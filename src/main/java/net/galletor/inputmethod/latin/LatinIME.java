package net.galletor.inputmethod.latin;

import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Toast;

import net.galletor.inputmethod.latin.plus.KeyPlusPreferences;
import net.galletor.inputmethod.latin.plus.SelectorContainer;

/**
 * The input method service: the letters keyboard and the number pad, and on a long press of space
 * the selector panel in place of the keyboard.
 */
public class LatinIME extends InputMethodService implements
        KeyboardView.OnKeyboardActionListener {
    /**
     * The message LatinKeyboardView posts on a long press of space.
     */
    static final int MSG_SHOW_SELECTOR = 3;

    private LatinKeyboardView mInputView;
    private SelectorContainer mSelector;
    private Keyboard mQwertyKeyboard;
    private Keyboard mPhoneKeyboard;
    private boolean mCapsLock;

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SHOW_SELECTOR) {
                showSelector();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        KeyboardApplication.setInputMethodService(this);
    }

    @Override
    public View onCreateInputView() {
        mQwertyKeyboard = new Keyboard(this, R.xml.kbd_qwerty);
        mPhoneKeyboard = new Keyboard(this, R.xml.kbd_phone);
        mInputView = (LatinKeyboardView) getLayoutInflater().inflate(R.layout.input, null);
        mInputView.setService(this);
        mInputView.setOnKeyboardActionListener(this);
        mInputView.setPhoneKeyboard(mPhoneKeyboard);
        mInputView.setKeyboard(mQwertyKeyboard);
        return mInputView;
    }

    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        super.onStartInputView(attribute, restarting);
        boolean phone = (attribute.inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE;
        mInputView.setKeyboard(phone ? mPhoneKeyboard : mQwertyKeyboard);
        mCapsLock = false;
        mInputView.setShifted(false);
    }

    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection ic = getCurrentInputConnection();
        switch (primaryCode) {
        case Keyboard.KEYCODE_DELETE:
            ic.deleteSurroundingText(1, 0);
            break;
        case Keyboard.KEYCODE_SHIFT:
            mCapsLock = false;
            mInputView.setShifted(!mInputView.isShifted());
            break;
        case LatinKeyboardView.KEYCODE_SHIFT_LONGPRESS:
            mCapsLock = !mCapsLock;
            mInputView.setShifted(mCapsLock);
            break;
        case Keyboard.KEYCODE_MODE_CHANGE:
            mInputView.setKeyboard(mInputView.getKeyboard() == mQwertyKeyboard
                    ? mPhoneKeyboard : mQwertyKeyboard);
            break;
        case LatinKeyboardView.KEYCODE_OPTIONS:
            Intent intent = new Intent(this, LatinIMESettings.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            break;
        default:
            if (primaryCode >= 0) {
                char c = (char) primaryCode;
                if (mInputView.isShifted()) {
                    c = Character.toUpperCase(c);
                    if (!mCapsLock && Character.isLetter(c)) {
                        mInputView.setShifted(false);
                    }
                }
                ic.commitText(String.valueOf(c), 1);
            }
        }
    }

    /**
     * Shows the selector over the keyboard. The keyboard view stays attached but invisible, so the
     * finger's release still reaches it and takes back the space that it types.
     */
    private void showSelector() {
        if (KeyPlusPreferences.checkExpired(this)) {
            Toast.makeText(this, R.string.trial_expired, Toast.LENGTH_LONG).show();
            return;
        }
        mSelector = (SelectorContainer) getLayoutInflater().inflate(R.layout.selector, null);
        mSelector.initViews();
        mSelector.setService(this);
        mSelector.setSize(mInputView.getWidth(), mInputView.getHeight());
        mInputView.setVisibility(View.INVISIBLE);
        ((ViewGroup) mInputView.getParent()).addView(mSelector);
    }

    public void restoreToInputView() {
        ((ViewGroup) mSelector.getParent()).removeView(mSelector);
        mSelector = null;
        mInputView.setVisibility(View.VISIBLE);
    }

    public void onPress(int primaryCode) {
    }

    public void onRelease(int primaryCode) {
    }

    public void onText(CharSequence text) {
    }

    public void swipeLeft() {
    }

    public void swipeRight() {
    }

    public void swipeDown() {
    }

    public void swipeUp() {
    }
}
