/*
 * Streams one bundled asset into the file the Context reports as the database path for the given
 * name, in 8192-byte chunks, replacing any file already there.
 */
package android.support.v4.resources;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the database bundled in the assets to the app's database path.
 */
public final class ResourceManager {

	public static void copyDatabaseFromAssetsToDir(Context context, String assetName, String databaseName) {
		File target = context.getDatabasePath(databaseName);
		// The database directory may not exist yet, and without it opening the FileOutputStream
		// fails with an IOException.
		target.getParentFile().mkdirs();
		try {
			InputStream in = context.getAssets().open(assetName);
			OutputStream out = new FileOutputStream(target);
			byte[] buffer = new byte[8192];
			// read returns -1 at the end of the asset, which ends the loop.
			for (int read; (read = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, read);
			}
			out.close();
			in.close();
		} catch (IOException e) {
			throw new IllegalStateException("Cannot copy the database " + assetName, e);
		}
	}
}
