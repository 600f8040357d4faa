// Stand-in for the 2D engine's generic pool (no drawing): only what the game calls.
package org.andengine.e.a.b;

import java.util.ArrayDeque;

public abstract class a<T> {
    private final ArrayDeque<T> free = new ArrayDeque<>();

    /** Makes a new item. */
    protected abstract T a();

    /** An item comes back. */
    protected void a(T item) {
    }

    /** An item goes out. */
    protected void b(T item) {
    }

    /** Obtains an item (a free one, else a new one). */
    public synchronized T c() {
        T item = free.isEmpty() ? a() : free.pop();
        b(item);
        return item;
    }

    /** Recycles an item. */
    public synchronized void c(T item) {
        a(item);
        free.push(item);
    }
}
