/*
 * Drives DefaultResponseHandler with raw response bodies and checks what reaches an RxJava
 * observer. The cases cover parsed object and array payloads, the server message on failure, an
 * error on bad input, and a plain string kept as data. Each case builds a handler subclass that
 * overrides the parseJson variant for its payload shape.
 */
package cn.com.dalbeno.commonlib.net;

import static org.junit.Assert.assertEquals;

import cn.com.dalbeno.commonlib.net.handler.DefaultResponseHandler;
import cn.com.dalbeno.commonlib.net.response.RxJavaOnResponseResult;
import cn.com.dalbeno.commonlib.net.response.entity.RespNone;
import cn.com.dalbeno.ruiniu.net.response.RespUserLogin;
import cn.com.dalbeno.ruiniu.net.response.account.OperateBalance;
import cn.com.dalbeno.ruiniu.net.response.orderlist.RespOrderList;

import com.google.gson.JsonArray;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.util.function.Function;

import org.json.JSONObject;
import org.junit.Test;

/** The envelope rules DefaultResponseHandler applies to every answer the jobs read. */
public class ResponseEnvelopeTest {

    /** Feeds the body to a handler built by the factory, as NetManager does, and returns what the presenter would get. */
    private static <T> TestObserver<T> answer(String body, Function<RxJavaOnResponseResult<T>, DefaultResponseHandler<T>> factory) {
        // The handler runs inside the observable's subscribe callback, and test() subscribes at
        // once. The body is therefore handled before answer returns, and the TestObserver already
        // holds the value or the error.
        return Observable.<T>create(e -> factory.apply(new RxJavaOnResponseResult<>(e)).onResponse(body)).test();
    }

    private static DefaultResponseHandler<RespUserLogin> login(RxJavaOnResponseResult<RespUserLogin> r) {
        return new DefaultResponseHandler<RespUserLogin>(r) {
            @Override
            public RespUserLogin parseJson(JSONObject data) {
                return new RespUserLogin().parseFromResp(data);
            }
        };
    }

    @Test
    public void objectPayloadAndFailureMessage() {
        // The data object of a success envelope is parsed, and isContract arrives as a number that
        // is read as an int.
        RespUserLogin user = answer("{\"success\":true,\"code\":\"000000\",\"data\":{\"collectorId\":\"c9\",\"isContract\":3}}",
                ResponseEnvelopeTest::login).values().get(0);
        assertEquals("c9", user.collectorId);
        assertEquals(3, user.isContract);

        // When success is false, the error carries the msg field as its message.
        answer("{\"success\":false,\"code\":\"999999\",\"msg\":\"手机号或密码错误\"}", ResponseEnvelopeTest::login)
                .assertError(e -> "手机号或密码错误".equals(e.getMessage()));
        // A body that is not JSON fails with ResponseException.
        answer("not json", ResponseEnvelopeTest::login).assertError(RxJavaOnResponseResult.ResponseException.class);
    }

    @Test
    public void arrayPayloads() {
        Function<RxJavaOnResponseResult<RespOrderList>, DefaultResponseHandler<RespOrderList>> list =
                r -> new DefaultResponseHandler<RespOrderList>(r) {
                    // This override takes a Gson JsonArray, unlike the JSONObject variants, so
                    // array data is handed over whole.
                    @Override
                    public RespOrderList parseJson(JsonArray data) {
                        return new RespOrderList().parseFromResp(data);
                    }
                };
        RespOrderList orders = answer("{\"success\":true,\"data\":[{\"orderId\":\"1\"},{\"orderId\":\"2\"}]}", list).values().get(0);
        // Index 1 checks that the order of entries is kept.
        assertEquals("2", orders.data.get(1).orderId);
        // an entity that fails to parse (null) goes to the failure path, never onNext(null)
        answer("{\"success\":true,\"data\":[1]}", list).assertError(RxJavaOnResponseResult.ResponseException.class);

        // an object endpoint answered with a one-element array reads that element
        OperateBalance balance = answer("{\"success\":true,\"data\":[{\"account\":\"938.00\"}]}",
                (RxJavaOnResponseResult<OperateBalance> r) -> new DefaultResponseHandler<OperateBalance>(r) {
                    @Override
                    public OperateBalance parseJson(JSONObject data) {
                        return new OperateBalance().parseFromResp(data);
                    }
                }).values().get(0);
        assertEquals("938.00", balance.account);
    }

    @Test
    public void messageInData() {
        // A plain string in data still yields a RespNone whose data is that string.
        RespNone none = answer("{\"success\":true,\"code\":\"000000\",\"data\":\"已开始接单\"}",
                (RxJavaOnResponseResult<RespNone> r) -> new DefaultResponseHandler<RespNone>(r) {
                    @Override
                    public RespNone parseJson(JSONObject data) {
                        return new RespNone().parseFromResp(data);
                    }
                }).values().get(0);
        assertEquals("已开始接单", none.data);
    }
}
