/*
 * Install time in milliseconds and donation flag, exchanged with KeyPlusPreferences.
 */
package net.galletor.inputmethod.latin.plus;

public class PrefModel {
	public long installTime = 0;
	public boolean donated = true;

}
