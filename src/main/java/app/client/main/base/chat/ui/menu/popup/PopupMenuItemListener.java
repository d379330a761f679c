package app.client.main.base.chat.ui.menu.popup;

/**
 * Runs a popup menu entry on the item at position; object is that item.
 */
public interface PopupMenuItemListener {
    void onClick(int position, Object object);
}
