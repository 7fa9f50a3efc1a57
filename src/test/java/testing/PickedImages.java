/*
 * Makes a local file reachable through a content Uri. of registers this provider under a fixed
 * authority and appends the file's absolute path to it. openFile reads that path back from the Uri
 * and opens the file read-only. Only getType and openFile give answers; query and insert return
 * null, and delete and update report zero rows.
 */
package testing;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Serves files as content:// images, as the system's picker hands them to the app.
 */
public class PickedImages extends ContentProvider {
    private static final String AUTHORITY = "testing.picked";

    /** A content Uri for the file, of type image/png. */
    public static Uri of(File file) {
        // The provider is set up again on every call.
        Robolectric.setupContentProvider(PickedImages.class, AUTHORITY);
        return Uri.parse("content://" + AUTHORITY + file.getAbsolutePath());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Every Uri reports image/png, whatever the file holds.
        return "image/png";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode is ignored, and a missing file throws FileNotFoundException.
        return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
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
