/*
 * Records microphone audio to an AAC-encoded MPEG-4 file through MediaRecorder. Callers set the
 * directory and file name first, because prepare builds outputFile from them. start2 or toggle
 * then creates, prepares and starts a new recorder, and stopAndSave, stopAndDiscard or toggle stop
 * it. Each stop, and each failure in start2, prepare or toggle, calls release, which resets, frees
 * and nulls the recorder, so the next start builds a fresh MediaRecorder.
 */
package app.media;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {

    /**
     * 媒体录音器
     */
    public MediaRecorder recorder;
    public File outputFile;
    public String fileName;
    public File directory;

    /**
     * 是否正在录音
     */
    public boolean recording;

    /**
     * 取得输出文件的路径
     *
     * @return 路径字符串
     */
    public String getOutputPath() {
        // outputFile is assigned only in prepare, so this path is available only after a recording
        // has been prepared.
        return outputFile.getPath();
    }

    /**
     * 准备
     *
     * @return 成功与否
     */
    public final boolean prepare() {
        // MediaRecorder needs the source set before the format and the format before the encoder.
        // Any exception during setup releases the recorder and returns false.
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioSamplingRate(44100);
            recorder.setAudioEncodingBitRate(44100);
            outputFile = new File(directory, fileName);
            recorder.setOutputFile(outputFile.getPath());
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("MediaRecorder", "Exception prepareRecord: ");
            release();
            return false;
        }

        // Errors from prepare are logged, not thrown; both catch paths fall through to release and
        // return false.
        try {
            recorder.prepare();
            return true;
        } catch (IllegalStateException e) {
            Log.d("MediaRecorder", "IllegalStateException preparing MediaRecorder: " + e.getMessage());
        } catch (IOException e) {
            Log.d("MediaRecorder", "IOException preparing MediaRecorder: " + e.getMessage());
        }
        release();
        return false;
    }

    /**
     * MediaRecorder's stop throws a RuntimeException when no valid audio was captured; in that
     * case the output file is deleted. Either way the recorder is released and the flag is
     * cleared.
     */
    public void toggle() {
        if (recording) {
            try {
                recorder.stop();
            } catch (RuntimeException stopException) {
                Log.d("MediaUtils", "RuntimeException: stop() is called immediately after start()");
                outputFile.delete();
            }
            release();
            recording = false;
        } else {
            start2();
        }
    }

    public final void release() {
        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
            Log.d("Recorder", "release Recorder");
        }
    }

    /**
     * Creates the directory and any missing parents, then returns this so the setters can be
     * chained before prepare.
     */
    public AudioRecorder setDirectory(File directory) {
        this.directory = directory;
        if (!this.directory.exists()) {
            this.directory.mkdirs();
        }
        return this;
    }

    public AudioRecorder setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    /**
     * recording becomes true only after start succeeds. A failed prepare leaves the flag false,
     * and a failed start releases the recorder.
     */
    public final void start2() {
        boolean prepare = prepare();
        if (prepare) {
            try {
                recorder.start();
                recording = true;
                Log.d("Recorder", "Start Record");
            } catch (RuntimeException startException) {
                release();
                Log.d("Recorder", "RuntimeException: start() is called immediately after stop()");
            }
        }
    }

    /**
     * 保存录音文件并停止录音
     */
    public void stopAndSave() {
        Log.d("Recorder", "stopRecordSave");
        // The flag is cleared before stop, so a throwing stop still leaves the object ready for
        // the next start. The file is kept either way, and finally releases the recorder.
        if (recording) {
            recording = false;
            try {
                recorder.stop();
                Log.d("Recorder", outputFile.getPath());
            } catch (RuntimeException stopException) {
                Log.d("Recorder", "RuntimeException: stop() is called immediately after start()");
            } finally {
                release();
            }
        }
    }

    /**
     * 不保存录音文件并停止录音
     */
    public void stopAndDiscard() {
        Log.d("Recorder", "stopRecordUnSave");
        if (recording) {
            recording = false;
            try {
                recorder.stop();
            } catch (RuntimeException stopException) {
                Log.d("Recorder", "RuntimeException: stop() is called immediately after start()");
                if (outputFile.exists()) {
                    outputFile.delete();
                }
            } finally {
                release();
            }
            // This delete also runs after a successful stop, so a discarded recording's file is
            // removed whether or not stop threw.
            if (outputFile.exists()) {
                outputFile.delete();
            }
        }
    }
}
