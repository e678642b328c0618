/*
 * Recenters a chart's viewport on a value point and then returns itself to a shared pool. run
 * writes x and y into position, converts them to pixels with the Transformer, and hands the result
 * and the view to centerViewPort. It then recycles itself, so a caller must not use an instance
 * again after it has run.
 */
package app.anim;

import android.view.View;

import com.github.mikephil.charting.utils.ObjectPool;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public final class MoveRunnable extends BaseMoveTask {

    /**
     * 对象池
     */
    public static ObjectPool<MoveRunnable> pool;

    static {
        // The pool has capacity 2 and is seeded with a blank template. When it runs empty, it
        // refills half its capacity through instantiate, which copies the fields of the instance
        // it is called on.
        pool = ObjectPool.create(2, new MoveRunnable(null, 0.0F, 0.0F, null, null));
        pool.setReplenishPercentage(0.5F);
    }

    public MoveRunnable(ViewPortHandler transform, float x, float y, Transformer interpolator, View view) {
        super(transform, x, y, interpolator, view);
    }

    @Override
    public final ObjectPool.Poolable instantiate() {
        return new MoveRunnable(transform, x, y, interpolator, view);
    }

    @Override
    public final void run() {
        // position is refilled on every run, so pointValuesToPixel never sees the previous run's
        // result.
        position[0] = x;
        position[1] = y;
        interpolator.pointValuesToPixel(position);
        transform.centerViewPort(position, view);

        // 使用对象池的方法，回收运动实体
        pool.recycle(this);
    }
}
