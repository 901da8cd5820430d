/*
 * Opens PayOrderInfoActivity with a token and a vid in its intent and checks the recharge URL its
 * WebView loads. pay() calls the page's bunnys.pay directly, as the page's buttons do, with "2"
 * for Alipay and "1" for WeChat. Each accepted call creates a new entry in server.orders, and the
 * outcome is read from a new toast or a new WeChat SDK log line. A free lesson is refused by the
 * server before any order is created.
 */
package com.fennovo.bunnysabc;

import android.content.Intent;
import android.webkit.WebView;

import com.fennovo.bunnysabc.activity.PayOrderInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.List;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pay page, and its bunnys.pay calls by WeChat ("1") and Alipay ("2"). */
public class PayTest extends AppHost {

    private static PayOrderInfoActivity open(String token, String vid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOrderInfoActivity.class)
                .putExtra("token", token).putExtra("vid", vid);
        return Robolectric.buildActivity(PayOrderInfoActivity.class, intent).setup().get();
    }

    /** Calls the registered bunnys.pay as the page's button does, and waits for a toast or the WeChat SDK. */
    private static void pay(PayOrderInfoActivity activity, String payType) throws Exception {
        WebView page = activity.findViewById(R.id.wv_pay_view);
        // The JavaScript interface is fetched from the WebView shadow. pay is found by reflection
        // and made accessible because its class is the app's own.
        Object bunnys = shadowOf(page).getJavascriptInterface("bunnys");
        Method pay = bunnys.getClass().getMethod("pay", String.class, String.class);
        pay.setAccessible(true);
        // Both counts are taken before the call, so that waitUntil waits for a new toast or SDK
        // line and not an old one.
        int toasts = ShadowToast.shownToastCount();
        int sdkLogs = ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").size();
        // The first argument is "1", as both page buttons pass it; the second picks the payment
        // method.
        pay.invoke(bunnys, "1", payType);
        waitUntil(() -> ShadowToast.shownToastCount() > toasts
                || ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").size() > sdkLogs);
    }

    @Test
    public void pageLoadsThenWechatSendsTheRequestAndAlipayFails() throws Exception {
        String token = buyer();
        PayOrderInfoActivity activity = open(token, "9");
        WebView page = activity.findViewById(R.id.wv_pay_view);
        assertEquals(server.baseUrl() + "/page/recharge?token=" + token + "&vid=9", shadowOf(page).getLastLoadedUrl());

        // made is the index the next order will take in the server's list.
        int made = server.orders.size();
        pay(activity, "1");
        ApiServer.Order order = server.orders.get(made);
        assertEquals(9, order.vid);
        // /api/wxpay/sign records the order as "wx" before returning the signed fields.
        assertEquals("wx", order.payType);
        // The server's signed data reached WXAPI.sendReq; with no WeChat here the SDK refuses it.
        List<ShadowLog.LogItem> sdk = ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10");
        assertEquals("sendReq failed for wechat app signature check failed", sdk.get(sdk.size() - 1).msg);

        // Alipay also gets an order, from /api/app/sign, but the payment ends in 支付失败 and the page
        // stays open.
        pay(activity, "2");
        assertEquals("alipay", server.orders.get(made + 1).payType);
        assertEquals("支付失败", latestToast());
        assertFalse(activity.isFinishing());

        tap(activity.findViewById(R.id.iv_head_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedOrderShowsTheServerMessage() throws Exception {
        // vid 1 is free, so checkOrder refuses it before any order is created, and its message
        // becomes the toast for both methods.
        PayOrderInfoActivity activity = open(buyer(), "1");
        pay(activity, "1");
        assertEquals("免费课程无需购买", latestToast());
        pay(activity, "2");
        assertEquals("免费课程无需购买", latestToast());
        // Nothing is logged under the msp tag, so after the refusal the Alipay path went no
        // further.
        assertEquals(0, ShadowLog.getLogsForTag("msp").size());
    }
}
