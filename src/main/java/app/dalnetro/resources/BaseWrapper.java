/*
 * Inherits everything from JsonUtil and adds no fields, methods or overrides of its own.
 */
package app.dalnetro.resources;

import d.a.i.JsonUtil;

public class BaseWrapper extends JsonUtil {

}
