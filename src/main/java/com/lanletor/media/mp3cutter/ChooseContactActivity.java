/*
 * Shows every contact, sorted by display name, in a single-choice list, and on a tap writes the
 * URI from the starting intent's data into that contact's custom ringtone. onCreate queries the
 * contacts provider and hands the cursor to a SimpleCursorAdapter, which fills each row's name,
 * ringtone and starred views through ContactViewBinder. onDestroy closes that cursor.
 * handleContactClick reads the row at the list's checked position, which the single-choice mode
 * updates on each tap.
 */
package com.lanletor.media.mp3cutter;

import android.app.ListActivity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import com.lanletor.media.R;

import unnamed.ContactItemClickListener;
import unnamed.ContactViewBinder;

/**
 * Lists the contacts (a star for the starred ones, a mark on those with their own ringtone); the tapped contact gets
 * the ringtone the intent's data names (RingdroidEditActivity's saved cut).
 */
public class ChooseContactActivity extends ListActivity {
    private SimpleCursorAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.choice_contact);
        // _ID is queried for the update URI in handleContactClick; only name, ringtone and starred
        // are mapped onto row views below.
        Cursor cursor = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.Contacts.CUSTOM_RINGTONE, ContactsContract.Contacts.STARRED},
                null, null, ContactsContract.Contacts.DISPLAY_NAME);
        // Flag 0 turns off automatic requery. From here the adapter owns the cursor, and onDestroy
        // closes it.
        adapter = new SimpleCursorAdapter(this, R.layout.contact_row, cursor,
                new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.CUSTOM_RINGTONE,
                        ContactsContract.Contacts.STARRED},
                new int[]{R.id.row_display_name, R.id.row_ringtone, R.id.row_starred}, 0);
        adapter.setViewBinder(new ContactViewBinder(this));
        setListAdapter(adapter);
        // Single choice keeps getCheckedItemPosition on the tapped row, which is how
        // handleContactClick finds it.
        getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        getListView().setOnItemClickListener(new ContactItemClickListener(this));
    }

    @Override
    protected void onDestroy() {
        if (adapter != null && adapter.getCursor() != null) {
            adapter.getCursor().close();
        }
        super.onDestroy();
    }

    /** Gives the tapped contact the ringtone, then closes. */
    public static void handleContactClick(ChooseContactActivity activity) {
        // A cursor adapter's item is its cursor moved to that row, so the getString calls below
        // read the tapped contact.
        Cursor c = (Cursor) activity.adapter.getItem(activity.getListView().getCheckedItemPosition());
        String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
        String name = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
        ContentValues values = new ContentValues();
        // When RingdroidEditActivity opens this screen, the intent data is the saved cut's
        // MediaStore URI.
        values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, activity.getIntent().getData().toString());
        // Appending the contact's _ID to the contacts URI addresses that one contact, so the
        // update touches a single row.
        activity.getContentResolver().update(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, id), values,
                null, null);
        Toast.makeText(activity, activity.getString(R.string.contact_ringtone_set, name), Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
