/*
 * Runnable that types out the fragment's current sentence into a TextView one character per tick,
 * rescheduling the shared scroller task through the fragment's handler.
 */
package app.listener;

import android.widget.TextView;

import com.example.pklibrary.fragment.MineFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TypingAnimationTask implements Runnable {

    public final TextView view;

    public final MineFragment fragment;

    public final MineFragment.TextScroller task;

    @Override
    public final void run() {
        String fullText = this.fragment.sentence;
        Intrinsics.checkNotNull(fullText);
        // Shows the first count characters, so count must not exceed the sentence length.
        String shown = fullText.substring(0, this.task.getCount());
        this.view.setText(shown);
        long interval = 100;
        // Delay to the next 100 ms boundary: when the clock ends in 37 ms the wait is 63 ms, so
        // ticks line up with the clock.
        long delay = interval - System.currentTimeMillis() % interval;
        // keep typing only while the text being shown is still the current one
        this.task.setCount(this.task.getCount() + 1);
        // Stops after the last character: for "abc", count 3 shows "abc", then count becomes 4 and
        // the task is not rescheduled.
        if (this.task.getCount() <= this.task.getText().length() && Intrinsics.areEqual(this.task.getText(), this.fragment.sentence)) {
            this.fragment.getTextHandler().postDelayed(this.task, delay);
        }
    }

    public TypingAnimationTask(TextView textView, MineFragment mineFragment, MineFragment.TextScroller textScroller) {
        this.view = textView;
        this.fragment = mineFragment;
        this.task = textScroller;
    }
}
