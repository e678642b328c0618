package app.anim;

import android.view.View;

import h3.f_2;
import h3.g_2;
import h3.j_2;

/**
 * 使用抽象类来包装移动方法
 */
public abstract class BaseMoveTask extends f_2.a_2 implements Runnable {

    /**
     * 缓存临时的坐标对象
     */
    public float[] position = new float[2];

    /**
     * These fields stay mutable so a pooled instance can be refilled before reuse. position
     * belongs to the instance and is shared across its runs.
     */
    public j_2 transform;
    public float x;
    public float y;
    public g_2 interpolator;
    public View view;

    public BaseMoveTask(j_2 transform, float x, float y, g_2 interpolator, View view) {
        this.transform = transform;
        this.x = x;
        this.y = y;
        this.interpolator = interpolator;
        this.view = view;
    }
}
