package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hg.superflight.comm.AESUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

/** The account rules of the server stand-in, over HTTP. */
public class AccountsTest {

    private static final String MOBILE = "13800000001";

    private final HttpClient client = HttpClient.newHttpClient();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        assertEquals(200, register(MOBILE, "pass1234", sms(MOBILE)).get("code").getAsInt());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registeredMemberLogsInSeesInfoAndLogsOut() throws Exception {
        String token = login(MOBILE, "pass1234").get("data").getAsString();

        JsonObject member = send("GET", "/member/info", token, "").getAsJsonObject("data").getAsJsonObject("member");
        assertEquals(MOBILE, member.get("mobile").getAsString());
        assertEquals("飞行者", member.get("userName").getAsString());
        assertFalse(member.has("password"));

        // a token per login; the old code may send the credentials plain
        String second = send("POST", "/member/login", null, form("mobile", MOBILE, "password", "pass1234")).get("data").getAsString();
        assertNotEquals(token, second);

        assertEquals(200, send("GET", "/member/logout", token, "").get("code").getAsInt());
        assertEquals(StubServer.TOKEN_INVALID, send("GET", "/member/info", token, "").get("code").getAsInt());
        assertEquals(200, send("GET", "/member/info", second, "").get("code").getAsInt());
    }

    @Test
    public void refusals() throws Exception {
        assertRefused(login(MOBILE, "wrong"));
        assertRefused(login("13900000000", "pass1234"));
        assertRefused(register(MOBILE, "other", sms(MOBILE)));
        String code = sms("13800000002");
        assertRefused(register("13800000002", "pass1234", String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000)));
        assertEquals(StubServer.TOKEN_INVALID, send("GET", "/member/info", null, "").get("code").getAsInt());
        assertEquals(StubServer.TOKEN_INVALID, send("GET", "/member/info", "nonsense", "").get("code").getAsInt());
    }

    private static void assertRefused(JsonObject reply) {
        assertEquals(400, reply.get("code").getAsInt());
        assertFalse(reply.get("status").getAsBoolean());
        assertTrue(reply.get("data").isJsonNull());
    }

    /** Sends a code and returns it, decrypted. */
    private String sms(String mobile) throws Exception {
        return AESUtil.decrypt(send("GET", "/member/sms?mobile=" + mobile, null, "").get("msg").getAsString());
    }

    private JsonObject register(String mobile, String password, String code) throws Exception {
        String memberJson = AESUtil.encrypt("{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\",\"memberType\":1}");
        return send("POST", "/member/register", null, form("code", code, "userName", "飞行者", "memberJson", memberJson));
    }

    private JsonObject login(String mobile, String password) throws Exception {
        String memberJson = AESUtil.encrypt("{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\"}");
        return send("POST", "/member/login", null, form("memberJson", memberJson, "type", "1"));
    }

    private static String form(String... pairs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            sb.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    private JsonObject send(String method, String path, String token, String form) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.url() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .method(method, form.isEmpty() ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(form));
        if (token != null) {
            request.header("authorization-m", token);
        }
        HttpResponse<String> response = client.send(request.build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, response.statusCode());
        return JsonParser.parseString(response.body()).getAsJsonObject();
    }
}
