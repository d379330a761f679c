package lib.common.biz.net.code;

/**
 * Failure codes of backend answers.
 */
public class ErrorCode {
    /**
     * The coin balance is too low (the same code PayManager.defaultCode handles).
     */
    public static final int BALANCE_NOT_ENOUGH = 5001;
}
