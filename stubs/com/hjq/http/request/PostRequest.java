// Stand-in for EasyHttp's (com.hjq.http, not served here) PostRequest: the api's parameters go
// in a urlencoded form, or in a multipart form when a field holds a File or a list of Files
// (each file a part under the field's name).
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.net.URLConnection;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(LifecycleOwner lifecycle) {
        super(lifecycle);
    }

    @Override
    protected String getMethod() {
        return "POST";
    }

    /**
     * This stub only ever builds a urlencoded or multipart form. EasyHttp can also send the
     * parameters as a JSON body, and this stub has no way to do that.
     */
    @Override
    protected Request createRequest(String url, Headers headers, Map<String, Object> params) {
        RequestBody body;
        if (hasFile(params)) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> param : params.entrySet()) {
                Object value = param.getValue();
                for (Object item : value instanceof Collection ? (Collection<?>) value : Collections.singleton(value)) {
                    if (item instanceof File) {
                        File file = (File) item;
                        String type = URLConnection.guessContentTypeFromName(file.getName());
                        builder.addFormDataPart(param.getKey(), file.getName(), RequestBody.create(
                                MediaType.parse(type != null ? type : "application/octet-stream"), file));
                    } else {
                        builder.addFormDataPart(param.getKey(), String.valueOf(item));
                    }
                }
            }
            body = builder.build();
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                builder.add(param.getKey(), String.valueOf(param.getValue()));
            }
            body = builder.build();
        }
        return new Request.Builder().url(url).headers(headers).post(body).build();
    }

    private static boolean hasFile(Map<String, Object> params) {
        for (Object value : params.values()) {
            if (value instanceof File) {
                return true;
            }
            if (value instanceof Collection) {
                for (Object item : (Collection<?>) value) {
                    if (item instanceof File) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
