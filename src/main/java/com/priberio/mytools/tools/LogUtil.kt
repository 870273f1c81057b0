/*
 * Builds a log prefix of the form "Class.method():line----> " from the stack frame at index CLASS
 * of the current thread, using the class name after its last dot.
 */
package com.priberio.mytools.tools

class LogUtil {
    val CLASS = 4

    val classNamevsMethodvsLineNumber: String
        get() = Thread.currentThread().stackTrace[CLASS].className.run {
                    this.substring(this.lastIndexOf(".") + 1) + "." +
                        Thread.currentThread().stackTrace[CLASS].methodName + "():" +
                        Thread.currentThread().stackTrace[CLASS].lineNumber + "----> "
                }

    fun d(message: Any) {
    }

    fun e(message: Any) {
    }

    fun i(message: Any) {
    }

    fun v(message: Any) {
    }

    fun w(message: Any) {
    }
}
