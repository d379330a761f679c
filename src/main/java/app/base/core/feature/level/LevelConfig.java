package app.base.core.feature.level;

import com.lanrorex.bubble.core.R;

/**
 * The look of the user level badge. Levels go up to 60 and every five levels share one entry:
 * entry 0 is levels 1-5, entry 11 levels 56-60. backgrounds and icons have the same length.
 */
public class LevelConfig {

    public static final int[] backgrounds = {
            R.drawable.bg_user_level_1, R.drawable.bg_user_level_2, R.drawable.bg_user_level_3,
            R.drawable.bg_user_level_4, R.drawable.bg_user_level_5, R.drawable.bg_user_level_6,
            R.drawable.bg_user_level_7, R.drawable.bg_user_level_8, R.drawable.bg_user_level_9,
            R.drawable.bg_user_level_10, R.drawable.bg_user_level_11, R.drawable.bg_user_level_12
    };

    public static final int[] icons = {
            R.drawable.icon_user_level_1, R.drawable.icon_user_level_2, R.drawable.icon_user_level_3,
            R.drawable.icon_user_level_4, R.drawable.icon_user_level_5, R.drawable.icon_user_level_6,
            R.drawable.icon_user_level_7, R.drawable.icon_user_level_8, R.drawable.icon_user_level_9,
            R.drawable.icon_user_level_10, R.drawable.icon_user_level_11, R.drawable.icon_user_level_12
    };
}
