/*
 * Shows a study menu for one knowledge point passed in the launching intent and drives it from
 * three LiveData streams on LearnViewModel. A menu-list request in onResume decides which menu
 * entries are visible. A handout request in initData hides entries that have no content. Later
 * handout requests, started by the video or handout entries, open the matching screen according to
 * learnKind. The mentoring entry asks the view model for a target, which is opened either as a web
 * page or as a WeChat mini program.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import databinding.ActivityStudyKindBinding
import app.net.ApiClient
import app.ui.ToastUtil
import app.viewmodel.LearnViewModel
import androidx.viewbinding.ViewBinding
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.HomeBean
import com.example.pklibrary.bean.LearnListBean
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.listeners.ActionClickListener2
import app.listeners.ActionClickListener3
import app.listeners.ActivityClickListener2
import app.listeners.MenuClickListener
import app.listeners.StudyKindInfoClickListener

class StudyKindActivity : BaseActivity<ViewBinding, LearnViewModel>() {

    /**
     * Set only in parseIntent; the `!!` uses in initData, the click handlers and the handout
     * observer require the intent to carry a "jsonData" extra.
     */
    @JvmField
    var currentLearn: HomeBean.CurrentLearn? = null

    override fun getViewModelClass(): Class<LearnViewModel>? {
        return LearnViewModel::class.java
    }

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        // Null when the extra is missing; a value of another type makes this cast throw.
        currentLearn = intent.getSerializableExtra("jsonData") as HomeBean.CurrentLearn?
    }

    override fun initModel() {
        (viewModel as LearnViewModel).learnListData.observe(this, Observer {
            dismissLoading()
            // Each item's code selects one menu entry: the value "show" makes it visible and any
            // other value hides it, so {code:"video", value:"hide"} hides askMenu3. Codes not
            // listed here are ignored.
            it.forEach { item->
                when(item.code){
                    "know"->(binding as ActivityStudyKindBinding?)?.askMenu5?.setVisibility(if(item.value.equals("show")) View.VISIBLE else View.GONE)
                    "video"->(binding as ActivityStudyKindBinding?)?.askMenu3?.setVisibility(if(item.value.equals("show")) View.VISIBLE else View.GONE)
                    "handout"->(binding as ActivityStudyKindBinding?)?.askMenu4?.setVisibility(if(item.value.equals("show")) View.VISIBLE else View.GONE)
                    "mentoring"->(binding as ActivityStudyKindBinding?)?.askMenu6?.setVisibility(if(item.value.equals("show")) View.VISIBLE else View.GONE)
                    "baidu"->(binding as ActivityStudyKindBinding?)?.askMenu7?.setVisibility(if(item.value.equals("show")) View.VISIBLE else View.GONE)
                }
            }
        })
        (viewModel as LearnViewModel).dyDataLive.observe(this, Observer {
            dismissLoading()
            // An empty or null param means the target is a web page at detailsLink; otherwise
            // param is used as the mini program's user name.
            if(it.param.isNullOrEmpty()){
                openWebPage(it.detailsLink,true)
            }else{
                if (TextUtils.isEmpty(it.param)) {
                    ToastUtil.showToast(this, "参数异常")
                } else {
                    val api = WXAPIFactory.createWXAPI(
                        this,
                        "YOUR_WECHAT_APP_ID"
                    )
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = it.param

                    // The path is only set when detailsLink has text, so an empty link launches
                    // the mini program without a page path.
                    if (!TextUtils.isEmpty(it.detailsLink)) {
                        req.path = it.detailsLink
                    }
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE //拉起小程序的类型

                    api.sendReq(req)
                }
            }
        })
        (viewModel as LearnViewModel).pdfHandoutLive.observe(this, Observer {
            dismissLoading()
            //首次加载只隐藏没有内容的菜单
            if(firstLoad){
                firstLoad = false
                if(it.handoutPdf.isNullOrEmpty()){
                    (binding as ActivityStudyKindBinding?)?.askMenu4?.setVisibility(View.GONE)
                }
                if(it.sjVideo.isNullOrEmpty()){
                    (binding as ActivityStudyKindBinding?)?.askMenu3?.setVisibility(View.GONE)
                }
            }else{
                // learnKind is still NONE (0) unless an entry has set it, and any value other than
                // 3 or 4 does nothing here.
                when(learnKind){
                    3->{
                        if(it.sjVideo.isNullOrEmpty()){
                            (binding as ActivityStudyKindBinding?)?.askMenu3?.setVisibility(View.GONE)
                        }else{
                            // If sjVideo has text but begin is null, the `!!` on the next line
                            // throws.
                            val url = it.sjVideo!!
                            val time = it.begin!!
                            val zhishiId = currentLearn!!.zhishiId
                            val zhishiName = currentLearn!!.zhishiName
                            val bundle = Bundle()
                            bundle.putString("url", url)
                            bundle.putString("time", time)
                            bundle.putString("zhishiId", zhishiId)
                            bundle.putString("zhishiName", zhishiName)
                            openActivity(VideoActivity::class.java, bundle)
                        }
                    }
                    4->{
                        if(it.handoutPdf.isNullOrEmpty()) {
                            (binding as ActivityStudyKindBinding?)?.askMenu4?.setVisibility(View.GONE)
                        }else{
                            // The handout opens with the fixed title "讲义" and the current point's
                            // zhishiId.
                            openActivity(PdfActivity::class.java, PdfActivity.createArguments(it.handoutPdf!!,"讲义",currentLearn!!.zhishiId))
                        }
                    }
                }
            }
        })
    }


    override fun initData() {
        setTitleText("学习")
        // The loading indicator is closed by dismissLoading in the pdfHandoutLive observer when
        // the response arrives.
        showLoading()
        (viewModel as LearnViewModel).loadPdfHandout(currentLearn!!.zhishiId)
    }

    override fun onResume() {
        // Runs on every return to the foreground, so menu visibility is refreshed each time the
        // screen is resumed.
        val model: BaseModel = (viewModel as LearnViewModel).model
        val builder = ApiClient.Builder()
        builder.url("api/doufa/userTemplate/learnList")
        // The request is queued under the key "getLearnList" and its response is parsed as
        // LearnListBean.
        model.enqueueListRequest("getLearnList", builder.build(), LearnListBean::class.java)
        super.onResume()
    }

    //3：视频，4：讲义
    @JvmField
    var learnKind: Int = NONE

    /**
     * Cleared by the first handout response, so only that response takes the hide-only branch in
     * initModel.
     */
    var firstLoad = true

    companion object {
        const val NONE: Int = 0
    }

    override fun initListener() {
        (binding!! as ActivityStudyKindBinding).askMenu1.setOnClickListener(ActivityClickListener2(this, 2))
        (binding!! as ActivityStudyKindBinding).askMenu2.setOnClickListener(StudyKindInfoClickListener(this))
        (binding!! as ActivityStudyKindBinding).askMenu3.setOnClickListener {
            // learnKind is set before the request so that the shared pdfHandoutLive observer knows
            // to open the video. The same handout endpoint serves both the video and the PDF.
            learnKind = 3
            (viewModel as LearnViewModel).loadPdfHandout(currentLearn!!.zhishiId)
        }
        (binding!! as ActivityStudyKindBinding).askMenu4.setOnClickListener {
            // Setting 4 makes the next handout response open PdfActivity instead of VideoActivity.
            learnKind = 4
            (viewModel as LearnViewModel).loadPdfHandout(currentLearn!!.zhishiId)
        }
        (binding!! as ActivityStudyKindBinding).askMenu5.setOnClickListener(MenuClickListener(this, 3))
        (binding!! as ActivityStudyKindBinding).askMenu6.setOnClickListener {
            (viewModel as LearnViewModel).toDy()
        }
        // 百度: searches the point's name in the web page
        (binding!! as ActivityStudyKindBinding).askMenu7.setOnClickListener(ActionClickListener2(this, 6))
    }

    override fun createBinding(): ViewBinding {
        // The inflated binding is later cast back to ActivityStudyKindBinding in initModel and
        // initListener to reach the askMenu views.
        return ActivityStudyKindBinding.inflate(layoutInflater)
    }
}
