/*
 * Drives the user's "mine" screen: it shows the account name and avatar, the app version, a
 * sentence fetched from the server, the current study mode and, for some users, a one-off guide
 * dialog. initViews starts the sentence request and possibly the guide request. bindEvents
 * observes the view model's LiveData and writes results into the binding. onResume refreshes the
 * header text from PkApplication and stored preferences on each return to the screen. loadData
 * attaches listeners built with this fragment and an integer code, and the fields sentenceIndex,
 * sentence, studyMode and passRate hold state that these observers read or set.
 */
package com.example.pklibrary.fragment

import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import binding.DialogGuideBinding
import binding.FragmentMineBinding
import app.listener.ClassListResultObserver
import app.listener.FragmentClickHandler
import app.listener.FragmentClickListener
import app.listener.HomeMediaMineObserver
import app.listener.HomeMineClickListener
import app.listener.HomeMineObserver
import app.listener.NavigationClickListener
import app.listener.TypingAnimationTask
import app.listener.VideoMineClickListener
import app.listeners.ActionClickListener2
import app.listeners.ActionClickListener3
import app.listeners.ActionClickListener4
import app.listeners.ButtonClickListener
import app.listeners.ClickDispatcher
import app.listeners.DialogOrNavClickListener
import app.listeners.GenericClickListener
import app.listeners.LiveDataObserver
import app.listeners.MenuClickListener
import app.listeners.NavClickListener
import app.listeners.NavigationClickListener as ViewClickListener
import app.net.ApiClient
import app.ui.ImageLoader
import app.ui.PreferenceStore
import app.viewmodel.SettingsViewModel
import com.example.pklibrary.PkApplication
import com.example.pklibrary.R
import com.example.pklibrary.activity.HomeActivity
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.GuideBean
import com.example.pklibrary.bean.SentenceBean
import com.example.pklibrary.bean.UserInfoBean

class MineFragment : BaseFragment<FragmentMineBinding, SettingsViewModel>() {


    /**
     * ZERO is used both as the list index of the first sentence and as the start value of
     * TextScroller's counter.
     */
    companion object {
        const val ZERO = 0
        fun getViewModel(fragment: MineFragment): SettingsViewModel = fragment.model
    }

    @JvmField
    var sentenceIndex: Int = -1
    @JvmField
    var sentence: String? = null
    /**
     * Created on first use on the main looper, so any runnable posted to it runs on the UI thread.
     */
    val textHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun onDestroyView() {
        // Clearing every pending callback before the view goes away stops queued text tasks from
        // touching a binding that no longer exists.
        textHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun getModelClass(): Class<SettingsViewModel> = SettingsViewModel::class.java

    override fun onResume() {
        super.onResume()
        if (PkApplication.token.isNullOrEmpty().not())
            binding?.fmTemplate?.text = PkApplication.token
        if (PkApplication.avatarUrl.isNullOrEmpty().not())
            // The stored avatarUrl value is shown after the membership-end-date label, and a plain
            // welcome line replaces it when the value is empty.
            binding?.fmValidDate?.text = "会员截止日期：${PkApplication.avatarUrl}"
        else
            binding?.fmValidDate?.text = "欢迎来到法考秘籍"

        // A logged-in user gets the stored user info, or an empty UserInfoBean when none is
        // stored, pushed into userInfoData.
        if (PkApplication.isLoggedIn) {
            model.also {
                val userInfoBean = PreferenceStore.getUserInfo(it.getApplication())
                if (userInfoBean == null) {
                    println("获取个人信息失败")
                    it.userInfoData.value = UserInfoBean()
                } else
                    it.userInfoData.value = userInfoBean
            }
        } else hideLoading().also { (context as? HomeActivity)?.let { activity -> activity.binding?.root?.post { activity.checkFragmentCash(0, 0) } } }
        // A stored ztms of "2" selects the free-mode label and any other value selects pass mode
        // with the stored rate, so tgZql "80" gives "通关模式(80%)". A missing user info record gives
        // pass mode at 100%.
        PreferenceStore.getUserInfo(requireContext()).also { binding!!.fmMode.text = (if (it?.ztms == "2") "自由模式" else "通关模式(${it?.tgZql ?: 100}%)") }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding =
        FragmentMineBinding.inflate(inflater, container, false)

    override fun loadData() {
        binding!!.run {

            fmUserMsg.setOnClickListener(ViewClickListener(this@MineFragment, 3))
            fmChangeTemplate.setOnClickListener(FragmentClickHandler(this@MineFragment, 3))
            fmStudySchedule.setOnClickListener(NavigationClickListener(this@MineFragment, 3))
            fmStudyStatistics.setOnClickListener(FragmentClickListener(this@MineFragment, 4))
            fmOrder.setOnClickListener(ClickDispatcher(this@MineFragment, 4))
            fmContactUs.setOnClickListener(DialogOrNavClickListener(this@MineFragment, 3))
            fmLogout.setOnClickListener(GenericClickListener(this@MineFragment, 7))

            fmTipsChange.setOnClickListener(HomeMineClickListener(this@MineFragment, 1))
            fmContactHdfc.setOnClickListener(VideoMineClickListener(this@MineFragment, 1))
            fmCtb.setOnClickListener(NavClickListener(this@MineFragment, 7))
            fmScb.setOnClickListener(ButtonClickListener(this@MineFragment, 2))
            fmToRadarChart.setOnClickListener(MenuClickListener(this@MineFragment, 7))
            fmChangeMode.setOnClickListener(ActionClickListener3(this@MineFragment, 8))
            fmJh.setOnClickListener(ActionClickListener2(this@MineFragment, 9))
        }
    }

    /**
     * Pass-rate choices offered as strings, matching the string form in which tgZql is stored.
     */
    var passRates = listOf("60", "70", "80", "90", "100")
    /**
     * Read by the mode-result observer both for the new label and for the values written back to
     * preferences.
     */
    var studyMode:String? = null;var passRate:String? = null


    override fun bindEvents() {
        model.userInfo.observe(viewLifecycleOwner, ClassListResultObserver<UserInfoBean>({
            binding!!.run {
                // The observer assumes a non-null bean here, and a null value delivered to it
                // throws.
                fmName.text = it!!.ncName ?: ""
                ImageLoader.loadUrlOrDefault(requireContext(), it.loadImage, fmUserHead)
            }
        }, 1))

        model.logout.observe(viewLifecycleOwner, LiveDataObserver({ _ ->
            hideLoading()
            (context as? HomeActivity)?.let { activity -> activity.binding?.root?.post { activity.checkFragmentCash(0, 0) } }
        }, 8))



        model.sentences.observe(viewLifecycleOwner, HomeMineObserver({ list ->
            hideLoading()
            // A null or empty sentence list ends the callback after the loading state is hidden,
            // leaving the previous tips text in place.
            when (list) {
                null -> return@HomeMineObserver
                else -> if (list.isEmpty()) return@HomeMineObserver
            }
            // Only the first sentence is shown, and the index is reset to it on each new list.
            sentenceIndex = ZERO
            sentence = list[ZERO].content ?: ""
            binding!!.fmTips.text = sentence ?: ""
        }, 1))

        model.modeResult.observe(this, HomeMineObserver({
            hideLoading()
          binding!!.fmMode.text = (if (studyMode == "2") "自由模式" else "通关模式(${passRate ?: 100}%)")
            showToast("修改成功")
            // Keep the new mode and pass rate in the stored user info
            val userInfo = PreferenceStore.getUserInfo(requireContext())
            // A null studyMode is saved as an empty string and a null passRate as "100". When no
            // user info is stored, the safe calls skip both assignments.
            userInfo?.ztms = studyMode ?: ""
            userInfo?.tgZql = passRate ?: "100"
            PreferenceStore.saveLogin(requireContext(), userInfo)
        }, 2))

        model.guide.observe(this, HomeMediaMineObserver({ bean ->
            bean?.run {
                val context = requireContext()
                val dialog = Dialog(context, R.style.DialogStyle)
                dialog.setCancelable(false)
                val binding = DialogGuideBinding.inflate(LayoutInflater.from(context))
                dialog.setContentView(binding.root)
                ImageLoader.loadUrl(context, imgUrl, binding.dgIv)
                // Tapping the image hands the guide bean and context to ActionClickListener4, and
                // the close button hands over the dialog itself.
                binding.dgIv.setOnClickListener(ActionClickListener4(this, context, 1))
                binding.dgClose.setOnClickListener(ButtonClickListener(dialog, 3))
                // The dialog is centred and given the dialogAnim window animation before it is
                // shown.
                dialog.window!!.run {
                    setGravity(Gravity.CENTER)
                    setWindowAnimations(R.style.dialogAnim)
                }
                dialog.show()
                // Shown once: a later observer of this fragment or of its next view finds no guide.
                model.guide.value = null
            }
        }, 2))
    }

    override fun initViews() {
        // Shows the installed versionName, or sets the text to null when the package lookup fails.
        binding!!.fmVisionCode.text = context?.run {
            return@run try {
                packageManager.getPackageInfo(packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                println("################################################")
                e.printStackTrace()
                println("################################################")
                return@run null
            }
        }
        // The sentence request is enqueued on every initViews call, keyed "getSentence" and parsed
        // as a list of SentenceBean.
        model.model.enqueueListRequest("getSentence", ApiClient.Builder().apply {
            url("api/sys/pk/pkUser/anon/get/sentence")
        }.build(), SentenceBean::class.java)
        requireContext().also {
            // The guide is only considered when the stored permission list is empty.
            if (PreferenceStore.getUserPermissions(it).isEmpty()) {
                var logined = PreferenceStore.getValue("KEY_LOGINED", "", model.getApplication())
                // On the first visit the flag is stored as "0" and the guide is still requested once
                if (logined.isNullOrEmpty()) {
                    PreferenceStore.putValue("KEY_LOGINED", "0", model.getApplication())
                    logined = "1"
                }
                // On later visits the stored "0" skips the request. Only a stored value of "1"
                // requests the guide again.
                if (logined == "1")
                    model.model.enqueueRequest("getGuideData", ApiClient.Builder().apply {
                        url("api/doufa/aiclass/homepage/anon/my/guide")
                    }.build(), GuideBean::class.java)
            }
        }
    }

    override fun isClassListPage(): Boolean = false

    /**
     * Runnable that stops silently when the view binding is gone or the text is empty, and
     * otherwise posts a TypingAnimationTask onto the tips view, passing this fragment and itself,
     * so that count can be kept across posts.
     */
    inner class TextScroller(val text: String) : Runnable {
        var count = ZERO
        override fun run() {
            val view = binding?.fmTips ?: return
            if (text.isEmpty()) return
            view.post(TypingAnimationTask(view, this@MineFragment, this))
        }
    }

}
