/*
 * Reward video listener handed to each GDT RewardVideoAD, declaring nothing beyond its name.
 */
package ad.gdt;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;

import lib.ads.out.opt.AdLinkerBase;

public class GdtRewardLinker extends AdLinkerBase implements RewardVideoADListener {

    public GdtRewardLinker() {
        super("GDTRewardLinker");
    }

}
