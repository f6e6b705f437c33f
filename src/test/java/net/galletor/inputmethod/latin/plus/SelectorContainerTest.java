package net.galletor.inputmethod.latin.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Contacts;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import contacts.ContactsProvider;

import java.util.ArrayList;

import net.galletor.inputmethod.latin.Keyboards;
import net.galletor.inputmethod.latin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectorContainerTest {
    private Keyboards k;

    /** The stand-in provider, keeping each cursor it hands out. */
    public static class RecordingProvider extends ContactsProvider {
        static final ArrayList<Cursor> CURSORS = new ArrayList<Cursor>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                String sortOrder) {
            Cursor c = super.query(uri, projection, selection, selectionArgs, sortOrder);
            CURSORS.add(c);
            return c;
        }
    }

    @Before
    public void setUp() throws Exception {
        RecordingProvider.CURSORS.clear();
        Robolectric.setupContentProvider(RecordingProvider.class, "contacts");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        insert(resolver, Contacts.Phones.CONTENT_URI, "name", "Bob", "number", "555-2");
        insert(resolver, Contacts.Phones.CONTENT_URI, "name", "Ann \"A\"", "number", "555-1");
        insert(resolver, Contacts.Phones.CONTENT_URI, "name", "Cy", "number", null);
        insert(resolver, Contacts.ContactMethods.CONTENT_EMAIL_URI, "name", "Ann", "data", "ann@x.org");
        insert(resolver, Contacts.ContactMethods.CONTENT_EMAIL_URI, "name", "bob@y.org", "data", "bob@y.org");
        insert(resolver, Contacts.ContactMethods.CONTENT_EMAIL_URI, "name", null, "data", "cy@z.org");
        k = new Keyboards();
    }

    private static void insert(ContentResolver resolver, android.net.Uri uri, String k1, String v1,
            String k2, String v2) {
        ContentValues values = new ContentValues();
        values.put(k1, v1);
        values.put(k2, v2);
        resolver.insert(uri, values);
    }

    private SelectorContainer open() {
        k.longPress(' ');
        return k.selector();
    }

    private void tapRow(SelectorContainer selector, int row) {
        View child = ((ListView) selector.findViewById(R.id.list)).getChildAt(row);
        int[] at = new int[2];
        child.getLocationInWindow(at);
        float x = at[0] + child.getWidth() / 2f, y = at[1] + child.getHeight() / 2f;
        k.touch(MotionEvent.ACTION_DOWN, x, y);
        k.touch(MotionEvent.ACTION_UP, x, y);
    }

    private static void assertCursorsClosed(int count) {
        assertEquals(count, RecordingProvider.CURSORS.size());
        for (Cursor c : RecordingProvider.CURSORS) assertTrue(c.isClosed());
    }

    private void click(SelectorContainer selector, int id) {
        selector.findViewById(id).performClick();
        Keyboards.idle();
    }

    @Test
    public void checkedContactsAreCommittedWithTheirNumbersThenKeyboardReturns() {
        SelectorContainer selector = open();
        ListView list = selector.findViewById(R.id.list);
        assertEquals(2, list.getCount());
        tapRow(selector, 0);
        tapRow(selector, 1);
        tapRow(selector, 1);
        tapRow(selector, 1);
        click(selector, R.id.enterButton);
        assertEquals("Ann A<555-1>, \nBob<555-2>, \n", k.text());
        assertNull(k.selector());
        assertEquals(View.VISIBLE, k.keyboardView().getVisibility());
        assertCursorsClosed(1);
    }

    @Test
    public void checkedMailAddressesAreCommittedWithNamesWhereKnown() {
        SelectorContainer selector = open();
        click(selector, R.id.mailButton);
        for (int row = 0; row < 3; row++) tapRow(selector, row);
        click(selector, R.id.enterButton);
        assertEquals("<cy@z.org>, \nAnn<ann@x.org>, \n<bob@y.org>, \n", k.text());
        assertCursorsClosed(2);
    }

    @Test
    public void tappedSnippetIsCommittedAndEnterReturnsToKeyboard() {
        ArrayList<FavoriteText> texts = new ArrayList<FavoriteText>();
        texts.add(snippet("greet", "Hello\nthere", false));
        texts.add(snippet("pin", "1234", true));
        KeyPlusPreferences.saveTexts(RuntimeEnvironment.getApplication(), texts);

        SelectorContainer selector = open();
        click(selector, R.id.starredButton);
        ListView list = selector.findViewById(R.id.list);
        assertEquals("********", ((android.widget.TextView) list.getChildAt(1)
                .findViewById(android.R.id.text2)).getText().toString());
        tapRow(selector, 1);
        tapRow(selector, 0);
        assertEquals("1234Hello\nthere", k.text());
        click(selector, R.id.enterButton);
        assertNull(k.selector());
        assertEquals("1234Hello\nthere", k.text());
    }

    @Test
    public void starListWithNoSnippetsShowsNotice() {
        SelectorContainer selector = open();
        click(selector, R.id.starredButton);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_favorite_text_available),
                ShadowToast.getTextOfLatestToast());
    }

    static FavoriteText snippet(String tag, String text, boolean isPassword) {
        FavoriteText t = new FavoriteText();
        t.tag = tag;
        t.text = text;
        t.isPassword = isPassword;
        return t;
    }
}
