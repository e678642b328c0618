/*
 * Feeds a knowledge analysis screen with AI data, radar chart data and people counts, each in its
 * own LiveData with an alias set in the constructor. fetchAiData builds an OkHttp call itself and
 * gives it to the model under get_ai_data. onSuccess routes by tag and sends a null AI or radar
 * answer to onError, which does nothing here. No method here starts the radar or people-count
 * requests.
 */
package app.viewmodel;

import android.app.Application;

import app.api.KnowledgeAnalysisModel;
import app.base.BaseViewModel;
import app.net.ApiClient;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.AiAnswerDetailsBean;
import com.example.pklibrary.bean.RadarChartDataBean;
import com.example.pklibrary.bean.ZsdPeopleCountBean;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KnowledgeAnalysisViewModel extends BaseViewModel {
    @NotNull
    public final androidx.lifecycle.MutableLiveData<AiAnswerDetailsBean> aiAnswer = new androidx.lifecycle.MutableLiveData<>();

    @NotNull
    public final androidx.lifecycle.MutableLiveData aiAnswerObservable;

    @NotNull
    public final androidx.lifecycle.MutableLiveData<RadarChartDataBean> radarChart;
    @NotNull
    public final androidx.lifecycle.MutableLiveData radarChartObservable;

    @NotNull
    public final androidx.lifecycle.MutableLiveData<ZsdPeopleCountBean> peopleCount;
    @NotNull
    public final androidx.lifecycle.MutableLiveData peopleCountObservable;

    /**
     * Builds the request by hand. The id ends the path as given, so id 42 gives a path ending in
     * /get/42. The POST carries an empty form body because OkHttp rejects POST without one.
     */
    public final void fetchAiData(@NotNull final String id) {
        try {
            final BaseModel model = (KnowledgeAnalysisModel) this.model;
            final Request.Builder requestBuilder = new Request.Builder();
            System.out.println((Object) "HttpUtil.Builder \u521d\u59cb\u53161\u6b21");
            final String url = "http://knowledge.service.example/api/repository/v2/anon/doufa/get/" + id;
            requestBuilder.url(url);
            // Uses the shared client held by ApiClient; if it is unset, an Exception is thrown
            // before any call is made.
            final OkHttpClient client = ApiClient.client;
            if (client == null) {
                throw new Exception("the HttpClient is not init");
            }
            // empty form body
            requestBuilder.method("POST", new FormBody.Builder().build());
            model.enqueueRequest("get_ai_data", client.newCall(requestBuilder.build()), AiAnswerDetailsBean.class);
        } catch (Throwable thrown) {
            // The Throwable leaves as itself, checked or not, although the method declares no
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onSuccess(@Nullable final String tag, @Nullable final Object data) {
        if (tag != null) {
            // The hash picks a case and equals confirms it, since different strings can share a
            // hash; unlisted tags are ignored.
            switch (tag.hashCode()) {
                case -1992558579:
                    if (tag.equals("get_radar_chart_data")) {

                                // A null answer goes to onError, which has no body here, so
                                // observers of radarChart get no update at all.
                                if (data == null) {
                                    onError("get_radar_chart_data", "", null);
                                } else {
                                    this.radarChart.postValue(
                                            (RadarChartDataBean) data);
                                }

                    }
                    break;
                case -1976053326:
                    if (tag.equals("getZsdPcData")) {
                        peopleCount.postValue(
                                (ZsdPeopleCountBean) data);
                    }
                    break;
                case -933071496:
                    if (tag.equals("get_ai_data")) {
                        if (data == null) {
                            onError("get_ai_data", "", null);
                        } else {
                            this.aiAnswer.postValue(
                                    (AiAnswerDetailsBean) data);
                        }
                    }
            }
        }
    }

    /**
     * Every failure, including null answers forwarded from onSuccess, is dropped without calling
     * the superclass.
     */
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
        this.radarChart = new androidx.lifecycle.MutableLiveData<>();
        this.radarChartObservable = radarChart;
        this.peopleCount = new androidx.lifecycle.MutableLiveData<>();
        this.peopleCountObservable = peopleCount;

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the unchecked cast lets the Throwable be thrown as itself. The
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
