/*
 * Drives BaseObserver directly: a JSON answer is parsed with Gson into a BaseModel and handed to
 * onNext, with no network or Rx chain. A recording BaseView and the observer's own onError and
 * onSuccess append to one shared list. Each test then compares the list's string form with the
 * exact callback sequence it expects, so an extra or reordered callback fails it.
 */
package com.privetec.ThreeRiverApp.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * How BaseObserver routes one server answer: "0000" to onSuccess, "1016" to tokenCode, other
 * statuses to onErrorCode + showError, and an answer without status to onError.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    /** Records every callback, in order, as "name:argument". */
    private final List<String> calls = new ArrayList<>();
    /**
     * The object onSuccess received, kept for an identity check.
     */
    private Object successAnswer;

    /**
     * showLoading and hideLoading are in no expected list, so a call to either during onNext would
     * fail every test.
     */
    private final BaseView view = new BaseView() {
        @Override
        public void showLoading() {
            calls.add("showLoading");
        }

        @Override
        public void hideLoading() {
            calls.add("hideLoading");
        }

        @Override
        public void showError(String msg) {
            calls.add("showError:" + msg);
        }

        @Override
        public void onErrorCode(BaseModel model) {
            calls.add("onErrorCode:" + model.getStatus());
        }

        @Override
        public void tokenCode(String msg) {
            calls.add("tokenCode:" + msg);
        }
    };

    /**
     * A fresh observer for each answer; the list and the field are per test, because JUnit creates
     * a new test instance for each test method.
     */
    private BaseModel deliver(String json) {
        BaseObserver<BaseModel> observer = new BaseObserver<BaseModel>(view) {
            @Override
            public void onError(String error) {
                calls.add("onError:" + error);
            }

            @Override
            public void onSuccess(BaseModel o) {
                successAnswer = o;
                calls.add("onSuccess");
            }
        };
        BaseModel model = new Gson().fromJson(json, BaseModel.class);
        // Only onNext is called; onSubscribe, onComplete and onError from the stream are never
        // invoked here.
        observer.onNext(model);
        return model;
    }

    @Test
    public void successGoesToOnSuccessWithTheWholeAnswer() {
        BaseModel answer = deliver("{\"status\":\"0000\",\"msg\":\"ok\",\"data\":{\"userId\":7}}");

        assertEquals("[onSuccess]", calls.toString());
        // assertSame proves onSuccess gets the very object that was parsed, not its data or a
        // copy.
        assertSame(answer, successAnswer);
    }

    @Test
    public void replacedLoginGoesToTokenCodeOnly() {
        deliver("{\"status\":\"1016\",\"msg\":\"logged in elsewhere\",\"data\":\"\"}");

        assertEquals("[tokenCode:logged in elsewhere]", calls.toString());
    }

    @Test
    public void failureWithEmptyDataGoesToOnErrorCodeThenShowError() {
        deliver("{\"status\":\"1001\",\"msg\":\"wrong password\",\"data\":\"\"}");

        assertEquals("[onErrorCode:1001, showError:wrong password]", calls.toString());
    }

    @Test
    public void answerWithoutStatusGoesToOnError() {
        deliver("{\"msg\":\"no status\"}");
        assertEquals(1, calls.size());
        // Gson leaves the status null; the test requires the error text to begin with the
        // NullPointerException class name, which is how a Throwable's toString begins.
        assertTrue(calls.get(0), calls.get(0).startsWith("onError:java.lang.NullPointerException"));
    }
}
