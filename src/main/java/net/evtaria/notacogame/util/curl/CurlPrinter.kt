/*
 * Holds a mutable, class-wide log tag that defaults to CURL.
 */
package net.evtaria.notacogame.util.curl

class CurlPrinter {
    companion object {
        var TAG = "CURL"
    }
}
