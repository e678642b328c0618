/*
 * Delivers a schedule to its screen. Every success, whatever its tag, is cast to ScheduleBean and
 * posted to schedule, which scheduleObservable aliases, and every failure is ignored. No method in
 * this class starts a request.
 */
package app.viewmodel;

import android.app.Application;

import app.api.ScheduleModel;
import app.base.BaseViewModel;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.ScheduleBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScheduleViewModel extends BaseViewModel {
    @NotNull
    public final androidx.lifecycle.MutableLiveData<ScheduleBean> schedule;
    @NotNull
    public final androidx.lifecycle.MutableLiveData scheduleObservable;

    @Override
    public final void onSuccess(@Nullable final String tag, @Nullable final Object data) {
        // An answer that is not a ScheduleBean throws ClassCastException here.
        schedule.postValue((ScheduleBean) data);
    }

    @Override
    public final void onError(@Nullable final String tag, @Nullable final String type,
                              @Nullable final String message) {


    }

    @Override
    @NotNull
    public final BaseModel createModel() {
        return new ScheduleModel();
    }

    public ScheduleViewModel(@NotNull final Application application) {
        super(application);
        this.schedule = new androidx.lifecycle.MutableLiveData<>();
        this.scheduleObservable = schedule;

    }
}
