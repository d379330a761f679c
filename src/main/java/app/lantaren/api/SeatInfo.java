/*
 * Plain seat record holding a status, a mute flag, the occupant's id and a micro flag, with an
 * idle check and a single-line toString.
 */
package app.lantaren.api;

/** 座位信息 */
public class SeatInfo {
    /** 座位状态 */
    public int status;
    /** 是否静音 */
    public boolean mute;
    /** 座位上用户的ID */
    public String userId;
    public boolean micro;

    /** 状态为 0 时视为空闲 */
    public boolean isIdle() {
        // Any nonzero status, negative values included, makes the seat not idle.
        return status == 0;
    }

    @Override
    public String toString() {
        return "SeatInfo{" +
                "status=" + status +
                ", mute=" + mute +
                ", userId='" + userId + '\'' +
                ", micro=" + micro +
                '}';
    }
}
