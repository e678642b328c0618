package app.reader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads {@code \n} or {@code \r\n} terminated lines from a {@link InputStream}. Lines read
 * do not include line terminators. Unlike the {@link java.io.BufferedReader} which in
 * conjunction with {@link java.io.InputStreamReader} provides similar functionality, this
 * class uses different end-of-input reporting and a more restrictive definition of a line.
 * <p/>
 * <p>Only {@link StandardCharsets#US_ASCII} is accepted; it encodes {@code \r} and {@code \n} as a
 * single byte with value 13 and 10, respectively.
 */
public final class LineReader implements Closeable {

	public final InputStream input;
	public final Charset charset;

	public byte[] buffer;

	// Accessed and modified in synchronized block
	public int pos;
	/**
	 * pos is the next unread byte in buffer and end is one past the last valid byte; pos >= end
	 * means the buffer is exhausted and must be refilled.
	 */
	public int end;

	/**
	 * Create a LineReader.
	 *
	 * @param input   The character input-stream to read lines from.
	 * @param charset Charset, must equal {@link StandardCharsets#US_ASCII}
	 */
	public LineReader(InputStream input, Charset charset) {
		if (charset == null) throw new NullPointerException();
		if (!charset.equals(StandardCharsets.US_ASCII))
			throw new IllegalArgumentException("Unsupported encoding");
		this.input = input;
		this.charset = charset;
		// Fixed 8192-byte chunk; a line longer than this is assembled across refills in readLine.
		this.buffer = new byte[8192];
	}

	/**
	 * Reads the next chunk of bytes from the input stream into the {@code buffer} field.
	 *
	 * @throws EOFException if the end of the stream is reached.
	 * @throws IOException  for underlying system errors reading the stream.
	 */
	public final void fillBuffer() throws IOException {
		// 向buffer中读取数据，返回读取的总字节数，到了末尾就会返回-1
		int result = this.input.read(this.buffer, 0, this.buffer.length);
		// A zero-byte read is not treated as end of input; only -1 ends the stream.
		if (result == -1) {
			// EOF reached
			throw new EOFException();
		}

		// Resetting pos before end keeps the buffer consistent only when the read succeeded; on
		// EOF pos and end are left untouched.
		this.pos = 0;
		this.end = result;
	}

	/**
	 * Closes the reader by closing the underlying {@code InputStream} and
	 * marking this reader as closed.
	 *
	 * @throws IOException for errors when closing the underlying {@code InputStream}.
	 */
	@Override
	public final void close() throws IOException {
		// Locks on input, the same monitor readLine uses, so closing cannot interleave with a read
		// in progress.
		synchronized (input) {
			// A null buffer marks the reader as closed, so a second close does not close the
			// stream again.
			if (this.buffer != null) {
				this.buffer = null;
				this.input.close();
			}
		}
	}

	/**
	 * Read a single line. A line is terminated by a line feed ({@code '\n'}); a carriage
	 * return ({@code '\r'}) directly before it is dropped as well.
	 *
	 * @return the line without its terminator.
	 * @throws EOFException if the end of input is reached before a line feed.
	 * @throws IOException  for underlying system errors reading the stream or if the reader is closed.
	 */
	public final String readLine() throws IOException {
		synchronized (this.input) {
			if (this.buffer == null)
				throw new IOException("LineReader is closed");
			if (this.pos >= this.end)
				fillBuffer();
			// Search for LF char. If found: return String and update 'pos'
			for (int i = this.pos; i != this.end; ++i) {
				if (this.buffer[i] == 10) {
					// Drops a CR only when it sits in this buffer right before the LF; for
					// "ab\r\n" the line is "ab".
					int lineEnd = (i != this.pos && this.buffer[i - 1] == 13) ? i - 1 : i;
					String res = new String(this.buffer, this.pos, lineEnd - this.pos, this.charset.name());
					// Skips past the LF so the next call starts on the following line.
					this.pos = i + 1;
					return res;
				}
			}
			// Reached only when no LF remains in the buffer; the partial line collects across
			// refills.
			ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
				@Override
				public final String toString() {
					int length = count;
					// Strips a CR left at the end when the CR and LF landed in different chunks.
					if (length > 0 && buf[length - 1] == 13) {
						length--;
					}
					try {
						return new String(buf, 0, length, charset.name());
					} catch (UnsupportedEncodingException e) {
						throw new AssertionError(e);
					}
				}
			};
			for (; ; ) {
				// Copies the unterminated tail before fillBuffer overwrites the buffer.
				out.write(this.buffer, this.pos, this.end - this.pos);
				// Force a refill on the next call in case fillBuffer throws.
				this.end = -1;
				fillBuffer();
				// Check the remaining bytes for LF
				for (int i = this.pos; i != this.end; ++i) {
					if (this.buffer[i] == 10) {
						// When the LF is the first byte of the new chunk there is nothing more to
						// copy.
						if (i != this.pos)
							out.write(this.buffer, this.pos, i - this.pos);
						this.pos = i + 1;
						return out.toString();
					}
				}
			}
		}
	}
}
