/*
 * A ProxyCache over a UrlSource and a FileCache that reports progress for the cache file and
 * copies content into an output stream. writeFrom reads through the inherited read method from a
 * starting offset. writeFromCopy opens a separate UrlSource built from the stored one and streams
 * directly from it.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

final class ProxyDownload extends ProxyCache {

	final UrlSource stream;
	final FileCache source;
	/**
	 * Optional; progress updates are dropped while it is null.
	 */
	ProgressListener listener;
	public ProxyDownload(UrlSource cache, FileCache source) {
		super(cache, source);
		this.source = source;
		this.stream = cache;
	}

	@Override
	protected final void onProgressChanged(int percent) {
		if(listener != null){
			File a = source.file;
			listener.onProgress(a, percent);
		}
	}
	
	void writeFrom(OutputStream out, long offset) throws com.facebook.ads.internal.e.b.l, IOException{
		byte[] buffer = new byte[1024*8];
	    int readBytes;
	    readBytes = read(buffer, offset, buffer.length);
        while (readBytes != -1) {
            out.write(buffer, 0, readBytes);
            // Advancing offset by each chunk makes the next read resume where the last write
            // stopped, until read returns -1.
            offset += readBytes;
            readBytes = read(buffer, offset, buffer.length);
        }
        out.flush();
	}
	
	void writeFromCopy(OutputStream out, long offset) throws com.facebook.ads.internal.e.b.l, IOException{
		UrlSource proxyCache = null;
		try {
			proxyCache = new UrlSource(stream);
			// The copy is opened at the requested offset, so the bytes before it are never sent.
			proxyCache.open((int)offset);
			byte[] buffer = new byte[1024*8];
		    int readBytes;
		    readBytes = proxyCache.read(buffer);
	        while (readBytes != -1) {
	            out.write(buffer, 0, readBytes);
	            readBytes = proxyCache.read(buffer);
	        }
	        out.flush();
		} finally {
			// Closed in finally, so the copy is released even when a read or write throws.
			if (proxyCache != null) proxyCache.close();
		}
	   	
	}

}
