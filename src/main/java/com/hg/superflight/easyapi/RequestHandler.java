/*
 * Turns raw OkHttp responses into the object type a request asks for, and turns failures into
 * EasyHttp exception types with toasts for the user. requestSucceed checks the requested type in a
 * fixed order: Response is returned untouched, a non-success status throws, a missing body yields
 * null, Bitmap decodes the stream, and String, JSONObject and JSONArray are built from the body
 * text. Any other type goes to a Gson instance that is created on first use and kept in a field.
 * requestFail returns HttpException instances unchanged and wraps timeouts, unknown hosts and
 * other errors in more specific exceptions.
 */
package com.hg.superflight.easyapi;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.TypeAdapters;
import com.hg.superflight.R;
import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.json.BooleanTypeAdapter;
import com.hg.superflight.json.DoubleTypeAdapter;
import com.hg.superflight.json.FloatTypeAdapter;
import com.hg.superflight.json.IntegerTypeAdapter;
import com.hg.superflight.json.ListTypeAdapter;
import com.hg.superflight.json.LongTypeAdapter;
import com.hg.superflight.json.StringTypeAdapter;
import com.hjq.http.EasyLog;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.CancelException;
import com.hjq.http.exception.DataException;
import com.hjq.http.exception.HttpException;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.exception.ServerException;
import com.hjq.http.exception.TimeoutException;
import com.hjq.http.exception.TokenException;
import com.hjq.toast.ToastUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 请求失败拦截
 */
public final class RequestHandler implements IRequestHandler {

    /**
     * Supplies the localized error strings and the connectivity service used in requestFail.
     */
    private final Application mApplication;

    public RequestHandler(Application application) {
        mApplication = application;
    }

    /**
     * The Response check runs before the status check, so a caller asking for Response also gets
     * error responses back. The body can be read only once, so the Bitmap branch consumes the
     * stream, and every later branch works on the single string read from it.
     */
    @Override
    public Object requestSucceed(LifecycleOwner lifecycle, Response response, Type type) throws Exception {
        if (Response.class.equals(type))
            return response;
        if (!response.isSuccessful()) {
            // When the current base URL equals either constant compared here, the toast shows the
            // full request URL and also logs it; for any other base URL only a generic busy
            // message is shown. The | on booleans evaluates both equals calls, with the same
            // result as ||.
            if (WapConstant.getUrl().equals(WapConstant.INNER_URL)|WapConstant.getUrl().equals(WapConstant.Backstage_URL)){
                ToastUtils.show("服务器找不到接口：" + response.request().url());
                Timber.e("服务器找不到接口：%s",response.request().url());
            }else{
                ToastUtils.show("服务器忙碌");
            }
            // The message joins the resource string with the status code and reason, so a 404 with
            // reason Not Found ends in "，responseCode：404，message：Not Found". The response is
            // attached to the exception.
            throw new ResponseException(mApplication.getString(R.string.http_response_error) +
                    "，responseCode：" + response.code() +
                    "，message：" + response.message(), response);
        }
        ResponseBody body = response.body();
        // A response without a body returns null for every requested type except Response,
        // including String.
        if (body == null)
            return null;
        // This branch reads raw bytes, so the body is never logged; decodeStream returns null when
        // the bytes are not an image.
        if (Bitmap.class.equals(type))
            return BitmapFactory.decodeStream(body.byteStream());
        String text = null;
        try {
            // ResponseBody.string reads the whole body and closes it, so it can run only once; a
            // read failure becomes a DataException.
            text = body.string();
        } catch (IOException e) {
            throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
        }
        // The body text is logged for every type that gets past the Bitmap branch, before any
        // conversion.
        EasyLog.json(text);
        if (String.class.equals(type))
            return text;
        // Malformed text becomes a DataException with the same data-parse message that the Gson
        // path uses.
        if (JSONObject.class.equals(type)) {
            try {
                return new JSONObject(text);
            } catch (JSONException e) {
                throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
            }
        }
        // Same handling as the JSONObject branch, but for a top-level array.
        if (JSONArray.class.equals(type)) {
            try {
                return new JSONArray(text);
            } catch (JSONException e) {
                throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
            }
        }
        try {
            // Gson is built on first use and reused afterwards. Its registered adapters take the
            // place of Gson's defaults for String, for the boolean, int, long, float and double
            // primitives and their boxed types, and for any List subtype.
            if (gson==null){
                gson = new GsonBuilder()
                        .registerTypeAdapterFactory(TypeAdapters.newFactory(String.class, new StringTypeAdapter ()))
                        .registerTypeAdapterFactory(TypeAdapters.newFactory(Boolean.TYPE, Boolean.class, new BooleanTypeAdapter ()))
                        .registerTypeAdapterFactory(TypeAdapters.newFactory(Integer.TYPE, Integer.class, new IntegerTypeAdapter ()))
                        .registerTypeAdapterFactory(TypeAdapters.newFactory(Long.TYPE, Long.class, new LongTypeAdapter ()))
                        .registerTypeAdapterFactory(TypeAdapters.newFactory(Float.TYPE, Float.class, new FloatTypeAdapter ()))
                        .registerTypeAdapterFactory(TypeAdapters.newFactory(Double.TYPE, Double.class, new DoubleTypeAdapter ()))
                        .registerTypeHierarchyAdapter(List.class, new ListTypeAdapter())
                        .create();
            }
            // Only JsonSyntaxException is turned into a DataException; any other exception from
            // fromJson propagates as it is.
            Object o = gson.fromJson(text, type);
            // After every successful Gson parse, the body text is logged again at error level
            // under this tag.
            Log.e("yn_request_handler", "text == " + text);
            return o;
        } catch (JsonSyntaxException e) {
            throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
        }

    }
    /**
     * Null until the first request that needs Gson; after that it is shared by every later
     * requestSucceed call on this handler.
     */
    private Gson  gson;

    /**
     * Returns the exception the caller should see. An HttpException, including a TokenException,
     * which is only logged, passes through unchanged; anything else is wrapped with the original
     * kept as its cause.
     */
    @Override
    public Exception requestFail(LifecycleOwner lifecycle, Exception e) {
        if (e instanceof HttpException) {
            if (e instanceof TokenException) {
                Timber.e("网络异常：%s",e.getMessage());
            }
        } else {
            // A socket timeout becomes a TimeoutException and shows a timeout toast.
            if (e instanceof SocketTimeoutException) {
                e = new TimeoutException(mApplication.getString(R.string.http_server_out_time), e);
                ToastUtils.show("服务器连接超时");
            } else if (e instanceof UnknownHostException) {
                // An unknown host is classified by the device's connection state: with a connected
                // active network the server is blamed, otherwise the user is asked to check the
                // network.
                ConnectivityManager manager = (ConnectivityManager) mApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    e = new ServerException(mApplication.getString(R.string.http_server_error), e);
                    ToastUtils.show("服务器连接失败");
                } else {
                    e = new NetworkException(mApplication.getString(R.string.http_network_error), e);
                    ToastUtils.show("请检查网络连接");
                }
            } else if (e instanceof IOException) {
                // SocketTimeoutException and UnknownHostException are IOException subclasses, so
                // they must be tested before this branch. Every other IOException becomes a
                // CancelException with an empty message and no toast.
                e = new CancelException("", e);
            } else {
                // Any other exception is wrapped in a plain HttpException that keeps its message.
                e = new HttpException(e.getMessage(), e);
            }
        }
        return e;
    }
}
