// Server stand-in (stubs/server): a small working replacement of the app's back end, which is not here.
package server;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import server.StubServer.Call;
import server.StubServer.Refused;
import server.StubServer.Reply;

/**
 * The wallet: balances and their records, payment orders paid from the balance (the pay password
 * checked), the orders Alipay and WeChat Pay are handed, and the pay password.
 */
final class Wallet {

    /** The tradeType of a payment from the balance (util.viewutil.PayUtil.PAY_BY_YU_E). */
    static final String BY_BALANCE = "Y";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A change of a balance, as the records lists send it. */
    static final class Record {
        final String tradeType;
        final String orderType;
        final String memo;
        final long createDate = System.currentTimeMillis();
        /** true: money in. */
        final boolean accountType;
        final String amount;
        transient final Member member;

        Record(Member member, BigDecimal amount, String memo, String tradeType, String orderType) {
            this.member = member;
            this.accountType = amount.signum() > 0;
            this.amount = amount.abs().toPlainString();
            this.memo = memo;
            this.tradeType = tradeType;
            this.orderType = orderType;
        }
    }

    private Wallet() {
    }

    static void addTo(StubServer server) {
        Store store = server.store;

        // msg carries the paySn; a paySn sent (an order of the caller's, reopened) is kept.
        server.route("order/payment/add", c -> {
            Member member = c.member();
            BigDecimal money = amount(c.param("money"));
            String paySn = c.param("paySn");
            Order order = paySn == null || paySn.isEmpty() ? null : store.orders.get(paySn);
            if (order != null && order.member != member) {
                throw new Refused("订单不存在");
            }
            if (order == null) {
                order = new Order(paySn == null || paySn.isEmpty() ? newSn() : paySn, member, c.param("desc"),
                        money.doubleValue(), c.param("orderType"), c.param("tradeType"), c.param("objId"));
                store.orders.put(order.orderSn, order);
            }
            order.tradeType = c.param("tradeType");
            return Reply.msg(order.orderSn);
        });

        server.route("pay/balance", c -> {
            pay(store, order(store, c), c.param("payPassword"));
            return Reply.msg("支付成功");
        });

        // What the Alipay SDK is handed; it is the SDK that pays, so the order stays unpaid here.
        server.route("pay/alipay", c -> {
            Order order = order(store, c);
            return Map.of("app_id", "superflight",
                    "biz_content", StubServer.GSON.toJson(Map.of("out_trade_no", order.orderSn,
                            "total_amount", String.valueOf(order.acount), "subject", String.valueOf(order.memo))),
                    "notify_url", "/pay/notify",
                    "timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        });

        server.route("pay/wechat", c -> {
            Order order = order(store, c);
            return Map.of("appid", "superflight", "partnerid", "superflight", "prepayid", order.orderSn,
                    "noncestr", newSn(), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "package", "Sign=WXPay", "sign", Integer.toHexString((order.orderSn + order.acount).hashCode()));
        });

        // msg is a JSON object in a string: the balance and what was spent.
        server.route("account/balance", c -> {
            Member member = c.member();
            BigDecimal costs = BigDecimal.ZERO;
            for (Record record : store.records) {
                if (record.member == member && !record.accountType) {
                    costs = costs.add(new BigDecimal(record.amount));
                }
            }
            return Reply.msg(StubServer.GSON.toJson(Map.of("balance", member.balance.toPlainString(), "costs", costs.toPlainString())));
        });

        server.route("account/records", c -> {
            Member member = c.member();
            List<Record> mine = new ArrayList<>();
            for (Record record : store.records) {
                if (record.member == member) {
                    mine.add(0, record);
                }
            }
            return StubServer.page(mine, c.param("pageNo"));
        });

        server.route("member/payPassword/set", c -> {
            Member member = c.member();
            if (member.payPassword != null) {
                throw new Refused("支付密码已设置");
            }
            member.payPassword = c.required("password", "支付密码不能为空");
            return Reply.msg("设置成功");
        });

        server.route("member/payPassword/modify", c -> {
            Member member = c.member();
            if (member.payPassword == null || !member.payPassword.equals(c.param("oldPassword"))) {
                throw new Refused("原支付密码错误");
            }
            member.payPassword = c.required("newPassword", "新支付密码不能为空");
            return Reply.msg("修改成功");
        });

        // The code is the last one member/sms sent to the member's mobile.
        server.route("member/payPassword/reset", c -> {
            Member member = c.member();
            String code = c.param("code");
            if (code == null || !code.equals(store.smsCodes.get(member.mobile))) {
                throw new Refused("验证码错误");
            }
            store.smsCodes.remove(member.mobile);
            member.payPassword = c.required("newPassword", "新支付密码不能为空");
            return Reply.msg("重置成功");
        });
    }

    /** Pays the order from its member's balance: the pay password and the balance checked, then the area's onPaid. */
    static void pay(Store store, Order order, String payPassword) {
        Member member = order.member;
        if (order.isPay) {
            throw new Refused("订单已支付");
        }
        if (member.payPassword == null) {
            throw new Refused("请先设置支付密码");
        }
        if (!member.payPassword.equals(payPassword)) {
            throw new Refused("支付密码错误");
        }
        BigDecimal money = BigDecimal.valueOf(order.acount);
        if (member.balance.compareTo(money) < 0) {
            throw new Refused("余额不足");
        }
        member.balance = member.balance.subtract(money);
        store.records.add(new Record(member, money.negate(), order.memo, BY_BALANCE, order.orderType));
        order.tradeType = BY_BALANCE;
        order.isPay = true;
        store.onPaid.getOrDefault(order.orderType, o -> { }).accept(order);
    }

    /** Adds to the member's balance (negative: takes from it) and records it. */
    static void credit(Store store, Member member, BigDecimal amount, String memo) {
        member.balance = member.balance.add(amount);
        store.records.add(new Record(member, amount, memo, null, null));
    }

    /** A positive amount of money; refused otherwise. */
    static BigDecimal amount(String money) {
        try {
            BigDecimal amount = new BigDecimal(money);
            if (amount.signum() > 0) {
                return amount;
            }
        } catch (NullPointerException | NumberFormatException e) {
            // refused below
        }
        throw new Refused("金额不正确");
    }

    static String newSn() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%06d", RANDOM.nextInt(1_000_000));
    }

    /** The caller's order that the id parameter names. */
    private static Order order(Store store, Call c) {
        Order order = store.orders.get(c.required("id", "订单号不能为空"));
        if (order == null || order.member != c.member()) {
            throw new Refused("订单不存在");
        }
        return order;
    }
}
