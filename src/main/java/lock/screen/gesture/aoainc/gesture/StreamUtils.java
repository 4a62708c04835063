/*
 * Copies an input stream to an output stream in 1024-byte chunks, closing both streams afterwards,
 * even when a read or write throws.
 */
package lock.screen.gesture.aoainc.gesture;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
static void copyStream(final InputStream inputStream, final OutputStream outputStream) throws IOException
{
	try {
		final byte[] buffer=new byte[1024];
		int len;
		
		while ((len=inputStream.read(buffer))>0) {
			outputStream.write(buffer, 0, len);
		}
	} finally {
		inputStream.close();
		outputStream.close();
	}
}
}
