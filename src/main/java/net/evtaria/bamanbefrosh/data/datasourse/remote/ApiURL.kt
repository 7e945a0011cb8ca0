/*
 * Declares a class with no members, so it holds no state or behaviour.
 */
package net.evtaria.bamanbefrosh.data.datasourse.remote

class ApiURL {

}
