package net.galletor.inputmethod.latin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import net.galletor.inputmethod.latin.plus.KeyPlusPreferences;
import net.galletor.inputmethod.latin.plus.util.RegUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LatinIMESettingsTest {
    private LatinIMESettings settings;

    @Before
    public void setUp() {
        settings = Robolectric.buildActivity(LatinIMESettings.class).setup().get();
    }

    private AlertDialog click(String key) {
        ListView list = settings.getListView();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                list.performItemClick(null, i, adapter.getItemId(i));
                return ShadowAlertDialog.getLatestAlertDialog();
            }
        }
        throw new AssertionError("no entry " + key);
    }

    @Test
    public void opensWithPredictionCheckboxesWhereSuggestionsDependOnQuickFixes() {
        CheckBoxPreference quickFixes = (CheckBoxPreference) settings.findPreference("quick_fixes");
        CheckBoxPreference suggestions = (CheckBoxPreference) settings.findPreference("show_suggestions");
        assertTrue(suggestions.isEnabled());
        quickFixes.setChecked(false);
        assertFalse(suggestions.isEnabled());
        Intent favorite = settings.findPreference("favorite").getIntent();
        assertEquals("net.galletor.inputmethod.latin.plus.FavoriteTextActivity",
                favorite.getComponent().getClassName());
    }

    @Test
    public void userGuideAndAboutShowTheBundledPages() {
        assertTrue(shadowOf(click("userGuide")).getMessage().toString()
                .contains("Hold Space to show the selector"));
        assertTrue(shadowOf(click("about")).getMessage().toString()
                .contains("Latin Keyboard is an on-screen keyboard"));
    }

    @Test
    public void donationShowsProductCodeRejectsWrongAndEmptyKeysAndBuysWithThatCode() {
        shadowOf((TelephonyManager) settings.getSystemService(Context.TELEPHONY_SERVICE))
                .setLine1Number("5551234");
        String code = RegUtil.getProdCode(settings);
        assertTrue(code.matches("\\d+"));
        String error = settings.getString(R.string.error_key);
        for (String key : new String[] { "12345", "" }) {
            AlertDialog dialog = click("donate");
            assertEquals(code, ((TextView) dialog.findViewById(R.id.productCode)).getText().toString());
            ((EditText) dialog.findViewById(R.id.key)).setText(key);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Keyboards.idle();
            assertEquals(error, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            assertFalse(settings.getSharedPreferences(KeyPlusPreferences.PREFS_NAME, 0).contains("donated"));
        }

        click("donate").getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Keyboards.idle();
        Intent buy = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        assertTrue(buy.getDataString().endsWith("prodcode=" + code));
    }
}
