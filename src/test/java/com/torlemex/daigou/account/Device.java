package com.torlemex.daigou.account;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * What the phone holds around the app, played for the tests: pictures in the media store, a
 * contact in the address book, and a finger's tap on a list row.
 */
final class Device {
    /** A 4x4 PNG. */
    static final byte[] PICTURE = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGM4IScHRwzEcQCxYxBBO0tjggAAAABJRU5ErkJggg==",
            Base64.DEFAULT);

    private static final List<String[]> PICTURES = new ArrayList<>();
    private static final List<String[]> CONTACTS = new ArrayList<>();

    private Device() {
    }

    /** Puts a picture file on the external storage, in the given album, and into the media store. */
    static File picture(String album, String name) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/" + album);
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(PICTURE);
        out.close();
        if (PICTURES.isEmpty()) Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        PICTURES.add(new String[]{String.valueOf(PICTURES.size() + 1), file.getPath(), name, album});
        return file;
    }

    /** Puts a contact with one phone number into the address book; its uri is what the picker returns. */
    static Uri contact(String name, String number) {
        if (CONTACTS.isEmpty()) Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        String id = String.valueOf(CONTACTS.size() + 1);
        CONTACTS.add(new String[]{id, name, number});
        return Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, id);
    }

    /**
     * A new phone for each test: no pictures, no contacts. Robolectric gives each test new storage
     * folders, which FileProvider (caching its folders per app process) would not see.
     */
    static void forget() throws Exception {
        PICTURES.clear();
        CONTACTS.clear();
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** A tap of a finger on the view, which lies inside the list. */
    static void tap(RecyclerView list, View view) {
        int[] at = new int[2], origin = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        float x = at[0] - origin[0] + view.getWidth() / 2f, y = at[1] - origin[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The media store's images table, newest last. */
    public static class Media extends ReadOnly {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
            for (int i = PICTURES.size() - 1; i >= 0; i--) c.addRow(PICTURES.get(i));
            return c;
        }
    }

    /** The contacts: a contact's row by its uri, its phone numbers by contact id. */
    public static class Contacts extends ReadOnly {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                for (String[] contact : CONTACTS) {
                    if (selection.endsWith(" " + contact[0])) c.addRow(new Object[]{contact[2]});
                }
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            for (String[] contact : CONTACTS) {
                if (contact[0].equals(uri.getLastPathSegment())) c.addRow(new Object[]{contact[0], contact[1], "1"});
            }
            return c;
        }
    }

    public abstract static class ReadOnly extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
