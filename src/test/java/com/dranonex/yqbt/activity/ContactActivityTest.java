/*
 * Fills the phone's contacts, taps a row on ContactActivity and reads back what the screen stored
 * under importPhoneAddressBook. The stored value is the name and the number, quoted as
 * 'name','number', with the number reduced to its 11 digits by dropping the +86 prefix, spaces and
 * dashes.
 */
package com.dranonex.yqbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.dranonex.yqbt.R;
import com.dranonex.yqbt.utils.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.phone.Contacts;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

    private static String pick(int position) {
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView1);
        // A click at a position stands for the user picking that contact, and the screen must
        // finish once it has stored the choice.
        list.performItemClick(null, position, position);
        assertTrue(activity.isFinishing());
        return PrefUtil.getString(activity, "importPhoneAddressBook", "");
    }

    @Test
    public void aPickedContactIsStoredWithTheNumberCleaned() {
        Contacts contacts = Contacts.install();
        contacts.add("张三", "+86 138 0013 8000");
        contacts.add("李四", "139-1234-5678");
        // For example, +86 138 0013 8000 loses the +86 and the spaces, leaving 13800138000.
        assertEquals("'张三','13800138000'", pick(0));
        assertEquals("'李四','13912345678'", pick(1));
    }

    @Test
    public void aNumberWithCountryCodeAndDashesIsStoredWithoutEither() {
        Contacts.install().add("王五", "+86-137-1234-5678");
        assertEquals("'王五','13712345678'", pick(0));
    }
}
