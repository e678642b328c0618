/*
 * Builds one shared Moshi instance at class load, with KotlinJsonAdapterFactory registered so
 * Kotlin classes are converted by reflection; callers read the static field instead of building
 * their own.
 */
package app.ui;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import org.jetbrains.annotations.NotNull;

public final class MoshiHolder {
    @NotNull
    public static final Moshi moshi;

    @NotNull
    public static final MoshiHolder instance;

    static {
        //注册自定义类型适配器
        Moshi.Builder builder = new Moshi.Builder();
        KotlinJsonAdapterFactory adapter = new KotlinJsonAdapterFactory();
        builder.add(adapter);
        moshi = builder.build();
        instance = new MoshiHolder();
    }

    public static abstract class TypeHolder<T> {}
}
