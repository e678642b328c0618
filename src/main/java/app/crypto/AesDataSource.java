/*
 * Decrypts the bytes of another DataSource with AES/CBC/PKCS7Padding as they are read. open builds
 * a fresh cipher from secretKey and iv and wraps the upstream in a DataSourceInputStream and then
 * a CipherInputStream. read pulls plaintext from that stream, and close drops the stream and
 * closes upstream. open must come before read, or read's state check fails.
 */
package app.crypto;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Assertions;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDataSource implements DataSource {

    public final DataSource upstream;
    //AES密钥
    public final byte[] secretKey;
    //这个东西在AES/CBC模式下，需要16位
    public final byte[] iv;
    public CipherInputStream cipherStream;

    public AesDataSource(DataSource upstream, byte[] secretKey, byte[] iv) {
        this.upstream = upstream;
        this.secretKey = secretKey;
        this.iv = iv;
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            // A missing algorithm or padding becomes an unchecked exception, so open's callers see
            // a RuntimeException, not an IOException.
            throw new RuntimeException(e);
        }

        SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

        try {
            // A key length AES rejects, or an IV that is not 16 bytes, makes init throw; that is
            // also rethrown unchecked.
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
        } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
            throw new RuntimeException(e);
        }
        cipherStream = new CipherInputStream(new DataSourceInputStream(upstream, dataSpec), cipher);
        // -1 is ExoPlayer's C.LENGTH_UNSET, meaning the length is unknown, because padding makes
        // the plaintext length differ from the ciphertext length.
        return -1;
    }


    @Override
    public final int read(byte[] buffer, int offset, int readLength) throws IOException {
        Assertions.checkState(cipherStream != null);
        int bytesRead = cipherStream.read(buffer, offset, readLength);
        // Every negative count from the stream marks end of data and is reported as -1.
        if (bytesRead < 0) {
            return -1;
        }
        return bytesRead;
    }

    @Override
    public final void close() throws IOException {
        // Reading again requires a new call to open, which builds a fresh cipher stream.
        cipherStream = null;
        upstream.close();

    }

    @Override
    public final Uri getUri() {
        return upstream.getUri();
    }
}
