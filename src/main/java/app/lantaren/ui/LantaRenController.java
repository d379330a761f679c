package app.lantaren.ui;

/**
 * Controller of the room screen, created with the screen's views (LantaRenActivity.initView).
 */
public class LantaRenController {

    public LantaRenController() {
    }
}
