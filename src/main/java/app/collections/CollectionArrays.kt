/*
 * Copies a collection's elements into arrays the way Collection.toArray does. The starting length
 * comes from collection.size, but the iterator decides the real count, so a collection whose size
 * and iteration disagree still yields exactly the elements iterated. Both helpers grow the array
 * by about half when more elements arrive, and shorten or null-terminate it when fewer do. The
 * class is also an Interceptor whose transform hands its input back unchanged, with INSTANCE as a
 * shared instance.
 */
package app.collections

import w3.ContactsDeleteCallback
import y3.PregnancyDeleteCallback

internal class CollectionArrays : Interceptor{

    companion object{
        @JvmField
        val INSTANCE = CollectionArrays()

        @JvmField
        val EMPTY_ARRAY = arrayOfNulls<Any>(0)

        @JvmStatic
        fun toArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size == 0) {
                // Empty input returns the shared zero-length array, not a fresh one.
                return EMPTY_ARRAY
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                return EMPTY_ARRAY
            }
            var i = 0
            var result = arrayOfNulls<Any>(size)
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // Grow array by 50%
                    var newSize = i * 3 + 1 ushr 1 // unsigned
                    // If i*3+1 overflowed, the unsigned shift leaves a value no larger than i, so
                    // the size is capped at 0x7ffffffd. OutOfMemoryError is thrown once i has
                    // already reached that cap. Example: i = 4 gives 13 ushr 1 = 6.
                    if (newSize <= i) {
                        if (i >= 0x7ffffffd) {
                            throw OutOfMemoryError()
                        }
                        newSize = 0x7ffffffd
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // Fewer elements were iterated than size reported, so the array is trimmed to
                    // the count i.
                    return result.copyOf(i)
                }
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> toTypedArray(collection: Collection<*>, array: Array<T>): Array<T> {
            val size = collection.size
            if (size == 0) {
                if (array.isNotEmpty()) {
                    // For an empty collection the caller's array is returned with its first slot
                    // nulled, which marks the end of its contents.
                    array[0] = null as T
                }
                return array
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                if (array.isNotEmpty()) {
                    array[0] = null as T
                }
                return array
            }
            var i = 0
            // The caller's array is reused when it can hold size elements. Otherwise a new array
            // of the same component type is created by reflection.
            var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T>
            while (true) {
                result[i++] = iterator.next() as T
                if (i >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // Grow array by 50%
                    var newSize = i * 3 + 1 ushr 1 // unsigned
                    if (newSize <= i) {
                        if (i >= 0x7ffffffd) {
                            throw OutOfMemoryError()
                        }
                        newSize = 0x7ffffffd
                    }
                    result = result.copyOf(newSize) as Array<T>
                } else if (!iterator.hasNext()) {
                    if (result === array) {
                        // The caller's array was reused and has spare room, so the slot after the
                        // last element is nulled to mark the end. Later slots keep their old
                        // values.
                        array[i] = null as T
                        return array
                    }
                    return result.copyOf(i) as Array<T>
                }
            }
        }
    }

    /**
     * Ignores callback and returns threadRoot as is.
     */
    override fun transform(threadRoot: PregnancyDeleteCallback, callback: ContactsDeleteCallback): PregnancyDeleteCallback {
        return threadRoot
    }
}
