/*
 * Wraps a byte array as a Glide Resource: the constructor rejects null, get returns the same
 * array, its size is the array length, and recycle frees nothing.
 */
package app.databuffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.util.Objects;

public final class ByteArrayResource
        implements Resource<byte[]>  {
    public final byte[] bytes;

    @Override
    @NonNull
    public final byte[] get() {
        return bytes;
    }

    @Override
    public final int getSize() {
        return bytes.length;
    }

    @Override
    public final void recycle() {
    }

    @Override
    @NonNull
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    public ByteArrayResource(final byte[] bytes) {
        this.bytes = Objects.requireNonNull(bytes, "Argument must not be null");
    }


}
