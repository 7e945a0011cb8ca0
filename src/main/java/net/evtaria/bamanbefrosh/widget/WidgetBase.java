/*
 * Declares an empty abstract base type with no fields or methods.
 */
package net.evtaria.bamanbefrosh.widget;

public abstract class WidgetBase {
}
