// Stand-in for androidx.recyclerview.selection.ItemKeyProvider (recyclerview-selection), which no
// registry here serves. Not the library: only the members the app uses, written from its callers.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maps between adapter positions and selection keys.
 *
 * @param <K> the selection key type
 */
public abstract class ItemKeyProvider<K> {

    /** Every key can be mapped to its position. */
    public static final int SCOPE_MAPPED = 0;

    /** Only keys of items currently laid out or cached can be mapped. */
    public static final int SCOPE_CACHED = 1;

    /** @param scope SCOPE_MAPPED or SCOPE_CACHED */
    protected ItemKeyProvider(int scope) {
        if (scope != SCOPE_MAPPED && scope != SCOPE_CACHED) {
            throw new IllegalArgumentException("Unknown scope: " + scope);
        }
    }

    /** The key of the item at the position, or null when there is none. */
    public abstract @Nullable K getKey(int position);

    /** The position of the item with the key, or RecyclerView.NO_POSITION. */
    public abstract int getPosition(@NonNull K key);
}
