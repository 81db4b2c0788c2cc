/*
 * Base for the server calls in this package. A subclass builds and sends its request in execute,
 * and the shared httpRequestCallback parses the reply into getClassT and then dispatches to
 * onResponse or onError. Calls chain through next: after a successful response the next call runs,
 * which is how a token request resumes the call that needed it. The token and its expiry live in
 * SettingStore, shared by all calls. checkToken must pass before a request is sent, and an
 * expired-token or device-mismatch reply triggers at most one token refresh and retry per call
 * instance.
 */
package com.welrarex.middleware.http.call;

import android.os.Looper;
import android.text.TextUtils;

import com.welrarex.middleware.RequestType;
import com.welrarex.middleware.bean.OsBaseResult;
import com.welrarex.middleware.log.LogcatManager;
import com.welrarex.middleware.http.Callback2;
import com.welrarex.middleware.http.HttpClient;
import com.welrarex.middleware.http.TaskResult;
import com.welrarex.middleware.config.SettingStore;
import com.welrarex.middleware.utils.JsonUtil;
import com.welrarex.middleware.utils.ThreadPoolExecutorUtils;

import java.util.Map;

import okhttp3.RequestBody;

public abstract class HttpCall<Result extends OsBaseResult, Callback> {

    protected Callback callback;

    /**
     * Call to run after this one succeeds. TokenCall sets it to the waiting call, and
     * RecognizeRecordCall uses it to keep the chain going when it has nothing to send.
     */
    protected HttpCall<?, ?> next;

    protected boolean print = true;
    /**
     * Allows one token refresh and retry on a token-expired or device-mismatch reply. It is
     * cleared once used, and TokenCall turns it off from the start so a token request never spawns
     * another.
     */
    protected boolean tryToken = true;

    public HttpCall<?, ?> setNext(HttpCall<?, ?> next) {
        this.next = next;
        return this;
    }

    public void setHttpCallback(Callback callback) {
        this.callback = callback;
    }

    public final String getToken() {
        return SettingStore.getString("TOKEN");
    }

    /**
     * The stale token is removed first, so an expired token also fails the empty check. On
     * failure, a TokenCall with this as next is started and false is returned. Once the new token
     * is stored, handleResponse runs next, which calls execute here again.
     */
    public boolean checkToken() {
        boolean checkFail = System.currentTimeMillis() > SettingStore.getLong("TOKEN_TIME");
        if (checkFail) {
            SettingStore.remove("TOKEN");
        }
        checkFail = checkFail || TextUtils.isEmpty(getToken());
        if (checkFail) {
            TokenCall tokenCall = new TokenCall();
            tokenCall.setNext(this);
            tokenCall.execute();
        }
        return !checkFail;
    }

    public abstract Class<Result> getClassT();

    public abstract void execute();

    public abstract void onResponse(Result result);

    public abstract void onError(ErrorType type);

    /**
     * 隐藏日志文本中的 token 值
     */
    private static String maskToken(String text) {
        if (text == null) {
            return null;
        }
        // Keeps the key and separator and hides the value up to the next &, quote, whitespace,
        // comma or brace. For example, ?token=ab12&x=1 becomes ?token=***&x=1, and "token":"ab12"
        // becomes "token":"***".
        return text.replaceAll("(token\"?\\s*[=:]\\s*\"?)[^&\"\\s,}]+", "$1***");
    }

    protected final Callback2<String> httpRequestCallback = new Callback2<String>() {
        private void executeNext() {
            next.execute();
        }

        @Override
        public void execute(String url, RequestType action, TaskResult taskResult) {
            // This is the logged failure path: it is reported as Network without parsing any body.
            onError(ErrorType.Network);
            LogcatManager.printLogcat("%s Failure url=%s, action=%s", HttpCall.this.getClass().getSimpleName(), maskToken(url), action);
        }

        void handleResponse(String responseBody, RequestType requestType) {
            String logged = maskToken(responseBody);
            LogcatManager.printLogcat(
                    "%s %s, action=%s",
                    HttpCall.this.getClass().getSimpleName(), logged.length() > 100 ? logged.substring(0, 100) : logged, requestType);
            Result result = JsonUtil.fromJson(responseBody, getClassT());
            if (result == null) {
                onError(ErrorType.JsonSyntax);
            } else if (result.ok) {
                onResponse(result);
                if (next != null) {
                    // On the main thread, the next call is moved to the thread pool so its request
                    // setup does not run there; otherwise it runs inline on the current thread.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        ThreadPoolExecutorUtils.executeOnOther(this::executeNext);
                    } else {
                        next.execute();
                    }
                }
            } else if (tryToken && ("token过期".equals(result.msg) || TextUtils.indexOf(result.msg, "设备号不一致") >= 0)) {
                tryToken = false;
                TokenCall tokenCall = new TokenCall();
                tokenCall.setNext(HttpCall.this);
                tokenCall.execute();
            } else if (!TextUtils.isEmpty(result.msg) && result.msg.contains("类型不一致")) {
                onError(ErrorType.Inconsistent);
            } else {
                onError(ErrorType.NotOk);
            }
        }

        @Override
        public void execute(String response, RequestType action, Map map) {
            handleResponse(response, action);
        }
    };

    public final void post(String url, RequestBody body) {
        HttpClient.getInstance().post3(url, body, httpRequestCallback, null);
    }

    public enum ErrorType {
        JsonSyntax, NotOk, Network, Token, Inconsistent
    }
}
