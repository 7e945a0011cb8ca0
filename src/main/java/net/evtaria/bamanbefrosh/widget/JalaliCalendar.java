/*
 * Holds a nested YearMonthDate whose toString always yields the fixed text 0/00/00.
 */
package net.evtaria.bamanbefrosh.widget;

public class JalaliCalendar {
    public static class YearMonthDate {
        @Override
        public final String toString() {
            return "0/" + "00" + "/" + "00";
        }
    }
}
