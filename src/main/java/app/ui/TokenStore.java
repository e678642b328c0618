/*
 * Persists a token bean by Java-serializing it to bytes, Base64-encoding those bytes and saving
 * the text under key TOKEN in the private preferences file named token.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import kotlin.text.Charsets;
import com.example.pklibrary.bean.MineTokenBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import org.jetbrains.annotations.NotNull;

public final class TokenStore {
    public static final void saveToken(@NotNull Context context, @NotNull MineTokenBean mineTokenBean) {
        // token 存储文件名
        SharedPreferences preferences = context.getSharedPreferences("token", Context.MODE_PRIVATE);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            // The bean must be Serializable; otherwise writeObject throws an IOException, the
            // catch prints it, and the previously stored token stays.
            oos = new ObjectOutputStream(baos);
            oos.writeObject(mineTokenBean);
            byte[] base64 = Base64.encode(baos.toByteArray(), Base64.DEFAULT);
            String token = new String(base64, Charsets.UTF_8);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("TOKEN", token);
            // commit writes synchronously on the calling thread, so the value is on disk when
            // saveToken returns.
            editor.commit();
        } catch (IOException e) {
            System.out.println("################################################");
            e.printStackTrace();
            System.out.println("################################################");
        } finally {
            try {
                // Both streams are closed in finally on success and failure alike; a close error
                // is only printed, never rethrown.
                baos.close();
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException closeError) {
                System.out.println("################################################");
                closeError.printStackTrace();
                System.out.println("################################################");
            }

        }

    }
}
