/*
 * Receives progress, as a percentage, for a source file.
 */
package unnamed;

import java.io.File;

public interface ProgressListener {
	
	public void onProgress(File source, int percent);

}
