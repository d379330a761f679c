package app.client.main.base.chat.ui.menu.popup;

/**
 * One entry of a popup menu: its title and what it does.
 */
public class PopupMenuItem {
    private String title;
    private PopupMenuItemListener listener;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PopupMenuItemListener getListener() {
        return listener;
    }

    public void setListener(PopupMenuItemListener listener) {
        this.listener = listener;
    }
}
