/*
 * Issues statistics requests through a StatisticsModel and routes the replies by tag into four
 * LiveData fields. Three requests are built here; replies tagged "get_ai_data" are handled too,
 * though that request is made elsewhere. For the AI and radar tags a null reply becomes an error
 * with code "0". Null statistics or people-count replies are posted as they are.
 */
package app.viewmodel;

import android.app.Application;

import api.StatisticsModel;
import app.base.BaseViewModel;
import app.net.ApiClient;

import com.example.pklibrary.PkApplication;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.AiAnswerDetailsBean;
import com.example.pklibrary.bean.RadarChartDataBean;
import com.example.pklibrary.bean.StatisticsBean;
import com.example.pklibrary.bean.ZsdPeopleCountBean;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Routes four statistics requests by tag.
 */
public final class StatisticsViewModel extends BaseViewModel {
	public final MutableLiveData<StatisticsBean> statisticsData;
	public final MutableLiveData<StatisticsBean> statisticsResult;

	/**
	 * Unlike the other three, this field has no *Result alias.
	 */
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
		// A null tag would throw in a String switch, so it is ignored before the switch.
		if (tag == null) return;

		switch (tag) {
			case "getStatisticsData":
				statisticsData.postValue((StatisticsBean) data);
				break;
			case "get_ai_data":
				if (data != null) {
					aiAnswerData.postValue((AiAnswerDetailsBean) data);
				} else {
					// onError passes code "0" and a null message on to the base handler.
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

	/**
	 * Failures reach errorLiveData, where the statistics screen shows them.
	 */
	@Override
	public final void onError(@Nullable String tag, @Nullable String code, @Nullable String message) {
		super.onError(tag, code, message);
	}

	/**
	 * Monthly counts and mastery per law; they arrive in statisticsResult. The path appears
	 * nowhere in the source; it sits beside api/doufa/aiclass/anon/learn/learnStat.
	 */
	public final void getStatisticsData() {
		ApiClient.Builder builder = new ApiClient.Builder();
		builder.path("api/doufa/aiclass/anon/learn/statistics");
		model.enqueueRequest("getStatisticsData", builder.build(), StatisticsBean.class);
	}

	/**
	 * The user's and everyone's radar values, as RadarChartActivity asks for them; they arrive in
	 * radarChartResult.
	 */
	public final void getRadarChartData() {
		// Read once, so both parameters below carry the same value.
		String learnType = learnType();
		ApiClient.Builder builder = new ApiClient.Builder();
		builder.path("api/doufa/aiclass/anon/learn/radar");
		// learnType is sent twice, as its own parameter and inside the JSON; in mode two both are
		// "2" and data is {"learnType":"2"}.
		builder.addParam("learnType", learnType);
		builder.addParam("data", "{\"learnType\":\"" + learnType + "\"}");
		model.enqueueRequest("get_radar_chart_data", builder.build(), RadarChartDataBean.class);
	}

	/**
	 * How many passed each point, as RadarChartActivity asks for it; it arrives in
	 * zsdPeopleCountResult.
	 */
	public final void getZsdPcData() {
		ApiClient.Builder builder = new ApiClient.Builder();
		builder.path("api/doufa/aiclass/anon/learn/learnStat");
		model.enqueueRequest("getZsdPcData", builder.build(), ZsdPeopleCountBean.class);
	}

	/**
	 * "2" in the second (free) mode, "1" otherwise.
	 */
	private static String learnType() {
		return PkApplication.Companion.isModeTwo() ? "2" : "1";
	}
}
