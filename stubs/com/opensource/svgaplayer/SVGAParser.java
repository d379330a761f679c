// Stand-in for SVGAPlayer (com.opensource.svgaplayer), not served by the registry: decodes SVGA
// files from assets or URLs on a worker thread and reports on the main thread. It reads the
// movie parameters (view box, fps, frames) and the image and audio keys of both formats: 2.x
// (zlib-compressed protobuf MovieEntity) and 1.x (zip with movie.binary or movie.spec JSON).
// Data it can't decode, a missing asset, an unreachable URL or a parser without a context
// report onError.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {
    private static final String TAG = "SVGAParser";
    private static final ExecutorService THREAD_POOL = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "SVGAParser");
        thread.setDaemon(true);
        return thread;
    });
    private static final SVGAParser SHARE_PARSER = new SVGAParser(null);

    /** Kotlin-style companion holding the shared parser: SVGAParser.Companion.shareParser(). */
    public static final Companion Companion = new Companion();

    private volatile Context mContext;

    public SVGAParser(Context context) {
        mContext = context != null ? context.getApplicationContext() : null;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        final Context context = mContext;
        if (context == null) {
            Log.e(TAG, "SVGAParser has no context; call init(Context) before decoding");
            notifyError(callback);
            return;
        }
        THREAD_POOL.execute(() -> {
            try (InputStream in = context.getAssets().open(name)) {
                notifyComplete(decode(readAll(in)), callback);
            } catch (Exception e) {
                Log.e(TAG, "decodeFromAssets " + name + " failed", e);
                notifyError(callback);
            }
        });
    }

    /**
     * Each call downloads the file again. The SVGAPlayer library first checks its cache for the
     * URL and stores new downloads there.
     */
    public void decodeFromURL(URL url, ParseCompletion callback) {
        THREAD_POOL.execute(() -> {
            try {
                URLConnection connection = url.openConnection();
                try (InputStream in = connection.getInputStream()) {
                    notifyComplete(decode(readAll(in)), callback);
                } finally {
                    if (connection instanceof HttpURLConnection) {
                        ((HttpURLConnection) connection).disconnect();
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "decodeFromURL " + url + " failed", e);
                notifyError(callback);
            }
        });
    }

    private static void notifyComplete(SVGAVideoEntity entity, ParseCompletion callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onComplete(entity);
            }
        });
    }

    private static void notifyError(ParseCompletion callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onError();
            }
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    private static SVGAVideoEntity decode(byte[] data) throws IOException {
        if (data.length >= 4 && data[0] == 'P' && data[1] == 'K' && data[2] == 3 && data[3] == 4) {
            return decodeZip(data);
        }
        return decodeMovieEntity(inflate(data));
    }

    private static byte[] inflate(byte[] data) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new IOException("truncated or unsupported SVGA data");
                }
                out.write(buffer, 0, count);
            }
        } catch (DataFormatException e) {
            throw new IOException("not SVGA data", e);
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    private static SVGAVideoEntity decodeZip(byte[] data) throws IOException {
        byte[] binary = null;
        byte[] spec = null;
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if ("movie.binary".equals(entry.getName())) {
                    binary = readAll(zip);
                } else if ("movie.spec".equals(entry.getName())) {
                    spec = readAll(zip);
                }
            }
        }
        if (binary != null) {
            return decodeMovieEntity(binary);
        }
        if (spec != null) {
            return decodeSpec(new String(spec, StandardCharsets.UTF_8));
        }
        throw new IOException("zip holds no movie.binary or movie.spec");
    }

    /** 1.x JSON: {"movie": {"viewBox": {"width", "height"}, "fps", "frames"}, "images": {...}}. */
    private static SVGAVideoEntity decodeSpec(String json) throws IOException {
        try {
            JSONObject root = new JSONObject(json);
            JSONObject movie = root.getJSONObject("movie");
            JSONObject viewBox = movie.optJSONObject("viewBox");
            List<String> imageKeys = new ArrayList<>();
            JSONObject images = root.optJSONObject("images");
            if (images != null) {
                Iterator<String> keys = images.keys();
                while (keys.hasNext()) {
                    imageKeys.add(keys.next());
                }
            }
            List<String> audioKeys = new ArrayList<>();
            JSONArray audios = root.optJSONArray("audios");
            if (audios != null) {
                for (int i = 0; i < audios.length(); i++) {
                    JSONObject audio = audios.optJSONObject(i);
                    if (audio != null) {
                        audioKeys.add(audio.optString("audioKey"));
                    }
                }
            }
            return new SVGAVideoEntity(
                    viewBox != null ? (float) viewBox.optDouble("width", 0) : 0,
                    viewBox != null ? (float) viewBox.optDouble("height", 0) : 0,
                    movie.optInt("fps", 20), movie.optInt("frames", 0), imageKeys, audioKeys);
        } catch (org.json.JSONException e) {
            throw new IOException("bad movie.spec", e);
        }
    }

    /**
     * Protobuf MovieEntity: 1 version, 2 params (1 viewBoxWidth float, 2 viewBoxHeight float,
     * 3 fps int32, 4 frames int32), 3 images map entry (1 key), 5 audios (1 audioKey).
     */
    private static SVGAVideoEntity decodeMovieEntity(byte[] data) throws IOException {
        ProtoReader movie = new ProtoReader(data);
        float width = 0;
        float height = 0;
        int fps = 20;
        int frames = 0;
        boolean hasParams = false;
        List<String> imageKeys = new ArrayList<>();
        List<String> audioKeys = new ArrayList<>();
        while (movie.hasMore()) {
            int tag = movie.readTag();
            int field = tag >>> 3;
            int wireType = tag & 7;
            if (field == 2 && wireType == 2) {
                hasParams = true;
                ProtoReader params = new ProtoReader(movie.readBytes());
                while (params.hasMore()) {
                    int paramTag = params.readTag();
                    switch (paramTag) {
                        case (1 << 3) | 5:
                            width = Float.intBitsToFloat(params.readFixed32());
                            break;
                        case (2 << 3) | 5:
                            height = Float.intBitsToFloat(params.readFixed32());
                            break;
                        case (3 << 3):
                            fps = (int) params.readVarint();
                            break;
                        case (4 << 3):
                            frames = (int) params.readVarint();
                            break;
                        default:
                            params.skip(paramTag & 7);
                    }
                }
            } else if ((field == 3 || field == 5) && wireType == 2) {
                // Only the keys of images and audios are kept, while the SVGAPlayer library also
                // decodes each image's bytes into a bitmap and loads the audio data for playback.
                String key = readStringField(new ProtoReader(movie.readBytes()), 1);
                if (key != null) {
                    (field == 3 ? imageKeys : audioKeys).add(key);
                }
            } else {
                // Sprites (field 4) are skipped here, while the SVGAPlayer library builds the
                // per-frame sprite data it draws from them.
                movie.skip(wireType);
            }
        }
        if (!hasParams) {
            throw new IOException("SVGA movie has no params");
        }
        return new SVGAVideoEntity(width, height, fps, frames, imageKeys, audioKeys);
    }

    private static String readStringField(ProtoReader reader, int wantedField) throws IOException {
        while (reader.hasMore()) {
            int tag = reader.readTag();
            if ((tag >>> 3) == wantedField && (tag & 7) == 2) {
                return new String(reader.readBytes(), StandardCharsets.UTF_8);
            }
            reader.skip(tag & 7);
        }
        return null;
    }

    /** Just enough of the protobuf wire format to walk a message. */
    private static final class ProtoReader {
        private final byte[] data;
        private int position;

        ProtoReader(byte[] data) {
            this.data = data;
        }

        boolean hasMore() {
            return position < data.length;
        }

        int readTag() throws IOException {
            int tag = (int) readVarint();
            if (tag == 0) {
                throw new IOException("bad protobuf tag");
            }
            return tag;
        }

        long readVarint() throws IOException {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (position >= data.length) {
                    throw new IOException("truncated varint");
                }
                byte b = data[position++];
                result |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new IOException("malformed varint");
        }

        int readFixed32() throws IOException {
            require(4);
            int value = (data[position] & 0xff) | (data[position + 1] & 0xff) << 8
                    | (data[position + 2] & 0xff) << 16 | (data[position + 3] & 0xff) << 24;
            position += 4;
            return value;
        }

        byte[] readBytes() throws IOException {
            long length = readVarint();
            if (length < 0 || length > data.length - position) {
                throw new IOException("truncated field");
            }
            byte[] bytes = new byte[(int) length];
            System.arraycopy(data, position, bytes, 0, bytes.length);
            position += bytes.length;
            return bytes;
        }

        void skip(int wireType) throws IOException {
            switch (wireType) {
                case 0:
                    readVarint();
                    break;
                case 1:
                    require(8);
                    position += 8;
                    break;
                case 2:
                    readBytes();
                    break;
                case 5:
                    require(4);
                    position += 4;
                    break;
                default:
                    throw new IOException("unsupported wire type " + wireType);
            }
        }

        private void require(int count) throws IOException {
            if (data.length - position < count) {
                throw new IOException("truncated field");
            }
        }
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static final class Companion {
        private Companion() {
        }

        public SVGAParser shareParser() {
            return SHARE_PARSER;
        }
    }
}
