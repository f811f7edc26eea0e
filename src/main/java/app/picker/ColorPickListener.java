/*
 * Callback receiving a picked color as an int alongside a value of type T.
 */
package app.picker;

public interface ColorPickListener<T> {
    void onColorPicked(T blob, int color);
}
