/*
 * Serves as the UnifiedInterstitialADListener for a GDT interstitial, adding only its name to
 * AdLinkerBase.
 */
package ad.gdt;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;

import lib.ads.out.opt.AdLinkerBase;

public class GdtInterstitialLinker extends AdLinkerBase implements UnifiedInterstitialADListener {

    public GdtInterstitialLinker() {
        super("GDTInterstitialLinker");
    }
}
