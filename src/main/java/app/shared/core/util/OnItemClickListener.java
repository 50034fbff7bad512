/*
 * Callback handed the position of the item that was tapped.
 */
package app.shared.core.util;

/** Told which item of a list or banner was tapped. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
