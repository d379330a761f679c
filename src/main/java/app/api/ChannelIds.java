/*
 * Holds a fixed list of four channel id strings, filled once when the class loads and open to
 * changes by any caller.
 */
package app.api;

import java.util.ArrayList;
import java.util.List;

public class ChannelIds {

    public final static List<String> channelIds = new ArrayList<>();

    static {
        channelIds.add("42");
        channelIds.add("43");
        channelIds.add("44");
        channelIds.add("45");
    }
}
