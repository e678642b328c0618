/*
 * Shared JSON helpers built on one Moshi instance, which the static block configures once. toJson
 * writes a value through an adapter the caller supplies into an in-memory buffer. The fromJson
 * variants and parseJsonToList build an adapter for the requested type from the shared moshi. Each
 * method prints failures between separator lines instead of throwing them.
 */
package app.ui;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Type;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import okio.Buffer;

public final class JsonUtils {

  @NotNull
  public static final JsonUtils INSTANCE = null;

  /**
   * Built once in the static initializer and shared by every parse, including the one in
   * MineResponseCallback.
   */
  @NotNull
  public static final Moshi moshi;

  @NotNull
  public static final String toJson(@NotNull JsonAdapter adapter, Object value) {
    try {
      Buffer buffer = new Buffer();
      try {
        JsonWriter writer = JsonWriter.of(buffer);
        String indent = writer.getIndent();
        // 序列化时不缩进，结束后恢复原有缩进
        writer.setIndent("");
        try {
          adapter.toJson(writer, value);
        } finally {
          writer.setIndent(indent);
        }
      } catch (IOException e) {
        // An IOException while writing to the in-memory buffer is wrapped as AssertionError, which
        // is an Error, not an Exception, so it escapes the outer catch below.
        throw new AssertionError(e);
      }

      // readUtf8 drains the buffer and returns everything the writer produced.
      return buffer.readUtf8();
    } catch (Exception e) {
      PrintStream out = System.out;
      String separator = "################################################";
      out.println(separator);
      e.printStackTrace();
      out = System.out;
      separator = "################################################";
      out.println(separator);
      return "";
    }
  }

  /**
   * Reads JSON of the given type. Any failure is printed and returns null, as toJson returns "".
   */
  public static final <T> T fromJson(String json, @NotNull Type type) {
    try {
      JsonAdapter<T> adapter = moshi.adapter(type);
      return adapter.fromJson(json);
    } catch (Exception e) {
      System.out.println("################################################");
      e.printStackTrace();
      System.out.println("################################################");
      return null;
    }
  }

  public static final <T> T fromJson(String json, @NotNull Class<T> cls) {
    return fromJson(json, (Type) cls);
  }

  /**
   * Reads a JSON array of cls items (an ArrayList); null on failure.
   */
  public static final <T> List<T> parseJsonToList(String json, @NotNull Class<T> cls) {
    // Builds a List type for the element class, for example List<Item> from Item.class, so Moshi's
    // collection adapter reads the array.
    return fromJson(json, Types.newParameterizedType(List.class, cls));
  }

  static {
    Moshi.Builder builder = new Moshi.Builder();
    // Custom adapters are added before KotlinJsonAdapterFactory, so Moshi consults them first; the
    // reflective Kotlin factory serves as the fallback for types they do not handle.
    builder.add(new MapAdapterFactory());
    builder.add(MoshiValueAdapter.INSTANCE);
    builder.add(new KotlinJsonAdapterFactory());
    moshi = builder.build();
  }
}
