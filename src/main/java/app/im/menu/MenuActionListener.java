package app.im.menu;

/**
 * Runs a menu action on the item at position; data is that item.
 */
public interface MenuActionListener {
    void onActionClick(int position, Object data);
}
