// Server stand-in (stubs/server): a small working replacement of the app's back end, which is not here.
package server;

import com.hg.superflight.comm.AESUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.StubServer.Call;
import server.StubServer.Refused;
import server.StubServer.Reply;

/**
 * Friends and follows (search, add, the lists of both generations, counts, follow/unfollow, the
 * relationship, remarks), the member's messages, the system notifications and the news.
 */
final class Friends {

    /** A member as the friend screens show it: no private fields. */
    static final class Person {
        final String id;
        /** The older friends list reads the id under this name. */
        final String friendId;
        final String userName;
        final String headPic;
        final String mobile;
        final String verifiedState;
        final String verifiedLevel;
        final String remark;

        Person(Member member, String remark) {
            this.id = member.id;
            this.friendId = member.id;
            this.userName = member.userName;
            this.headPic = member.headPic;
            this.mobile = member.mobile;
            this.verifiedState = member.verifiedState;
            this.verifiedLevel = member.verifiedLevel;
            this.remark = remark;
        }
    }

    /** A message to one member, as the message list sends it. */
    static final class Message {
        final String id;
        final String message;
        final long modifyDate = System.currentTimeMillis();
        transient final Member member;

        Message(String id, Member member, String message) {
            this.id = id;
            this.member = member;
            this.message = message;
        }
    }

    /** A system notification, sent to every member. */
    static final class Notice {
        final String title;
        final String introduction;
        final String image;

        Notice(String title, String introduction, String image) {
            this.title = title;
            this.introduction = introduction;
            this.image = image;
        }
    }

    /** A news article: the list sends id and title, the detail its HTML body. */
    static final class News {
        final int id;
        final String title;
        final String richTextEditor;

        News(int id, String title, String richTextEditor) {
            this.id = id;
            this.title = title;
            this.richTextEditor = richTextEditor;
        }
    }

    private Friends() {
    }

    static void addTo(StubServer server) {
        Store store = server.store;
        // Each member's remarks of their friends.
        Map<Member, Map<Member, String>> remarks = new HashMap<>();

        // mobile: the friend's; both become friends of each other at once, and the friend is told.
        server.route("friend/add", c -> {
            Member member = c.member();
            Member friend = store.members.get(c.required("mobile", "手机号不能为空"));
            if (friend == null) {
                throw new Refused("该用户不存在");
            }
            if (friend == member) {
                throw new Refused("不能添加自己为好友");
            }
            if (!set(store.friends, member).add(friend)) {
                throw new Refused("已经是好友了");
            }
            set(store.friends, friend).add(member);
            message(store, friend, name(member) + " 添加你为好友");
            return Reply.msg("添加成功");
        });

        // key: a mobile, or an invitation code (the mobile, AES-encrypted, as ModifyDataActivity shows it).
        server.route("friend/search", c -> {
            Member member = c.member();
            String key = c.required("key", "请输入手机号或邀请码");
            String mobile = key;
            try {
                mobile = AESUtil.decrypt(key);
            } catch (Exception e) {
                // not an invitation code: a mobile
            }
            Member found = store.members.get(mobile);
            List<Map<String, Person>> result = new ArrayList<>();
            if (found != null && found != member) {
                result.add(Map.of("member", new Person(found, null)));
            }
            return result;
        });

        server.route("friend/list", c -> people(store.friends.get(c.member()), remarks.get(c.member())));
        server.route("friend/follows", c -> people(store.follows.get(c.member()), null));
        server.route("friend/fans", c -> people(fans(store, c.member()), null));
        // The older friends list (ShareToFriendActivity): a page of rows.
        server.route("friend/page", c -> StubServer.page(people(store.friends.get(c.member()), remarks.get(c.member())), c.param("pageNo")));

        server.route("friend/count", c -> {
            Member member = c.member();
            return Map.of("friendsCount", String.valueOf(set(store.friends, member).size()),
                    "followerCount", String.valueOf(set(store.follows, member).size()),
                    "fansCount", String.valueOf(fans(store, member).size()));
        });

        // follower: the member to follow, or to unfollow when already followed; msg is the relationship after it.
        server.route("friend/attention", c -> {
            Member member = c.member();
            Member other = byId(store, c.required("follower", "关注的用户不能为空"));
            if (other == member) {
                throw new Refused("不能关注自己");
            }
            Set<Member> follows = set(store.follows, member);
            if (!follows.remove(other)) {
                follows.add(other);
                message(store, other, name(member) + " 关注了你");
            }
            return Reply.msg(relationship(store, member, other));
        });

        server.route("friend/relationship", c -> Reply.msg(relationship(store, c.member(), byId(store, c.required("memberId", "用户不能为空")))));

        server.route("friend/remark", c -> {
            Member member = c.member();
            Member friend = byId(store, c.required("friendId", "好友不能为空"));
            if (!set(store.friends, member).contains(friend)) {
                throw new Refused("对方不是你的好友");
            }
            remarks.computeIfAbsent(member, m -> new HashMap<>()).put(friend, c.param("remark"));
            return Reply.msg("修改成功");
        });

        // The member's messages, newest first.
        server.route("message/list", c -> {
            Member member = c.member();
            List<Message> mine = new ArrayList<>();
            for (Message message : store.messages) {
                if (message.member == member) {
                    mine.add(0, message);
                }
            }
            return StubServer.page(mine, c.param("pageNo"));
        });

        server.route("message/delete", c -> {
            Member member = c.member();
            String id = c.required("id", "消息不能为空");
            if (!store.messages.removeIf(m -> m.member == member && m.id.equals(id))) {
                throw new Refused("消息不存在");
            }
            return Reply.msg("删除成功");
        });

        // type 1: system notifications, newest first, a page as a plain list.
        server.route("notification/list", c -> {
            c.member();
            List<Notice> notices = new ArrayList<>(store.notices);
            Collections.reverse(notices);
            return StubServer.page(notices, c.param("pageNo")).get("rows");
        });

        server.route("news/list", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (News news : store.news) {
                list.add(Map.of("id", news.id, "title", news.title));
            }
            return list;
        });

        server.route("news/detail", c -> {
            String id = c.required("newsId", "新闻不存在");
            for (News news : store.news) {
                if (String.valueOf(news.id).equals(id)) {
                    return news;
                }
            }
            throw new Refused("新闻不存在");
        });
    }

    /** Publishes a news article, as the back office would. */
    static void publishNews(Store store, String title, String html) {
        store.news.add(new News(Integer.parseInt(store.nextId()), title, html));
    }

    /** Adds a message to the member's list. */
    static void message(Store store, Member member, String text) {
        store.messages.add(new Message(store.nextId(), member, text));
    }

    /** "0" neither follows, "1" the member follows the other, "2" both, "3" only the other follows the member. */
    static String relationship(Store store, Member member, Member other) {
        boolean follows = set(store.follows, member).contains(other);
        boolean followed = set(store.follows, other).contains(member);
        return follows ? (followed ? "2" : "1") : (followed ? "3" : "0");
    }

    private static Set<Member> set(Map<Member, Set<Member>> map, Member member) {
        return map.computeIfAbsent(member, m -> new LinkedHashSet<>());
    }

    private static Set<Member> fans(Store store, Member member) {
        Set<Member> fans = new LinkedHashSet<>();
        store.follows.forEach((fan, follows) -> {
            if (follows.contains(member)) {
                fans.add(fan);
            }
        });
        return fans;
    }

    private static List<Person> people(Collection<Member> members, Map<Member, String> remarks) {
        List<Person> people = new ArrayList<>();
        if (members != null) {
            for (Member member : members) {
                people.add(new Person(member, remarks == null ? null : remarks.get(member)));
            }
        }
        return people;
    }

    private static Member byId(Store store, String id) {
        for (Member member : store.members.values()) {
            if (member.id.equals(id)) {
                return member;
            }
        }
        throw new Refused("该用户不存在");
    }

    private static String name(Member member) {
        return member.userName == null ? member.mobile : member.userName;
    }
}
