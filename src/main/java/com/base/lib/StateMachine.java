package com.base.lib;

import com.base.lib.func.AdCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one instance per state class, so a state's fields last across its visits. The callback
 * sees each state once, when it is first made.
 */
public class StateMachine<S extends StateMachine.State> {

    public final AdCallback onNewState;
    public final Map<Class, S> states = new HashMap<>();
    public S current;

    public StateMachine(AdCallback onNewState) {
        this.onNewState = onNewState;
    }

    public void start(Class stateClass, Object data) {
        switchTo(stateClass, data);
    }

    @SuppressWarnings("unchecked")
    public void switchTo(Class stateClass, Object data) {
        S state = states.get(stateClass);
        if (state == null) {
            try {
                state = (S) stateClass.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            states.put(stateClass, state);
            onNewState.onCall(state);
        }
        if (current != null) {
            current.onStop();
        }
        current = state;
        state.onStart(data);
    }

    public static class State {
        public void onStart(Object data) {
        }

        public void onStop() {
        }
    }
}
