/*
 * Checks that a call through the app's ApiClient to the local stub server comes back through
 * AppSubscriber as data or as an error on the view. It also checks that each ResultMapper variant
 * lets through only its own success status and that a post on one event bus reaches a listener on
 * the other. Results are posted to the main looper, so the network tests poll and idle it until
 * enough view calls have arrived.
 */
package com.torlemex.daigou;

import android.os.Looper;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.api.ResultMapper;
import com.torlemex.daigou.common.data.http.AppSubscriber;
import com.torlemex.daigou.common.execption.ApiException;
import com.torlemex.daigou.common.structure.bus.AppEventBus;
import com.torlemex.daigou.common.structure.event.EventBus;
import com.torlemex.daigou.common.structure.mvp.MvpView;
import com.torlemex.daigou.models.remote.Money;
import com.torlemex.daigou.models.result.ResultBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.functions.Action1;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's own wiring: App's component, ApiClient over OkHttp to the stub server, AppSubscriber,
 * ResultMapper and the event buses.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreWiringTest {

    /** Records what AppSubscriber reports on its view. */
    static class RecordingView implements MvpView {
        /**
         * Kept in call order, and the tests compare its toString, so these labels must match the
         * expected strings exactly.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void showLoading() {
            calls.add("loading");
        }

        @Override
        public void hideLoading() {
            calls.add("hidden");
        }

        @Override
        public void showError(String msg) {
            calls.add("error:" + msg);
        }

        @Override
        public void showError(int code, String msg) {
            // There is no separator between "error" and the code, so code -1 is recorded as
            // "error-1:...".
            calls.add("error" + code + ":" + msg);
        }
    }

    private ApiClient api;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts from a reset server.
        StubServer.start(StubServer.DEFAULT_PORT).reset();
        api = App.getApp().getApplicationComponent().getApiService();
    }

    /** Waits for the io thread, idling the main looper that results are posted to. */
    static void await(List<?> calls, int size) throws InterruptedException {
        // Polls at most 500 times, 10 ms apart, so it gives up after about five seconds. It
        // returns without failing, and the assertEquals that follows then reports whatever did
        // arrive.
        for (int i = 0; i < 500 && calls.size() < size; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void answeredCallReachesItsSubscriberAsData() throws Exception {
        RecordingView view = new RecordingView();
        final List<Money[]> got = new ArrayList<>();
        api.loadMoneyList().subscribe(new AppSubscriber<Money[]>(view) {
            @Override
            public void next(Money[] data) {
                got.add(data);
            }
        });
        // Two view calls are expected, loading and hidden; the data itself arrives through next
        // instead.
        await(view.calls, 2);
        assertEquals("[loading, hidden]", view.calls.toString());
        assertEquals("CNY", got.get(0)[0].getAbbr());
    }

    @Test
    public void errorEnvelopeReachesItsSubscriberAsApiException() throws Exception {
        RecordingView view = new RecordingView();
        api.checkUpgrade(null).subscribe(new AppSubscriber<Object>(view) {
            @Override
            public void next(Object data) {
                view.calls.add("data");
            }
        });
        await(view.calls, 2);
        // With a null version number the call ends as an error, reported after hideLoading with
        // code -1 and the envelope's message.
        assertEquals("[loading, hidden, error-1:version_number missing]", view.calls.toString());
    }

    @Test
    public void mappersPassOnlyTheirStatuses() {
        final List<Object> seen = new ArrayList<>();
        Observer<Object> record = new Observer<Object>() {
            public void onCompleted() {
            }

            public void onError(Throwable e) {
                seen.add(((ApiException) e).getCode() + ":" + e.getMessage());
            }

            public void onNext(Object o) {
                seen.add(o);
            }
        };
        // Status "2" passes the lenient mapper as its data but fails the strict one with code -1.
        // The "-2" envelope keeps code -2, and the status-two mapper rejects "1".
        ResultMapper.unwrapResultLenient(envelope("2", "lenient")).subscribe(record);
        ResultMapper.unwrapResult(envelope("2", "strict")).subscribe(record);
        ResultMapper.unwrapResultCode(envelope("-2", "unregistered")).subscribe(record);
        ResultMapper.unwrapResultStatusTwo(envelope("1", "not two")).subscribe(record);
        assertEquals("[data, -1:strict, -2:unregistered, -1:not two]", seen.toString());
    }

    @Test
    public void eventPostedUnderOneBusReachesListenerOfAnother() {
        final List<String> got = new ArrayList<>();
        EventBus.getDefault().toObservable(String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                got.add(s);
            }
        });
        // Posted on AppEventBus and read on the event package's EventBus. No looper is idled
        // before the assert, so delivery must happen during post.
        AppEventBus.getInstance().post("set_message_number_success");
        assertEquals("[set_message_number_success]", got.toString());
    }

    /**
     * Parsed through Gson the way a server answer would be; data is always the string "data",
     * which is what the lenient case records.
     */
    private static ResultBean<Object> envelope(String status, String msg) {
        return new com.google.gson.Gson().fromJson(
                "{\"status\":\"" + status + "\",\"msg\":\"" + msg + "\",\"data\":\"data\"}", ResultBean.class);
    }
}
