/*
 * Checks how BaseModel turns a server's JSON envelope into callbacks: code "1" hands the data to
 * onSuccess, while another code, an empty body or malformed JSON reach onError with a code and
 * message. Each test answers one request from a MockWebServer; the callback records the outcome in
 * fields and counts down a latch that answer waits on. The last case instead goes through a view
 * model and checks its error LiveData.
 */
package com.example.pklibrary.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.viewmodel.QuestionRecordViewModel;
import callback.ErrorCallback;
import com.example.pklibrary.TestSupport;
import com.example.pklibrary.bean.BaseErrorBean;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** BaseModel's envelope rules, which every request of the app rests on. */
@RunWith(RobolectricTestRunner.class)
public class BaseModelTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * A count of one, so the first callback releases the waiting test.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    private String result;
    private Object data;

    private final BaseModel model = new BaseModel() { };

    {
        // Set in an instance initializer, so each test instance's model reports into that
        // instance's own fields.
        model.callback = new ErrorCallback() {
            @Override
            public void onSuccess(String tag, Object value) {
                result = "success " + tag;
                data = value;
                done.countDown();
            }

            @Override
            public void onError(String tag, String code, String message) {
                // Code and message are joined with spaces, so a null code appears as "null".
                result = "error " + tag + " " + code + " " + message;
                done.countDown();
            }
        };
    }

    @After
    public void stop() throws Exception {
        // Each test starts its own server, which is shut down after it.
        server.shutdown();
    }

    private String answer(String body, boolean list) throws Exception {
        server.enqueue(new MockResponse().setBody(body));
        // The answer is queued before the server starts, so the first request gets it.
        server.start();
        okhttp3.Call call = new OkHttpClient().newCall(new Request.Builder().url(server.url("/x")).build());
        if (list) model.enqueueListRequest("t", call, String.class);
        else model.enqueueRequest("t", call, String.class);
        // Waits at most 10 s; on timeout result stays null and the test's assertion fails.
        done.await(10, TimeUnit.SECONDS);
        return result;
    }

    @Test
    public void codeOneIsSuccessWithTheData() throws Exception {
        assertEquals("success t", answer("{\"code\":\"1\",\"message\":\"ok\",\"data\":\"abc\"}", false));
        assertEquals("abc", data);
    }

    @Test
    public void aListAnswerGivesTheList() throws Exception {
        assertEquals("success t", answer("{\"code\":\"1\",\"data\":[\"a\",\"b\"]}", true));
        assertEquals(List.of("a", "b"), data);
    }

    @Test
    public void anotherCodeReachesOnErrorWithTheServersMessage() throws Exception {
        assertEquals("error t 0 密码错误", answer("{\"code\":\"0\",\"message\":\"密码错误\"}", false));
        // onError does not set data, so it stays null.
        assertNull(data);
    }

    @Test
    public void anEmptyBodyIsAServerError() throws Exception {
        // An empty body gives a null code and a fixed message.
        assertEquals("error t null 服务器开小差啦，请稍候再试", answer("", false));
    }

    @Test
    public void aFailedRequestReachesTheViewModelsErrorLiveData() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":\"102\",\"message\":\"登录已过期\"}"));
        server.start();
        QuestionRecordViewModel viewModel = new QuestionRecordViewModel(RuntimeEnvironment.getApplication());
        viewModel.model.enqueueRequest("getErrorContentList",
                new OkHttpClient().newCall(new Request.Builder().url(server.url("/x")).build()), String.class);
        // The answer lands on an OkHttp thread, so the main looper is idled until the error
        // LiveData is set.
        TestSupport.waitUntil(() -> viewModel.errorLiveData.getValue() != null);
        // The error is compared by BaseErrorBean's equals with the request's tag, the server's
        // code and its message.
        assertEquals(new BaseErrorBean("getErrorContentList", "102", "登录已过期"), viewModel.errorLiveData.getValue());
    }

    @Test
    public void badJsonIsADataError() throws Exception {
        // A body that is not JSON gives a null code and a fixed message.
        assertEquals("error t null 数据错误", answer("{not json", false));
    }
}
