package app.effect;

import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.bubble.core.view.LayoutAnimatView;

import java.util.LinkedList;

/**
 * Plays gift and vehicle effects one after another: an effect asked for while another is playing
 * waits in a queue and starts when the one before it finishes.
 */
public class GiftAnimator {

    /**
     * The coordinate LayoutAnimatView leaves untranslated.
     */
    public static final float NO_OFFSET = 5004;

    public static final GiftAnimator INSTANCE = new GiftAnimator();

    public static GiftAnimator getInstance() {
        return INSTANCE;
    }

    public final LinkedList<Effect> queue = new LinkedList<>();
    /**
     * The effect playing now, or null.
     */
    public Effect current;

    /**
     * A vehicle (entry) effect, at the view's default place and scale.
     */
    public void play(String url, LayoutAnimatView view) {
        enqueue(new Effect(url, view, 0, NO_OFFSET, NO_OFFSET));
    }

    /**
     * A gift effect. fullScreen 1 fills the view; x and y are offsets in dp.
     */
    public void showGift(String url, LayoutAnimatView view, int fullScreen, float x, float y) {
        enqueue(new Effect(url, view, fullScreen, x, y));
    }

    public void showGiftAnimation(String url, LayoutAnimatView view, int fullScreen, float x, float y) {
        showGift(url, view, fullScreen, x, y);
    }

    /**
     * Drops the waiting effects. The one playing plays to its end.
     */
    public void clear() {
        ThreadUtils.runOnUiThread(() -> {
            queue.clear();
        });
    }

    public final void enqueue(Effect effect) {
        if (effect.url == null || effect.url.isEmpty() || effect.view == null) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> {
            queue.add(effect);
            // An effect whose view went away with its screen never reports its end.
            if (current == null || !current.view.isAttachedToWindow()) {
                playNext();
            }
        });
    }

    public final void playNext() {
        Effect effect = queue.poll();
        current = effect;
        if (effect == null) {
            return;
        }
        effect.view.play(effect.url, () -> ThreadUtils.runOnUiThread(() -> {
            // Only the end of the effect playing now moves the queue on.
            if (current == effect) {
                playNext();
            }
        }), effect.fullScreen, effect.x, effect.y);
    }

    public static class Effect {
        public final String url;
        public final LayoutAnimatView view;
        public final int fullScreen;
        public final float x;
        public final float y;

        public Effect(String url, LayoutAnimatView view, int fullScreen, float x, float y) {
            this.url = url;
            this.view = view;
            this.fullScreen = fullScreen;
            this.x = x;
            this.y = y;
        }
    }
}
