/*
 * Adds no methods to GestureListener; EdgeGestureDetector forwards its gestures to this type.
 */
package app.floating.touch;

public interface FullGestureListener extends GestureListener {}
