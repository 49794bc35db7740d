/*
 * Opens the summary screen with two extras: whether a summary exists and its current text, which
 * may be null. The caller's callback is kept in the companion object, where the screen can call it
 * with the written text.
 */
package com.cyvimex.zhangshangbaiyin.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.qianfanyun.base.base.BaseActivity

/** Writes a post's summary (its screen is not part of this project). */
class SummaryActivity : BaseActivity() {

    /**
     * Declared as a fun interface, so Kotlin callers can pass a lambda.
     */
    fun interface OnSummaryWritten {
        fun onWritten(summary: String)
    }

    override fun init(savedInstanceState: Bundle?) {
    }

    override fun setAppTheme() {
    }

    companion object Instance {
        /** Hears the written summary. */
        @JvmField
        var listener: OnSummaryWritten? = null

        fun navToActivity(context: Context, hasSummary: Boolean, summary: String?, onWritten: OnSummaryWritten) {
            listener = onWritten
            val intent = Intent(context, SummaryActivity::class.java)
            intent.putExtra("has_summary", hasSummary)
            intent.putExtra("summary", summary)
            context.startActivity(intent)
        }
    }
}
