package app.dalnetro.resources.data.model;

/** The user's credits as the app reads them from the service's JSON. */
public class CreditsInfo extends app.net.bean.CreditsInfo {
}
