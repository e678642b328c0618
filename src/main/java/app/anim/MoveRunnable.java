package app.anim;

import android.view.View;

import h3.f_2;
import h3.g_2;
import h3.j_2;

/**
 * A pooled move step. Each run applies one x, y position to a view.
 */
public final class MoveRunnable extends BaseMoveTask {

    /**
     * 对象池
     */
    public static f_2<MoveRunnable> pool;

    static {
        pool = f_2.a(2, new MoveRunnable(null, 0.0F, 0.0F, null, null));
        pool.f = 0.5F;
    }

    public MoveRunnable(j_2 transform, float x, float y, g_2 interpolator, View view) {
        super(transform, x, y, interpolator, view);
    }

    @Override
    public final f_2.a_2 a() {
        // Returns a fresh instance carrying this one's fields.
        return new MoveRunnable(transform, x, y, interpolator, view);
    }

    @Override
    public final void run() {
        // position is refilled on every run, so interpolator.g never sees the previous run's
        // result.
        position[0] = x;
        position[1] = y;
        interpolator.g(position);
        // This must finish before the instance is handed back to the pool below. After that, its
        // fields must not be read.
        transform.a(position, view);

        // 使用对象池的方法，回收运动实体
        pool.c(this);
    }
}
