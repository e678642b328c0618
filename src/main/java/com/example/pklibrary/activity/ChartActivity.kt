/*
 * Shows a bar chart of how often a knowledge point appeared in past years. parseIntent decodes the
 * JSON list from the "json" extra into points; initData then depends on that list, showing an
 * error view when it is empty. Otherwise it maps each item to a bar whose x is the list index and
 * whose height is passesNum, configures both axes and the chart, and attaches one coloured data
 * set. No view model or listeners are used.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.ChartBinding
import com.squareup.moshi.Types
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.PointYearsBean
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import app.ui.JsonUtils
import androidx.viewbinding.ViewBindings
import app.listeners.TrimZeroFormatter
import app.listeners.YearAxisFormatter
import app.base.BaseViewModel

class ChartActivity: BaseActivity<ChartBinding, BaseViewModel>() {

    private lateinit var barChart: BarChart

    // 数据集
    var points = ArrayList<PointYearsBean>()

    /**
     * Filled once in initData, one entry per item of points in the same order.
     */
    private val entries: ArrayList<BarEntry> = ArrayList()

    override fun parseIntent(intent: Intent) {
        val jsonList = intent.getStringExtra("json")
        // A missing or empty extra leaves points empty, which makes initData show the error view.
        if (jsonList.isNullOrEmpty()) {
            showToast("数据为空")
            return
        }
        // A null decode result adds nothing, so points stays empty and initData shows the error
        // view.
        points.addAll(
            JsonUtils.fromJson<List<PointYearsBean>>(
                jsonList,
                Types.newParameterizedType(List::class.java, PointYearsBean::class.java)
            ) ?: emptyList()
        )
    }

    override fun initData() {

        if (points.isEmpty()) {
            showErrorView("暂时无法查看，数据出错", null)
            return
        }

        // The title is optional; without it the layout's default heading text stays.
        val title = intent.getStringExtra("title")
        if (title != null) {
            binding!!.titleText.text = "知识点（$title）历年出现次数表"
        }

        barChart = binding!!.chart
        // 填充数据
        for (index in points.indices) {
            // Index becomes the x value, e.g. three items give bars at x = 0, 1 and 2, each as
            // tall as its passesNum.
            entries.add(BarEntry(index.toFloat(), points[index].passesNum.toFloat()))
        }
        setupAxis(barChart, points.size)
        setupChart(barChart)

        // 以下设置数据集
        val data = BarData()
        val dataSet = BarDataSet(entries, "维度")
        dataSet.setColor(Color.parseColor("#63A0A8"))
        data.addDataSet(dataSet)
        dataSet.setValueFormatter(cn.jiguang.e.b_2.a)
        barChart.data = data
        // Half the x-step of 1, so neighbouring bars leave a gap equal to their width.
        data.barWidth = 0.5f
        // Redraws the chart with the newly assigned data.
        barChart.invalidate()
        barChart.refreshDrawableState()
    }

    override fun createBinding(): ChartBinding {
        val view = layoutInflater.inflate(R.layout.activity_chart, null, false)
        // 依次查找布局中必需的控件，缺失时抛出异常
        var id = R.id.ac_bar_chart
        val chart = ViewBindings.findChildViewById<BarChart>(view, id)
        if (chart != null) {
            id = R.id.ac_title
            val titleView = ViewBindings.findChildViewById<TextView>(view, id)
            if (titleView != null) {
                return ChartBinding(view as LinearLayout, chart, titleView)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initModel() {}

    /**
     * This screen supplies no view model class.
     */
    override fun getViewModelClass(): Class<BaseViewModel>? {
        return null
    }

    override fun initListener() {}

    /**
     * 该方法用于 设置 X轴和Y轴的 属性。
     */
    private fun setupAxis(barChart: BarChart, size: Int) {
        val xAxis: XAxis =  barChart.xAxis
        xAxis.setGranularity(1f)
        xAxis.setCenterAxisLabels(true)
        xAxis.setAxisMinimum(0.0F)
        // These range calls are overridden below, because the later setAxisMinimum/Maximum calls win.
        xAxis.setAxisMaximum(size.toFloat())
        xAxis.setLabelCount(size)
        xAxis.position = XAxis.XAxisPosition.BOTTOM           // 设置 X轴 的位置
        // Center labels is set true above and false here, and this later value is the one that takes
        // effect.
        xAxis.setCenterAxisLabels(false)
        xAxis.setDrawGridLines(false)
        // With bars at 0 to size - 1, a range of -0.5 to size - 0.5 gives each bar half a unit of
        // margin, e.g. 3 bars span -0.5 to 2.5.
        xAxis.setAxisMinimum(-0.5f)
        xAxis.setAxisMaximum((size - 0.5).toFloat())
        xAxis.setAvoidFirstLastClipping(false)
        // Receives each x index as a label value; the formatter turns it into the label text.
        xAxis.valueFormatter = YearAxisFormatter(this)  // 设置 自定义格式
        val leftAxis = barChart.axisLeft

        leftAxis.setDrawGridLines(false)
        leftAxis.setAxisMinimum(0F)
        leftAxis.valueFormatter = TrimZeroFormatter()
        // At most one x unit is visible at once, so with several bars the user pans or zooms
        // horizontally to see the rest.
        barChart.setVisibleXRangeMaximum(1f)
        barChart.setScaleXEnabled(true);        // 设置 X轴方向 允许 缩放
        // Only horizontal zoom is allowed, so the zero-based left axis stays fixed.
        barChart.setScaleYEnabled(false);       // 设置 Y轴方向 禁止 缩放
    }

    private fun setupChart(barChart: BarChart) {
        barChart.apply {
            description.isEnabled = false                 // 不显示 描述文字
            // 隐藏 Y轴右侧
            axisRight.isEnabled = false
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
