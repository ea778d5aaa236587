// Server stand-in (stubs/server): a small working replacement of the app's back end, which is not here.
package server;

/**
 * A payment order, as stored and as the order lists send it: the fields BeanAllOrder's rows and the
 * old OrderAllOrderAdapter read. objId names what the order buys in its area.
 */
class Order {
    final String orderSn;
    final String orderType;
    final String memo;
    final double acount;
    final long createDate = System.currentTimeMillis();
    final String objId;
    String tradeType;
    boolean isPay;
    transient final Member member;

    Order(String orderSn, Member member, String memo, double acount, String orderType, String tradeType, String objId) {
        this.orderSn = orderSn;
        this.member = member;
        this.memo = memo;
        this.acount = acount;
        this.orderType = orderType;
        this.tradeType = tradeType;
        this.objId = objId;
    }
}
