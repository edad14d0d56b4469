// Stand-in for MoPub's load error codes (ad service SDK, not served by any registry).
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
