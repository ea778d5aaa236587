// Server stand-in (stubs/server): a small working replacement of the app's back end, which is not here.
package server;

import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hg.superflight.comm.AESUtil;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import server.StubServer.Call;
import server.StubServer.Refused;
import server.StubServer.Reply;

/**
 * The account endpoints: SMS code, register, login, password reset, member info and profile, digital RMB
 * account, certifications and their fees, keywords, feedback, invitations and their prizes, logout,
 * file upload, and the APK version.
 */
final class Accounts {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** The digital RMB red packet one invitation brings. */
    private static final BigDecimal PRIZE = new BigDecimal("5.00");
    /** The yearly certification fees of the member levels, in level order. */
    private static final String[] LEVEL_FEES = {"300", "3000", "30000", "100000"};

    /** A keyword as registered, and as keyword/list sends it. */
    static final class Keyword {
        final String word;
        final String year;
        final String price;
        String useStatus = "1";
        transient final Member member;

        Keyword(Member member, String word, String year, String price) {
            this.member = member;
            this.word = word;
            this.year = year;
            this.price = price;
        }
    }

    private Accounts() {
    }

    static void addTo(StubServer server) {
        Store store = server.store;
        // Data only this area reads: the members each member invited and the prizes they received,
        // digital RMB accounts by member id, certifications by type ("1" personal, "2" company),
        // keywords by word, feedback, SMS reminders.
        Map<Member, List<Member>> invitees = new HashMap<>();
        Map<Member, Integer> received = new HashMap<>();
        Map<String, Map<String, Object>> digital = new HashMap<>();
        Map<String, Map<Member, Map<String, String>>> certifications = Map.of("1", new HashMap<>(), "2", new HashMap<>());
        Map<String, Keyword> keywords = new LinkedHashMap<>();
        List<Map<String, String>> feedback = new ArrayList<>();
        List<String> smsNotices = new ArrayList<>();

        // msg carries the code, encrypted; it is kept as the one register must match.
        server.route("member/sms", c -> {
            String mobile = c.required("mobile", "手机号不能为空");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            store.smsCodes.put(mobile, code);
            return Reply.msg(AESUtil.encrypt(code));
        });

        server.route("member/register", c -> {
            Map<String, String> p = credentials(c);
            String mobile = StubServer.required(p, "mobile", "手机号不能为空");
            String password = StubServer.required(p, "password", "密码不能为空");
            if (store.members.containsKey(mobile)) {
                throw new Refused("该手机号已注册");
            }
            String code = c.param("code");
            if (code == null || !code.equals(store.smsCodes.get(mobile))) {
                throw new Refused("验证码错误");
            }
            store.smsCodes.remove(mobile);
            Member member = new Member(store.nextId(), mobile, password);
            member.userName = c.param("userName");
            member.memberType = p.getOrDefault("memberType", "1");
            store.members.put(mobile, member);
            // sycode: the inviter's mobile, as the registration page of an invitation QR code sends it
            Member inviter = store.members.get(String.valueOf(c.param("sycode")));
            if (inviter != null) {
                invitees.computeIfAbsent(inviter, m -> new ArrayList<>()).add(member);
            }
            return Reply.msg("注册成功");
        });

        // data: true while the mobile is not registered.
        server.route("member/checkMobile", c -> !store.members.containsKey(c.required("mobile", "手机号不能为空")));

        // data: true while no member has the user name.
        server.route("member/checkUserName", c -> {
            String userName = c.required("userName", "用户昵称不能为空");
            return store.members.values().stream().noneMatch(m -> userName.equals(m.userName));
        });

        // The code is the last one member/sms sent to the mobile that memberJson names.
        server.route("member/password/reset", c -> {
            Map<String, String> p = credentials(c);
            Member member = store.members.get(StubServer.required(p, "mobile", "手机号不能为空"));
            if (member == null) {
                throw new Refused("该手机号未注册");
            }
            String code = c.param("code");
            if (code == null || !code.equals(store.smsCodes.get(member.mobile))) {
                throw new Refused("验证码错误");
            }
            store.smsCodes.remove(member.mobile);
            member.password = StubServer.required(p, "password", "密码不能为空");
            return Reply.msg("密码设置成功");
        });

        // data is a new token; earlier tokens of the member stay valid until logout.
        server.route("member/login", c -> {
            Map<String, String> p = credentials(c);
            Member member = store.members.get(StubServer.required(p, "mobile", "手机号不能为空"));
            if (member == null) {
                throw new Refused("该手机号未注册");
            }
            if (!member.password.equals(p.get("password"))) {
                throw new Refused("密码错误");
            }
            member.loginDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            String token = UUID.randomUUID().toString().replace("-", "");
            store.tokens.put(token, member);
            return Reply.of("登录成功", token);
        });

        server.route("member/info", c -> Map.of("member", c.member()));

        server.route("member/logout", c -> {
            c.member();
            store.tokens.remove(c.token);
            return Reply.msg("已退出登录");
        });

        // The older screens read the member straight in data.
        server.route("member/query", c -> c.member());

        // memberJson (AES) holds the fields to change; vrUrl and skyEyeUrl come plain.
        server.route("member/update", c -> {
            Member member = c.member();
            Map<String, String> p = credentials(c);
            member.userName = p.getOrDefault("userName", member.userName);
            member.sex = Boolean.parseBoolean(p.getOrDefault("sex", String.valueOf(member.sex)));
            member.idCardNo = p.getOrDefault("idCardNo", member.idCardNo);
            member.address = p.getOrDefault("address", member.address);
            member.vrUrl = p.getOrDefault("vrUrl", member.vrUrl);
            member.skyEyeUrl = p.getOrDefault("skyEyeUrl", member.skyEyeUrl);
            return Reply.msg("修改成功");
        });

        // file: a path file/upload gave; the member's headPic is its full address, as the lists load it.
        server.route("member/avatar", c -> {
            String file = c.required("file", "请选择头像");
            if (!store.files.containsKey(file.replaceFirst("^/", ""))) {
                throw new Refused("头像文件不存在");
            }
            c.member().headPic = server.url() + file;
            return Reply.msg("修改成功");
        });

        // data: the path of a PNG of the member's invitation QR code (the registration page with sycode).
        server.route("member/qrcode", c -> {
            Member member = c.member();
            BitMatrix matrix = new QRCodeWriter().encode(server.url() + "/register?sycode=" + member.mobile, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            member.qrcode = "/qrcode/" + member.id + ".png";
            store.files.put(member.qrcode.substring(1), png.toByteArray());
            return member.qrcode;
        });

        // The digital RMB account of the member whose id ends the path; data null while none is stored.
        server.route("member/digital/select", c -> {
            c.member();
            return digital.get(c.tail);
        });
        server.route("member/digital/insert", c -> saveDigital(c, digital, false));
        server.route("member/digital/update", c -> saveDigital(c, digital, true));

        // The name a certification protects: msg "0" free, "1" the caller's own, "2" another member's.
        server.route("certification/checkName", c -> {
            Member holder = nameHolder(certifications, c.param("authType"), c.required("authName", "名称不能为空"));
            return Reply.msg(holder == null ? "0" : holder == c.member() ? "1" : "2");
        });
        server.route("certification/personal", c -> certify(c, certifications, "1", "realName"));
        server.route("certification/company", c -> certify(c, certifications, "2", "companyName"));
        server.route("member/verified/personal", c -> verified(store, certifications, c, "1"));
        server.route("member/verified/company", c -> verified(store, certifications, c, "2"));
        // Paying the fee (orderType 4 personal, 5 company) hands the certification to review.
        for (String type : new String[]{"1", "2"}) {
            store.onPaid.put(type.equals("1") ? "4" : "5", order -> {
                Map<String, String> cert = certifications.get(type).get(order.member);
                if (cert != null) {
                    cert.put("verifiedState", "2");
                    order.member.verifiedState = "2";
                }
            });
        }

        // The fee table: the member levels' yearly fees, in level order.
        server.route("certification/byGroup", c -> {
            List<Map<String, String>> entries = new ArrayList<>();
            for (String fee : "memberLevel".equals(c.param("group")) ? LEVEL_FEES : new String[0]) {
                entries.add(Map.of("dictValue", fee));
            }
            return entries;
        });

        // data: the yearly fee of the level that type counts from 1, times authYear.
        server.route("certification/fee", c -> {
            try {
                return Integer.parseInt(LEVEL_FEES[Integer.parseInt(c.param("type")) - 1]) * Integer.parseInt(c.param("authYear"));
            } catch (RuntimeException e) {
                throw new Refused("认证类型或年限不正确");
            }
        });

        // The caller's keywords; useStatus "0" once paid (orderType 6, objId the word).
        server.route("keyword/list", c -> {
            Member member = c.member();
            return keywords.values().stream().filter(k -> k.member == member).collect(Collectors.toList());
        });
        server.route("keyword/verify", c -> {
            checkFree(keywords, c.member(), c.required("word", "请填写通用名址关键字"));
            return Reply.msg("该关键字可以注册");
        });
        server.route("keyword/register", c -> {
            Keyword keyword = new Keyword(c.member(), c.required("word", "请填写通用名址关键字"), c.param("year"), c.param("price"));
            checkFree(keywords, keyword.member, keyword.word);
            keywords.put(keyword.word, keyword);
            return Reply.msg("注册成功");
        });
        store.onPaid.put("6", order -> {
            Keyword keyword = keywords.get(order.objId);
            if (keyword != null && keyword.member == order.member) {
                keyword.useStatus = "0";
            }
        });

        server.route("feedback/add", c -> {
            Member member = c.member();
            feedback.add(Map.of("memberId", member.id, "type", String.valueOf(c.param("type")),
                    "title", String.valueOf(c.param("title")), "content", c.required("content", "反馈内容不能为空")));
            return Reply.msg("提交成功");
        });

        // The members registered with the caller's invitation; state "1" once they have logged in.
        server.route("invited/getList", c -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Member m : invitees.getOrDefault(c.member(), List.of())) {
                rows.add(Map.of("userName", Objects.toString(m.userName, ""), "mobile", m.mobile,
                        "headPic", Objects.toString(m.headPic, ""), "state", m.loginDate != null ? "1" : "0"));
            }
            return rows;
        });

        // count: prizes earned (one per invited member who logged in); canCount: those not received yet.
        server.route("invited/getCount", c -> {
            Member member = c.member();
            int count = earned(invitees, member);
            return Map.of("count", count, "canCount", count - received.getOrDefault(member, 0));
        });

        // One prize into the balance; data is its amount.
        server.route("invited/receive", c -> {
            Member member = c.member();
            if (earned(invitees, member) <= received.getOrDefault(member, 0)) {
                throw new Refused("没有可领取的红包");
            }
            received.merge(member, 1, Integer::sum);
            Wallet.credit(store, member, PRIZE, "邀请红包");
            return Reply.of("领取成功", PRIZE.toPlainString());
        });

        // There is no SMS gateway here: the reminder is kept.
        server.route("invited/smsNotice", c -> {
            c.member();
            smsNotices.add(c.required("mobile", "手机号不能为空"));
            return Reply.msg("短信已发送");
        });

        // Each file is kept under upload/<n>/ and served back there; data lists the paths, each to be put after the base URL.
        server.route("file/upload", c -> {
            c.member();
            List<String> paths = new ArrayList<>();
            for (StubServer.Upload file : c.files) {
                String path = "upload/" + store.nextId() + "/" + file.name.replaceAll("[^\\w.-]", "_");
                store.files.put(path, file.bytes);
                paths.add("/" + path);
            }
            if (paths.isEmpty()) {
                throw new Refused("请选择文件");
            }
            return paths;
        });

        server.route("app/version", c -> Map.of(
                "versionCode", String.valueOf(store.apkVersion),
                "url", "/apk/superflight.apk",
                "modifyDesc", "新版本 " + store.apkVersion));
    }

    /** Stores the caller's digital RMB account from digitalJson (AES); update needs one stored, insert none. */
    private static Reply saveDigital(Call c, Map<String, Map<String, Object>> digital, boolean update) {
        Member member = c.member();
        Map<String, Object> old = digital.get(member.id);
        if (update != (old != null)) {
            throw new Refused(update ? "数字人民币信息不存在" : "数字人民币信息已存在");
        }
        Map<String, String> fields = new HashMap<>();
        try {
            StubServer.flatten(JsonParser.parseString(AESUtil.decrypt(c.required("digitalJson", "数字人民币信息不能为空"))).getAsJsonObject(), fields);
        } catch (Refused e) {
            throw e;
        } catch (Exception e) {
            throw new Refused("digitalJson 无法解密");
        }
        Map<String, Object> account = new HashMap<>(fields);
        account.put("id", update ? old.get("id") : Integer.valueOf(RANDOM.nextInt(1_000_000)));
        account.put("memberId", member.id);
        digital.put(member.id, account);
        return Reply.msg("信息修改成功");
    }

    /** The member whose certification of the type holds the name, or null. */
    private static Member nameHolder(Map<String, Map<Member, Map<String, String>>> certifications, String type, String name) {
        Map<Member, Map<String, String>> certs = certifications.get(String.valueOf(type));
        if (certs == null) {
            throw new Refused("认证类型不正确");
        }
        String field = type.equals("1") ? "realName" : "companyName";
        for (Map.Entry<Member, Map<String, String>> e : certs.entrySet()) {
            if (name.equals(e.getValue().get(field))) {
                return e.getKey();
            }
        }
        return null;
    }

    /** Keeps what the form sent as the caller's certification of the type, to be paid ("1") then reviewed. */
    private static Reply certify(Call c, Map<String, Map<Member, Map<String, String>>> certifications, String type, String nameField) {
        Member member = c.member();
        Member holder = nameHolder(certifications, type, c.required(nameField, "名称不能为空"));
        if (holder != null && holder != member) {
            throw new Refused("名字已被占用");
        }
        Map<String, String> cert = new HashMap<>(c.params);
        cert.put("verifiedType", type);
        cert.put("verifiedState", "1");
        cert.put("verifiedLevel", c.param("authLevel"));
        cert.put("description", "");
        certifications.get(type).put(member, cert);
        member.verifiedType = type;
        member.verifiedState = "1";
        member.verifiedLevel = c.param("authLevel");
        return Reply.msg("提交成功");
    }

    /** data: the certification of the type of the member memberId names (the caller if none), or null. */
    private static Object verified(Store store, Map<String, Map<Member, Map<String, String>>> certifications, Call c, String type) {
        Member member = c.member();
        for (Member m : store.members.values()) {
            if (m.id.equals(c.param("memberId"))) {
                member = m;
            }
        }
        return certifications.get(type).get(member);
    }

    /** Refused when another member holds the word, or the caller has paid for it already. */
    private static void checkFree(Map<String, Keyword> keywords, Member member, String word) {
        Keyword keyword = keywords.get(word);
        if (keyword != null && (keyword.member != member || "0".equals(keyword.useStatus))) {
            throw new Refused("该关键字已被注册");
        }
    }

    /** One prize for each invited member who has logged in. */
    private static int earned(Map<Member, List<Member>> invitees, Member member) {
        return (int) invitees.getOrDefault(member, List.of()).stream().filter(m -> m.loginDate != null).count();
    }

    /** The plain parameters, overlaid by the fields of memberJson (AES of a JSON object) if sent. */
    private static Map<String, String> credentials(Call c) {
        Map<String, String> p = new HashMap<>(c.params);
        String memberJson = c.param("memberJson");
        if (memberJson != null && !memberJson.isEmpty()) {
            try {
                StubServer.flatten(JsonParser.parseString(AESUtil.decrypt(memberJson)).getAsJsonObject(), p);
            } catch (Exception e) {
                throw new Refused("memberJson 无法解密");
            }
        }
        return p;
    }
}
