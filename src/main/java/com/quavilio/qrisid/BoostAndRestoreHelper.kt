/*
 * Declares an empty singleton object with no members or behavior.
 */
package com.quavilio.qrisid

object BoostAndRestoreHelper
