package com.zalreto.network;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okio.Buffer;

/**
 * OkHttp interceptor that logs each exchange through a {@link Logger}: every line goes to log, and
 * one summary line per exchange goes to track. How much is logged depends on the {@link Level}.
 */
public final class QuickTagCompleteAction implements okhttp3.Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final long MAX_BODY = 1024L * 1024L;

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    public interface Logger {
        void log(String message);

        void track(String message);
    }

    private final Logger logger;
    private volatile Level level = Level.NONE;

    public QuickTagCompleteAction(Logger logger) {
        this.logger = logger;
    }

    public QuickTagCompleteAction setLevel(Level level) {
        this.level = level == null ? Level.NONE : level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Level level = this.level;
        okhttp3.Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logHeaders = level == Level.HEADERS || level == Level.BODY;
        boolean logBody = level == Level.BODY;

        logger.log("--> " + request.method() + " " + request.url());
        if (logHeaders) {
            logger.log(request.headers().toString());
        }
        okhttp3.RequestBody requestBody = request.body();
        if (logBody && requestBody != null) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            logger.log(buffer.readString(UTF8));
        }
        logger.log("--> END " + request.method());

        long start = System.nanoTime();
        okhttp3.Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log("<-- HTTP FAILED: " + e);
            logger.track(request.method() + " " + request.url() + " failed: " + e.getMessage());
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);

        logger.log("<-- " + response.code() + " " + response.request().url() + " (" + tookMs + "ms)");
        if (logHeaders) {
            logger.log(response.headers().toString());
        }
        if (logBody && response.body() != null) {
            logger.log(response.peekBody(MAX_BODY).string());
        }
        logger.log("<-- END HTTP");
        logger.track(request.method() + " " + request.url() + " " + response.code() + " " + tookMs + "ms");
        return response;
    }
}
