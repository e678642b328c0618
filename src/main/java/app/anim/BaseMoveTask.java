/*
 * Holds what one viewport move needs: a ViewPortHandler, a target point x and y, a Transformer and
 * a View. It also holds a two-slot scratch array that subclasses fill with the point before
 * converting it to pixels.
 */
package app.anim;

import android.view.View;

import com.github.mikephil.charting.utils.ObjectPool;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 使用抽象类来包装移动方法
 */
public abstract class BaseMoveTask extends ObjectPool.Poolable implements Runnable {

    /**
     * 缓存临时的坐标对象
     */
    public float[] position = new float[2];

    public ViewPortHandler transform;
    public float x;
    public float y;
    public Transformer interpolator;
    public View view;

    public BaseMoveTask(ViewPortHandler transform, float x, float y, Transformer interpolator, View view) {
        this.transform = transform;
        this.x = x;
        this.y = y;
        this.interpolator = interpolator;
        this.view = view;
    }
}
