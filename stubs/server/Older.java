// Server stand-in (stubs/server): a small working replacement of the app's back end, which is not here.
package server;

import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.util.EncryptionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.StubServer.Refused;
import server.StubServer.Reply;

/**
 * The older screens' calls that no other area serves: the help cards on sale
 * (CompanyIntroductionActivity), an unpaid order cancelled (OrderAllOrderAdapter), and the pay
 * password as the older screens send it, its MD5 (util.EncryptionUtil): checked against the one
 * Wallet keeps, and kept as sent when set here.
 */
final class Older {

    private Older() {
    }

    static void addTo(StubServer server) {
        Store store = server.store;

        // The help cards on sale now, a page of them.
        server.route("card/help", c -> {
            c.member();
            List<Map<String, Object>> help = new ArrayList<>();
            for (Cards.Card card : store.cards) {
                if (WapConstant.CARD_TYPE_HELP.equals(card.cardType) && card.endDate >= System.currentTimeMillis()) {
                    help.add(Map.of("id", card.id, "name", card.name, "price", card.price, "endDate", card.endDate));
                }
            }
            return StubServer.page(help, c.param("pageNo"));
        });

        // An unpaid order of the caller's is taken out.
        server.route("order/cancel", c -> {
            Order order = store.orders.get(c.required("orderSn", "订单号不能为空"));
            if (order == null || order.member != c.member()) {
                throw new Refused("订单不存在");
            }
            if (order.isPay) {
                throw new Refused("订单已支付");
            }
            store.orders.remove(order.orderSn);
            return Reply.msg("success");
        });

        server.route("member/payPassword/verify", c -> {
            if (!payPassword(c.member(), c.param("paymentPassword"))) {
                throw new Refused("密码输入错误");
            }
            return Reply.msg("success");
        });

        server.route("member/payPassword/add", c -> {
            Member member = c.member();
            if (member.payPassword != null) {
                throw new Refused("支付密码已设置");
            }
            member.payPassword = c.required("password", "支付密码不能为空");
            return Reply.msg("success");
        });

        server.route("member/payPassword/update", c -> {
            Member member = c.member();
            if (!payPassword(member, c.param("oldPassword"))) {
                throw new Refused("原始密码输入错误");
            }
            member.payPassword = c.required("newPassword", "新支付密码不能为空");
            return Reply.msg("success");
        });

        // The code is the last one member/sms sent to the member's mobile.
        server.route("member/payPassword/resetByCode", c -> {
            Member member = c.member();
            String code = c.param("code");
            if (code == null || !code.equals(store.smsCodes.get(member.mobile))) {
                throw new Refused("验证码错误");
            }
            store.smsCodes.remove(member.mobile);
            member.payPassword = c.required("newPassword", "新支付密码不能为空");
            return Reply.msg("success");
        });
    }

    /** Whether the MD5 sent is the member's pay password: kept as such when set here, else plain (Wallet). */
    private static boolean payPassword(Member member, String sent) {
        return member.payPassword != null && sent != null
                && (sent.equals(member.payPassword) || sent.equals(EncryptionUtil.md5(member.payPassword)));
    }
}
