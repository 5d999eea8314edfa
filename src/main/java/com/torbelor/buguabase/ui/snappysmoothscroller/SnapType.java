/*
 * Snap modes for SnappyLinearLayoutManager. Only centring is defined.
 */
package com.torbelor.buguabase.ui.snappysmoothscroller;

public enum SnapType {
    CENTER
}
