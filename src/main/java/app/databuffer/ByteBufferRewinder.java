/*
 * Lets Glide read a ByteBuffer again from its start. The Factory wraps each object it is given in
 * a rewinder, and each rewindAndGet resets the position to zero and returns the same buffer, so
 * later reads see all the bytes again.
 */
package app.databuffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferRewinder
        implements DataRewinder {
    public final ByteBuffer buffer;

    /**
     * The reset goes through the Buffer type so the call binds to Buffer.position, not the
     * covariant ByteBuffer override of newer JDKs. The limit stays as it was.
     */
    @Override
    @NonNull
    public final Object rewindAndGet() throws IOException {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public final void cleanup() {
    }

    public static final class Factory implements DataRewinder.Factory {

        @Override
        @NonNull
        public final Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        @NonNull
        public final DataRewinder build(Object object) {
            // The cast assumes Glide only passes objects of the class named by getDataClass; any
            // other object throws ClassCastException here.
            final ByteBuffer buffer = (ByteBuffer) object;
            return new ByteBufferRewinder(buffer);
        }
    }

    public ByteBufferRewinder(final ByteBuffer buffer) {
        this.buffer = buffer;
    }

}
