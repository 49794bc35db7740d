/*
 * Lazy initializer that inflates the picture-editor layout binding for the given activity. It
 * calls initExtraViews before setContentView, and returns the same binding instance whose root
 * becomes the content view.
 */
package com.cyvimex.zhangshangbaiyin.activity.photo.editpic

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.cyvimex.zhangshangbaiyin.databinding.ActivityEditPicBinding
import com.qianfanyun.base.base.BaseActivity

class EditPicBindingFactory(private val activity: BaseActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        // Inflates through the binding's static inflate(LayoutInflater) method
        val binding = ActivityEditPicBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as ActivityEditPicBinding
        activity.initExtraViews()
        activity.setContentView(binding.root)
        return binding
    }
}
