package app.ui;

import com.example.pklibrary.utils.TimeUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Listens to a TimeUtil timer built with the object; when it finishes it reports true with the
 * given probability, for example 0.3 gives true about 30% of the time.
 */
public final class RandomResultTimer {
    @NotNull
    public TimeUtil.TickListener callback;
    @Nullable
    public TimeUtil timer;
    public final float probability;
    //延迟结果回调
    @NotNull
    public final ResultListener resultListener;
    public int maxTicks;

    public RandomResultTimer(float probability, @NotNull ResultListener resultListener) {
        this.probability = probability;
        this.resultListener = resultListener;
        this.maxTicks = 10;

        this.callback = new TimeUtil.TickListener() {
            @Override
            public void stop() {}

            @Override
            public void onTick(int currentCount) {
            }

            @Override
            public void onFinish() {
                // 按概率随机给出结果
                ResultListener listener = RandomResultTimer.this.resultListener;
                // Math.random() returns values in [0,1), so a probability of 0 or less never gives
                // true, and 1 or more always does.
                boolean result = RandomResultTimer.this.probability > Math.random();
                // maxTicks is read here but does not limit how many results are reported.
                int ticks = RandomResultTimer.this.maxTicks;
                listener.onResult(result);
            }
        };
        this.timer = new TimeUtil();
        timer.setTickListener(callback);
    }

    public interface ResultListener {
        void onResult(boolean result);
    }
}
