package app.action;

import java.util.Locale;

import app.net.bean.CurrencyInfo;

import okhttp3.HttpUrl;

/** The currency of the user's country and its rate to the dollar. */
public class CurrencyRequest extends ApiAction<CurrencyInfo> {

    public CurrencyRequest() {
        super("CurrencyRequest", CurrencyInfo.class, "/api/v1/currency");
    }

    @Override
    public void addUrlParams(HttpUrl.Builder urlBuilder) {
        super.addUrlParams(urlBuilder);
        urlBuilder.addQueryParameter("country", Locale.getDefault().getCountry());
    }
}
