/*
 * Stand-in for the Spotlight library (com.takusemba:spotlight, not served by any registry): a plain
 * overlay that dims the activity but for the current target's rounded rectangle, centred on its
 * anchor, and shows the target's overlay view at that anchor. Only the members the app calls.
 */
package com.takusemba.spotlight.shape

class RoundedRectangle(val height: Float, val width: Float, val radius: Float)
