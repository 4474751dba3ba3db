/*
 * Contract for a byte source read at any position, with a length, a way to write bytes and an
 * open/close lifecycle that isClosed reports. Every method except isClosed declares the same
 * checked exception.
 */
package unnamed;

public interface RandomAccessSource{
	
	public int length() throws com.facebook.ads.internal.e.b.l;

	public int readAt(byte[] buffer, long position, int length) throws com.facebook.ads.internal.e.b.l;

	public void writeBytes(byte[] bytes, int length) throws com.facebook.ads.internal.e.b.l;

	public void open() throws com.facebook.ads.internal.e.b.l;

	public void close() throws com.facebook.ads.internal.e.b.l;
	
	public boolean isClosed();
}
