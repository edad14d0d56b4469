package app.net;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs its steps in order, each one building its task from the value of the step before, and
 * hands every task's value, keyed by the task's class, to {@link #checkAwards(Results)}.
 */
public abstract class ChainAction extends ActionTask {

    public final List<Step> steps = new ArrayList<>();

    public ChainAction(String name) {
        super(name);
    }

    public abstract Object checkAwards(Results results) throws Exception;

    @Override
    public Object execute() throws Exception {
        final Results results = new Results();
        Object value = null;
        for (Step step : steps) {
            final ActionTask next = step.genNext(value);
            value = step.proceed(next);
            results.results.put(next.getClass(), value);
        }
        return checkAwards(results);
    }

    public abstract static class Step {

        public abstract ActionTask genNext(Object value) throws Exception;

        public abstract Object proceed(ActionTask nextTask) throws Exception;
    }

    public static class Results {

        public final Map<Class, Object> results = new HashMap<>();
    }
}
