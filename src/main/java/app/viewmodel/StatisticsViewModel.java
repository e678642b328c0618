package app.viewmodel;

import android.app.Application;

import api.StatisticsModel;
import app.base.BaseViewModel;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.AiAnswerDetailsBean;
import com.example.pklibrary.bean.RadarChartDataBean;
import com.example.pklibrary.bean.StatisticsBean;
import com.example.pklibrary.bean.ZsdPeopleCountBean;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Routes four statistics requests by tag; errors are ignored here.
 */
public final class StatisticsViewModel extends BaseViewModel {
	public final MutableLiveData<StatisticsBean> statisticsData;
	public final MutableLiveData<StatisticsBean> statisticsResult;

	public final MutableLiveData<AiAnswerDetailsBean> aiAnswerData;

	public final MutableLiveData<RadarChartDataBean> radarChartData;
	public final MutableLiveData<RadarChartDataBean> radarChartResult;

	public final MutableLiveData<ZsdPeopleCountBean> zsdPeopleCountData;
	public final MutableLiveData<ZsdPeopleCountBean> zsdPeopleCountResult;

	public StatisticsViewModel(@NotNull Application app) {
		super(app);
		statisticsData = new MutableLiveData<>();
		statisticsResult = statisticsData;

		aiAnswerData = new MutableLiveData<>();

		radarChartData = new MutableLiveData<>();
		radarChartResult = radarChartData;

		zsdPeopleCountData = new MutableLiveData<>();
		zsdPeopleCountResult = zsdPeopleCountData;
	}

	@Override
	public final BaseModel createModel() {
		return new StatisticsModel();
	}

	@Override
	public final void onSuccess(@Nullable String tag, @Nullable Object data) {
		// A null tag would throw in the string switch, so it is dropped first.
		if (tag == null) return;

		switch (tag) {
			case "getStatisticsData":
				statisticsData.postValue((StatisticsBean) data);
				break;
			// Null AI or radar data is turned into an error with code "0" instead of posting null;
			// the other two tags post null as is.
			case "get_ai_data":
				if (data != null) {
					aiAnswerData.postValue((AiAnswerDetailsBean) data);
				} else {
					onError(tag, "0", null);
				}
				break;
			case "get_radar_chart_data":
				if (data != null) {
					radarChartData.postValue((RadarChartDataBean) data);
				} else {
					onError(tag, "0", null);
				}
				break;
			case "getZsdPcData":
				zsdPeopleCountData.postValue((ZsdPeopleCountBean) data);
				break;
			default:
				break;
		}
	}

	@Override
	public final void onError(@Nullable String tag, @Nullable String code, @Nullable String message) {
	}
}
