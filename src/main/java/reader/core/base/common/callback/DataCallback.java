/*
 * One callback carrying any value; BookMenuPopupView sends it a row index.
 */
package reader.core.base.common.callback;

public interface DataCallback {
    void onData(Object data);
}
