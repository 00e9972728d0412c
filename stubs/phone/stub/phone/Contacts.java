/*
 * Stands in for the phone's contacts provider (authority com.android.contacts), which Robolectric
 * lacks: it holds the phone numbers stored in it (ContactsContract.CommonDataKinds.Phone rows:
 * display_name, data1 = the number as typed) and answers queries of Phone.CONTENT_URI with the
 * columns asked for, in the order asked for. Phone's `contact <name> <number>` step stores one.
 */
package stub.phone;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.robolectric.Robolectric;

public class Contacts extends ContentProvider {

    private final List<ContentValues> rows = new ArrayList<>();

    /** Registers the provider with the app's content resolver and returns it. */
    public static Contacts install() {
        return Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    /** Stores a contact with one phone number, as the phone's contacts app does. */
    public void add(String name, String number) {
        ContentValues v = new ContentValues();
        v.put(Phone.DISPLAY_NAME, name);
        v.put(Phone.NUMBER, number);
        insert(Phone.CONTENT_URI, v);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues v = new ContentValues(values);
        long id = rows.size() + 1;
        v.put(Phone._ID, id);
        v.put(Phone.CONTACT_ID, id);
        rows.add(v);
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<ContentValues> sorted = new ArrayList<>(rows);
        if (sortOrder != null) {
            final String column = sortOrder.split("\\s+")[0];
            sorted.sort(Comparator.comparing((ContentValues v) -> String.valueOf(v.get(column))));
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues v : sorted) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = v.get(projection[i]);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return Phone.CONTENT_ITEM_TYPE;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
