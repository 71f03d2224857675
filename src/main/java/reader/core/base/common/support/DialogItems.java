/*
 * getSelectedBt indexes ITEMS, so its default 0 picks the first label.
 */
package reader.core.base.common.support;

public class DialogItems {
    /** The shelf styles, indexed by their style code. */
    public static final String[] ITEMS = {"大图列表", "小图列表", "大图网格", "小图网格"};
}
