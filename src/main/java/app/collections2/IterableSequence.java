/*
 * Adapts a Java `Iterable` to a Kotlin `Sequence` by delegating iteration to the wrapped source.
 */
package app.collections2;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IterableSequence implements Sequence<Object> {
    public final Iterable source;

    public IterableSequence(Iterable iterable) {
        this.source = iterable;
    }

    @Override
    public Iterator<Object> iterator() {
        // Each call asks the source for a new iterator, so the sequence can be walked again if the
        // source allows it.
        return this.source.iterator();
    }
}
