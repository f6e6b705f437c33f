/*
 * Extends the platform KeyboardView so that long presses on some keys reach the keyboard action
 * listener as custom key codes, and so that touches arriving while the view is hidden are
 * filtered. setPhoneKeyboard supplies the keyboard on which a long press of '0' types '+'.
 * setService must be called before a space long press or a hidden touch-up, since both use the
 * service: its handler receives the selector message and its input connection loses a character.
 */
package net.galletor.inputmethod.latin;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputConnection;

import java.util.List;

public class LatinKeyboardView extends KeyboardView {
    
    static final boolean DEBUG_AUTO_PLAY = false;
    /**
     * Negative codes sit outside the range of real characters, so the listener can tell these
     * long-press events apart from typed keys.
     */
    static final int KEYCODE_OPTIONS = -100;
    static final int KEYCODE_SHIFT_LONGPRESS = -101;
    /**
     * Equals 32, the same value onLongPress tests for the space key.
     */
    static final int KEYCODE_SPACE_LONGPRESS = ' ';
	private static final int MSG_TOUCH_DOWN = 1;
    private static final int MSG_TOUCH_UP = 2;
    
    private Keyboard mPhoneKeyboard;
    private boolean mDownDelivered;
    private boolean mPlaying;
    private int mStringIndex;
    private String mStringToPlay;
    
    public LatinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public LatinKeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public void setPhoneKeyboard(Keyboard phoneKeyboard) {
        mPhoneKeyboard = phoneKeyboard;
    }
    
    private LatinIME mService;
    /**
     * Indexed by key code, 0 to 255, so a key can be found from its character without scanning the
     * keyboard.
     */
    private Keyboard.Key[] mAsciiKeys = new Keyboard.Key[256];
    
    public void setService(LatinIME listener) {
        mService = listener;
    }
    
	Handler mHandler2;

    
    @Override
    protected boolean onLongPress(Keyboard.Key key) {
    	Log.d("key++", "onLongPress: " + key.codes[0]);
        // Mode change and shift long presses are reported under the custom codes above instead
        // of the default popup.
        if (Keyboard.KEYCODE_MODE_CHANGE == key.codes[0]) {
            getOnKeyboardActionListener().onKey(KEYCODE_OPTIONS, null);
            return true;
        } else if (Keyboard.KEYCODE_SHIFT == key.codes[0]) {
            getOnKeyboardActionListener().onKey(KEYCODE_SHIFT_LONGPRESS, null);
            // All keys are redrawn because the shift long press can change how every key is
            // labelled.
            invalidateAllKeys();
            return true;
        } else if ('0' == key.codes[0] && getKeyboard() == mPhoneKeyboard) {
            getOnKeyboardActionListener().onKey('+', null);
            return true;
        } else if (32 == key.codes[0]) {
        	Log.d("key++", "KEYCODE_SPACE_LONGPRESS");
            invalidateAllKeys();
            // The selector is shown asynchronously through the service's handler rather than
            // directly from this touch callback.
            mService.mHandler.sendEmptyMessage(LatinIME.MSG_SHOW_SELECTOR);
            return super.onLongPress(key);
        } else {
            return super.onLongPress(key);
        }
    }

    @Override
    public void setKeyboard(Keyboard keyboard) {
    	super.setKeyboard(keyboard);
    }
    
	/**
	 * Slots are filled from each key's first code; a later key with the same code overwrites an
	 * earlier one, and codes outside 0 to 255 are skipped.
	 */
	private void findKeys() {
	    List<Keyboard.Key> keys = getKeyboard().getKeys();
	    
	    for (int i = 0; i < keys.size(); i++) {
	    	int k = keys.get(i).codes[0];
			if (k >= 0 && k <= 255) {
				mAsciiKeys[k] = keys.get(i);
			}
	        
		}
	}

	void startPlaying(String s) {
	}
		
	@Override
	public void draw(Canvas canvas) {
	    super.draw(canvas);
	}
    
    @Override
    public boolean onTouchEvent(MotionEvent me) {
    	boolean handle = false;
    	if (this.getVisibility() != View.VISIBLE && me.getAction() == MotionEvent.ACTION_MOVE) {
    		handle = false;
    	} else if (this.getVisibility() != View.VISIBLE && me.getAction() == MotionEvent.ACTION_UP) {
    		handle = super.onTouchEvent(me);
    		
    		InputConnection ic = mService.getCurrentInputConnection();
    		ic.deleteSurroundingText(1, 0);
    	} else {
    		handle = super.onTouchEvent(me);
    	}
    	return handle;
    }
    
    /**
     * Shows the message with the service as the dialog context, then blocks the calling thread for
     * 3000 ms; an interrupt ends the wait early and is ignored.
     */
    private void showDelayMsg(String msg){
		new AlertDialog.Builder(mService).setMessage(msg).setPositiveButton("OK", null).show();
		try {
            Thread.sleep(3000);
        } catch (InterruptedException ie) {
        }
	}
}
