package app.ui;

import java.io.File;

import graph.GraphSearch;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

/**
 * Neighbor function for GraphSearch. Each node must be a CallableMemberDescriptor, or the cast
 * throws.
 */
public final class PathHolder implements GraphSearch.Neighbors {
    /**
     * These static fields are mutable shared state with no synchronization.
     */
    public static File cacheDir;
    public static File downloadDir;
    public static boolean enabled;

    @Override
    public Iterable getNeighbors(Object current) {
        Iterable neighbors = ((CallableMemberDescriptor) current).a().f();
        return neighbors;
    }

    public static final PathHolder instance = new PathHolder();
}
