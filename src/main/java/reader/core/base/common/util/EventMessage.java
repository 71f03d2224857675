/*
 * An EventBus message with one action text, such as "refresh_shelf_book" from ShelfPresenter, that
 * subscribers compare on getAction.
 */
package reader.core.base.common.util;

public class EventMessage {
    private final String action;

    public EventMessage(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
