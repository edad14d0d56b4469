package app.lucky.dog.core.resources.data.model;

import java.util.Locale;

/** The user's credits as the credit bar shows them: points, and cash in the user's currency. */
public class CreditsInfo extends app.net.bean.CreditsInfo {

    /** The user's currency (empty shows the coin), and how many of it a dollar is worth. */
    public String currency;
    public double rate = 1;

    public CharSequence getTokenText() {
        return String.valueOf(point);
    }

    public CharSequence getCashText() {
        return String.format(Locale.US, "%.2f", cash * rate);
    }

    public String getCurrency() {
        return currency;
    }
}
