/*
 * Receives a File once the code that holds it reports it ready.
 */
package unnamed;

import java.io.File;

public interface FileReadyCallback {
	
	public void onFileReady(File file);

}
