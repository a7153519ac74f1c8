/*
 * Maps a request failure to a ResponeThrowable carrying a numeric code and a Chinese message. The
 * exception type decides the code: an HTTP status for HttpException, or one of four codes from
 * 1000 to 1003 for the other cases. Because the checks use instanceof, subclasses of these
 * exception types map the same way.
 */
package com.cybevo.youcar.http;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Turns a request error into a code and a short message for the user.
 */
public class ExceptionHandle {

    /**
     * These fall outside the HTTP status range of 100 to 599, so they can't be confused with an
     * HttpException code.
     */
    private static final int UNKNOWN = 1000;
    private static final int PARSE_ERROR = 1001;
    private static final int NETWORK_ERROR = 1002;
    private static final int TIMEOUT_ERROR = 1003;

    public static ResponeThrowable handleException(Throwable e) {
        if (e instanceof HttpException) {
            //code 为 HTTP 状态码
            return new ResponeThrowable(e, ((HttpException) e).code(), "网络错误");
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ResponeThrowable(e, PARSE_ERROR, "解析错误");
        } else if (e instanceof SocketTimeoutException) {
            return new ResponeThrowable(e, TIMEOUT_ERROR, "连接超时");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponeThrowable(e, NETWORK_ERROR, "连接失败");
        }
        // Anything not matched above, e.g. a NullPointerException, gives code 1000.
        return new ResponeThrowable(e, UNKNOWN, "未知错误");
    }

    public static class ResponeThrowable extends Exception {
        public int code;
        /**
         * Separate from Throwable.getMessage(), which returns the cause's toString because of
         * super(throwable); showErr reads this field instead.
         */
        public String message;

        public ResponeThrowable(Throwable throwable, int code, String message) {
            super(throwable);
            this.code = code;
            this.message = message;
        }
    }
}
