package net.galletor.inputmethod.latin;

import static org.robolectric.Shadows.shadowOf;

import android.inputmethodservice.Keyboard;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import net.galletor.inputmethod.latin.plus.SelectorContainer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts LatinIME as Android does, on a real editor, and touches its window as a person would.
 */
public class Keyboards {
    public final LatinIME ime;
    public final EditText editor;

    public Keyboards(int inputType) throws Exception {
        ime = Robolectric.buildService(LatinIME.class).create().get();
        Field window = ime.getClass().getSuperclass().getDeclaredField("mWindow");
        window.setAccessible(true);
        Object softInputWindow = window.get(ime);
        Method setToken = softInputWindow.getClass().getDeclaredMethod("setToken", IBinder.class);
        setToken.setAccessible(true);
        setToken.invoke(softInputWindow, new android.os.Binder());
        editor = new EditText(RuntimeEnvironment.getApplication());
        editor.setInputType(inputType);
        EditorInfo info = new EditorInfo();
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(editor.onCreateInputConnection(info), info);
        ime.showWindow(true);
        idle();
    }

    public Keyboards() throws Exception {
        this(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public LatinKeyboardView keyboardView() {
        return find(ime.getWindow().getWindow().getDecorView(), LatinKeyboardView.class);
    }

    public SelectorContainer selector() {
        return find(ime.getWindow().getWindow().getDecorView(), SelectorContainer.class);
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    public String text() {
        return editor.getText().toString();
    }

    public void type(int... codes) {
        for (int code : codes) press(code, false);
    }

    public void longPress(int code) {
        press(code, true);
    }

    private void press(int code, boolean hold) {
        LatinKeyboardView view = keyboardView();
        Keyboard.Key key = null;
        for (Keyboard.Key k : view.getKeyboard().getKeys()) {
            if (k.codes[0] == code) key = k;
        }
        if (key == null) throw new AssertionError("no key " + code);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + key.x + key.width / 2f, y = at[1] + key.y + key.height / 2f;
        touch(MotionEvent.ACTION_DOWN, x, y);
        if (hold) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        }
        touch(MotionEvent.ACTION_UP, x, y);
    }

    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        ime.getWindow().getWindow().getDecorView().dispatchTouchEvent(e);
        e.recycle();
        idle();
    }
}
