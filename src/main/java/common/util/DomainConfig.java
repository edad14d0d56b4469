package common.util;

import android.content.Context;
import android.net.Uri;

import com.cs.bd.utils.DomainHelper;

/** The configured server domain (string cfg_commerce_custom_domain), read through DomainHelper. */
public class DomainConfig {

    public Uri domainUri;
    public boolean isIp;

    /** A null context gives no domain, so the defaults apply. */
    public static DomainConfig load(Context context) {
        final DomainConfig config = new DomainConfig();
        if (context != null) {
            final DomainHelper helper = DomainHelper.getInstance(context);
            config.domainUri = helper.getCustomDomain();
            config.isIp = helper.isIP();
        }
        return config;
    }
}
