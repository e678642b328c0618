package app.viewmodel;

import android.app.Application;

import app.api.KnowledgeAnalysisModel;
import app.base.BaseViewModel;
import app.net.ApiClient;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.AiAnswerDetailsBean;
import com.example.pklibrary.bean.RadarChartDataBean;
import com.example.pklibrary.bean.ZsdPeopleCountBean;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KnowledgeAnalysisViewModel extends BaseViewModel {
    @NotNull
    public final androidx.lifecycle.l_2<AiAnswerDetailsBean> aiAnswer = new androidx.lifecycle.l_2<>();

    @NotNull
    public final androidx.lifecycle.l_2 aiAnswerObservable;

    @NotNull
    public final androidx.lifecycle.l_2<RadarChartDataBean> radarChart;
    @NotNull
    public final androidx.lifecycle.l_2 radarChartObservable;

    @NotNull
    public final androidx.lifecycle.l_2<ZsdPeopleCountBean> peopleCount;
    @NotNull
    public final androidx.lifecycle.l_2 peopleCountObservable;

    public final void fetchAiData(@NotNull final String id) {
        try {
            final BaseModel model = (KnowledgeAnalysisModel) this.model;
            final ob.x_2.a_2 requestBuilder = new ob.x_2.a_2();
            final ArrayList<String> names = new ArrayList<>();
            final ArrayList<String> values = new ArrayList<>();
            System.out.println((Object) "HttpUtil.Builder \u521d\u59cb\u53161\u6b21");
            final String url = "http://knowledge.service.example/api/repository/v2/anon/doufa/get/" + id;
            requestBuilder.e(url);
            final ob.v_2 client = ApiClient.client;
            if (client == null) {
                throw new Exception("the HttpClient is not init");
            }
            // empty form body
            requestBuilder.c("POST", new ob.p_2(names, values));
            model.request("get_ai_data", ob.w_2.c(client, requestBuilder.a(), false), AiAnswerDetailsBean.class);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onSuccess(@Nullable final String tag, @Nullable final Object data) {
        if (tag != null) {
            switch (tag.hashCode()) {
                case -1992558579:
                    if (tag.equals("get_radar_chart_data")) {

                                if (data == null) {
                                    onRequestError("get_radar_chart_data", "", null);
                                } else {
                                    this.radarChart.l(
                                            (RadarChartDataBean) data);
                                }

                    }
                    break;
                case -1976053326:
                    if (tag.equals("")) {
                        peopleCount.l(
                                (ZsdPeopleCountBean) data);
                    }
                    break;
                case -933071496:
                    if (tag.equals("get_ai_data")) {
                        if (data == null) {
                            onRequestError("get_ai_data", "", null);
                        } else {
                            this.aiAnswer.l(
                                    (AiAnswerDetailsBean) data);
                        }
                    }
            }
        }
    }

    @Override
    public final void onError(@Nullable final String tag, @Nullable final String type,
                              @Nullable final String message) {


    }

    @Override
    @NotNull
    public final BaseModel createModel() {
        return new KnowledgeAnalysisModel();
    }

    public KnowledgeAnalysisViewModel(@NotNull final Application application) {
        super(application);
        this.aiAnswerObservable = aiAnswer;
        this.radarChart = new androidx.lifecycle.l_2<>();
        this.radarChartObservable = radarChart;
        this.peopleCount = new androidx.lifecycle.l_2<>();
        this.peopleCountObservable = peopleCount;

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
