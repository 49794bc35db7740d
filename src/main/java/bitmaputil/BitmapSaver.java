package bitmaputil;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

/** Makes the task that writes a bitmap to a JPEG file. */
public class BitmapSaver {

    /**
     * The task writes bitmap to file as JPEG at the given quality (creating the file's folder),
     * recycles the bitmap after writing when recycle is true, and returns the file's path.
     */
    public static Callable<String> save(Bitmap bitmap, File file, int quality, boolean recycle) {
        return () -> {
            if (bitmap == null) {
                throw new IOException("no picture to save");
            }
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot make " + dir);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                    throw new IOException("cannot write " + file);
                }
            } finally {
                if (recycle) {
                    bitmap.recycle();
                }
            }
            return file.getPath();
        };
    }
}
