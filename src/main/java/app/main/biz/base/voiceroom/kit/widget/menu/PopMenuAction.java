package app.main.biz.base.voiceroom.kit.widget.menu;

/**
 * What a pop-up menu item does when picked: it gets the position and the object of the list row
 * the menu was opened on.
 */
public interface PopMenuAction {
    void onAction(int position, Object data);
}
