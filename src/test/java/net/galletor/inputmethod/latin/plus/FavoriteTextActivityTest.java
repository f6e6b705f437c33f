package net.galletor.inputmethod.latin.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Map;

import net.galletor.inputmethod.latin.Keyboards;
import net.galletor.inputmethod.latin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FavoriteTextActivityTest {
    private ActivityController<FavoriteTextActivity> controller;
    private ListView list;

    @Before
    public void setUp() {
        ArrayList<FavoriteText> texts = new ArrayList<FavoriteText>();
        texts.add(SelectorContainerTest.snippet("greet", "Hello", false));
        texts.add(SelectorContainerTest.snippet("pin", "1234", true));
        KeyPlusPreferences.saveTexts(RuntimeEnvironment.getApplication(), texts);
        open();
    }

    private void open() {
        controller = Robolectric.buildActivity(FavoriteTextActivity.class).setup();
        list = controller.get().getListView();
        shadowOf(list).populateItems();
    }

    @SuppressWarnings("unchecked")
    private String row(int position, String field) {
        return ((Map<String, String>) list.getAdapter().getItem(position)).get(field);
    }

    private void edit(int position, String tag, String text, boolean isPassword) {
        shadowOf(list).performItemClick(position);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.tag)).setText(tag);
        ((EditText) dialog.findViewById(R.id.text)).setText(text);
        ((CheckBox) dialog.findViewById(R.id.isPassword)).setChecked(isPassword);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Keyboards.idle();
        shadowOf(list).populateItems();
    }

    @Test
    public void listsNewTextFirstThenSnippetsWithPasswordsMasked() {
        assertEquals(3, list.getCount());
        assertEquals("New text", row(0, "name"));
        assertEquals("Hello", row(1, "number"));
        assertEquals("pin", row(2, "name"));
        assertEquals("********", row(2, "number"));
    }

    @Test
    public void newTextAddsASnippet() {
        edit(0, "addr", "1 Main St", false);
        assertEquals(4, list.getCount());
        assertEquals("addr", row(3, "name"));
        assertEquals("1 Main St", row(3, "number"));
    }

    @Test
    public void tappingASnippetEditsItInPlace() {
        shadowOf(list).performItemClick(2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("1234", ((EditText) dialog.findViewById(R.id.text)).getText().toString());
        dialog.dismiss();
        edit(1, "hi", "Hi there", false);
        assertEquals(3, list.getCount());
        assertEquals("hi", row(1, "name"));
        assertEquals("Hi there", row(1, "number"));
    }

    @Test
    public void contextMenuDeletesASnippetButNotNewText() {
        list.getChildAt(0).performLongClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        list.getChildAt(1).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(2, list.getCount());
        assertEquals("pin", row(1, "name"));
    }

    @Test
    public void leavingSavesSnippetsForTheNextVisitAndTheSelector() throws Exception {
        edit(0, "two lines", "first\nsecond", false);
        controller.pause().resume();
        shadowOf(list).performItemClick(3);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("first\nsecond", ((EditText) dialog.findViewById(R.id.text)).getText().toString());
        dialog.dismiss();
        controller.pause().stop(); // the system may now end the process without onDestroy
        open();
        assertEquals(4, list.getCount());
        assertEquals("first\nsecond", row(3, "number"));

        Keyboards k = new Keyboards();
        k.longPress(' ');
        SelectorContainer selector = k.selector();
        selector.findViewById(R.id.starredButton).performClick();
        list = selector.findViewById(R.id.list);
        assertEquals(3, list.getCount());
        assertEquals("first\nsecond", row(2, "number"));
    }
}
