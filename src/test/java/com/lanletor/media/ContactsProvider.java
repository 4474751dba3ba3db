package com.lanletor.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Test-only stand-in for Android's contacts provider (Robolectric has none): one in-memory table of contacts with the
 * columns ChooseContactActivity lists and writes, answering contacts and contacts/<id>.
 */
public class ContactsProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT, custom_ringtone TEXT,"
                + " starred INTEGER DEFAULT 0)");
        return true;
    }

    /** The selection, narrowed to the contact that a contacts/<id> uri names. */
    private static String where(Uri uri, String selection) {
        String id = uri.getPathSegments().size() > 1 ? "_id=" + ContentUris.parseId(uri) : null;
        return id == null ? selection : selection == null ? id : id + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return db.query("contacts", projection, where(uri, selection), args, null, null, order);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert("contacts", null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("contacts", values, where(uri, selection), args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("contacts", where(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
