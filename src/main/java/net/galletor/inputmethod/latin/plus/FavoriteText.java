/*
 * Plain holder for one saved snippet: tag, text, masking flag.
 */
package net.galletor.inputmethod.latin.plus;

public class FavoriteText {
	
	public boolean isPassword = false;
	public String tag;
	public String text;

}
