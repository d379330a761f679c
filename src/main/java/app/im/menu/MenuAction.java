package app.im.menu;

/**
 * One entry of a conversation's long-press menu: its label and what it does.
 */
public class MenuAction {
    private String name;
    private MenuActionListener clickListener;

    public void setName(String name) {
        this.name = name;
    }

    public void setClickListener(MenuActionListener clickListener) {
        this.clickListener = clickListener;
    }
}
