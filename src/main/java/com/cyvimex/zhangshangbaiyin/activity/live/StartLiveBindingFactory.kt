/*
 * Lazy initializer that inflates the start-live layout binding for the given activity. It calls
 * initExtraViews before setContentView, and returns the same binding instance whose root becomes
 * the content view.
 */
package com.cyvimex.zhangshangbaiyin.activity.live

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.cyvimex.zhangshangbaiyin.databinding.ActivityStartliveBinding
import com.qianfanyun.base.base.BaseActivity

class StartLiveBindingFactory(private val activity: BaseActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        // Inflates through the binding's static inflate(LayoutInflater) method
        val binding = ActivityStartliveBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as ActivityStartliveBinding
        activity.initExtraViews()
        activity.setContentView(binding.root)
        return binding
    }
}
