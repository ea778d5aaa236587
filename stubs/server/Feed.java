// Server stand-in (stubs/server): a small working replacement of the app's back end, which is not here.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import server.StubServer.Call;
import server.StubServer.Refused;
import server.StubServer.Reply;

/**
 * The feed: dynamics (text, images or a video, with their options and goods), the three feeds
 * (recommended, friends', followed members'), each member's own dynamics and background image,
 * comments, likes, page views and plays, collected dynamics, paid videos, goods bought from a
 * dynamic, and the franchisee check at the app's start.
 */
final class Feed {

    /** The orderType of a paid video (DynamicUtil.addOrder); objId is the dynamic. */
    static final String VIDEO_ORDER = "3";
    /** Feeds are paged by 5: the full-screen feed finds a row of the list feed by index / 5. */
    static final int PAGE_SIZE = 5;

    /** A dynamic as stored; rows are made from it for each viewer. */
    static final class Dynamic {
        final String id;
        final Member member;
        final long createDate = System.currentTimeMillis();
        /** The options posted as they came (position, websiteLink, keyWord, shop fields...). */
        final Map<String, String> posted;
        final List<String> urls = new ArrayList<>();
        String content;
        final int viewType;
        final double price;
        final List<Member> likes = new ArrayList<>();
        final List<Map<String, Object>> comments = new ArrayList<>();
        /** Members who paid for the video. */
        final Set<Member> buyers = new HashSet<>();
        int pageViews;
        int playback;

        Dynamic(String id, Member member, Map<String, String> posted) {
            this.id = id;
            this.member = member;
            this.posted = posted;
            this.content = posted.get("content");
            this.viewType = (int) number(posted.get("viewType"));
            this.price = number(posted.get("price"));
        }
    }

    private Feed() {
    }

    static void addTo(StubServer server) {
        Store store = server.store;
        // Newest first.
        List<Dynamic> dynamics = new ArrayList<>();
        Map<Member, Set<Dynamic>> collections = new HashMap<>();
        Map<Member, String> backgrounds = new HashMap<>();
        // The feed type each member looked at last: 0 recommended, 1 friends, 2 followed.
        Map<Member, String> typing = new HashMap<>();
        // Goods bought from a dynamic: the address each buyer gave, by id.
        Map<String, Map<String, String>> addresses = new HashMap<>();

        // The video an order paid for opens to its payer (an order naming no dynamic opens none).
        store.onPaid.put(VIDEO_ORDER, order -> dynamics.stream().filter(d -> d.id.equals(order.objId))
                .forEach(d -> d.buyers.add(order.member)));

        server.route("dynamic/add", c -> {
            Member member = c.member();
            Map<String, String> posted = new HashMap<>(c.params);
            StubServer.required(posted, "content", "内容不能为空");
            Dynamic dynamic = new Dynamic(store.nextId(), member, posted);
            String urls = posted.remove("urls");
            if (urls != null && !urls.isEmpty()) {
                for (JsonElement url : JsonParser.parseString(urls).getAsJsonArray()) {
                    dynamic.urls.add(url.getAsString());
                }
            }
            if (dynamic.viewType == 2 && dynamic.price <= 0) {
                throw new Refused("金额不能为0");
            }
            dynamics.add(0, dynamic);
            return Reply.msg("发布成功");
        });

        server.route("dynamic/typing", c -> Reply.msg(typing.getOrDefault(c.member(), "0")));

        server.route("dynamic/recommend", c -> feed(store, dynamics, typing, c, "0", d -> true));
        server.route("dynamic/friends", c -> feed(store, dynamics, typing, c, "1",
                d -> store.friends.getOrDefault(c.member(), Set.of()).contains(d.member)));
        server.route("dynamic/attention", c -> feed(store, dynamics, typing, c, "2",
                d -> store.follows.getOrDefault(c.member(), Set.of()).contains(d.member)));

        server.route("dynamic/person", c -> {
            String memberId = c.required("memberId", "用户不能为空");
            return rows(store, dynamics, c, d -> d.member.id.equals(memberId));
        });

        // key: what the member's dynamics must contain.
        server.route("dynamic/oneself", c -> {
            String memberId = c.required("memberId", "用户不能为空");
            String key = c.param("key") == null ? "" : c.param("key");
            return rows(store, dynamics, c, d -> d.member.id.equals(memberId) && String.valueOf(d.content).contains(key));
        });

        server.route("dynamic/edit", c -> {
            own(c, find(dynamics, c.param("id"))).content = c.param("content");
            return Reply.msg("编辑成功");
        });

        server.route("dynamic/delete", c -> {
            Dynamic dynamic = own(c, find(dynamics, c.param("id")));
            dynamics.remove(dynamic);
            collections.values().forEach(set -> set.remove(dynamic));
            return Reply.msg("删除成功");
        });

        server.route("dynamic/comment/add", c -> {
            Member member = c.member();
            Dynamic dynamic = find(dynamics, c.param("friendsNewsId"));
            String content = c.required("content", "请填写评论");
            dynamic.comments.add(Map.of("commentId", store.nextId(), "content", content, "member", author(member)));
            return Reply.msg("评论成功");
        });

        // By the comment's writer, or by the author of the dynamic.
        server.route("dynamic/comment/delete", c -> {
            Member member = c.member();
            String commentId = c.required("commentId", "评论不存在");
            for (Dynamic dynamic : dynamics) {
                for (Map<String, Object> comment : dynamic.comments) {
                    if (comment.get("commentId").equals(commentId)) {
                        if (dynamic.member != member && !((Map<?, ?>) comment.get("member")).get("id").equals(member.id)) {
                            throw new Refused("只能删除自己的评论");
                        }
                        dynamic.comments.remove(comment);
                        return Reply.msg("删除成功");
                    }
                }
            }
            throw new Refused("评论不存在");
        });

        server.route("dynamic/like", c -> {
            Member member = c.member();
            Dynamic dynamic = find(dynamics, c.param("id"));
            if (dynamic.likes.contains(member)) {
                throw new Refused("已点赞");
            }
            dynamic.likes.add(member);
            return Reply.msg("点赞成功");
        });

        // Collects the dynamic, or takes it out of the collection when it is in.
        server.route("dynamic/collection/add", c -> {
            Dynamic dynamic = find(dynamics, c.param("id"));
            Set<Dynamic> mine = collections.computeIfAbsent(c.member(), m -> new LinkedHashSet<>());
            return Reply.msg(mine.remove(dynamic) ? "已取消收藏" : mine.add(dynamic) ? "收藏成功" : "");
        });

        server.route("dynamic/collection/list", c -> {
            List<Dynamic> mine = new ArrayList<>(collections.getOrDefault(c.member(), Set.of()));
            return rows(store, mine, c, d -> true);
        });

        // Seen by someone other than the author.
        server.route("dynamic/pageViews", c -> {
            Dynamic dynamic = find(dynamics, c.param("id"));
            if (dynamic.member != c.member()) {
                dynamic.pageViews++;
            }
            return Reply.msg("success");
        });

        server.route("dynamic/playback", c -> {
            c.member();
            find(dynamics, c.param("id")).playback++;
            return Reply.msg("success");
        });

        // msg: the member's background image path; refused while there is none (the app shows its own).
        server.route("dynamic/background", c -> {
            c.member();
            String memberId = c.required("memberId", "用户不能为空");
            for (Map.Entry<Member, String> background : backgrounds.entrySet()) {
                if (background.getKey().id.equals(memberId)) {
                    return Reply.msg(background.getValue());
                }
            }
            throw new Refused("未设置背景图");
        });

        server.route("dynamic/background/set", c -> {
            backgrounds.put(c.member(), c.required("url", "背景图不能为空"));
            return Reply.msg("更换成功");
        });

        server.route("dynamic/background/delete", c -> {
            if (backgrounds.remove(c.member()) == null) {
                throw new Refused("未设置背景图");
            }
            return Reply.msg("删除成功");
        });

        // The caller's franchise application (join/create, Store.joins; base.BaseActivity.checkJoin), null when none.
        server.route("alliance/franchisees", c -> store.joins.get(c.member()));

        // msg: the id of the address kept for the order that pays for the goods.
        server.route("dynamic/goods/buy", c -> {
            c.member();
            Dynamic dynamic = find(dynamics, c.param("friendsNewsId"));
            if (!"1".equals(dynamic.posted.get("isShop"))) {
                throw new Refused("该动态没有商品");
            }
            Map<String, String> address = new HashMap<>();
            for (String name : new String[]{"userName", "mobile", "area", "address"}) {
                address.put(name, c.required(name, "请填写收货信息"));
            }
            String id = store.nextId();
            addresses.put(id, address);
            return Reply.msg(id);
        });
    }

    /** One page of a feed, newest first; the member's choice of feed is kept for dynamic/typing. */
    private static Map<String, Object> feed(Store store, List<Dynamic> dynamics, Map<Member, String> typing, Call c,
                                            String type, Predicate<Dynamic> which) {
        typing.put(c.member(), type);
        return rows(store, dynamics, c, which);
    }

    /** One page ({"rows","total","pageSize"}) of the dynamics that match and that the caller may see. */
    private static Map<String, Object> rows(Store store, List<Dynamic> dynamics, Call c, Predicate<Dynamic> which) {
        Member viewer = c.member();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Dynamic d : dynamics) {
            // viewType 1: for the author's friends only.
            if (which.test(d) && (d.viewType != 1 || d.member == viewer
                    || store.friends.getOrDefault(d.member, Set.of()).contains(viewer))) {
                rows.add(row(d, viewer));
            }
        }
        String pageNo = c.param("pageNo");
        int page = pageNo == null || pageNo.isEmpty() ? 1 : Math.max(1, Integer.parseInt(pageNo));
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        return Map.of("rows", rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)), "total", rows.size(), "pageSize", PAGE_SIZE);
    }

    /** A dynamic as the feed rows read it, for the viewer. */
    private static Map<String, Object> row(Dynamic d, Member viewer) {
        Map<String, Object> row = new LinkedHashMap<>(d.posted);
        boolean video = !d.urls.isEmpty() && d.urls.get(0).matches("(?i).*\\.(mp4|mov|3gp|mkv|avi|mpe?g|webm)$");
        row.put("id", d.id);
        row.put("content", d.content);
        row.put("urls", video ? List.of() : d.urls);
        row.put("videoUrl", video ? d.urls.get(0) : null);
        row.put("viewType", d.viewType);
        row.put("price", d.price);
        row.put("shopPrice", number(d.posted.get("shopPrice")));
        // "0": a paid video the viewer has not bought.
        row.put("viewPermissions", d.viewType == 2 && d.member != viewer && !d.buyers.contains(viewer) ? "0" : "1");
        row.put("member", author(d.member));
        List<Map<String, Object>> likes = new ArrayList<>();
        for (Member member : d.likes) {
            likes.add(Map.of("member", author(member)));
        }
        row.put("friendsNewsLikeCustomizes", likes);
        row.put("commentsList", d.comments);
        row.put("pageViews", d.pageViews);
        row.put("playback", d.playback);
        row.put("createDate", d.createDate);
        return row;
    }

    /** The author as the rows send it: what the header of a member's dynamics shows. */
    private static Map<String, Object> author(Member member) {
        Map<String, Object> author = new HashMap<>();
        author.put("id", member.id);
        author.put("userName", member.userName);
        author.put("headPic", member.headPic);
        author.put("verifiedState", member.verifiedState);
        author.put("verifiedType", member.verifiedType);
        author.put("verifiedLevel", member.verifiedLevel);
        author.put("vrUrl", member.vrUrl);
        author.put("skyEyeUrl", member.skyEyeUrl);
        return author;
    }

    private static Dynamic find(List<Dynamic> dynamics, String id) {
        for (Dynamic dynamic : dynamics) {
            if (dynamic.id.equals(id)) {
                return dynamic;
            }
        }
        throw new Refused("动态不存在");
    }

    /** The dynamic, when it is the caller's own. */
    private static Dynamic own(Call c, Dynamic dynamic) {
        if (dynamic.member != c.member()) {
            throw new Refused("只能操作自己的动态");
        }
        return dynamic;
    }

    private static double number(String value) {
        try {
            return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new Refused("金额不正确");
        }
    }
}
