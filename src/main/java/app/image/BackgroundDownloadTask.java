/*
 * Background task that asks Glide for the original-size file of a BackgroundTarget's url. In
 * onSuccess it decodes that file as a nine-patch background for the target's view.
 */
package app.image;

import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class BackgroundDownloadTask extends ThreadUtils.SimpleTask<File> {


    public final BackgroundTarget target;

    public BackgroundDownloadTask(BackgroundTarget target) {
        this.target = target;
    }

    @Override
    public File doInBackground() throws InterruptedException, ExecutionException {
        // get() blocks until the file is available, so this call must stay off the main thread.
        return Glide.with(BackgroundTarget.getView(target))
                .load(target.url)
                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get();
    }

    @Override
    public void onSuccess(File result) {
        ImageLoader.setNinePatchFromFile(BackgroundTarget.getBackgroundView(target), result);
    }
}
