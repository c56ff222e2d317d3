/*
 * Makes picked files inside the app's files folder, under DCIM, and hands each one back as a media
 * picker would: an Intent carrying a content Uri. The content resolver opens that Uri as the
 * file's bytes, and a provider registered for the "media" authority answers queries on it with the
 * file's size and path. picture writes a one-colour PNG, and video writes the given bytes and
 * records the clip's duration for that Uri. pick must follow file directly, since both read the
 * shared counter that file advances.
 */
package sdei.merchant.xCash.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * The gallery as a run answers it: files the run makes, picked as the media store hands a pick
 * back, a content Uri that the app's content resolver opens and queries (size, file path).
 */
public final class Gallery {

    private static int picked;

    private Gallery() {
    }

    /** The result of picking a new PNG of this size, in one colour. */
    public static Intent picture(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = file(".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return pick(file, "images");
    }

    /** The result of picking a video of these bytes, which plays for this many milliseconds. */
    public static Intent video(byte[] bytes, long millis) {
        File file = file(".mp4");
        try {
            Files.write(file.toPath(), bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Intent result = pick(file, "video");
        // The duration goes in as a string, keyed on the data source built from the picked Uri, so
        // a MediaMetadataRetriever set to that Uri reports millis.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                result.getData()), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        return result;
    }

    private static File file(String extension) {
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM");
        folder.mkdirs();
        // The prefix increment makes the first file number 1, and pick reads the same value back.
        return new File(folder, "picked-" + ++picked + extension);
    }

    private static Intent pick(File file, String type) {
        Application app = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("content://media/external/" + type + "/media/" + picked);
        // A new stream is opened on each open of the Uri, so the app can read the file more than
        // once.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new UncheckedIOException(e);
            }
        });
        // A new provider is registered on each pick, but the rows map is static, so earlier picks
        // still answer queries.
        ShadowContentResolver.registerProviderInternal("media", new MediaStoreRows());
        MediaStoreRows.files.put(uri, file);
        return new Intent().setData(uri);
    }

    /** The media store's rows for the files picked: size and file path. */
    private static final class MediaStoreRows extends ContentProvider {
        /**
         * Shared by every provider instance, and nothing in this class clears it.
         */
        static final Map<Uri, File> files = new HashMap<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor row = new MatrixCursor(new String[] {OpenableColumns.SIZE, MediaStore.MediaColumns.DATA});
            // A Uri that was never picked finds no file here, so the query throws a
            // NullPointerException instead of returning an empty cursor.
            row.addRow(new Object[] {files.get(uri).length(), files.get(uri).getPath()});
            return row;
        }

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
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
