/*
 * Shows learning statistics in three charts: two radar charts built from a RadarChartDataBean and
 * a line chart of counts built from a ZsdPeopleCountBean. initData shows loading and enqueues both
 * requests on the view model's model. Each result arrives through a LiveData observed in
 * initModel, which hides loading and then either shows an error view or fills the charts. The
 * first radar chart plots the user's percentages alone, and the second overlays the user's values
 * in red on the totalRadar values in blue. Percent strings are divided by 100 to fit the radar
 * y-axis range of 0 to 1.
 */
package com.example.pklibrary.activity

import android.graphics.Color

import androidx.viewbinding.ViewBinding

import app.viewmodel.KnowledgeAnalysisViewModel
import app.binding.ChartsScrollBinding
import app.listeners.LawNameFormatter
import app.listeners.PassCountFormatter
import app.listeners.RadarLabelFormatter
import app.net.ApiClient

import com.example.pklibrary.PkApplication
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.RadarChartDataBean
import com.example.pklibrary.bean.ZsdPeopleCountBean
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter


class RadarChartActivity : BaseActivity<ViewBinding, KnowledgeAnalysisViewModel>() {
    override fun getViewModelClass(): Class<KnowledgeAnalysisViewModel> = KnowledgeAnalysisViewModel::class.java

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun initModel() {
        (viewModel as KnowledgeAnalysisViewModel).radarChart.observe(this) { radarChartData: RadarChartDataBean? ->
            hideLoading()
            // A null result shows the error view and draws nothing.
            if (radarChartData == null) {
                showErrorView("暂无数据", null); return@observe
            }

            // Drawing needs both lists non-empty and of equal size; otherwise the observer returns
            // without an error view and both radar charts stay empty.
            if (!radarChartData.userRadar.isNullOrEmpty() && !radarChartData.totalRadar.isNullOrEmpty()
                && radarChartData.userRadar!!.size == radarChartData.totalRadar!!.size
            ) {
                // 创建 RadarChart 数据集
                val entries = ArrayList<RadarEntry>()
                for (d in radarChartData.userRadar!!) {
                    // Entries whose percent is null or empty are dropped rather than plotted as
                    // zero, so the points after them move up one axis position.
                    if (d?.percent.isNullOrEmpty()) continue
                    // Converts a percent string to a 0..1 ratio: "85" becomes 0.85. A non-numeric
                    // string makes toFloat() throw.
                    entries.add(RadarEntry(d?.percent!!.toFloat() / 100))
                }

                // 配置 RadarChart 属性
                (binding as ChartsScrollBinding).radarChartFirst.apply {
                    webColor = Color.parseColor("#666666")
                    webColorInner = Color.parseColor("#999999")
                    setBackgroundColor(Color.WHITE)

                    // x 轴
                    xAxis.apply {
                        textColor = Color.parseColor("#666666")
                        setTextSize(9f)
                        // The formatter receives the whole bean and supplies the axis labels for
                        // the first chart.
                        valueFormatter = RadarLabelFormatter(radarChartData) // 自定义标签格式化器
                    }

                    // y 轴
                    yAxis.apply {
                        setDrawLabels(false)
                        textColor = Color.parseColor("#666666")
                        // The 0..1 bounds match the division by 100, so a value of 100 percent
                        // reaches the outer web.
                        setAxisMaximum(1f)
                        setAxisMinimum(0f)
                        // The label count follows the size of totalRadar, which the check above
                        // makes equal to the size of userRadar.
                        setLabelCount(radarChartData.totalRadar!!.size)
                    }

                    // 隐藏描述和图例
                    description.isEnabled = false
                    legend.isEnabled = false
                    // The legend is disabled, so these placement settings take effect only if it
                    // is enabled again.
                    legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
                    legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
                    legend.orientation = Legend.LegendOrientation.HORIZONTAL
                }

                // 创建并设置数据集
                val dataSet = RadarDataSet(entries, "个人做题列表").apply {
                    setColor(Color.parseColor("#1890FF"))
                    setFillColor(Color.WHITE)
                    setDrawFilled(true)
                    // Fill alpha runs from 0 to 255, so 30 gives a faint fill.
                    setFillAlpha(30)
                    setLineWidth(2f)
                    // Values are not drawn, so the value text size and colour below only matter if
                    // drawing is turned on.
                    setDrawValues(false)
                    setValueTextSize(12f)
                    setValueTextColor(Color.parseColor("#666666"))
                }

                // 更新图表数据
                (binding as ChartsScrollBinding).radarChartFirst.data = RadarData(dataSet)
                (binding as ChartsScrollBinding).radarChartFirst.invalidate()

                // Built from userRadar by the same skip-and-scale rule as the first chart's
                // entries.
                val userEntries = ArrayList<RadarEntry>()
                for (d in radarChartData.userRadar!!) {
                    if (d?.percent.isNullOrEmpty()) continue
                    userEntries.add(RadarEntry(d?.percent!!.toFloat() / 100))
                }

                // 配置 RadarChart 属性
                (binding as ChartsScrollBinding).radarChartSecond.apply {
                    webColor = Color.parseColor("#666666")
                    webColorInner = Color.parseColor("#999999")
                    setBackgroundColor(Color.WHITE)

                    // x 轴
                    xAxis.apply {
                        textColor = Color.parseColor("#666666")
                        setTextSize(9f)
                        // The second chart uses LawNameFormatter for its labels instead of
                        // RadarLabelFormatter.
                        valueFormatter = LawNameFormatter(radarChartData) // 自定义标签格式化器
                    }

                    // y 轴
                    yAxis.apply {
                        setDrawLabels(false)
                        textColor = Color.parseColor("#666666")
                        setAxisMaximum(1f)
                        setAxisMinimum(0f)
                        setLabelCount(radarChartData.totalRadar!!.size)
                    }

                    // 隐藏描述和图例
                    description.isEnabled = false
                    legend.isEnabled = false
                    legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
                    legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
                    legend.orientation = Legend.LegendOrientation.HORIZONTAL
                }

                // 创建人数据集
                val myDataSet = RadarDataSet(userEntries, "个人").apply {
                    setColor(Color.RED)
                    setFillColor(Color.WHITE)
                    setDrawFilled(true)
                    setFillAlpha(30)
                    setLineWidth(2f)
                    setDrawValues(false)
                    setValueTextSize(12f)
                    setValueTextColor(Color.parseColor("#666666"))
                }

                // 创建平均数据集
                val averageArrayList = ArrayList<RadarEntry>()
                // The second series comes from totalRadar, with the same skipping and division by
                // 100.
                for (d in radarChartData.totalRadar!!) {
                    if (d?.percent.isNullOrEmpty()) continue
                    averageArrayList.add(RadarEntry(d?.percent!!.toFloat() / 100))
                }

                val averageDataSet = RadarDataSet(averageArrayList, "平均").apply {
                    setColor(Color.BLUE)
                    setFillColor(Color.WHITE)
                    setDrawFilled(true)
                    setFillAlpha(30)
                    setLineWidth(2f)
                    setDrawValues(false)
                    setValueTextSize(12f)
                    setValueTextColor(Color.parseColor("#666666"))
                }

                // 创建 RadarData 并包含两个数据集
                val radarData = RadarData(myDataSet, averageDataSet)

                // 设置 RadarData 到 RadarChart
                (binding as ChartsScrollBinding).radarChartSecond.data = radarData
                (binding as ChartsScrollBinding).radarChartSecond.invalidate()
            }
        }

        (viewModel as KnowledgeAnalysisViewModel).peopleCount.observe(this) { bean: ZsdPeopleCountBean? ->
            hideLoading()
            // A null bean, or an empty passStat or passFreedomStat, shows the error view and
            // leaves the line chart unset.
            if (bean == null || bean.passStat.isNullOrEmpty() || bean.passFreedomStat.isNullOrEmpty()) showErrorView("暂无数据", null)
            else {
                (binding as ChartsScrollBinding).lineChart.run {
                    // Each item's index becomes its x value and its userCount the y value, so
                    // three items sit at x = 0, 1 and 2.
                    val entries = bean.getList().indices.map { index -> Entry(index.toFloat(), bean.getList()[index].userCount.toFloat()) }
                    val dataSet = LineDataSet(entries, "人数")
                    dataSet.setColor(Color.parseColor("#217ff3"))
                    dataSet.setFillColor(Color.parseColor("#08217ff3"))
                    dataSet.setDrawFilled(true)
                    // Fill alpha of 10 on the 0 to 255 scale keeps the area under the line very
                    // light.
                    dataSet.setFillAlpha(10)
                    dataSet.setLineWidth(1f)
                    dataSet.setDrawCircles(false)
                    dataSet.setDrawCircleHole(false)
                    dataSet.setValueFormatter(cn.jiguang.e.b_2.a)
                    this.data = LineData(dataSet)
                    // Zoom is off on both axes, so the visible range set below stays fixed.
                    this.setScaleXEnabled(false)
                    this.setScaleYEnabled(false)
                    bean.getList().size
                    // Caps the visible span at one x unit, so the chart scrolls horizontally
                    // instead of fitting every point.
                    setVisibleXRangeMaximum(1f)
                    // Scrolls to the last point: with five entries the view moves to x = 4.
                    moveViewToX((entries.size - 1).toFloat())
                    xAxis.setLabelCount(entries.size)
                    // A granularity of 1 keeps labels on whole indices, which PassCountFormatter
                    // then receives.
                    xAxis.setGranularity(1f)
                    xAxis.valueFormatter = PassCountFormatter(bean)
                    description.isEnabled = false
                    xAxis.position = XAxis.XAxisPosition.BOTTOM
                    legend.isEnabled = false
                    axisRight.isEnabled = false
                    // The left axis starts at 0.
                    axisLeft.setAxisMinimum(0f)
                    // Left-axis labels drop the decimal part, so 12.0 is shown as "12".
                    axisLeft.valueFormatter = IAxisValueFormatter { value, _ -> "${value.toInt()}" }
                    // Recomputes the chart's bounds from the newly set data before redrawing.
                    notifyDataSetChanged()
                    invalidate()
                }
            }
        }
    }

    override fun initData() {
        setTitleText("学习统计")
        showLoading()
        val radarModel = (viewModel as KnowledgeAnalysisViewModel).model
        // Mode two sends learnType "2", and any other mode sends "1".
        val learnType = if (PkApplication.isModeTwo()) "2" else "1"
        val radarBuilder = ApiClient.Builder()
        radarBuilder.url("api/doufa/aiclass/anon/learn/radar")
        radarBuilder.addParam("learnType", learnType)
        // The same value is also sent inside a JSON string, for example {"learnType":"2"}.
        radarBuilder.addParam("data", "{\"learnType\":\"$learnType\"}")
        // The class argument tells the model which bean type to parse the response into.
        radarModel.enqueueRequest("get_radar_chart_data", radarBuilder.build(), RadarChartDataBean::class.java)
        // Reads the same model as radarModel, so both requests are enqueued on one model.
        val statModel = (viewModel as KnowledgeAnalysisViewModel).model
        val statBuilder = ApiClient.Builder()
        statBuilder.url("api/doufa/aiclass/anon/learn/learnStat")
        // This request carries no parameters.
        statModel.enqueueRequest("getZsdPcData", statBuilder.build(), ZsdPeopleCountBean::class.java)
    }

    /**
     * Every observer casts binding to ChartsScrollBinding, which this inflation provides.
     */
    override fun createBinding() = ChartsScrollBinding.inflate(this.layoutInflater)

    override fun initListener() {}
}
