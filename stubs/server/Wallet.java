// Server stand-in (stubs/server): a small working replacement of the app's back end, which is not here.
package server;

import com.hg.superflight.comm.WapConstant;
import com.hg.superflight.util.EncryptionUtil;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import server.StubServer.Call;
import server.StubServer.Refused;
import server.StubServer.Reply;

/**
 * The wallet: balances and their records, payment orders paid from the balance (the pay password
 * checked), the orders Alipay and WeChat Pay are handed, and the pay password; the orders list;
 * money paid and collected by QR code between two members; bank and digital RMB transfers reported
 * with their proof, kept for the back office.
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

        server.route("order/list", c -> {
            Member member = c.member();
            String isPay = c.param("isPay");
            List<Order> mine = new ArrayList<>();
            for (Order order : store.orders.values()) {
                if (order.member == member && (isPay == null || Boolean.parseBoolean(isPay) == order.isPay)) {
                    mine.add(0, order);
                }
            }
            return StubServer.page(mine, c.param("pageNo"));
        });

        // QUERYUSER_INFO + "/" + id, asked without a token: who is on the other side of a QR payment.
        server.route("member/simple", c -> {
            Member member = byId(store, c.tail);
            Map<String, String> simple = new HashMap<>();
            simple.put("userName", member.userName);
            simple.put("headPic", member.headPic);
            return simple;
        });

        // The payer pays the member of a collection QR (PayMoneyActivity); paymentPassword is the MD5 of the pay password.
        server.route("pay/qrcode", c -> {
            Member payer = c.member();
            Member payee = byId(store, c.required("userId", "收款人不能为空"));
            BigDecimal money = amount(c.param("money"));
            if (payer.payPassword == null) {
                throw new Refused("请先设置支付密码");
            }
            if (!payer.payPassword.equals(c.param("paymentPassword"))) {
                throw new Refused("支付密码输入错误");
            }
            transfer(store, payer, payee, money, WapConstant.PAY_BY_QRCODE);
            return Reply.msg("支付成功");
        });

        // The collector takes the money from the member whose payment QR it scanned (MyFragment).
        server.route("pay/collect", c -> {
            Member collector = c.member();
            transfer(store, byId(store, c.required("userId", "付款人不能为空")), collector, amount(c.param("money")), WapConstant.PAY_TO_BUSINESS);
            return Reply.msg("支付成功");
        });

        // Reported transfers wait here for the back office, which credits the balance once it sees the money.
        List<Map<String, String>> transfers = new ArrayList<>();

        server.route("pay/bankTransfer", c -> {
            Member member = c.member();
            Map<String, String> transfer = proven(store, c);
            amount(transfer.get("amount"));
            c.required("bankName", "户名不能为空");
            c.required("payCard", "卡号不能为空");
            c.required("phone", "手机号不能为空");
            transfer.put("memberId", member.id);
            transfers.add(transfer);
            return Reply.msg("提交成功");
        });

        server.route("member/digitalTransfer/insert", c -> {
            Member member = c.member();
            Map<String, String> transfer = proven(store, c);
            c.required("payName", "付款人不能为空");
            transfer.put("memberId", member.id);
            transfers.add(transfer);
            return Reply.msg("提交成功");
        });

        // ZHENGMING_UPLOAD: one proof image (part "file"); data is its path, served back there.
        server.route("file/upload/proof", c -> {
            c.member();
            if (c.files.isEmpty()) {
                throw new Refused("请选择文件");
            }
            String path = "upload/" + store.nextId() + "/" + c.files.get(0).name.replaceAll("[^\\w.-]", "_");
            store.files.put(path, c.files.get(0).bytes);
            return "/" + path;
        });

        // The digital RMB account's collection code that RechargeActivity saves: a plain placeholder picture.
        BufferedImage digitalCode = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        digitalCode.getGraphics().fillRect(40, 40, 120, 120);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(digitalCode, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        store.files.put("image/ZhiZunDigitalCode/digitalCode.png", png.toByteArray());

        server.route("member/payPassword/set", c -> {
            Member member = c.member();
            if (member.payPassword != null) {
                throw new Refused("支付密码已设置");
            }
            member.payPassword = kept(c.required("password", "支付密码不能为空"));
            return Reply.msg("设置成功");
        });

        server.route("member/payPassword/modify", c -> {
            Member member = c.member();
            if (member.payPassword == null || !member.payPassword.equals(kept(c.param("oldPassword")))) {
                throw new Refused("原支付密码错误");
            }
            member.payPassword = kept(c.required("newPassword", "新支付密码不能为空"));
            return Reply.msg("修改成功");
        });

        // The code is the last one member/sms sent to the member's mobile; msg "success", as the older
        // reset (ForgetPwdActivity) reads it. That one sends the new password's MD5, the newer one
        // (ResetUpPaymentPwdActivity) the password itself.
        server.route("member/payPassword/reset", c -> {
            Member member = c.member();
            String code = c.param("code");
            if (code == null || !code.equals(store.smsCodes.get(member.mobile))) {
                throw new Refused("验证码错误");
            }
            store.smsCodes.remove(member.mobile);
            String sent = c.required("newPassword", "新支付密码不能为空");
            member.payPassword = sent.matches("[0-9a-f]{32}") ? sent : kept(sent);
            return Reply.msg("success");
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
        if (!member.payPassword.equals(kept(payPassword))) {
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

    /** The pay password as it is kept: its MD5 (util.EncryptionUtil), the form the older screens and the QR payment send. */
    static String kept(String payPassword) {
        return payPassword == null ? null : EncryptionUtil.md5(payPassword);
    }

    /** Adds to the member's balance (negative: takes from it) and records it as a recharge. */
    static void credit(Store store, Member member, BigDecimal amount, String memo) {
        member.balance = member.balance.add(amount);
        store.records.add(new Record(member, amount, memo, WapConstant.RECHARGE, null));
    }

    /** Moves money between two balances, recorded on both sides; refused when the payer has too little. */
    private static void transfer(Store store, Member payer, Member payee, BigDecimal money, String tradeType) {
        if (payer.balance.compareTo(money) < 0) {
            throw new Refused("账户余额不足");
        }
        payer.balance = payer.balance.subtract(money);
        payee.balance = payee.balance.add(money);
        store.records.add(new Record(payer, money.negate(), "付款给" + payee.userName, tradeType, null));
        store.records.add(new Record(payee, money, payer.userName + "付款", tradeType, null));
    }

    /** The member with the id; refused when there is none. */
    private static Member byId(Store store, String id) {
        for (Member member : store.members.values()) {
            if (member.id.equals(id)) {
                return member;
            }
        }
        throw new Refused("用户不存在");
    }

    /** The parameters of a reported transfer, whose image must be a proof uploaded before. */
    private static Map<String, String> proven(Store store, Call c) {
        String image = c.param("image");
        if (image == null || !store.files.containsKey(image.replaceFirst("^/", ""))) {
            throw new Refused("请上传转账凭证");
        }
        return new HashMap<>(c.params);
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
