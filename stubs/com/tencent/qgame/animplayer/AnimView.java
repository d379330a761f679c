// Stand-in for VAP (com.tencent.qgame.animplayer), not served by the registry. Headless: the file
// is checked and its configuration read (the "vapc" box, or the MP4 movie header for plain
// videos), then the frames are timed at the file's fps and reported to the listener (config,
// start, one render per frame, complete and destroy after the last loop) without decoding or
// drawing any picture. A missing or unreadable file, or one that is not an MP4, reports onFailed.
// Listener calls arrive on the main thread.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * startPlay hands the file to one shared daemon thread for parsing, then returns to the main
 * thread to report a failure or to step through the frames with postDelayed, one frame every 1000
 * / fps ms (33 ms at 30 fps). Every start and stopPlay bumps playId, and any posted step whose id
 * no longer matches returns at once, so an older playback cannot reach the listener.
 */
public class AnimView extends FrameLayout {
    private static final String TAG = "AnimPlayer.AnimView";
    private static final int REPORT_ERROR_TYPE_EXTRACTOR_EXC = 10001;
    private static final int REPORT_ERROR_TYPE_PARSE_CONFIG = 10005;
    private static final int REPORT_ERROR_TYPE_FILE_ERROR = 10007;
    private static final int DEFAULT_FPS = 30;
    private static final ExecutorService PARSER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "AnimView-parser");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IAnimListener animListener;
    private int playLoop = 1;
    private boolean running;
    /** Bumped on every start and stop, so the steps of an older playback are dropped. */
    private int playId;

    public AnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimListener(IAnimListener animListener) {
        this.animListener = animListener;
    }

    public void setLoop(int playLoop) {
        this.playLoop = playLoop;
    }

    /** Nothing is drawn here, so the scale type is not kept. */
    public void setScaleType(ScaleType type) {
    }

    public void startPlay(File file) {
        if (running) {
            Log.e(TAG, "is running can not start");
            return;
        }
        running = true;
        final int id = ++playId;
        final int loops = Math.max(1, playLoop);
        PARSER.execute(() -> {
            ParseResult result = parse(file);
            mainHandler.post(() -> {
                if (id != playId) {
                    return;
                }
                if (result.config == null) {
                    running = false;
                    if (animListener != null) {
                        animListener.onFailed(result.errorType, result.errorMsg);
                    }
                    return;
                }
                begin(id, result.config, loops);
            });
        });
    }

    public void stopPlay() {
        if (!running) {
            return;
        }
        playId++;
        running = false;
        mainHandler.removeCallbacksAndMessages(null);
        if (animListener != null) {
            animListener.onVideoDestroy();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPlay();
        super.onDetachedFromWindow();
    }

    private void begin(int id, AnimConfig config, int loops) {
        if (animListener != null && !animListener.onVideoConfigReady(config)) {
            running = false;
            return;
        }
        if (animListener != null) {
            animListener.onVideoStart();
        }
        renderFrame(id, config, 0, loops);
    }

    private void renderFrame(int id, AnimConfig config, int frame, int loopsLeft) {
        if (id != playId) {
            return;
        }
        if (frame >= config.totalFrames) {
            if (loopsLeft > 1) {
                renderFrame(id, config, 0, loopsLeft - 1);
                return;
            }
            running = false;
            if (animListener != null) {
                animListener.onVideoComplete();
                animListener.onVideoDestroy();
            }
            return;
        }
        if (animListener != null) {
            animListener.onVideoRender(frame, config);
        }
        mainHandler.postDelayed(() -> renderFrame(id, config, frame + 1, loopsLeft), 1000L / config.fps);
    }

    private static class ParseResult {
        AnimConfig config;
        int errorType;
        String errorMsg;

        static ParseResult ok(AnimConfig config) {
            ParseResult result = new ParseResult();
            result.config = config;
            return result;
        }

        static ParseResult failed(int type, String msg) {
            ParseResult result = new ParseResult();
            result.errorType = type;
            result.errorMsg = msg;
            return result;
        }
    }

    private static ParseResult parse(File file) {
        if (file == null || !file.isFile() || !file.canRead()) {
            return ParseResult.failed(REPORT_ERROR_TYPE_FILE_ERROR, "0x7 file can't read");
        }
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] vapc = null;
            long[] movieTime = null; // timescale, duration
            long position = 0;
            long length = in.length();
            while (position + 8 <= length) {
                in.seek(position);
                long size = in.readInt() & 0xffffffffL;
                String type = readType(in);
                long header = 8;
                if (size == 1) {
                    size = in.readLong();
                    header = 16;
                } else if (size == 0) {
                    size = length - position;
                }
                if (size < header || position + size > length) {
                    break;
                }
                if ("vapc".equals(type)) {
                    vapc = new byte[(int) (size - header)];
                    in.readFully(vapc);
                } else if ("moov".equals(type)) {
                    movieTime = readMovieTime(in, position + header, position + size);
                }
                position += size;
            }
            if (movieTime == null) {
                return ParseResult.failed(REPORT_ERROR_TYPE_EXTRACTOR_EXC, "0x1 MediaExtractor exception: no movie box");
            }
            AnimConfig config = new AnimConfig();
            if (vapc != null) {
                JSONObject json = new JSONObject(new String(vapc, StandardCharsets.UTF_8));
                JSONObject info = json.getJSONObject("info");
                config.totalFrames = info.optInt("f");
                config.fps = info.optInt("fps");
            }
            if (config.fps <= 0) {
                config.fps = DEFAULT_FPS;
            }
            if (config.totalFrames <= 0 && movieTime[0] > 0) {
                config.totalFrames = (int) (movieTime[1] * config.fps / movieTime[0]);
            }
            return ParseResult.ok(config);
        } catch (IOException e) {
            return ParseResult.failed(REPORT_ERROR_TYPE_FILE_ERROR, "0x7 file can't read: " + e.getMessage());
        } catch (org.json.JSONException e) {
            return ParseResult.failed(REPORT_ERROR_TYPE_PARSE_CONFIG, "0x5 parse config fail: " + e.getMessage());
        }
    }

    /** Timescale and duration from the "mvhd" box inside "moov". */
    private static long[] readMovieTime(RandomAccessFile in, long start, long end) throws IOException {
        long position = start;
        while (position + 8 <= end) {
            in.seek(position);
            long size = in.readInt() & 0xffffffffL;
            String type = readType(in);
            if (size < 8) {
                break;
            }
            if ("mvhd".equals(type)) {
                int version = in.readUnsignedByte();
                in.skipBytes(3);
                if (version == 1) {
                    in.skipBytes(16);
                    long timescale = in.readInt() & 0xffffffffL;
                    return new long[]{timescale, in.readLong()};
                }
                in.skipBytes(8);
                long timescale = in.readInt() & 0xffffffffL;
                return new long[]{timescale, in.readInt() & 0xffffffffL};
            }
            position += size;
        }
        return new long[]{0, 0};
    }

    private static String readType(RandomAccessFile in) throws IOException {
        byte[] type = new byte[4];
        in.readFully(type);
        return new String(type, StandardCharsets.US_ASCII);
    }
}
