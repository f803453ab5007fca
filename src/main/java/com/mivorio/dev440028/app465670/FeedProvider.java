/*
 * Wraps one SQLite table behind a ContentProvider. query, update and delete accept either the
 * table URI or CONTENT_URI/id, which select and args turn into an _id filter, while insert adds a
 * row and returns its id URI. Every write notifies CONTENT_URI and every cursor watches it, so
 * lists over any entry refresh on each change. openFile serves a thumbnail from the cache
 * directory, downloading it on first request.
 */
package com.mivorio.dev440028.app465670;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * The feeds' entries in SQLite. CONTENT_URI lists them; CONTENT_URI/id is one entry, and opening
 * it as a file gives the image at its thumb address, fetched once into the cache directory.
 */
public final class FeedProvider extends ContentProvider {
    public static final Uri CONTENT_URI = Uri.parse("content://com.mivorio.dev440028.app465670.feeds/entries");
    static final String TABLE = "entries";

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // Version 1 with the schema made in onCreate; these column names are the ones FeedParser's
        // ContentValues and the reader's cursors use.
        this.helper = new SQLiteOpenHelper(getContext(), "feeds.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE entries (_id INTEGER PRIMARY KEY AUTOINCREMENT, feed_id INTEGER,"
                        + " guid TEXT, title TEXT, summary TEXT, link TEXT, content TEXT, pubdate TEXT,"
                        + " thumb TEXT, media_link TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** Narrows the selection to the entry that a CONTENT_URI/id names; see args. */
    private static String select(Uri uri, String selection) {
        // Path segments are "entries" then the id, so two segments mean a single entry; e.g.
        // …/entries/7 with selection "feed_id = ?" becomes "_id = ? AND (feed_id = ?)".
        if (uri.getPathSegments().size() < 2) {
            return selection;
        }
        // The parentheses keep an OR in the caller's selection from escaping the _id condition.
        return selection == null ? "_id = ?" : "_id = ? AND (" + selection + ")";
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        if (uri.getPathSegments().size() < 2) {
            return selectionArgs;
        }
        // The id goes first to match the "_id = ?" that select puts first, and the caller's args
        // follow in order; e.g. id 7 with {"2"} gives {"7", "2"}.
        int count = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[count + 1];
        args[0] = uri.getLastPathSegment();
        if (count > 0) {
            System.arraycopy(selectionArgs, 0, args, 1, count);
        }
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = this.helper.getReadableDatabase().query(TABLE, projection, select(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), CONTENT_URI);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Any uri inserts into the one table; the returned URI names the new row by its id.
        long id = this.helper.getWritableDatabase().insert(TABLE, null, values);
        getContext().getContentResolver().notifyChange(CONTENT_URI, null);
        return ContentUris.withAppendedId(CONTENT_URI, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = this.helper.getWritableDatabase().update(TABLE, values, select(uri, selection), args(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(CONTENT_URI, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = this.helper.getWritableDatabase().delete(TABLE, select(uri, selection), args(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(CONTENT_URI, null);
        return count;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Context context = getContext();
        // The cache name comes from the id ending the URI, e.g. CONTENT_URI/7 uses thumb_7; an
        // existing file is served with no lookup or download.
        File file = new File(context.getCacheDir(), "thumb_" + ContentUris.parseId(uri));
        if (!file.exists()) {
            String thumb = null;
            // Queries by the same URI, so select narrows the query to this entry's row.
            Cursor cursor = query(uri, new String[] {"thumb"}, null, null, null);
            if (cursor.moveToFirst()) {
                thumb = cursor.getString(0);
            }
            cursor.close();
            if (thumb == null || thumb.equals("")) {
                throw new FileNotFoundException("no thumb for " + uri);
            }
            // Downloads into a .part file and renames it only after a full copy, so the cached
            // name only ever holds complete files. On IOException the part is deleted and the
            // error is rethrown as FileNotFoundException, the checked exception openFile declares.
            File part = new File(context.getCacheDir(), file.getName() + ".part");
            try {
                InputStream in = new URL(thumb).openStream();
                OutputStream out = new FileOutputStream(part);
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                out.close();
                in.close();
            } catch (IOException e) {
                part.delete();
                throw new FileNotFoundException(thumb + ": " + e);
            }
            part.renameTo(file);
        }
        // Opened read-only whatever mode the caller asks for.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }
}
