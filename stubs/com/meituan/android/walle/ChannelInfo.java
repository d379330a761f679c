// Stand-in for Walle (com.meituan.android.walle), not served by the registry: the channel
// information that a channel-stamped APK carries in its signing block.
package com.meituan.android.walle;

public class ChannelInfo {
    private final String channel;

    public ChannelInfo(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
