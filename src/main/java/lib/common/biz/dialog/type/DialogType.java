package lib.common.biz.dialog.type;

/**
 * The kinds of PromptDialog.
 */
public class DialogType {
    /**
     * Not enough coins to open a blind box.
     */
    public static final int BLIND_BOX = 1;
}
