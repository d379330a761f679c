// Stand-in for the app's backend: the remaining endpoints of BubbleApiService (init config, update check,
// customer service, menus, emoji, feedback and reports, stats uploads, file uploads) and what the server
// answers to plain GETs under its own address: uploaded files, the published update's APK (a placeholder body), the
// placeholder images of the seeded items and the web pages the app opens (the paths of ApiUrls.initUrls on the h5 domain).
package backend;

import com.lanrorex.bubble.biz.main.my.bean.CustomerSericeInfo;
import com.lanrorex.bubble.biz.main.my.bean.MenuBean;
import com.lanrorex.bubble.biz.manager.bean.InitConfigBean;
import com.lanrorex.bubble.biz.manager.bean.InitConfigItemBean;
import com.lanrorex.bubble.biz.update.UpdateBean;
import com.lanrorex.bubble.host.bean.UploadFileResponse;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.EmojiBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.config.HabityApiUrl;

import static backend.BackendServer.ApiError;
import static backend.BackendServer.Call;
import static backend.BackendServer.Handler;
import static backend.BackendServer.bean;
import static backend.BackendServer.listBean;
import static backend.BackendServer.map;

final class MiscHandlers {

    private MiscHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put(HabityApiUrl.initData, MiscHandlers::initData);
        routes.put(HabityApiUrl.sCheckUpdate, MiscHandlers::update);
        routes.put(HabityApiUrl.sGetCustomerServiceInfo, c -> {
            String qq = WalletHandlers.configValue(c.st, "ServiceQQGroup", null);
            String wx = WalletHandlers.configValue(c.st, "WXAccount", null);
            return bean(CustomerSericeInfo.class,
                    "qq_group", bean(CustomerSericeInfo.QqGroupBean.class, "uin", qq,
                            "android_key", WalletHandlers.configValue(c.st, "ServiceQQGroupKey", null)),
                    "qq_switch", qq == null ? "0" : "1",
                    "wechat_public_address", wx,
                    "wechat_switch", wx == null ? "0" : "1");
        });
        routes.put(HabityApiUrl.sMyIndex, c -> {
            c.user();
            return bean(MenuBean.class, "cacheData", new ArrayList<>());
        });
        routes.put(HabityApiUrl.getEmojiList, c -> {
            c.user();
            List<EmojiBean> list = new ArrayList<>();
            for (BackendState.Emoji emoji : c.st.emojis) {
                list.add(bean(EmojiBean.class, "id", emoji.id, "name", emoji.name, "status", 1,
                        "showOrder", emoji.showOrder, "icon1", c.st.image("emoji_" + emoji.id),
                        "icon2", c.st.image("emoji_" + emoji.id + "_big")));
            }
            return listBean(list);
        });
        routes.put(HabityApiUrl.feedBack, MiscHandlers::feedback);
        routes.put(HabityApiUrl.userOrRoomReport, MiscHandlers::report);
        routes.put(HabityApiUrl.sUpdataAppStart, MiscHandlers::stats);
        routes.put(HabityApiUrl.sBuriedPoint, MiscHandlers::stats);
        routes.put(HabityApiUrl.sUpdataOnlineTime, MiscHandlers::stats);
        routes.put(HabityApiUrl.upLoadFile, MiscHandlers::upload);
    }

    private static Object initData(Call c) {
        Map<String, Object> values = new java.util.LinkedHashMap<>();
        int code = 0;
        for (Map.Entry<String, List<String>> entry : c.st.config.entrySet()) {
            List<InitConfigItemBean> items = new ArrayList<>();
            int sort = 0;
            for (String value : entry.getValue()) {
                items.add(bean(InitConfigItemBean.class, "dictCode", ++code, "dictSort", ++sort, "dictLabel", entry.getKey(),
                        "dictValue", value, "dictType", entry.getKey(), "isDefault", sort == 1 ? "Y" : "N", "status", 0));
            }
            values.put(entry.getKey(), items);
        }
        List<Object> kv = new ArrayList<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            kv.add(entry.getKey());
            kv.add(entry.getValue());
        }
        return bean(InitConfigBean.class, kv.toArray());
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** up_type 1 or 2 when the state holds a version newer than the caller's, -1 when there is none. */
    private static Object update(Call c) {
        String version = c.str("version");
        BackendState.AppVersion latest = c.st.latestVersion;
        if (latest == null || (version != null && !version.isEmpty() && compareVersions(latest.version, version) <= 0)) {
            return bean(UpdateBean.class, "up_type", -1, "up_version", version);
        }
        return bean(UpdateBean.class, "up_type", latest.upType, "up_version", latest.version, "desc", latest.desc,
                "down_address", latest.downAddress);
    }

    private static Object feedback(Call c) {
        c.user();
        String content = c.required("content");
        if (content.length() > 500) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "反馈内容不能超过500字");
        }
        BackendState.Feedback feedback = new BackendState.Feedback();
        feedback.content = content;
        c.st.feedbacks.add(feedback);
        return map("id", c.st.feedbacks.size());
    }

    /** type 2 reports a user, 3 a room. */
    private static Object report(Call c) {
        c.user();
        int type = c.integer("type", 0);
        String object = c.required("reportObject");
        if ((type == 2 && !c.st.users.containsKey(object)) || (type == 3 && !c.st.rooms.containsKey(object))) {
            throw new ApiError(BackendServer.CODE_NOT_FOUND, "举报对象不存在");
        }
        if (type != 2 && type != 3) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "举报类型错误");
        }
        BackendState.Report report = new BackendState.Report();
        report.reportObject = object;
        report.reportType = c.required("reportType");
        c.st.reports.add(report);
        return map("id", c.st.reports.size());
    }

    private static Object stats(Call c) {
        BackendState.StatsUpload upload = new BackendState.StatsUpload();
        upload.path = c.path;
        upload.params = c.paramMap();
        upload.params.remove("login_token");
        c.st.statsUploads.add(upload);
        return map("received", c.st.statsUploads.size());
    }

    private static Object upload(Call c) {
        if (c.fileBytes == null || c.fileBytes.length == 0) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "文件为空");
        }
        BackendState.Upload upload = new BackendState.Upload();
        upload.id = c.st.nextId("F");
        upload.name = c.fileName == null || c.fileName.isEmpty() ? upload.id : c.fileName;
        upload.contentType = c.fileType == null || c.fileType.contains("*") ? guessType(upload.name) : c.fileType;
        upload.bytes = c.fileBytes;
        try {
            upload.url = c.st.baseUrl + "/files/" + upload.id + "/" + URLEncoder.encode(upload.name, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        c.st.uploads.put(upload.id, upload);
        return bean(UploadFileResponse.class, "url", upload.url);
    }

    static String guessType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (lower.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (lower.endsWith(".mp3") || lower.endsWith(".aac") || lower.endsWith(".m4a") || lower.endsWith(".amr")) {
            return "audio/" + lower.substring(lower.lastIndexOf('.') + 1);
        }
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------------------------------------------------
    // GET

    static final class Page {
        final String contentType;
        final byte[] body;

        Page(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    static Page get(BackendState st, String path, Map<String, String> query) {
        if (path.startsWith("static/") && path.endsWith(".png")) {
            return new Page("image/png", BackendServer.png(path.substring(7, path.length() - 4), 96));
        }
        if (path.startsWith("files/")) {
            String[] parts = path.split("/");
            BackendState.Upload upload = parts.length >= 2 ? st.uploads.get(parts[1]) : null;
            return upload == null ? null : new Page(upload.contentType, upload.bytes);
        }
        if (st.latestVersion != null && st.latestVersion.downAddress.equals(st.baseUrl + "/" + path)) {
            return new Page("application/vnd.android.package-archive", ("bubble " + st.latestVersion.version).getBytes(StandardCharsets.UTF_8));
        }
        switch (path) {
            case "privacyPolicy.html":
                return html("隐私政策", "<p>我们只收集提供服务所需的信息：手机号、设备标识、你填写的资料和上传的图片。</p>"
                        + "<p>这些信息用于登录、匹配、订单和支付，不会出售给第三方。你可以在设置中修改资料或注销账号。</p>");
            case "userAgreement.html":
                return html("用户协议", "<p>注册即表示你同意遵守平台规则：文明聊天，不发布违法违规内容，不进行线下交易。</p>"
                        + "<p>平台货币“泡泡”只能用于平台内消费，充值后不予退还。</p>");
            case "voiceAgreement.html":
                return html("主播协议", "<p>主播须完成实名认证，按技能价格提供服务，订单完成后收益计入钱包，收益比例为"
                        + BackendState.HOST_SHARE_PERCENT + "%。</p>");
            case "rechargeAgreement.html":
                return html("充值协议", "<p>1元可兑换" + BackendState.RECHARGE_RATE + "泡泡。充值通过微信支付或支付宝完成，到账后不可退款。</p>");
            case "register.html":
                return html("注册", "<p>邀请人ID：" + escape(query.get("uid")) + "</p>");
            case "withdraw.html":
                return withdraw(st, query.get("uid"));
            case "withdrawList.html":
                return earnings(st, query.get("uid"));
            case "share.html":
                return share(st, query.get("roomid"));
            case "blindBox.html":
                return blindBox(st);
            default:
                return null;
        }
    }

    static String escape(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Page html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width, initial-scale=1\"><title>" + escape(title) + "</title></head><body><h1>"
                + escape(title) + "</h1>" + body + "</body></html>";
        return new Page("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static Page withdraw(BackendState st, String uid) {
        BackendState.User user = uid == null ? null : st.users.get(uid);
        if (user == null) {
            return html("提现", "<p>请先登录。</p>");
        }
        return html("提现", "<p>可提现收益：" + user.receiveActive + "</p><p>待结算收益：" + user.receiveDelay
                + "</p><p>累计收益：" + user.receiveTotal + "</p><p><a href=\"withdrawList.html?uid=" + escape(uid)
                + "\">收益明细</a></p>");
    }

    private static Page earnings(BackendState st, String uid) {
        StringBuilder rows = new StringBuilder("<ul>");
        for (BackendState.Bill bill : st.bills) {
            if (bill.uid.equals(uid) && BackendState.Bill.EARNINGS.equals(bill.account)) {
                rows.append("<li>").append(BackendState.format(bill.time)).append(' ').append(escape(bill.memo))
                        .append(' ').append(bill.change > 0 ? "+" : "").append(bill.change).append("</li>");
            }
        }
        return html("收益明细", rows.append("</ul>").toString());
    }

    private static Page share(BackendState st, String roomId) {
        BackendState.Room room = roomId == null ? null : st.rooms.get(roomId);
        if (room == null) {
            return html("房间分享", "<p>房间不存在。</p>");
        }
        BackendState.User owner = st.users.get(room.ownerUid);
        return html(room.roomName, "<p>房间ID：" + escape(room.id) + "</p><p>房主：" + escape(owner.nickname)
                + "</p><p>在线人数：" + room.online.size() + "</p><p>" + (room.onlineStatus == 1 ? "正在开播" : "未开播") + "</p>");
    }

    private static Page blindBox(BackendState st) {
        StringBuilder body = new StringBuilder("<p>每次抽奖消耗" + st.blindBoxDrawPrice + "泡泡，可选择1连、10连或100连抽。</p><ul>");
        for (BackendState.Gift gift : st.gifts.values()) {
            if (gift.blindBox) {
                body.append("<li>").append(escape(gift.name)).append("（价值").append(gift.price).append("泡泡）</li>");
            }
        }
        body.append("</ul><p>奖品放入背包，有效期").append(GiftHandlers.PACKAGE_DAYS)
                .append("天。房间每抽一次幸运值加1，满").append(st.luckyValueMax).append("后开启").append(st.luckyDoubleSeconds / 60)
                .append("分钟暴走模式，贵重礼物概率翻倍。</p>");
        return html("盲盒说明", body.toString());
    }
}
