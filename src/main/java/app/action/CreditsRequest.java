package app.action;

import app.net.bean.CreditsInfo;

/** The user's credits; the last answer is reused unless forceRemote is set. */
public class CreditsRequest extends ApiAction<CreditsInfo> {

    public static volatile CreditsInfo cached;

    public boolean forceRemote;

    public CreditsRequest() {
        super("CreditsRequest", CreditsInfo.class, "/api/v1/credits");
    }

    @Override
    public Object execute() throws Exception {
        final CreditsInfo last = cached;
        if (!forceRemote && last != null) {
            return last;
        }
        final CreditsInfo credits = (CreditsInfo) super.execute();
        cached = credits;
        return credits;
    }
}
