/*
 * A single shared exception instance, declared as an object, created with no message or cause.
 */
package com.belnoren.mine.account

object UserNotLoginEx:Exception() {

}
