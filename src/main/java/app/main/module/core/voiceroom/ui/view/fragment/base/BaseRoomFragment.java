package app.main.module.core.voiceroom.ui.view.fragment.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the voice-room panels that the room screen adds into its panel container
 * (R.id.fl_voice_dialog); each panel builds its own view in onCreateView.
 */
public abstract class BaseRoomFragment extends Fragment {
}
