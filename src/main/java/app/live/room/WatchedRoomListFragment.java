/*
 * Same room list screen, fed by the watched-room list instead of a tag at 10 rooms per page; only
 * the page name and fetchRooms differ.
 */
package app.live.room;

import androidx.lifecycle.LiveData;

import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.host.bean.live.LiveRoomListResponse;

public class WatchedRoomListFragment extends LiveRoomListFragment {
    @Override
    public String getPageNameInternal() {
        return "直播间关注列表页";
    }

    @Override
    public LiveData<ApiResponse<LiveRoomListResponse>> fetchRooms(int page) {
        return roomModel.watchLiveRoomList(page, 10);
    }
}
