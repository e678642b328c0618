// Stand-in for MPAndroidChart's ObjectPool: keeps the objects handed back to it for reuse.
package com.github.mikephil.charting.utils;

import java.util.ArrayList;
import java.util.List;

public class ObjectPool<T extends ObjectPool.Poolable> {

    private final List<T> objects;
    private final Poolable modelObject;
    private float replenishPercentage = 1f;

    private ObjectPool(int withCapacity, Poolable object) {
        // Starts empty; the library's pool fills itself with instantiated copies of the model
        // object.
        objects = new ArrayList<>(withCapacity);
        modelObject = object;
    }

    public static synchronized ObjectPool create(int withCapacity, Poolable object) {
        return new ObjectPool(withCapacity, object);
    }

    public void setReplenishPercentage(float percentage) {
        replenishPercentage = Math.max(0f, Math.min(1f, percentage));
    }

    public synchronized void recycle(T object) {
        objects.add(object);
    }

    public abstract static class Poolable {

        protected abstract Poolable instantiate();
    }
}
