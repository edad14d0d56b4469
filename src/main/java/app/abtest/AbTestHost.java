/*
 * Marker interface with no methods; AbTestManager implements it so it can serve as AbTestConfig's
 * host.
 */
package app.abtest;

public interface AbTestHost {
}
