package app.lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import collection.CollectionUtils;
import observer.LifecycleObserver;

public final class LifecycleDispatcher implements LifecycleListener {
    public final Set<LifecycleObserver<?>> listeners;

    public LifecycleDispatcher() {
        this.listeners = Collections.newSetFromMap(new WeakHashMap());
    }

    @Override
    public final void onStart() {
        Iterator it = ((ArrayList) CollectionUtils.snapshot(this.listeners)).iterator();
        while (it.hasNext()) {
            ((LifecycleObserver) it.next()).onStart();
        }
    }

    @Override
    public final void onStop() {
        Iterator it = ((ArrayList) CollectionUtils.snapshot(this.listeners)).iterator();
        while (it.hasNext()) {
            ((LifecycleObserver) it.next()).onStop();
        }
    }

    @Override
    public final void onDestroy() {
        Iterator it = ((ArrayList) CollectionUtils.snapshot(this.listeners)).iterator();
        while (it.hasNext()) {
            ((LifecycleObserver) it.next()).onDestroy();
        }
    }
}
