/*
 * Holds one mutable success flag, which starts true unless construction sets it otherwise.
 */
package com.bravavik.android.state

class FlagHolder(var isSuccess: Boolean = true)
