package lib.ads.core.mopub.state.statistic;

public class MopubStatisticConstants {

    /** Where a MoPub load was started from. */
    public enum Entrance {
        APP_LOAD("1");

        private final String value;

        Entrance(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
