package app.ui;

import java.io.File;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

/**
 * Neighbor function for DFS. Each node must be a CallableMemberDescriptor, or the cast
 * throws.
 */
public final class PathHolder implements DFS.Neighbors {
    /**
     * These static fields are mutable shared state with no synchronization.
     */
    public static File cacheDir;
    public static File updateFile;
    public static boolean enabled;

    @Override
    public Iterable getNeighbors(Object current) {
        Iterable neighbors = ((CallableMemberDescriptor) current).getOriginal().getOverriddenDescriptors();
        return neighbors;
    }

    public static final PathHolder instance = new PathHolder();
}
