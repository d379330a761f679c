/*
 * mapBindings fills a sixteen-slot array, the FrameLayout root plus fifteen views found by id, and
 * the second constructor casts slots 1 to 15 into BackgroundMusicBinding's sixteen view arguments,
 * with one TextView passed as null. The root gets its own field and tag handling, then
 * invalidateAll sets one dirty bit and requests a rebind; executeBindings only clears that bit, so
 * no view is ever written by a binding pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_background_music. The layout has no variables or expressions, so binding
 * work only sets and clears the dirty flags.
 */
public class MusicPlayerBinding extends BackgroundMusicBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the views found by id start at slot 1.
        sViewsWithIds.put(com.lanrorex.bubble.R.id.music_container, 1);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.title_text, 2);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.music_list, 3);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.playt_button, 4);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.next_button, 5);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.volume_seek_bar, 6);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.prev_button, 7);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.mode_button, 8);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.progress_seek_bar, 9);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.close_button, 10);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.bg_audio_view, 11);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.current_time_text, 12);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.total_time_text, 13);
        sViewsWithIds.put(com.lanrorex.bubble.R.id.song_name_text, 14);
        // Slot order follows the superclass argument order: add_music_button, slot 15, is the last
        // argument, placed after the null TextView in the fifteenth position.
        sViewsWithIds.put(com.lanrorex.bubble.R.id.add_music_button, 15);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public MusicPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one more than the highest slot, 15, so every mapped view has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Casts are checked at runtime: volume_seek_bar and progress_seek_bar must be AppCompatSeekBar
     * and bg_audio_view a RoomBgAudioView, or construction throws ClassCastException.
     */
    public MusicPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views this layout does not hold are passed as null; the superclass keeps no field for
        // them.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (com.lanrorex.bubble.view.RoomBgAudioView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) null
                , (android.widget.ImageView) bindings[15]
                );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag used to find the root; setRootTag then attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after setRootTag so the rebind it requests applies to a binding already attached to
        // its root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed, since 0x1 is the only bit this binding uses; the initial
            // all-ones value is replaced here during construction.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variable id, even though nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every change, as no observable fields are registered with a local field count
        // of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole pass; hasPendingBindings then returns false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
