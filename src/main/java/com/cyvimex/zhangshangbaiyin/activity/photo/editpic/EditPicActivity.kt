/*
 * Image editor screen that decodes the picture named by the "path" extra into an editing view.
 * There the user can doodle, apply mosaic or blur, clip, rotate, undo or restore the original.
 * onModeClick sets the view's mode, and refreshModeButtons syncs the buttons and panels with it;
 * clip swaps the tool bar for the clip bar until cancel or finish. On finish the edited bitmap is
 * saved as a JPEG and its path goes to PhotoEditManager's data callback, which onDestroy clears.
 */
package com.cyvimex.zhangshangbaiyin.activity.photo.editpic

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import bitmaputil.BitmapSaver
import com.cyvimex.zhangshangbaiyin.R
import com.cyvimex.zhangshangbaiyin.activity.photo.editpic.core.EditImageHelper
import com.cyvimex.zhangshangbaiyin.activity.photo.editpic.core.IMGMode
import com.cyvimex.zhangshangbaiyin.activity.photo.editpic.core.MskStyleMode
import com.cyvimex.zhangshangbaiyin.databinding.ActivityEditPicBinding
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.util.ImageSaveUtil
import com.wangjing.utilslibrary.LogUtils
import config.AppConfig
import imageutil.BitmapDecoder
import photoedit.PhotoEditManager
import java.io.File

class EditPicActivity : BaseActivity(),
    View.OnClickListener {

    var originPath: String? = null

    /**
     * Inflation and setContentView happen on the first read of binding, which init does just after
     * reading the extra.
     */
    val bindingLazy: Lazy<ViewBinding> = lazy(EditPicBindingFactory(this))

    val binding: ActivityEditPicBinding
        get() = bindingLazy.value as ActivityEditPicBinding

    companion object {
        const val MAX_WIDTH = 1024
        const val MAX_HEIGHT = 1024
    }


    override fun init(savedInstanceState: Bundle?) {
        originPath = intent.getStringExtra("path")
        binding.tuya.setOnClickListener(this)
        binding.tvClub.setOnClickListener(this)
        binding.tvMask.setOnClickListener(this)
        binding.btnUndo.setOnClickListener(this)
        binding.ivClubCancel.setOnClickListener(this)
        binding.ivClubFinish.setOnClickListener(this)
        binding.tvOriginal.setOnClickListener(this)
        binding.ivRotate.setOnClickListener(this)
        binding.tvMskBack.setOnClickListener(this)
        binding.tvMskStyleOne.setOnClickListener(this)
        binding.tvMskStyleTwo.setOnClickListener(this)
        binding.ivFinishActivty.setOnClickListener(this)
        binding.tvLastFinish.setOnClickListener(this)
        // Only the button state is preselected; setMaskStyle runs only when a style button is
        // clicked.
        binding.tvMskStyleOne.isSelected = true

        // Each undo button shows its enabled or plain icon as the view reports whether mosaic or
        // doodle steps can be undone.
        binding.imgView.setDoodleMaskListener(object : EditImageHelper.DoodleMaskListener {
            override fun onMosaicCancelChanged(canCancel: Boolean) {
                if (!canCancel) {
                    binding.tvMskBack.setImageResource(R.mipmap.msk_back)
                } else {
                    binding.tvMskBack.setImageResource(R.mipmap.msk_back_enable)
                }
            }

            override fun onDoodleCancelChanged(canCancel: Boolean) {
                if (!canCancel) {
                    binding.btnUndo.setImageResource(R.mipmap.edip_pic_cancel)
                } else {
                    binding.btnUndo.setImageResource(R.mipmap.edip_pic_cancel_enable)
                }
            }

        })
        val originBitmap = BitmapDecoder.decode(
            originPath,
            MAX_WIDTH,
            MAX_HEIGHT
        )
        binding.imgView.setImageBitmap(originBitmap)
        // Opaque white, the pen colour before any colour is picked.
        binding.imgView.setPenColor(Color.WHITE)
        binding.colorGroup.setOnCheckedChangeListener { _, _ ->
            binding.imgView.setPenColor(binding.colorGroup.checkColor)
            LogUtils.d(
                binding.colorGroup.checkColor.toString() + "颜色"
            )
        }
    }

    /**
     * Clears both mode buttons and hides both panels first, then reselects only the pair matching
     * the current mode. So at most one panel shows, and CLIP or NONE leaves both hidden.
     */
    fun refreshModeButtons() {
        binding.tvMask.isSelected = false
        binding.tuya.isSelected = false
        binding.doodleLayout.visibility = View.GONE
        binding.mosaicLayout.visibility = View.GONE

        when (binding.imgView.mode) {
            IMGMode.DOODLE -> {
                binding.tuya.isSelected = true
                binding.doodleLayout.visibility = View.VISIBLE
            }

            IMGMode.MOSAIC -> {
                binding.tvMask.isSelected = true
                binding.mosaicLayout.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    override fun onClick(v: View) {
        val id = v.id

        if (id == R.id.tuya) {
            onModeClick(IMGMode.DOODLE)
        }

        // Resetting to NONE first means the CLIP call cannot toggle itself off. Even if CLIP was
        // active, NONE then CLIP ends in CLIP.
        if (id == R.id.tv_club) {
            onModeClick(IMGMode.NONE)
            onModeClick(IMGMode.CLIP)
        }

        if (id == R.id.tv_mask) {
            onModeClick(IMGMode.MOSAIC)
        }

        // Undo acts on the active tool mode; in CLIP or NONE it does nothing.
        if (id == R.id.btn_undo) {
            when (binding.imgView.mode) {
                IMGMode.DOODLE -> binding.imgView.undoDoodle()
                IMGMode.MOSAIC -> binding.imgView.undoMosaic()
                else -> {}
            }
        }

        // Cancel and finish both restore the tool bar and reset the mode to NONE; they differ only
        // in cancelClip versus finishClip.
        if (id == R.id.iv_club_cancel) {
            binding.imgView.cancelClip()
            binding.clipLayout.visibility = View.GONE
            binding.toolLayout.visibility = View.VISIBLE
            onModeClick(IMGMode.NONE)
        }

        if (id == R.id.iv_club_finish) {
            binding.imgView.finishClip()
            binding.clipLayout.visibility = View.GONE
            binding.toolLayout.visibility = View.VISIBLE

            onModeClick(IMGMode.NONE)
        }

        if (id == R.id.tv_original) {
            binding.imgView.restoreOriginal()
        }

        if (id == R.id.iv_rotate) {
            binding.imgView.rotate()
        }

        // Unlike btn_undo, this undoes a mosaic step whatever the current mode.
        if (id == R.id.tv_msk_back) {
            binding.imgView.undoMosaic()
        }

        if (id == R.id.tv_msk_style_one) {
            binding.tvMskStyleOne.isSelected = true
            binding.tvMskStyleTwo.isSelected = false
            binding.imgView.setMaskStyle(IMGMode.MOSAIC, MskStyleMode.COMMONMSK)
        }

        if (id == R.id.tv_msk_style_two) {
            binding.tvMskStyleOne.isSelected = false
            binding.tvMskStyleTwo.isSelected = true
            binding.imgView.setMaskStyle(IMGMode.MOSAIC, MskStyleMode.BLUR)
        }

        if (id == R.id.iv_finish_activty) {
            onBackPressed()
        }

        if (id == R.id.tv_last_finish) {
           //点击完成后生成的图片
           val editPath = AppConfig.EDIT_IMAGE_DIR + System.currentTimeMillis() + ".jpg"
           // The bitmap from saveBitmap is written by BitmapSaver, and ImageSaveUtil reports the
           // outcome to the listener below.
           ImageSaveUtil.execute(BitmapSaver.save(binding.imgView.saveBitmap(), File(editPath), 100, true),object :
               ImageSaveUtil.OnSaveListener{
               override fun onError(errorMessage: String) {
                   Toast.makeText(mContext, "保存编辑图片失败", Toast.LENGTH_SHORT).show()
               }

               override fun onSuccess(path: String) {
                   onBackPressed()
                   // A data callback must be registered before a save succeeds; if it is null, the
                   // !! throws here, after onBackPressed.
                   PhotoEditManager.Holder.getDataCallback()!!.getData(path)
               }

           })

        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    /**
     * The data callback is cleared here, so each new editing session needs one set again before
     * saving.
     */
    override fun onDestroy() {
        super.onDestroy()
        PhotoEditManager.Holder.setDataCallback(null)
    }

    /**
     * Picking the mode that is already active switches to NONE instead. For example, with DOODLE
     * active, clicking tuya again sets NONE and hides the doodle panel. Entering CLIP also swaps
     * the tool bar for the clip bar, which only the clip cancel and finish branches swap back.
     */
    fun onModeClick(selected: IMGMode) {
        var mode = selected
        if (binding.imgView.mode == mode) {
            mode = IMGMode.NONE
        }
        binding.imgView.mode = mode
        refreshModeButtons()
        if (mode == IMGMode.CLIP) {
            binding.clipLayout.visibility = View.VISIBLE
            binding.toolLayout.visibility = View.GONE
        }
    }
}
