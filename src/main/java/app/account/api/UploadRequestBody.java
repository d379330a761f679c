/*
 * Streams the content behind a Uri as a request body and reports upload progress on the main
 * thread. writeTo opens the stream, copies it to the sink one buffer at a time, and posts a
 * ProgressRunnable for each chunk. In a finally block it closes the stream and calls onFinish,
 * even when writing fails.
 */
package app.account.api;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ObjectUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.core.AppHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class UploadRequestBody extends RequestBody {

    public ProgressListener listener;

    public Uri uri;

    /**
     * Bytes read per chunk, which also sets how often progress is posted.
     */
    public int bufferSize = 4 * 1024;

    public String mediaTypeString;

    public interface ProgressListener {
        void onProgress(int progress);

        void onFinish();
    }

    public UploadRequestBody(Uri uri, String mediaTypeString, ProgressListener listener) {
        this.uri = uri;
        this.mediaTypeString = mediaTypeString;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        // MediaType.parse returns null for a string it cannot parse, and the body is then sent
        // without a content type.
        return MediaType.parse(mediaTypeString);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        byte[] cache = new byte[bufferSize];
        long onWriteBytes;
        long totalBytes;
        int readBytes;

        InputStream inputStream;
        // Any scheme starting with "content" goes through the ContentResolver. Everything else is
        // opened as a file path: the uri path for "file" uris, otherwise uri.toString().
        if (ObjectUtils.isNotEmpty(uri.getScheme()) && uri.getScheme().startsWith(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver resolver = AppHelper.getApplication().getContentResolver();
            inputStream = resolver.openInputStream(uri);
        } else {
            inputStream = new FileInputStream(ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath() : uri.toString());
        }

        // available() is only an estimate of the readable bytes. When it returns 0,
        // ProgressRunnable reports nothing.
        totalBytes = inputStream.available();
        try {
            onWriteBytes = 0;
            // Posting moves onProgress to the main thread, whatever thread writes the body;
            // onFinish, by contrast, runs directly on the writing thread.
            Handler handler = new Handler(Looper.getMainLooper());
            while ((readBytes = inputStream.read(cache)) != -1) {
                // Progress is posted with the count from before this chunk, so 100 is never
                // reported. Example: with total 10000 and 4096-byte chunks, the values are 0, 40
                // and 81.
                handler.post(new ProgressRunnable(onWriteBytes, totalBytes));
                onWriteBytes += readBytes;
                sink.write(cache, 0, readBytes);
            }
        } finally {
            inputStream.close();
            if (listener != null) {
                listener.onFinish();
            }
        }
    }

    //  处理进度
    // 、处理信息需要对应一个线程，自定义一个进度类
    public class ProgressRunnable implements Runnable {
        public long written;
        public long total;

        public ProgressRunnable(long written, long total) {
            this.written = written;
            this.total = total;
        }

        @Override
        public void run() {
            // The total > 0 check avoids division by zero. The value is truncated: 4096 * 100 /
            // 10000 gives 40.
            if (listener != null && total > 0) {
                listener.onProgress((int) (written * 100 / total));
            }
        }
    }
}
