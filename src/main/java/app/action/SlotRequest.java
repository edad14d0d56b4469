package app.action;

import app.net.ContentTypes;
import app.net.bean.SlotRaffleResult;
import app.net.bean.SlotResponse;

import okhttp3.Request;
import okhttp3.RequestBody;

/** Claims the awards of a draw: the server adds them to the user's points. */
public class SlotRequest extends ApiAction<SlotResponse> {

    public final SlotRaffleResult result;

    public SlotRequest(SlotRaffleResult result) {
        super("SlotRequest", SlotResponse.class, "/api/v1/lottery/claim");
        this.result = result;
        needsSignature = true;
    }

    @Override
    public void prepareRequest(Request.Builder builder) throws Exception {
        super.prepareRequest(builder);
        builder.post(RequestBody.create(ContentTypes.json, result.toString()));
    }
}
