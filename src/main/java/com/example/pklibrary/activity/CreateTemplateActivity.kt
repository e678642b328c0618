/*
 * Builds a weight template from user input. It loads a list of names for the type passed in the
 * launching intent and shows them as editable score rows in one list, beside a fixed three-level
 * list in a second. It then validates the input into a TemplateAddBean, which is either submitted
 * through the view model or passed to a preview screen. initView creates both adapters and
 * enqueues the name request; the weightNameList observer in initModel fills both adapters, and the
 * addTemplateResult observer closes the screen with RESULT_OK. Row edits flow through text
 * watchers into each row's TemplateWeightBean, which buildTemplateBean later reads back.
 */
package com.example.pklibrary.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewbinding.ViewBinding

import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.TemplateAddBean
import com.example.pklibrary.bean.TemplateWeightBean
import com.example.pklibrary.utils.DialogUtil

import databinding.ActivityCreateTemplateBinding
import databinding.ItemCreateTemplateBinding

import app.net.ApiClient

import app.viewmodel.TemplateWeightViewModel

import java.util.regex.Pattern

class CreateTemplateActivity : BaseActivity<ViewBinding, TemplateWeightViewModel>() {

    /**
     * Raw "type" extra; "1" selects the first label in initView, and toInt parses it into the
     * bean's veidoo, so a non-numeric value makes toInt throw NumberFormatException.
     */
    lateinit var templateType: String

    /**
     * Assigned in initView. The top list holds one row per fetched name and supplies the template
     * details; the bottom list holds the three fixed levels.
     */
    var topAdapter: WeightListAdapter? = null
    var bottomAdapter: WeightListAdapter? = null

    override fun createBinding(): ViewBinding {
        return ActivityCreateTemplateBinding.inflate(layoutInflater);
    }

    override fun getViewModelClass(): Class<TemplateWeightViewModel> {
        return TemplateWeightViewModel::class.java
    }

    override fun parseIntent(intent: Intent) {
        try {
            // The !! turns a missing extra into a NullPointerException, caught below to show the
            // error state instead of propagating.
            templateType = intent.getStringExtra("type")!!
        } catch (e: NullPointerException) {
            showToast("数据错误请退出重试")
            showErrorView("数据错误请退出重试")
        }
    }

    override fun initModel() {
        (viewModel as TemplateWeightViewModel).weightNameList.observe(this) { list ->
            dismissLoading()
            // Null and empty responses both count as a failed load, and neither adapter is touched
            // then.
            if (list == null || list.isEmpty()) {
                showErrorView("数据加载失败，请稍候再试")
            } else {
                val topWeightList = arrayListOf<TemplateWeightBean>()
                // Each fetched name becomes a row with only weightName set; every other field
                // keeps TemplateWeightBean's defaults.
                list.forEach {
                    topWeightList.add(TemplateWeightBean(weightName = it))
                }
                // The !! relies on initView assigning both adapters before it enqueues the request
                // whose result reaches this observer.
                topAdapter!!.apply {
                    weightList.clear()
                    weightList.addAll(topWeightList)
                    notifyDataSetChanged()
                }

                //default bottomWeightList
                val bottomWeightList = arrayListOf(
                    TemplateWeightBean("必须掌握", maxValue = 1000),
                    TemplateWeightBean("要掌握", maxValue = 1000),
                    TemplateWeightBean("拾遗", maxValue = 1000)
                )
                // The bottom rows get maxValue 1000, which is above 100, so their score field is
                // enabled in onBindViewHolder; buildTemplateBean matches their names exactly.
                bottomAdapter!!.apply {
                    weightList.clear()
                    weightList.addAll(bottomWeightList)
                    notifyDataSetChanged()
                }
            }
        }

        (viewModel as TemplateWeightViewModel).addTemplateResult.observe(this) {
            // Every emission is treated as success, because the emitted value is never inspected.
            dismissLoading()
            showToast("模版添加成功")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun initView() {
        setTitleText("创建模版")
        setRightText("设置说明") { openWebPage("http://help.example:9185/site/resources/app/pk/pk_explain.html", false) }

        // Substituted for the "typeText" placeholder in both tip strings, and passed to the
        // adapters as the prefix of the first row's tip.
        val dateType = if (templateType == "1") "批次" else "年份"
        val labelTwoTxt = getString(R.string.create_template_tips_1).replace("typeText", dateType)
        val labelThreeTxt = getString(R.string.create_template_tips_2).replace("typeText", dateType)

        this.binding!!.run {
            this as ActivityCreateTemplateBinding

            this.actSetWeightTxt.text = labelTwoTxt
            this.actSetZhishiTxt.text = labelThreeTxt

            actRv1.layoutManager = LinearLayoutManager(this@CreateTemplateActivity)
            // The list name decides which controls each adapter shows: "bottomList" hides the
            // secondary score field, its buttons and the third tip.
            topAdapter = WeightListAdapter("topList", dateType)
            actRv1.adapter = topAdapter
            actRv2.layoutManager = LinearLayoutManager(this@CreateTemplateActivity)
            bottomAdapter = WeightListAdapter("bottomList", dateType)
            actRv2.adapter = bottomAdapter

            //加载进度框
            showLoading()

            // Enqueued with the tag "getTemplateWeightList" and the current type. The
            // weightNameList observer dismisses the loading dialog shown just above.
            val model = (viewModel as TemplateWeightViewModel).model
            val params = ApiClient.Builder()
            params.url("api/doufa/userTemplate/findPaperYear/")
            params.addParam("type", templateType)
            model.enqueueListRequest("getTemplateWeightList", params.build(), String::class.java)
        }
    }

    /**
     * Validates the form and returns null after a toast on the first failure, so callers simply
     * return on null.
     */
    fun buildTemplateBean(): TemplateAddBean? = binding!!.run {
        this as ActivityCreateTemplateBinding

        val templateName = this.actName.text.toString().trim()
        if (templateName.isEmpty()) {
            showToast("请输入模版名称")
            return null
        }
        // Names of 1 to 20 characters after trimming pass; 21 or more are rejected.
        if (templateName.length > 20) {
            showToast("模版名称长度应小于20个字")
            return null
        }

        val jsonBean = TemplateAddBean(
            name = templateName,
            veidoo = templateType.toInt()
        )

        // Only rows whose names equal one of the three fixed labels are copied. Each row's
        // eachScore string goes to level1, level2 or level3 in that order.
        bottomAdapter!!.run {
            weightList.forEach {
                when (it.weightName) {
                    "必须掌握" -> jsonBean.level1 = it.eachScore
                    "要掌握" -> jsonBean.level2 = it.eachScore
                    "拾遗" -> jsonBean.level3 = it.eachScore
                }
            }
        }
        // The check runs only after all three levels are copied, so checkLevelSize sees the final
        // set.
        if (!jsonBean.checkLevelSize()) {
            showToast("请设置正确的知识点范围大小。")
            return null
        }

        jsonBean.run {
            veidoo = templateType.toInt()

            topAdapter!!.run {
                // The top adapter's current rows, carrying the scores edited through the watchers,
                // become the template details.
                aiUserTemplateDetails = weightList
            }
        }
        return jsonBean
    }

    override fun showError(bean: BaseErrorBean) {
        // Only errors tagged "addTemplate" produce a message in this override.
        if (bean.tag == "addTemplate") {
            showToast("模版添加失败，请稍后再试")
        }
    }

    override fun initListener() = binding!!.run {
        this as ActivityCreateTemplateBinding
        actSave.setOnClickListener {
            // Nothing is sent when validation fails, and the loading dialog appears only once a
            // bean exists.
            val bean = buildTemplateBean() ?: return@setOnClickListener
            showLoading()
            (viewModel as TemplateWeightViewModel).addTemplate(bean)
        }

        actPreview.setOnClickListener {
            val bean = buildTemplateBean() ?: return@setOnClickListener
            DialogUtil.showTwoButtonDialog(
                this@CreateTemplateActivity,
                "是否预览当前模版？",
                null,
                null,
                PreviewDialogCallback(this@CreateTemplateActivity, bean)
            )
        }
    }

    /**
     * 预览模版
     */
    class PreviewDialogCallback(private val activity: CreateTemplateActivity, private val bean: TemplateAddBean) : DialogUtil.DialogCallback {
        /**
         * Passes the bean as a Serializable under "jsonBean" to PreviewTemplateActivity without
         * submitting anything; cancel does nothing.
         */
        override fun onConfirm() {
            val bundle = Bundle()
            bundle.putSerializable("jsonBean", bean)
            activity.openActivity(PreviewTemplateActivity::class.java, bundle)
        }
        override fun cancel() {

        }
    }

    /**
     * Shows one editable row per TemplateWeightBean; listName and title change only which views
     * are visible and the first row's tip text.
     */
    class WeightListAdapter(val listName: String, val title: String) : RecyclerView.Adapter<ViewHolder>() {

        /**
         * initModel replaces this list's contents in place and then calls notifyDataSetChanged.
         * The watchers index it by holder position, so it must stay in step with the rows on
         * screen.
         */
        var weightList: ArrayList<TemplateWeightBean> = arrayListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return WeightViewHolder(ItemCreateTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val h = holder as WeightViewHolder

            val data = weightList[position]
            h.binding.run {
                this.ictName.text = data.weightName

                // The first run of digits in the name is read as a year. For example, "2016" gives
                // 2016, which is at most 2017, so the row turns grey. Names with no digits, such
                // as the three bottom levels, make m.group() throw IllegalStateException; the
                // catch then leaves the background as it was.
                try {
                    val str = data.weightName//年度，批次

                    val pattern = "\\d+"
                    val p = Pattern.compile(pattern)
                    val m = p.matcher(str)
                    m.find()
                    val year = m.group()

                    // periods up to 2017 get a grey background
                    if (year.toInt() <= 2017) {
                        h. binding.ictBgView.setBackgroundColor(Color.parseColor("#f5f5f5"))
                    } else {
                        h. binding.ictBgView.setBackgroundColor(Color.WHITE)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The field is editable only when maxValue is above 100, such as the bottom rows'
                // 1000.
                this.ictNum.isEnabled = data.maxValue > 100
                // These setText calls fire the watchers attached in WeightViewHolder, which clamp
                // the values and write them back into data.
                this.ictNum.setText(data.eachScore)
                this.ictNumMc.setText(data.weightScore)

                // Only the first row shows the column tips.
                if (position == 0) {
                    this.ictTip1.visibility = View.VISIBLE
                    this.ictTip2.visibility = View.VISIBLE
                    this.ictTip2.text = "${title}重要度"
                } else {
                    this.ictTip1.visibility = View.GONE
                    this.ictTip2.visibility = View.GONE
                }
                val gone = if (listName == "bottomList") View.GONE else View.VISIBLE
                ictSubMc.visibility = gone
                ictAddMc.visibility = gone
                ictNumMc.visibility = gone

                ictTip3.visibility = gone
            }
        }

        override fun getItemCount(): Int {
            return weightList.size
        }

        /**
         * Listeners and watchers are attached once per holder rather than on every bind. They look
         * up the row through layoutPosition when an event fires, so they follow the holder when it
         * is rebound.
         */
        inner class WeightViewHolder(val binding: ItemCreateTemplateBinding) : ViewHolder(binding.root) {

            init {
                // The coarse buttons step the main field by 1000, treating an empty field as 0,
                // and copy the result into the secondary field too. Each watcher then clamps its
                // own copy: 500 plus 1000 gives 1500, stored as 1000 when maxValue is 1000.
                binding.ictSub.setOnClickListener {
                    val newScore = if (binding.ictNum.text.toString() == "")
                        0
                    else
                        binding.ictNum.text.toString().toInt() - 1000
                    binding.ictNum.setText(newScore.toString())
                    binding.ictNumMc.setText(newScore.toString())

                }
                binding.ictAdd.setOnClickListener {
                    val newScore = if (binding.ictNum.text.toString() == "")
                        0
                    else
                        binding.ictNum.text.toString().toInt() + 1000
                    binding.ictNum.setText(newScore.toString())
                    binding.ictNumMc.setText(newScore.toString())
                }
                binding.ictNum.addTextChangedListener(ScoreTextWatcher(this@WeightListAdapter, this))
                // The secondary buttons step by 1 from the secondary field's value and, like the
                // coarse buttons, write both fields.
                binding.ictSubMc.setOnClickListener {
                    val newScore = if (binding.ictNumMc.text.toString() == "")
                        0
                    else
                        binding.ictNumMc.text.toString().toInt() - 1
                    binding.ictNum.setText(newScore.toString())
                    binding.ictNumMc.setText(newScore.toString())
                }
                binding.ictAddMc.setOnClickListener {
                    val newScore = if (binding.ictNumMc.text.toString() == "")
                        0
                    else
                        binding.ictNumMc.text.toString().toInt() + 1
                    binding.ictNum.setText(newScore.toString())
                    binding.ictNumMc.setText(newScore.toString())
                }
                binding.ictNumMc.addTextChangedListener(McScoreTextWatcher(this@WeightListAdapter, this))
            }
        }

        /**
         * Clamps the main field into the row's range and keeps eachScore equal to the shown text.
         */
        private class ScoreTextWatcher(private val adapter: WeightListAdapter, private val holder: WeightViewHolder) : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val data = adapter.weightList[holder.layoutPosition]
                var newScore = 0
                try {
                    // Values below minValue become 0 rather than minValue, and values above
                    // maxValue become maxValue. Text that does not parse, including an empty
                    // field, leaves newScore at 0.
                    newScore = s.toString().toInt()
                    if (newScore < data.minValue) {
                        newScore = 0
                    } else if (newScore > data.maxValue) {
                        newScore = data.maxValue
                    }
                } catch (e: Exception) {
                    println("################################################")
                    e.printStackTrace()
                    println("################################################")
                } finally {
                    // This block runs even after a parse failure. Writing back re-enters this
                    // watcher through setText; on that pass the text is non-empty and equals the
                    // stored value, so the condition is false and the recursion stops. For
                    // example, typing 1500 with maxValue 1000 stores and sets "1000", and the
                    // second pass changes nothing.
                    if (newScore.toString() != data.eachScore ||
                        s == null || s.isEmpty() ||
                        s.toString() != data.eachScore
                    ) {
                        data.eachScore = newScore.toString()
                        holder.binding.ictNum.setText(data.eachScore)
                        // setText moves the cursor, so it is put back at the end of the text.
                        holder.binding.ictNum.setSelection(holder.binding.ictNum.text.length)
                    }
                }
            }
        }

        /**
         * Uses the same clamping and write-back as ScoreTextWatcher, but applies them to the
         * secondary field and weightScore.
         */
        private class McScoreTextWatcher(private val adapter: WeightListAdapter, private val holder: WeightViewHolder) : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val data = adapter.weightList[holder.layoutPosition]
                var newScore = 0
                try {
                    newScore = s.toString().toInt()
                    if (newScore < data.minValue) {
                        newScore = 0
                    } else if (newScore > data.maxValue) {
                        newScore = data.maxValue
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    if (newScore.toString() != data.weightScore ||
                        s == null || s.isEmpty() ||
                        s.toString() != data.weightScore
                    ) {
                        data.weightScore = newScore.toString()
                        holder.binding.ictNumMc.setText(data.weightScore)
                        holder.binding.ictNumMc.setSelection(holder.binding.ictNumMc.text.length)
                    }
                }
            }
        }
    }
}
