package app.databuffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.e_2;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferRewinder
        implements e_2 {
    public final ByteBuffer buffer;

    @Override
    @NonNull
    public final Object a() throws IOException {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public final void h() {
    }

    public static final class Factory implements e_2.a_2 {

        @Override
        @NonNull
        public final Class<ByteBuffer> a() {
            return ByteBuffer.class;
        }

        @Override
        @NonNull
        public final e_2 b(Object object) {
            final ByteBuffer buffer = (ByteBuffer) object;
            return new ByteBufferRewinder(buffer);
        }
    }

    public ByteBufferRewinder(final ByteBuffer buffer) {
        this.buffer = buffer;
    }

}
