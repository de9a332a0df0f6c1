/*
 * Holds one category of the home data: its id and display name.
 */
package com.zm.sport_zy.bean

data class Category(
    val cid: Int,
    val name: String
)
