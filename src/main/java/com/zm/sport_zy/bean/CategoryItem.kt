/*
 * Parcelable through @Parcelize, so items can travel in Bundles and Intents.
 */
package com.zm.sport_zy.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CategoryItem(
    val cid: Int,
    val media_url: String,
    val pic_url: String,
    val title: String
):Parcelable
