/*
 * Forwards Glide's start, stop and destroy callbacks to every registered Target. Targets are held
 * as weak keys, so one unreferenced elsewhere can be collected without explicit removal. Each
 * callback walks a snapshot copy, so targets may be added or removed mid-dispatch without
 * disturbing the loop.
 */
package app.lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public final class LifecycleDispatcher implements LifecycleListener {
    public final Set<Target<?>> listeners;

    public LifecycleDispatcher() {
        // Backed by WeakHashMap keys, so being in the set alone does not keep a target alive.
        this.listeners = Collections.newSetFromMap(new WeakHashMap());
    }

    @Override
    public final void onStart() {
        Iterator it = ((ArrayList) Util.getSnapshot(this.listeners)).iterator();
        while (it.hasNext()) {
            ((Target) it.next()).onStart();
        }
    }

    @Override
    public final void onStop() {
        Iterator it = ((ArrayList) Util.getSnapshot(this.listeners)).iterator();
        while (it.hasNext()) {
            ((Target) it.next()).onStop();
        }
    }

    @Override
    public final void onDestroy() {
        Iterator it = ((ArrayList) Util.getSnapshot(this.listeners)).iterator();
        while (it.hasNext()) {
            ((Target) it.next()).onDestroy();
        }
    }
}
