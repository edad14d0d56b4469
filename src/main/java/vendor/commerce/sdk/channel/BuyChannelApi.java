package vendor.commerce.sdk.channel;

import android.content.Context;

import app.helper.device.DeviceUtils;

/** Where the install came from (its buy channel). */
public class BuyChannelApi {
    public static final String ORGANIC = "organic";

    public static class BuyChannel {
        private final String channel;
        private final int userType;

        BuyChannel(String channel, int userType) {
            this.channel = channel;
            this.userType = userType;
        }

        public String getChannel() {
            return channel;
        }

        public int getUserType() {
            return userType;
        }
    }

    /** Nothing in the app attributes installs to a buy channel: every install is organic, as DeviceUtils says. */
    public static BuyChannel getBuyChannel(Context context) {
        return new BuyChannel(ORGANIC, DeviceUtils.getUserType(context));
    }
}
