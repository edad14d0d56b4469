package app.net.bean;

import java.util.List;

/** The goods that are out of stock and the time they come back. */
public class GoodsRecoveryResult extends ResultTimestamp {

    public List<Integer> soldOut;
    public long recoveryTime;
}
