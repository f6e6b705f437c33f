/*
 * Persists keyboard settings in one private SharedPreferences file: the favorite snippets as a
 * single encoded string, plus an install time and donation flag for the trial check. loadTexts and
 * saveTexts read and write the same line format. checkExpired reads the model via getPref, records
 * a first-run time through savePref, and compares the elapsed time with a seven-day window.
 */
package net.galletor.inputmethod.latin.plus;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Date;

public class KeyPlusPreferences {
	/**
	 * Serves as a regex in loadTexts and as a replacement in saveTexts; in both the backslash
	 * escapes the caret, so the stored marker is the literal ^NL.
	 */
	public static final String NEW_LINE = "\\^NL";
	public static final int TYPE_SMS = 0;
	public static final int TYPE_PHONE = 1;
	public static final String PREFS_NAME = "net.galletor.inputmethod.latin";
    public static final String TAG_SEPARATOR = " : "; 
    
    /**
     * With nothing stored, split yields one empty line, which has no separator and is skipped, so
     * an empty list is returned. Lines without a separator are dropped silently.
     */
    public static ArrayList<FavoriteText> loadTexts(Context context){
    	ArrayList<FavoriteText> list = new ArrayList<FavoriteText>();
    	
    	SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    	String texts = settings.getString("favorite_texts", "");
    	String[] lines = texts.split("\n");
    	for(int i = 0; i < lines.length; i++){
    		String text = lines[i].replaceAll(NEW_LINE, "\n");
    		FavoriteText ft = new FavoriteText();
    		// Line format: "Y " or "N " password flag, then tag, separator, text
    		int index = text.indexOf(TAG_SEPARATOR, 2);
    		if(index == -1){
    			continue;
    		} else {
    			// Only "Y" marks a password; any other first character gives false.
    			ft.isPassword = "Y".equals(text.substring(0, 1));
    			// For "Y bank : 1234" the separator is at 6, so the tag is chars 2 to 5, "bank",
    			// and the text starts at 9, "1234".
    			ft.tag = text.substring(2, index);
    			ft.text = text.substring(index + TAG_SEPARATOR.length());
    			list.add(ft);
    		}
    	}
    	
    	return list;
    }
    
    /**
     * One line per snippet: "Y " or "N ", then tag, TAG_SEPARATOR, text. Newlines in the text are
     * replaced by the NEW_LINE marker first so each entry stays on one line.
     */
    public static void saveTexts(Context context, ArrayList<FavoriteText> texts){
    	// Rebuilds the whole string on each call and overwrites the previous value. Every entry
    	// ends in a newline; the trailing empty piece is dropped again by split in loadTexts.
    	SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = settings.edit();
    	
    	StringBuilder ft = new StringBuilder();
    	for(FavoriteText t : texts){
    		// The passed-in objects keep their text; only the stored copy has newlines replaced.
    		String text = t.text.replaceAll("\n", NEW_LINE);
    		String isPassword = "N ";
    		if(t.isPassword) isPassword = "Y ";
    		ft.append(isPassword).append(t.tag).append(TAG_SEPARATOR).append(text).append("\n");
    	}
    	
    	editor.putString("favorite_texts", ft.toString());
    	// Commit the edits!
    	editor.commit();
    }
 
    
    /**
     * Mode 0 is Context.MODE_PRIVATE, the same file loadTexts uses.
     */
    public static void savePref(Context context, PrefModel model){
    	SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
    	SharedPreferences.Editor editor = settings.edit();
    	editor.putBoolean("donated", model.donated);
    	editor.putLong("install_time", model.installTime);
    	// Commit the edits!
    	editor.commit();
    }
    
    /**
     * donated is set to true rather than read from the file; installTime is 0 until savePref has
     * stored one.
     */
    public static PrefModel getPref(Context context){
    	SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
    	PrefModel model = new PrefModel();
    	model.donated = true;
    	model.installTime = settings.getLong("install_time", 0);
    	
    	return model;
    }
    
    static public boolean checkExpired(Context context){
    	PrefModel m = getPref(context);
    	if(m.donated){
    		//Donated, never expired
    		return false;
    	} else if(m.installTime <= 0){
    		// First check: stamps the current time, saves it and starts the window.
    		m.installTime = new Date().getTime();
    		savePref(context, m);
    		return false;
    	} else {
    		long t = new Date().getTime();
    		// 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, so an install time eight days back returns
    		// true and six days back returns false.
    		if(t - m.installTime > 7l * 24l * 60l * 60l * 1000l){
    			return true;
    		} else {
    			return false;
    		}
    	}
    }

}
