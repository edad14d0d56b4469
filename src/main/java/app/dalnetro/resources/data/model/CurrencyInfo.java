package app.dalnetro.resources.data.model;

/** The user's currency as the app reads it from the service's JSON. */
public class CurrencyInfo extends app.net.bean.CurrencyInfo {
}
