/*
 * Reads the raw help and about HTML resources through IOUtils and converts them with Html.fromHtml
 * into styled text. If reading or conversion throws, the exception is swallowed and the fixed
 * message assigned beforehand is returned.
 */
package net.galletor.inputmethod.latin.plus;

import android.content.Context;
import android.text.Html;

import java.io.InputStream;

import net.galletor.inputmethod.latin.R;
import net.galletor.inputmethod.latin.plus.util.IOUtils;

public class ContentUtil {
	
	public static CharSequence getHelp(Context context){
		InputStream is = context.getResources().openRawResource(R.raw.help);
		CharSequence content = "Error occured to get help content!";
		try {
			content = Html.fromHtml(IOUtils.toString(is));
		} catch (Exception e) {
		}
		
		return content;
	}
	
	public static CharSequence getAbout(Context context){
		InputStream is = context.getResources().openRawResource(R.raw.about);
		CharSequence content = "Error occured to get help content!";
		try {
			content = Html.fromHtml(IOUtils.toString(is));
		} catch (Exception e) {
		}
		
		return content;
	}
}
