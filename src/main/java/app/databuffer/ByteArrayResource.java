package app.databuffer;

import androidx.annotation.NonNull;

import b1.l_2;

import java.util.Objects;

public final class ByteArrayResource
        implements l_2<byte[]>  {
    public final byte[] bytes;

    @Override
    @NonNull
    public final Object a() {
        return bytes;
    }

    @Override
    public final int e() {
        return bytes.length;
    }

    @Override
    public final void c() {
    }

    @Override
    @NonNull
    public final Class<byte[]> f() {
        return byte[].class;
    }

    public ByteArrayResource(final byte[] bytes) {
        this.bytes = Objects.requireNonNull(bytes, "Argument must not be null");
    }


}
