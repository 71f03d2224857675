package reader.core.base.common.util;

/** An EventBus message; its action says what happened. */
public class EventMessage {
    private final String action;

    public EventMessage(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
