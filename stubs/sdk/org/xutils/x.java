// Stand-in for xUtils 3's org.xutils.x (HTTP client entry point). x.http().get(params, callback)
// downloads params' URL into params' save file through OkHttp on a background thread and reports
// to the callback on the main thread: onWaiting, onStarted, onLoading(total, current, true) as the
// bytes arrive (only when the size is known), then onSuccess(File) or onError / onCancelled, and
// always onFinished last.
package org.xutils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class x {

    private static final HttpManager HTTP_MANAGER = new HttpManager();

    private x() {
    }

    public static HttpManager http() {
        return HTTP_MANAGER;
    }

    /**
     * init keeps nothing in this stub, while real xUtils stores the Application there and needs it
     * before x.http() is used.
     */
    public static class Ext {
        /** Nothing here needs the Application. */
        public static void init(Application application) {
        }
    }

    public static final class HttpManager {

        private final OkHttpClient client = new OkHttpClient();

        /** Starts the download and returns at once; cancel() stops it. */
        public <T> Callback.Cancelable get(RequestParams params, Callback.CommonCallback<T> callback) {
            Download<T> download = new Download<>(client.newBuilder()
                    .connectTimeout(params.getConnectTimeout(), TimeUnit.MILLISECONDS)
                    .build(), params, callback);
            // Each download here gets its own new thread; real xUtils runs its requests on its own
            // task executor.
            new Thread(download, "xutils-download").start();
            return download;
        }
    }

    private static final class Download<T> implements Runnable, Callback.Cancelable {

        private static final long PROGRESS_INTERVAL_MS = 200;

        private final Handler main = new Handler(Looper.getMainLooper());
        private final OkHttpClient client;
        private final RequestParams params;
        private final Callback.CommonCallback<T> callback;
        private volatile boolean cancelled;
        private volatile Call call;

        Download(OkHttpClient client, RequestParams params, Callback.CommonCallback<T> callback) {
            this.client = client;
            this.params = params;
            this.callback = callback;
        }

        @Override
        public void cancel() {
            cancelled = true;
            Call c = call;
            if (c != null) {
                c.cancel();
            }
        }

        @Override
        public void run() {
            final Callback.ProgressCallback<T> progress = callback instanceof Callback.ProgressCallback
                    ? (Callback.ProgressCallback<T>) callback : null;
            if (progress != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        progress.onWaiting();
                        progress.onStarted();
                    }
                });
            }
            final File file = new File(params.getSaveFilePath());
            try {
                call = client.newCall(new Request.Builder().url(params.getUri()).build());
                if (cancelled) {
                    throw new Callback.CancelledException("cancelled before start");
                }
                Response response = call.execute();
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    ResponseBody body = response.body();
                    final long total = body.contentLength();
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    InputStream in = body.byteStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        long current = 0;
                        long lastReport = 0;
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            if (cancelled) {
                                throw new Callback.CancelledException("cancelled");
                            }
                            out.write(buffer, 0, n);
                            current += n;
                            long now = System.currentTimeMillis();
                            if (progress != null && total > 0 && (now - lastReport >= PROGRESS_INTERVAL_MS || current == total)) {
                                lastReport = now;
                                final long done = current;
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!cancelled) {
                                            progress.onLoading(total, done, true);
                                        }
                                    }
                                });
                            }
                        }
                    } finally {
                        out.close();
                    }
                } finally {
                    response.close();
                }
                post(new Runnable() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void run() {
                        if (cancelled) {
                            callback.onCancelled(new Callback.CancelledException("cancelled"));
                        } else {
                            // Whatever T is, this stub hands back the saved File, while real
                            // xUtils converts the response to the callback's declared result type.
                            callback.onSuccess((T) file);
                        }
                        callback.onFinished();
                    }
                });
            } catch (final Throwable ex) {
                file.delete();
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (cancelled) {
                            callback.onCancelled(ex instanceof Callback.CancelledException
                                    ? (Callback.CancelledException) ex : new Callback.CancelledException("cancelled"));
                        } else {
                            callback.onError(ex, false);
                        }
                        callback.onFinished();
                    }
                });
            }
        }

        private void post(Runnable runnable) {
            main.post(runnable);
        }
    }
}
