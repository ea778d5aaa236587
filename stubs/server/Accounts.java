// Server stand-in (stubs/server): a small working replacement of the app's back end, which is not here.
package server;

import com.google.gson.JsonParser;
import com.hg.superflight.comm.AESUtil;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import server.StubServer.Call;
import server.StubServer.Refused;
import server.StubServer.Reply;

/** The account endpoints: SMS code, register, login, member info, logout, file upload, and the APK version. */
final class Accounts {

    private static final SecureRandom RANDOM = new SecureRandom();

    private Accounts() {
    }

    static void addTo(StubServer server) {
        Store store = server.store;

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
            return Reply.msg("注册成功");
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
