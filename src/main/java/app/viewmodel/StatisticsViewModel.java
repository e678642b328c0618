package app.viewmodel;

import android.app.Application;

import api.StatisticsModel;
import base.BaseViewModel;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.AiAnswerDetailsBean;
import com.example.pklibrary.bean.RadarChartDataBean;
import com.example.pklibrary.bean.StatisticsBean;
import com.example.pklibrary.bean.ZsdPeopleCountBean;

import androidx.lifecycle.l_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Routes four statistics requests by tag; errors are ignored here.
 */
public final class StatisticsViewModel extends BaseViewModel {
	public final l_2<StatisticsBean> statisticsData;
	public final l_2<StatisticsBean> statisticsResult;

	public final l_2<AiAnswerDetailsBean> aiAnswerData;

	public final l_2<RadarChartDataBean> radarChartData;
	public final l_2<RadarChartDataBean> radarChartResult;

	public final l_2<ZsdPeopleCountBean> zsdPeopleCountData;
	public final l_2<ZsdPeopleCountBean> zsdPeopleCountResult;

	public StatisticsViewModel(@NotNull Application app) {
		super(app);
		statisticsData = new l_2<>();
		statisticsResult = statisticsData;

		aiAnswerData = new l_2<>();

		radarChartData = new l_2<>();
		radarChartResult = radarChartData;

		zsdPeopleCountData = new l_2<>();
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
				statisticsData.l((StatisticsBean) data);
				break;
			// Null AI or radar data is turned into an error with code "0" instead of posting null;
			// the other two tags post null as is.
			case "get_ai_data":
				if (data != null) {
					aiAnswerData.l((AiAnswerDetailsBean) data);
				} else {
					notifyError(tag, "0", null);
				}
				break;
			case "get_radar_chart_data":
				if (data != null) {
					radarChartData.l((RadarChartDataBean) data);
				} else {
					notifyError(tag, "0", null);
				}
				break;
			case "getZsdPcData":
				zsdPeopleCountData.l((ZsdPeopleCountBean) data);
				break;
			default:
				break;
		}
	}

	@Override
	public final void onError(@Nullable String tag, @Nullable String code, @Nullable String message) {
	}
}
