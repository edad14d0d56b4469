/*
 * Fetches the current user's redeem records from the v2 user endpoint as an untyped list.
 */
package app.action;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class RedeemRecordAction extends ApiAction<List<Object>> {

    public static final Type recordType = new TypeToken<List<Object>>() {}.getType();

    public RedeemRecordAction() {
        super("RedeemRecordAction", recordType, "/api/v2/redeem/user");
    }

}
