package common.util;

/** The actions' name for {@link base.core.util.JsonParser}. */
public class JsonParser extends base.core.util.JsonParser {
}
