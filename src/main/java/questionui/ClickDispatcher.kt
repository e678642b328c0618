/*
 * Routes a view click by kind: for PICK_PHOTO it opens an external preview of a PhotoPicker's
 * media at the tapped holder's position, and for any other kind it dismisses a Dialog and then
 * calls the DialogUtil callback's onConfirm.
 */
package questionui

import android.app.Dialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.ToastUtil
import com.example.pklibrary.utils.DialogUtil
import com.luck.picture.lib.PictureSelector

class ClickDispatcher(val target: Any, val argument: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            PICK_PHOTO -> {
                val imageUrl: PhotoPicker = target as PhotoPicker
                val holder = argument as PhotoPicker.PhotoViewHolder;
                // With no media loaded there is nothing to preview yet, so a toast is shown
                // instead of opening the selector.
                if (imageUrl.media.size == 0) {
                    ToastUtil.showToast(holder.binding.root.context, "图片正在加载，请稍候再试")
                } else {
                    try {
                        val activity = holder.binding.root.context as AppCompatActivity
                        PictureSelector.create(activity).themeStyle(imageUrl.style).openExternalPreview(holder.bindingAdapterPosition, imageUrl.media)
                    } catch (ex: Exception) {
                        println("################################################")
                        ex.printStackTrace()
                        println("################################################")
                    }
                }
            }

            else -> {
                val dialog = target as Dialog
                val dialogClickListener: DialogUtil.DialogCallback = argument as DialogUtil.DialogCallback
                // Dismissing first means onConfirm runs after the dialog is gone; target and
                // argument must match kind, or the casts throw ClassCastException.
                dialog.dismiss()
                dialogClickListener.onConfirm()
            }
        }
    }

    companion object {
        const val PICK_PHOTO: Int = 0
    }
}
