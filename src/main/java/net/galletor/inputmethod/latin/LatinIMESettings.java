/*
 * Builds the keyboard's settings screen from the prefs XML resource and wires its donate,
 * user-guide and about entries to dialogs. The help and about dialogs show text supplied by
 * ContentUtil. The donate dialog shows the product code from RegUtil and lets the user either type
 * a key or open a purchase page in the browser. A typed key goes to reg, which on a passing
 * RegUtil check sets the donated flag in the stored PrefModel and writes it back. Each time the
 * screen resumes, the quick-fixes checkbox is dropped when AutoText has no entries; otherwise
 * show-suggestions is made dependent on it.
 */
package net.galletor.inputmethod.latin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.text.AutoText;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.galletor.inputmethod.latin.plus.ContentUtil;
import net.galletor.inputmethod.latin.plus.KeyPlusPreferences;
import net.galletor.inputmethod.latin.plus.PrefModel;
import net.galletor.inputmethod.latin.plus.util.RegUtil;

/**
 * Settings activity for the Latin IME.
 */
public class LatinIMESettings extends PreferenceActivity  {
    /**
     * These keys are looked up with findPreference after prefs is loaded, so each must name a
     * preference declared in that resource.
     */
    private static final String QUICK_FIXES_KEY = "quick_fixes";
    private static final String PREDICTION_SETTINGS_KEY = "prediction_settings";
    private static final String SHOW_SUGGESTIONS_KEY = "show_suggestions";

    private CheckBoxPreference mQuickFixes;
    private CheckBoxPreference mShowSuggestions;
    private Preference mAbout;
    private Preference mUserGuide;
    private Preference mDonation;
    
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        addPreferencesFromResource(R.xml.prefs);
        // The lookups only succeed after addPreferencesFromResource, and the casts assume both
        // keys are declared as checkboxes.
        mQuickFixes = (CheckBoxPreference) findPreference(QUICK_FIXES_KEY);
        mShowSuggestions = (CheckBoxPreference) findPreference(SHOW_SUGGESTIONS_KEY);
        mDonation = findPreference("donate");
        // Returning true marks the click as handled, so no default preference action follows.
        mDonation.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(Preference preference) {
				showDonateDialog();
				return true;
			}
		});
        
        mUserGuide = findPreference("userGuide");
        mUserGuide.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(Preference preference) {
				showHelpDialog();
				return true;
			}
		});
        
        mAbout = findPreference("about");
        mAbout.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(Preference preference) {
				showAboutDialog();
				return true;
			}
		});
    }

    private void showHelpDialog() {
    	new AlertDialog.Builder(this)
    		.setIcon(R.drawable.logo)
    		.setTitle(Html.fromHtml(" <b>" + getText(R.string.help) + "</b> "))
        	.setMessage(ContentUtil.getHelp(this))
        	.show();
    }
    
    private void showAboutDialog() {
    	new AlertDialog.Builder(this)
    		.setIcon(R.drawable.logo)
    		.setTitle(Html.fromHtml(" <b>" + getText(R.string.english_ime_name) + "</b> "))
        	.setMessage(ContentUtil.getAbout(this))
        	.show();
    }
    
    private void showDonateDialog() {
		LayoutInflater factory = LayoutInflater.from(this);
		// The layout is inflated without a parent because the dialog adopts it through setView.
		final View textEntryView = factory.inflate(R.layout.donation_dialog, null);
		final EditText key = (EditText) textEntryView.findViewById(R.id.key);
		TextView productCode = (TextView) textEntryView.findViewById(R.id.productCode);
		// The same product code is appended to the purchase page address, so the key bought there
		// is tied to this code.
		productCode.setText(RegUtil.getProdCode(this));
		new AlertDialog.Builder(this)
		.setTitle(R.string.donate_to)
		.setView(textEntryView)
		.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		    // The typed text is passed on unchanged; a blank field still reaches reg as an empty
		    // string, and RegUtil.check decides the result.
		    public void onClick(DialogInterface dialog, int whichButton) {
		    	if (key.getText() != null) {
		    		reg(LatinIMESettings.this, key.getText().toString());
		    	}
		    }
		}).setNeutralButton("Buy Now", new DialogInterface.OnClickListener() {
		    // Opens the purchase page in whatever activity handles ACTION_VIEW for the URI, with
		    // the product code as its query parameter.
		    public void onClick(DialogInterface dialog, int whichButton) {
		    	Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://keystore.example/key.jsp?prodcode=" + RegUtil.getProdCode(LatinIMESettings.this)));
				startActivity(myIntent);
		    }
			
		})
		.setNegativeButton("Cancel", null).show();
    }
    
    /**
     * One-button dialog used by reg to report success or failure.
     */
    private void showMsg(String msg){
    	new AlertDialog.Builder(this).setMessage(msg).setPositiveButton("OK", null).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        // Quick fixes are only offered when AutoText has entries.
        int autoTextSize = AutoText.getSize(getListView());
        if (autoTextSize < 1) {
            // With no AutoText entries quick fixes would have nothing to apply, so the checkbox is
            // taken out of the prediction group.
            PreferenceGroup parent = (PreferenceGroup) findPreference(PREDICTION_SETTINGS_KEY);
            parent.removePreference(mQuickFixes);
        } else {
            // Show-suggestions becomes disabled whenever the quick-fixes checkbox is unchecked.
            mShowSuggestions.setDependency(QUICK_FIXES_KEY);
        }
    }

    @Override
    protected void onDestroy() {
    	super.onDestroy();
    }
    
    /**
     * A successful check is saved as a read-modify-write of the whole PrefModel, so the other
     * stored fields keep their values; a failed check changes nothing and only shows the error
     * message.
     */
    private final void reg(Context context, String key) {
		if (RegUtil.check(context, key)) {// reg success
			PrefModel m = KeyPlusPreferences.getPref(context);
			m.donated = true;
			KeyPlusPreferences.savePref(context, m);
			showMsg(getText(R.string.upgrade_success).toString());
		} else {
			showMsg(getText(R.string.error_key).toString());
		}
	}
}
