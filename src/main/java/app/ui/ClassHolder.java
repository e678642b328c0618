/*
 * Holds two shared constants: the Kotlin Metadata annotation class and a plain Object instance.
 */
package app.ui;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

public final class ClassHolder {
    @NotNull
    public static final Class<Metadata> METADATA = Metadata.class;

    @NotNull
    public static final Object metadataClass = new Object();
}
