/*
 * Holds the code for the choice that ended a ConfirmDialog; the dialog argument is not stored.
 */
package app.dialog;

public class ConfirmResult<T> {

    public static final int CANCEL = 3;
    public static final int CLOSE = 4;
    public static final int RETRY = 2;

    public int resultCode = 0;

    public ConfirmResult(ConfirmDialog dialog, int code) {
        this.resultCode = code;
    }
}
