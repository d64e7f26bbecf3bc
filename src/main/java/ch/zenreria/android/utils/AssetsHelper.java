/*
 * Both copy methods target a file of the same name directly under the application's internal files
 * directory and stream the asset into it through a shared copy loop. The overwrite variant deletes
 * the stored file first and then delegates to the no-overwrite variant, so both report success and
 * failure the same way.
 */
package ch.zenreria.android.utils;

import android.app.Application;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies files from the assets-dir to the file store on the android device
 */
public class AssetsHelper {
    private final Application app;
    private static String LOGTAG = "AssetsHelper";

    public AssetsHelper (Application app) {
        this.app = app;
    }

    public final String getAssetDir() {
        return app.getApplicationContext().getFilesDir().getAbsolutePath();
    }

    public final static String getAssetDir(Application app) {
        return app.getApplicationContext().getFilesDir().getAbsolutePath();
    }

    private final InputStream openAssetsInputStream(String filename) throws IOException {
        return app.getAssets().open(filename);
    }

    private final File openStorageFile(String filename) {
        return new File(getAssetDir() + "/" + filename);
    }

    private final FileOutputStream openStorageFileOutputStream(String filename) throws FileNotFoundException {
        return new FileOutputStream(getAssetDir() + "/" + filename);
    }

    private final boolean deleteStorageFile(String filename) {
        return openStorageFile(filename).delete();
    }

    /**
     * Returns true without copying when the target already exists. An IOException from opening or
     * copying is logged and makes the result false. If opening the output fails,
     * try-with-resources still closes the asset stream.
     */
    public final boolean copyAssetToDataPathNoOverwrite(String filename) {
        boolean retValue = true;
        try {
            if (! openStorageFile(filename).exists())
                try (InputStream input = openAssetsInputStream(filename)) {
                    copyAndCloseStreams(input, openStorageFileOutputStream(filename));
                }
        }
        catch (IOException e) {
            Log.e(LOGTAG, "Error copying the file " + filename, e);
            retValue = false;
        }
        return retValue;
    }

    public final boolean copyAssetToDataPathOverwrite(String filename) {
        // The delete result is not checked; a missing file simply lets the copy go ahead.
        deleteStorageFile(filename);
        return copyAssetToDataPathNoOverwrite(filename);
    }
    private static final void copyAndCloseStreams(InputStream input,
                                                  OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int nrBytesRead;
        try {
            // read returns -1 at the end of the stream, which ends the loop. Each pass writes only
            // the bytes actually read, for example 300 of the 1024 on a last partial chunk.
            while ((nrBytesRead = input.read(buffer)) > 0) {
                output.write(buffer, 0, nrBytesRead);
            }
            output.flush();
        } finally {
            output.close();
            input.close();
        }
    }
}
