// Stand-in for EasyHttp's (com.hjq.http, not served here) request base, over OkHttp. The request's
// parameters are the fields its IRequestApi object declares (field name = key; static and
// transient fields left out, null values not sent). The host is the api's own when it implements
// IRequestHost, else the configured server's. Headers are EasyConfig's plus what the
// interceptor puts. The call runs on OkHttp's threads; the reply goes through the configured
// IRequestHandler with the callback's type argument, and the callback runs on the main thread.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestHost;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseRequest<T extends BaseRequest<?>> {

    private final LifecycleOwner mLifecycle;
    private IRequestApi mApi;

    BaseRequest(LifecycleOwner lifecycle) {
        mLifecycle = lifecycle;
    }

    /** The HTTP method, as the interceptor sees it. */
    protected abstract String getMethod();

    /** Builds the OkHttp request from the url, the headers and the api's parameters. */
    protected abstract Request createRequest(String url, Headers headers, Map<String, Object> params);

    public T api(IRequestApi api) {
        mApi = api;
        return (T) this;
    }

    public T request(OnHttpListener listener) {
        EasyConfig config = EasyConfig.getInstance();
        String host = mApi instanceof IRequestHost ? ((IRequestHost) mApi).getHost() : config.getServer().getHost();
        String url = join(host, mApi.getApi());
        Map<String, Object> params = fields(mApi);
        Map<String, String> headers = new LinkedHashMap<>(config.getHeaders());
        if (config.getInterceptor() != null) {
            config.getInterceptor().intercept(url, getMethod(), params, headers);
        }
        Headers.Builder builder = new Headers.Builder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // A header without a value (e.g. no token before login) is not sent.
            if (header.getValue() != null) {
                builder.add(header.getKey(), header.getValue());
            }
        }
        Call call = config.getClient().newCall(createRequest(url, builder.build(), params));
        Type type = resultType(listener);
        IRequestHandler handler = config.getHandler();
        dispatch(config, mLifecycle, () -> listener.onStart(call));
        call.enqueue(new Callback() {

            private int mRetries = config.getRetryCount();

            @Override
            public void onFailure(Call failed, IOException e) {
                if (mRetries > 0 && !failed.isCanceled()) {
                    mRetries--;
                    failed.clone().enqueue(this);
                    return;
                }
                fail(e);
            }

            @Override
            public void onResponse(Call answered, Response response) {
                Object result;
                try {
                    result = handler.requestSucceed(mLifecycle, response, type);
                } catch (Exception e) {
                    response.close();
                    fail(e);
                    return;
                }
                if (result != response) {
                    response.close();
                }
                dispatch(config, mLifecycle, () -> {
                    listener.onSucceed(result);
                    listener.onEnd(call);
                });
            }

            private void fail(Exception e) {
                Exception error = handler.requestFail(mLifecycle, e);
                dispatch(config, mLifecycle, () -> {
                    listener.onFail(error);
                    listener.onEnd(call);
                });
            }
        });
        return (T) this;
    }

    /**
     * Runs the event on the main thread, unless the owner has been destroyed by then, or the
     * configuration the request was sent with is no longer the installed one (a new app started).
     */
    static void dispatch(EasyConfig config, LifecycleOwner lifecycle, Runnable event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (EasyConfig.getInstance() == config
                    && (lifecycle == null || lifecycle.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED)) {
                event.run();
            }
        });
    }

    /**
     * Host and path joined by exactly one slash.
     */
    static String join(String host, String path) {
        boolean slashEnd = host.endsWith("/");
        boolean slashStart = path.startsWith("/");
        if (slashEnd && slashStart) {
            return host + path.substring(1);
        }
        return slashEnd || slashStart ? host + path : host + "/" + path;
    }

    private static Map<String, Object> fields(Object api) {
        Map<String, Object> params = new LinkedHashMap<>();
        for (Class<?> c = api.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || params.containsKey(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(api);
                    if (value != null) {
                        params.put(field.getName(), value);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return params;
    }

    /**
     * The type argument the listener's class gives to HttpCallback (or OnHttpListener), e.g.
     * BeanPublic for new HttpCallback<BeanPublic>(this) {...}; Object when there is none.
     */
    private static Type resultType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == HttpCallback.class) {
                return concrete(((ParameterizedType) superType).getActualTypeArguments()[0]);
            }
            for (Type face : c.getGenericInterfaces()) {
                if (face instanceof ParameterizedType && ((ParameterizedType) face).getRawType() == OnHttpListener.class) {
                    return concrete(((ParameterizedType) face).getActualTypeArguments()[0]);
                }
            }
        }
        return Object.class;
    }

    private static Type concrete(Type type) {
        return type instanceof Class || type instanceof ParameterizedType ? type : Object.class;
    }
}
