/*
 * Holds one process-wide static InputMethodService reference so other components can reach the
 * running service; the getter returns null until the setter has been called.
 */
package net.galletor.inputmethod.latin;

import android.app.Application;
import android.inputmethodservice.InputMethodService;

/**
 * Save the InputMethodService instance for using in other component
 * 
 *
 */
public class KeyboardApplication extends Application {
    
    private static InputMethodService mService;

    public static void setInputMethodService(InputMethodService ime) {
        mService = ime;        
    }
    
    public static InputMethodService getInputMethodService() {
        return mService;
    }
    
}
