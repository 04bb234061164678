// Stand-in for the EasyFloat library (not served by any registry): how a floating view would
// settle after a drag. This stand-in has no dragging, so the value is only kept.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    /** Stays where it was put. */
    DEFAULT,
    /** Would move to the nearer of the left and right edges after a drag. */
    RESULT_HORIZONTAL
}
