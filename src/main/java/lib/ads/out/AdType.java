package lib.ads.out;

/** The kind of an out ad: its network (62 GDT, 64 Pangle) and format (2 interstitial, 4 reward video). */
public class AdType {
    public final int network;
    public final int format;

    public AdType(int network, int format) {
        this.network = network;
        this.format = format;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AdType && ((AdType) o).network == network && ((AdType) o).format == format;
    }

    @Override
    public int hashCode() {
        return network * 31 + format;
    }
}
