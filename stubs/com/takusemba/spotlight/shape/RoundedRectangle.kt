/*
 * Stand-in for the Spotlight library (com.takusemba:spotlight, not served by any registry): a plain
 * overlay that dims the activity and shows the current target's overlay view at its anchor. Only
 * the members the app calls.
 */
package com.takusemba.spotlight.shape

class RoundedRectangle(val height: Float, val width: Float, val radius: Float)
