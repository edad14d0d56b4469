package app.net.bean;

/** A redeemable good: redeemWay 1 is a gift card, 2 a cash-out. */
public class GoodsItem extends ResultTimestamp {

    public int id;
    public String name;
    public int cost;
    public int redeemWay;
}
