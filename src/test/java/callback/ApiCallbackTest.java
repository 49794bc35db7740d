/*
 * Checks that ApiCallback sends each kind of answer from a local test server to its matching
 * handler, with onAfter following each one. setUp starts the server and registers a probe handler
 * that refuses a request without a user with code 1000 and otherwise greets the user by name.
 * call() enqueues one request, records every callback as a string, and blocks until "after"
 * arrives. The single test then changes the server step by step: logged out, logged in, a handler
 * that throws, and the server stopped.
 */
package callback;

import static org.junit.Assert.assertEquals;

import com.qianfanyun.base.entity.BaseEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import http.HttpClientManager;
import retrofit2.Call;
import retrofit2.http.GET;
import testutil.TestServer;

@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest {

    interface Probe {
        @GET("probe")
        Call<BaseEntity<String>> probe();
    }

    private ApiServer server;
    /**
     * Callbacks in arrival order; call() clears it first so each assertion sees one request's
     * callbacks only.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        server.on("probe", request -> {
            // The ApiError is expected to reach onOtherRet as ret 1000, with its message as the
            // entity text.
            if (request.user == null) {
                throw new ApiServer.ApiError(1000, "请先登录");
            }
            return "hello " + request.user.username;
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void call() {
        heard.clear();
        HttpClientManager.getInstance().create(Probe.class).probe().enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                heard.add("suc " + entity.getData());
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                heard.add("ret " + ret + " " + entity.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                heard.add("fail " + httpCode);
            }

            @Override
            public void onAfter() {
                heard.add("after");
            }
        });
        // enqueue returns before the answer arrives, so this wait is what lets the assertions
        // right after call() see the callbacks.
        TestServer.await(() -> heard.contains("after"));
    }

    @Test
    public void dispatchesEachKindOfAnswerThenOnAfter() {
        call();
        assertEquals(List.of("ret 1000 请先登录", "after"), heard);

        TestServer.login(server, "ann", "pw");
        call();
        assertEquals(List.of("suc hello ann", "after"), heard);

        // A plain exception from a handler is expected to arrive as HTTP 500 in onFail, not as a
        // ret code.
        server.on("probe", request -> {
            throw new IllegalStateException("boom");
        });
        call();
        assertEquals(List.of("fail 500", "after"), heard);

        // With the server stopped no HTTP answer exists, so onFail gets code 0.
        server.stop();
        call();
        assertEquals(List.of("fail 0", "after"), heard);
    }
}
