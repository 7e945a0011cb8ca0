/*
 * Declares an empty Constants class with no members or behavior.
 */
package net.evtaria.bamanbefrosh.utlis

class Constants
