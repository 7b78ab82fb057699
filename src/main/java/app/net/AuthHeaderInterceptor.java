/*
 * OkHttp interceptor that copies each outgoing request, adds a fixed Authorization header and a
 * JSON content-type header, and passes the copy down the chain.
 */
package app.net;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request.Builder builder = chain.request().newBuilder();
        builder.addHeader("Authorization", "com.example.postermaker");
        builder.addHeader("content-type", "application/json");
        return chain.proceed(builder.build());
    }
}
