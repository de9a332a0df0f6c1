/*
 * Declares one boolean check; no implementation lives here.
 */
package com.bravavik.android.validation

/**
 * 可校验对象的接口，[check] 返回校验结果。
 */
interface Checkable {

    fun check(): Boolean

}
