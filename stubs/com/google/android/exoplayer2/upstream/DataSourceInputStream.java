// Stand-in for ExoPlayer 2's DataSourceInputStream: reads a DataSource as an InputStream, opening it
// on the first read.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the wrapped DataSource with its spec at most once; a read after close throws
 * IllegalStateException, and a second close does nothing.
 */
public final class DataSourceInputStream extends InputStream {

    private final DataSource dataSource;
    private final DataSpec dataSpec;
    private final byte[] singleByteArray = new byte[1];
    private boolean opened = false;
    private boolean closed = false;

    public DataSourceInputStream(DataSource dataSource, DataSpec dataSpec) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
    }

    @Override
    public int read() throws IOException {
        int length = read(singleByteArray, 0, 1);
        return length == -1 ? -1 : (singleByteArray[0] & 0xFF);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        if (!opened) {
            dataSource.open(dataSpec);
            opened = true;
        }
        int bytesRead = dataSource.read(buffer, offset, length);
        return bytesRead < 0 ? -1 : bytesRead;
    }

    @Override
    public void close() throws IOException {
        if (!closed) {
            dataSource.close();
            closed = true;
        }
    }
}
