/*
 * One LiveData observer class is shared by four screens. Each new value is passed unchanged to the
 * stored Kotlin function, and the type only chooses which of four static forwarders does the
 * passing. The four forwarders are identical in effect: they check that the function is not null
 * and then invoke it with the value, so the type never changes what the callback receives.
 */
package app.listeners;

import com.example.pklibrary.activity.LoginActivity;
import com.example.pklibrary.activity.RadarChartActivity;
import com.example.pklibrary.fragment.HandoutListFragment;
import com.example.pklibrary.fragment.KnowledgePointsFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver2 implements androidx.lifecycle.Observer {
    public final int type;
    public final Function1 callback;

    public LiveDataObserver2(Function1 function1, int i) {
        this.type = i;
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        // Any type above 2 goes to the knowledge-points forwarder.
        switch (type) {
            case 0:
                LiveDataObserver2.onLoginChanged(this.callback, obj);
                return;
            case 1:
                LiveDataObserver2.onRadarChartChanged(this.callback, obj);
                return;
            case 2:
                LiveDataObserver2.onHandoutListChanged(this.callback, obj);
                return;
            default:
                LiveDataObserver2.onKnowledgePointsChanged(this.callback, obj);
                return;
        }
    }

    private static final void onRadarChartChanged(Function1 function1, Object obj) {
        int i = RadarChartActivity.DEFAULT_CODE;
        // Fails before any value is delivered if the observer was built with a null function.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // The value is passed as received, null included, and anything the function returns is
        // discarded.
        function1.invoke(obj);
    }

    private static final void onLoginChanged(Function1 function1, Object obj) {
        int i = LoginActivity.defaultFlag;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void onHandoutListChanged(Function1 function1, Object obj) {
        HandoutListFragment.Factory factory = HandoutListFragment.Factory;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void onKnowledgePointsChanged(Function1 function1, Object obj) {
        KnowledgePointsFragment.Companion companion = KnowledgePointsFragment.Companion;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
