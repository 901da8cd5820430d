package com.fennovo.bunnysabc;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennovo.bunnysabc.utils.SpUtils;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host for tests: Robolectric, with the stand-in API server started once on a free port
 * and the app pointed at it through its base-URL setting, before any app class reads it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    protected static ApiServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("bunnysabc.baseUrl", server.baseUrl());
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), 10 s at most. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met in 10 s");
    }

    /** Advances the main looper's clock, running what falls due (click delays, 1 s reloads). */
    protected static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Taps a view the way a finger does, then lets the posted click run. */
    protected static void tap(View view) {
        view.performClick();
        idle(10);
    }

    /** A vertical drag on the view from one y to another, as a finger pulls. */
    protected static void drag(View view, float fromY, float toY) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 3; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 3, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 80, MotionEvent.ACTION_UP, 50, toY, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The text of the latest toast, whichever of the app's toast views shows it. */
    protected static String latestToast() {
        View view = ShadowToast.getLatestToast().getView();
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        return ((TextView) view.findViewById(R.id.toast_content)).getText().toString();
    }

    /** Taps the view, waits for the toast it brings (local or after a server answer) and returns its text. */
    protected static String toastOf(View view) throws Exception {
        int shown = ShadowToast.shownToastCount();
        tap(view);
        waitUntil(() -> ShadowToast.shownToastCount() > shown);
        return latestToast();
    }

    /** The next activity the app started, checked to be of the given class. */
    protected static Intent nextStarted(Class<? extends Activity> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }

    /** Logs the user of this mobile in at the server and stores the token as the app does. */
    protected static String logIn(String mobile) throws Exception {
        post("/api/sendMessage", "phone=" + mobile + "&type=1");
        String body = post("/api/login", "phone=" + mobile + "&code=" + server.codes.get(mobile));
        String token = new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        SpUtils.putString(RuntimeEnvironment.getApplication(), "token", token);
        return token;
    }

    protected static String post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }

    /** Registers a new user, logs them in as logIn does and marks their orders of these lessons paid. */
    protected static String buyer(int... paidVids) throws Exception {
        String mobile = String.format("147%08d", new java.util.Random().nextInt(100000000));
        post("/api/testSendMessage", "phone=" + mobile + "&type=2");
        post("/api/register", "nick=b&mobile=" + mobile + "&birthday=2015-01-01&phoneCode=" + server.codes.get(mobile));
        String token = logIn(mobile);
        for (int vid : paidVids) {
            post("/api/wxpay/sign", "token=" + token + "&type=1&vid=" + vid);
        }
        synchronized (server) {
            for (ApiServer.Order order : server.orders) {
                order.paid |= mobile.equals(order.mobile);
            }
        }
        return token;
    }

    /** All texts shown in the view tree, in order. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
