/*
 * Adapts a Kotlin one-argument function into a LiveData `Observer`, so that every change is
 * forwarded to that function. The constructor stores the function and a `kind` number. Every
 * branch of `onChanged`, whatever the kind, calls the function with the new value. The branches
 * differ only in which screen class they touch first.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.example.pklibrary.activity.AnswerReportActivity;
import com.example.pklibrary.activity.ClassListActivity;
import com.example.pklibrary.activity.ErrorQuestionListActivity;
import com.example.pklibrary.activity.JhActivity;
import com.example.pklibrary.activity.MediaVideoActivity;
import com.example.pklibrary.activity.StatisticsActivity;
import com.example.pklibrary.activity.StudyKindActivity;
import com.example.pklibrary.fragment.HomeFragment;
import com.example.pklibrary.fragment.MineFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer {
    public final int kind;
    /**
     * The function that receives each new value. It is checked for null on every call, so a null
     * handler fails on the first change, not at construction.
     */
    public final Function1 handler;

    @Override
    public final void onChanged(Object value) {
        // `kind` does not change what happens to the value. Some branches read a static member or
        // companion of a screen class, which makes the JVM initialise that class first if it has
        // not been initialised yet.
        switch (this.kind) {
            case 0:
                Function1 f0 = this.handler;
                Intrinsics.checkNotNullParameter(f0, "$tmp0");
                f0.invoke(value);
                break;
            case 1:
                Function1 f1 = this.handler;
                ClassListActivity.Companion companion1 = ClassListActivity.Companion;
                Intrinsics.checkNotNullParameter(f1, "$tmp0");
                f1.invoke(value);
                break;
            case 2:
                Function1 f2 = this.handler;
                Intrinsics.checkNotNullParameter(f2, "$tmp0");
                f2.invoke(value);
                break;
            case 3:
                Function1 f3 = this.handler;
                Intrinsics.checkNotNullParameter(f3, "$tmp0");
                f3.invoke(value);
                break;
            case 4:
                Function1 f4 = this.handler;
                MediaVideoActivity.Companion companion4 = MediaVideoActivity.Companion;
                Intrinsics.checkNotNullParameter(f4, "$tmp0");
                f4.invoke(value);
                break;
            case 5:
                Function1 f5 = this.handler;
                int i5 = StatisticsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(f5, "$tmp0");
                f5.invoke(value);
                break;
            case 6:
                Function1 f6 = this.handler;
                int i6 = StudyKindActivity.NONE;
                Intrinsics.checkNotNullParameter(f6, "$tmp0");
                f6.invoke(value);
                break;
            case 7:
                Function1 f7 = this.handler;
                boolean b7 = HomeFragment.shouldRefresh;
                Intrinsics.checkNotNullParameter(f7, "$tmp0");
                f7.invoke(value);
                break;
            default:
                Function1 f8 = this.handler;
                int i8 = MineFragment.ZERO;
                Intrinsics.checkNotNullParameter(f8, "$tmp0");
                f8.invoke(value);
                break;
        }
    }

    /**
     * The handler comes first and the kind second. The same instance can be attached to any
     * LiveData whose values the handler accepts.
     */
    public LiveDataObserver(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }
}
