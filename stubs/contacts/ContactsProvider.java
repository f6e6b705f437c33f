/*
 * Stand-in for Android's contacts provider (authority "contacts"), which Robolectric lacks. It is
 * compiled for the tests alone. It keeps phones and e-mail addresses in SQLite and answers
 * content://contacts/phones with the columns name and number, and
 * content://contacts/contact_methods/email with the address in column 6 and the person's name in
 * column 11, both sorted as the caller asks.
 */
package contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class ContactsProvider extends ContentProvider {
    private static final String[] TABLES = { "phones", "emails" };
    private static final UriMatcher URIS = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        URIS.addURI("contacts", "phones", 0);
        URIS.addURI("contacts", "contact_methods/email", 1);
    }

    private SQLiteOpenHelper mHelper;

    @Override
    public boolean onCreate() {
        mHelper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY, person INTEGER, type INTEGER,"
                        + " label TEXT, number TEXT, name TEXT)");
                db.execSQL("CREATE TABLE emails (_id INTEGER PRIMARY KEY, person INTEGER, kind INTEGER,"
                        + " type INTEGER, label TEXT, isprimary INTEGER, data TEXT, aux_data TEXT,"
                        + " times_contacted INTEGER, starred INTEGER, notes TEXT, name TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private String table(Uri uri) {
        int match = URIS.match(uri);
        if (match < 0) throw new IllegalArgumentException("Unknown URI " + uri);
        return TABLES[match];
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return mHelper.getReadableDatabase().query(table(uri), projection, selection,
                selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri,
                mHelper.getWritableDatabase().insertOrThrow(table(uri), null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
