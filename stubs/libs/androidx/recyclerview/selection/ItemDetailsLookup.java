// Stand-in for androidx.recyclerview.selection.ItemDetailsLookup (recyclerview-selection), which no
// registry here serves. Not the library: only the members the app overrides, written from its callers.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the item under a touch event.
 *
 * @param <K> the selection key type
 */
public abstract class ItemDetailsLookup<K> {

    /** Returns the details of the item under the event, or null when there is none. */
    public abstract @Nullable ItemDetails<K> getItemDetails(@NonNull MotionEvent e);

    /**
     * The position and selection key of one item.
     *
     * @param <K> the selection key type
     */
    public abstract static class ItemDetails<K> {

        /** The adapter position of the item. */
        public abstract int getPosition();

        /** The selection key of the item. */
        public abstract @Nullable K getSelectionKey();
    }
}
