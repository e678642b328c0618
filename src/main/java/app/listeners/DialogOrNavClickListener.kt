/*
 * Handles clicks for several screens, picking the behaviour from the mode fixed at construction
 * and casting owner to the matching activity or fragment, so owner must fit the mode. Mode 0 opens
 * the question screen with the current fight's group id. Mode 1 checks the information option, and
 * mode 2 builds and shows a nickname input dialog. Mode 3 opens feedback, and any other mode asks
 * the video list's ForumViewModel to load its menu.
 */
package app.listeners

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.binding.MineBinding
import app.viewmodel.ForumViewModel
import com.example.pklibrary.R
import com.example.pklibrary.activity.FeedBackActivity
import com.example.pklibrary.activity.FightingActivity
import com.example.pklibrary.activity.InformationActivity
import com.example.pklibrary.activity.QuestionActivity
import com.example.pklibrary.activity.UserActivity
import com.example.pklibrary.fragment.MineFragment
import com.example.pklibrary.fragment.VideoListFragment

/**
 * Listener for FightingActivity's and MineFragment's navigations,
 * InformationActivity's option, VideoListFragment's video menu loading and
 * UserActivity's nick name change
 **/
class DialogOrNavClickListener(private val owner: Any, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val fightingActivity = owner as FightingActivity
                val bundle = Bundle()
                // When pkMessage is null, groupId is stored as a null string, and the receiving
                // screen reads null for that key.
                bundle.putString("groupId", fightingActivity.pkMessage?.groupId)
                fightingActivity.openActivity(QuestionActivity::class.java, bundle)
            }

            1 -> {
                val informationActivity = owner as InformationActivity
                informationActivity.onOptionChecked(true)
            }

            2 -> {
                val userActivity = owner as UserActivity
                // Every step here is null-safe, so a missing binding, view or text leaves nick
                // null, and the input then gets no hint.
                val nick = (userActivity.binding as MineBinding?)?.userName?.text?.toString()
                // Typed text goes to this callback from both confirm and ok; confirm also
                // dismisses the dialog, while ok would leave it open.
                val callback = NickNameCallback(userActivity)
                val dialog = Dialog(userActivity, R.style.DialogStyle)
                dialog.setCancelable(true)

                val inflate =
                    LayoutInflater.from(userActivity)
                        .inflate(R.layout.dialog_edittext, null)
                dialog.setContentView(inflate)
                val point = inflate.findViewById<View>(R.id.point) as TextView
                point.text = """请输入新的名字"""
                val input = inflate.findViewById<View>(R.id.toast) as EditText
                if (nick != null) {
                    input.hint = nick
                }
                // ok is hidden here, so although it gets a listener below, only cancel and confirm
                // can be tapped.
                inflate.findViewById<View>(R.id.ok).visibility = View.GONE
                inflate.findViewById<View>(R.id.divider).visibility = View.VISIBLE
                inflate.findViewById<View>(R.id.cancel).setOnClickListener {
                    dialog.dismiss()
                }
                inflate.findViewById<View>(R.id.confirm).setOnClickListener {
                    callback.onInput(input.text.toString())
                    dialog.dismiss()
                }
                inflate.findViewById<View>(R.id.ok).setOnClickListener {
                    callback.onInput(input.text.toString())
                }
                // The width is written into the window's attributes before show, so the dialog
                // first appears already sized.
                val window = dialog.window!!
                val lp = window.attributes
                // The width is 80 percent of the screen height in landscape and 80 percent of the
                // screen width in portrait. The integer division runs first, so 1080 pixels gives
                // 1080/10*8 = 864, and 1085 pixels also gives 864.
                if (userActivity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    val dm = DisplayMetrics()
                    userActivity.windowManager.defaultDisplay.getMetrics(dm)
                    lp.width = dm.heightPixels / 10 * 8
                } else {
                    val dm = DisplayMetrics()
                    userActivity.windowManager.defaultDisplay.getMetrics(dm)
                    lp.width = dm.widthPixels / 10 * 8
                }
                window.attributes = lp
                dialog.show()
            }

            3 -> {
                val mineFragment = owner as MineFragment
                mineFragment.openActivity(FeedBackActivity::class.java, null)
            }

            else -> {
                // This branch covers every mode other than 0 to 3, so owner must then be a
                // VideoListFragment whose model is a ForumViewModel.
                val videoListFragment = owner as VideoListFragment
                (videoListFragment.model as ForumViewModel).loadVideoMenu()
            }
        }
    }
}
