/*
 * Feeds server envelopes, parsed by Gson into NetResult<String>, through RxHelper.result_data and
 * checks what each ret code becomes: the data for 10000, a LoginException for the session codes,
 * an ApiException carrying code and message for other codes, and an EmptyException when success
 * carries no data. Each resulting error then goes to RxHelper.handleDefError with a Screen that
 * records toasts, to check which messages reach the user and that login errors are posted on RxBus
 * instead. Transport failures are passed to handleDefError directly.
 */
package com.fendara.appcomm.base.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.fendara.appcomm.base.bean.NetResult;
import com.fendara.appcomm.base.view.IView;
import com.fendara.appcomm.exception.ApiException;
import com.fendara.appcomm.exception.EmptyException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.security.auth.login.LoginException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * RxHelper.result_data turns the server envelope into data or an error; handleDefError turns the
 * error into what the user sees.
 */
@RunWith(RobolectricTestRunner.class)
public class RxHelperTest {

    /** A server answer as Gson reads it off the wire. */
    private static NetResult<String> answer(String json) {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
        // NetResult<String> with data read as a String. A JSON without "data" gives the case the
        // empty-data test checks.
        return new Gson().fromJson(json, new TypeToken<NetResult<String>>() {}.getType());
    }

    /**
     * Wraps one parsed answer in a single-item Observable, applies the transformer and subscribes
     * a TestObserver. The tests inspect that observer as soon as this returns.
     */
    private static TestObserver<String> run(String json) {
        return Observable.just(answer(json)).compose(RxHelper.<String>result_data()).test();
    }

    /** The screen's toasts. */
    private static class Screen implements IView {
        /**
         * Collects each string passed to showToast(String), in call order. The int overload
         * records nothing, so only string toasts are checked.
         */
        final List<String> toasts = new ArrayList<>();

        @Override public void showToast(String msg) { toasts.add(msg); }
        @Override public void showToast(int strId) { }
        @Override public void onLoadStart() { }
        @Override public void onLoadFinish() { }
        @Override public void finish() { }
        @Override public FragmentActivity getActivity() { return null; }
        @Override public Context getContext() { return null; }
        @Override public void startActivityForResult(Intent intent, int requestCode) { }
        @Override public void showDialog(DialogFragment fragment) { }
        @Override public Bundle getTransitionBundle() { return null; }
        @NonNull @Override public Lifecycle getLifecycle() { return null; }
    }

    @Test
    public void code10000PassesTheDataOn() {
        run("{\"ret\":10000,\"msg\":\"ok\",\"data\":\"room 7\"}")
                .assertNoErrors().assertValue("room 7").assertComplete();
    }

    @Test
    public void sessionCodesBecomeALoginExceptionPostedOnTheBus() {
        // The four ret codes that end the session, all sent with the same message, so the loop
        // checks that they are handled alike.
        for (int code : new int[]{10017, 10024, 10025, 10026}) {
            TestObserver<String> result = run("{\"ret\":" + code + ",\"msg\":\"请重新登录\"}");
            result.assertNoValues().assertError(LoginException.class);
            Throwable error = result.errors().get(0);

            // The bus observer is subscribed before handleDefError is called, so the post made
            // there is the value it records.
            TestObserver<LoginException> bus = RxBus.getInstance().toObservable(LoginException.class).test();
            Screen screen = new Screen();
            RxHelper.handleDefError(error, screen);

            // The bus carries the very LoginException the stream failed with, and the user gets no
            // toast for it.
            bus.assertValue((LoginException) error);
            assertEquals("请重新登录", bus.values().get(0).getMessage());
            assertTrue(screen.toasts.isEmpty());
            // Drops this pass's subscriber, so the bus does not keep one observer per code.
            bus.dispose();
        }
    }

    @Test
    public void anotherCodeBecomesAnApiExceptionShowingTheServerMessage() {
        TestObserver<String> result = run("{\"ret\":10031,\"msg\":\"余额不足\",\"data\":\"x\"}");
        result.assertNoValues().assertError(ApiException.class);
        ApiException error = (ApiException) result.errors().get(0);
        // The ApiException keeps the ret code and the server msg. The "data" field is present but
        // never emitted.
        assertEquals(10031, error.getCode());
        assertEquals("余额不足", error.getMessage());

        Screen screen = new Screen();
        RxHelper.handleDefError(error, screen);
        // The server message itself is the only toast.
        assertEquals(java.util.Collections.singletonList("余额不足"), screen.toasts);
    }

    @Test
    public void successWithoutDataBecomesAnEmptyExceptionThatShowsNothing() {
        TestObserver<String> result = run("{\"ret\":10000,\"msg\":\"ok\"}");
        // Success without data fails the stream instead of completing it empty, and handleDefError
        // shows nothing for it.
        result.assertNoValues().assertError(EmptyException.class);

        Screen screen = new Screen();
        RxHelper.handleDefError(result.errors().get(0), screen);
        assertTrue(screen.toasts.isEmpty());
    }

    @Test
    public void transportErrorsGetTheirMessages() {
        Screen screen = new Screen();
        RxHelper.handleDefError(new UnknownHostException("api.service.example"), screen);
        RxHelper.handleDefError(new SocketTimeoutException("timeout"), screen);
        HttpException http = new HttpException(Response.error(502,
                ResponseBody.create(MediaType.parse("text/plain"), "bad gateway")));
        RxHelper.handleDefError(http, screen);

        assertEquals("网络连接异常", screen.toasts.get(0));
        assertEquals("网络超时", screen.toasts.get(1));
        // The HTTP text is the fixed prefix followed by the exception's message, which Retrofit
        // builds as "HTTP " + code + " " + message; here the message is 502 with
        // Response.error()'s own message.
        assertEquals("网络响应异常HTTP 502 Response.error()", screen.toasts.get(2));
    }
}
