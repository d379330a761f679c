package app.main.biz.base.voiceroom.kit.widget.menu;

/**
 * One item of a pop-up menu: its title and its action.
 */
public class PopMenuItem {

    private String title;

    private PopMenuAction action;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PopMenuAction getAction() {
        return action;
    }

    public void setAction(PopMenuAction action) {
        this.action = action;
    }
}
