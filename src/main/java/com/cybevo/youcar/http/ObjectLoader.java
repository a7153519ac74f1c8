package com.cybevo.youcar.http;

import com.cybevo.youcar.http.api.ApiUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of MyLoader: requests run on the io scheduler and deliver on the main thread. An answer
 * with code 401 (login expired) goes to ApiUtils.isLogOut, which opens the code-login screen;
 * other codes are left to the callers.
 */
public class ObjectLoader {

    private static final Gson GSON = new Gson();

    protected <T> Observable<T> observe(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ObjectLoader::checkLogOut);
    }

    private static void checkLogOut(Object answer) {
        JsonElement tree = answer instanceof JsonElement ? (JsonElement) answer : GSON.toJsonTree(answer);
        if (tree.isJsonObject()) {
            JsonElement code = tree.getAsJsonObject().get("code");
            if (code != null && code.isJsonPrimitive() && "401".equals(code.getAsString())) {
                ApiUtils.isLogOut(tree.getAsJsonObject());
            }
        }
    }
}
