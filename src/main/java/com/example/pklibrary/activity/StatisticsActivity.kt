/*
 * Requests three statistics datasets from the view model and draws them as a grouped bar chart,
 * three line charts and two radar charts. initData shows the loading indicator and fires the three
 * requests. Each LiveData observer registered in initModel hides the loading indicator, then
 * either shows an error or status view or fills its own charts. Bar data arrives as flat mastery
 * lists: addBarEntries sorts the items into eight per-subject entry lists keyed by lawCodes. Each
 * list becomes one coloured BarDataSet, and the grouping loop then rewrites every bar's x position
 * so the subjects sit side by side within each mastery level.
 */
package com.example.pklibrary.activity

import android.graphics.Color
import android.view.View
import app.binding.ChartsBinding
import app.listeners.IntAxisValueFormatter
import app.listeners.MonthAxisFormatter
import app.listeners.RadarAxisFormatter
import app.listeners.RadarLabelFormatter
import app.listeners.StatisticsAxisFormatter
import app.listeners.ZsdAxisFormatter
import app.ui.StatusView
import app.viewmodel.StatisticsViewModel
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.StatisticsBean
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import java.util.Collections

/**
 * Screen-specific chart setup lives here, while binding, view model creation, loading, toast and
 * error-view helpers come from BaseActivity.
 */
class StatisticsActivity : BaseActivity<ChartsBinding, StatisticsViewModel>() {
    private lateinit var barChart: BarChart
    @JvmField
    val masteryLevels = arrayListOf("必须掌握", "要掌握", "拾遗")

    companion object {
        const val DEFAULT_INDEX = 0
    }


    /**
     * The position of each code decides three things together: which entry list an item joins in
     * addBarEntries, which colour in barColors it gets, and which label its data set shows.
     * Reordering this list reorders all three.
     */
    private val lawCodes = arrayListOf(
        "XF", "MF", "XZF", "MS", "XS", "SJF", "LLF", "SGF"
    )
    /**
     * Matched by index to lawCodes, so it must hold at least as many colours as there are codes.
     */
    private val barColors =
        arrayListOf("#5389E9", "#6B57C3", "#5BA45F", "#F1BC4E", "#EC753A", "#D751A9", "#64CD9C","#534153")

    /**
     * Each list holds the bars of one subject. addBarEntries first sets an entry's x to 0, 1 or 2
     * for its mastery level, and the grouping loop in the statistics observer later overwrites
     * that x.
     */
    private val criminalLawEntries = ArrayList<BarEntry>()
    private val civilLawEntries = ArrayList<BarEntry>()
    private val administrativeLawEntries = ArrayList<BarEntry>()
    private val civilProcedureEntries = ArrayList<BarEntry>()
    private val criminalProcedureEntries = ArrayList<BarEntry>()
    private val commercialLawEntries = ArrayList<BarEntry>()
    private val theoryLawEntries = ArrayList<BarEntry>()
    private val threeKingdomsLawEntries = ArrayList<BarEntry>()



    /**
     * barChart must be taken from the binding here because the statistics observer uses it.
     * Loading is shown once for three separate requests, and whichever result arrives first hides
     * it.
     */
    override fun initData() {
        setTitle("学习统计")
        barChart = binding!!.barChart
        showLoading()
        viewModel.getStatisticsData()
        viewModel.getRadarChartData()
        viewModel.getZsdPcData()
    }

    override fun initModel() {
        // Request errors only raise a toast, and the charts are left as they were.
        viewModel.errorLiveData.observe(this) { showToast(it.msg) }
        viewModel.statisticsResult.observe(this) {
            hideLoading()
            if (it == null) {
                showErrorView("暂无数据，请稍候再试", null)
                return@observe
            }
            // Each flag is true when its mastery list is empty, so meiyoushuju means there is no
            // bar data at all.
            val mustMasterList = it.mustMasterList.isEmpty()
            val lostPropertyList = it.lostPropertyList.isEmpty()
            val shouldMasterList = it.shouldMasterList.isEmpty()
            val meiyoushuju = mustMasterList && lostPropertyList && shouldMasterList
            // When there is month data but no mastery data, the bar chart is replaced by a status
            // view. When there is mastery data but no month data, the first line chart is replaced
            // instead. If both are empty or both are present, neither view is swapped.
            if (it.countMonth.isNotEmpty() && meiyoushuju) {
                showEmptyView(barChart, "暂无数据", null)
            }else if(it.countMonth.isEmpty() && !meiyoushuju){
                showEmptyView(binding!!.lineFirst, "暂无数据", null)
            }

            // These x values of 0, 1 and 2 are the indexes of the matching masteryLevels labels.
            addBarEntries(0f, it.mustMasterList)
            addBarEntries(1f, it.shouldMasterList)
            addBarEntries(2f, it.lostPropertyList)

            // 设置 X 轴
            barChart.xAxis.apply {
                setGranularity(1f)
                isGranularityEnabled = true
                // Granularity 1 across the range 0 to 3 gives one slot per mastery level, and the
                // grouping below makes each group exactly one unit wide.
                axisMinimum = 0f
                axisMaximum = masteryLevels.size.toFloat()
                labelCount = masteryLevels.size
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                valueFormatter = StatisticsAxisFormatter(this@StatisticsActivity)
            }

            // 设置 Y 轴
            barChart.axisLeft.apply {
                valueFormatter = cn.jiguang.e.b_2.a
                setDrawGridLines(false)
                // Values are percentages times 100, so 0 to 100 covers every possible bar.
                axisMinimum = 0f     // 最小值
                axisMaximum = 100f   // 最大值
            }

            // Only one x unit, meaning one mastery group, fits on screen at a time. Horizontal
            // scaling lets the user reach the other groups.
            barChart.setVisibleXRangeMaximum(1F)
            barChart.setScaleXEnabled(true) // 启用 X 轴缩放
            barChart.setScaleYEnabled(false)
            barChart.description.isEnabled = false
            barChart.axisRight.isEnabled = false


            // 设置数据集
            val dataSet = BarData()
            // Every code in lawCodes matches its own branch, so each pass assigns a fresh set. All
            // eight sets are added in lawCodes order, including empty ones.
            var dataSetLabel: BarDataSet? = null
            lawCodes.forEach { lawCode ->
                when (lawCode) {
                    lawCodes[0] -> {
                        dataSetLabel = BarDataSet(
                            criminalLawEntries, "刑法"
                        ).apply { setColor(android.graphics.Color.parseColor(barColors[0])) }
                    }
                    lawCodes[1] -> {
                        dataSetLabel = BarDataSet(
                            civilLawEntries, "民法"
                        ).apply { setColor(android.graphics.Color.parseColor(barColors[1])) }
                    }
                    lawCodes[2] -> {
                        dataSetLabel = BarDataSet(
                            administrativeLawEntries, "行政法"
                        ).apply { setColor(android.graphics.Color.parseColor(barColors[2])) }
                    }
                    lawCodes[3] -> {
                        dataSetLabel = BarDataSet(
                            civilProcedureEntries, "民诉"
                        ).apply { setColor(android.graphics.Color.parseColor(barColors[3])) }
                    }
                    lawCodes[4] -> {
                        dataSetLabel = BarDataSet(
                            criminalProcedureEntries, "刑诉"
                        ).apply { setColor(android.graphics.Color.parseColor(barColors[4])) }
                    }
                    lawCodes[5] -> {
                        dataSetLabel = BarDataSet(
                            commercialLawEntries, "商经法"
                        ).apply { setColor(android.graphics.Color.parseColor(barColors[5])) }
                    }
                    lawCodes[6] -> {
                        dataSetLabel = BarDataSet(
                            theoryLawEntries, "理论法"
                        ).apply { setColor(android.graphics.Color.parseColor(barColors[6])) }
                    }
                    lawCodes[7] -> {
                        dataSetLabel = BarDataSet(
                            threeKingdomsLawEntries, "三国法"
                        ).apply { setColor(android.graphics.Color.parseColor(barColors[7])) }
                    }
                }

                dataSetLabel?.let {
                    dataSet.addDataSet(it)
                }
            }

            val formatter = cn.jiguang.e.b_2.a
            // The same formatter labels the bar values and the left axis.
            dataSet.dataSets.forEach { it.setValueFormatter(formatter) }
            barChart.data = dataSet
            // The bar width must be set before grouping, because the group width below is computed
            // from data.barWidth.
            dataSet.barWidth = 0.1f
            barChart.apply {
                // 将各数据集的柱按组排列
                if (barData == null) throw RuntimeException("You need to set data for the chart before grouping bars.")
                val data = barData!!
                if (data.dataSets.size <= 1) throw RuntimeException("BarData needs to hold at least 2 BarDataSets to allow grouping.")
                // The number of groups equals the longest entry list. A subject that has fewer
                // entries still keeps its empty slot in every group.
                val max = data.maxEntryCountSet.entryCount
                val startX = 0f
                val groupSpace = 0.2f
                val barSpace = 0f
                val groupSpaceHalf = groupSpace / 2f
                val barSpaceHalf = barSpace / 2f
                val barWidthHalf: Float = data.barWidth / 2f
                //（柱的宽度 + 柱间空间） * 柱个数 + 柱组内间距
                val groupWidth: Float = (data.barWidth + barSpace) * data.dataSets.size + groupSpace
                var nextRange = startX
                // Worked example for group 0: the cursor moves 0.1 for half the group space and
                // then 0.05 for half a bar, putting the first set's bar centre at 0.15. Each later
                // set adds 0.1, so the eighth bar is at 0.85, and the group closes at 1.0.
                for (i in 0 until max) {
                    val start: Float = nextRange
                    nextRange += groupSpaceHalf
                    for (set in data.dataSets) {
                        nextRange += barSpaceHalf
                        nextRange += barWidthHalf
                        // A set's bar lands in group i by its position in that set's list, not by
                        // its original x. A subject missing from the first mastery list therefore
                        // has its first entry placed in group 0.
                        if (i < set.entryCount) {
                            val entry = set.getEntryForIndex(i)
                            entry?.x = nextRange
                        }
                        nextRange += barWidthHalf
                        nextRange += barSpaceHalf
                    }
                    nextRange += groupSpaceHalf
                    val nextGroupDiff = groupWidth - (nextRange - start) // 计算需要调整的空间差
                    // This snaps the cursor to start + groupWidth, so rounding errors or a
                    // mismatch between the width formula and the stepping do not build up from
                    // group to group.
                    if (nextGroupDiff > 0.0f || nextGroupDiff < 0.0f) nextRange += nextGroupDiff // 如果有间隙或重叠，进行调整
                }
                // Entry x values were changed in place, so the data bounds and the chart must be
                // recalculated before they are redrawn.
                data.notifyDataChanged()
                notifyDataSetChanged()
                invalidate()
                refreshDrawableState()
            }
            // The two line charts are filled from the same result, one from countMonth and one
            // from masteredMonth.
            binding?.lineFirst?.let { chart -> bindMonthLineChart(it.countMonth, chart) }
            binding?.lineSecond?.let { chart -> bindMonthLineChart(it.masteredMonth, chart) }
        }

        viewModel.radarChartResult.observe(this) {
            hideLoading()
            if (it == null) {
                showErrorView("暂无数据", null)
                return@observe
            }
            // Both radar lists must be present and the same length. Otherwise the observer returns
            // without an error view and leaves both radar charts empty.
            if (it.userRadar.isNullOrEmpty() || it.totalRadar.isNullOrEmpty() || it.userRadar.size != it.totalRadar.size) {
                return@observe
            }

            binding!!.radarFirst.run {
                val entries = ArrayList<RadarEntry>()
                // Items with a null or empty percent are skipped, so the chart can receive fewer
                // points than there are axes. A percent that is not numeric makes toFloat throw.
                it.userRadar!!.forEach { chartDataBean ->
                    chartDataBean?.percent?.takeIf { it.isNotEmpty() }?.let {
                        // Percent strings are scaled to fit the y range of 0 to 1. For example,
                        // "75" becomes 0.75.
                        entries.add(RadarEntry(chartDataBean.percent.toFloat() / 100f))
                    }
                }

                setWebColor(Color.parseColor("#666666"))
                setWebColorInner(Color.parseColor("#999999"))
                setBackgroundColor(android.graphics.Color.WHITE)

                xAxis.textColor = Color.parseColor("#666666")
                xAxis.setTextSize(9f)
                // The formatter receives the whole result bean, from which it produces the axis
                // labels.
                xAxis.valueFormatter = RadarLabelFormatter(it)

                yAxis.setDrawLabels(false)
                yAxis.textColor = Color.parseColor("#666666")
                yAxis.axisMinimum = 0f
                yAxis.axisMaximum = 1F
                // There is one y label step per radar category, although the labels themselves are
                // hidden by the call above.
                yAxis.labelCount = it.totalRadar!!.size
                description.isEnabled = false
                legend.isEnabled = false
                legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
                legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
                legend.orientation = Legend.LegendOrientation.HORIZONTAL
                val radarDataSet = RadarDataSet(entries, "个人做题列表")
                radarDataSet.setColor(Color.parseColor("#1890FF"))
                radarDataSet.setFillColor(android.graphics.Color.WHITE)
                radarDataSet.setDrawFilled(true)
                radarDataSet.setFillAlpha(30)
                radarDataSet.setLineWidth(2f)
                radarDataSet.setDrawValues(false)
                radarDataSet.setValueTextSize(12f)
                radarDataSet.setValueTextColor(Color.parseColor("#666666"))

                val data = RadarData(radarDataSet)
                this.data = data

                invalidate()
            }

            //第二个雷达图表
            binding!!.radarSecond.run {
                val userRadarEntries = ArrayList<RadarEntry>()
                it.userRadar!!.forEach { chartDataBean ->
                    chartDataBean?.percent?.takeIf { it.isNotEmpty() }?.let {
                        userRadarEntries.add(RadarEntry(chartDataBean.percent.toFloat() / 100f))
                    }
                }

                val totalRadarEntries = ArrayList<RadarEntry>()
                it.totalRadar!!.forEach { chartDataBean ->
                    chartDataBean?.percent?.takeIf { it.isNotEmpty() }?.let {
                        totalRadarEntries.add(RadarEntry(chartDataBean.percent.toFloat() / 100f))
                    }
                }

                setWebColor(Color.parseColor("#666666"))
                setWebColorInner(Color.parseColor("#999999"))
                setBackgroundColor(android.graphics.Color.WHITE)

                xAxis.textColor = Color.parseColor("#666666")
                xAxis.setTextSize(9f)
                // This chart uses RadarAxisFormatter, whereas the first radar uses
                // RadarLabelFormatter, even though both are built from the same bean.
                xAxis.valueFormatter = RadarAxisFormatter(it)

                yAxis.setDrawLabels(false)
                yAxis.textColor = Color.parseColor("#666666")
                yAxis.axisMinimum = 0f
                yAxis.axisMaximum = 1F
                yAxis.labelCount = it.totalRadar!!.size
                description.isEnabled = false
                legend.isEnabled = false
                legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
                legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
                legend.orientation = Legend.LegendOrientation.HORIZONTAL

                val radarDataSet1 = RadarDataSet(userRadarEntries, "个人")
                radarDataSet1.setColor(Color.RED)
                radarDataSet1.setFillColor(android.graphics.Color.WHITE)
                radarDataSet1.setDrawFilled(true)
                radarDataSet1.setFillAlpha(30)
                radarDataSet1.setLineWidth(2f)
                radarDataSet1.setDrawValues(false)
                radarDataSet1.setValueTextSize(12f)
                radarDataSet1.setValueTextColor(Color.parseColor("#666666"))


                val radarDataSet2 = RadarDataSet(totalRadarEntries, "平均")
                radarDataSet2.setColor(Color.BLUE)
                radarDataSet2.setFillColor(android.graphics.Color.WHITE)
                radarDataSet2.setDrawFilled(true)
                radarDataSet2.setFillAlpha(30)
                radarDataSet2.setLineWidth(2f)
                radarDataSet2.setDrawValues(false)
                radarDataSet2.setValueTextSize(12f)
                radarDataSet2.setValueTextColor(Color.parseColor("#666666"))

                // Series are drawn in argument order, user first and then average.
                val data2 = RadarData(radarDataSet1,radarDataSet2)
                this.data = data2
                invalidate()

            }
        }

        viewModel.zsdPeopleCountResult.observe(this) {
            hideLoading()
            if (it == null) {
                showErrorView("暂无数据", null)
                return@observe
            }
            // Either stat list being null or empty counts as no data, even though the points below
            // are read from getList().
            if (it.passStat.isNullOrEmpty() || it.passFreedomStat.isNullOrEmpty()) {
                showErrorView("暂无数据", null)
                return@observe
            }
            binding!!.lineThird.run {
                val values = java.util.ArrayList<Entry>()
                for (i in 0 until it.getList().size) {
                    val bean = it.getList()[i]
                    // The x value is the list index, so ZsdAxisFormatter must resolve labels by
                    // index from the same bean.
                    val entry = Entry(i.toFloat(), bean.userCount.toFloat())
                    values.add(entry)
                }
                val set = LineDataSet(values, "人数")
                set.setColor(Color.parseColor("#217ff3"))//蓝色
                set.setFillColor(Color.parseColor("#08217ff3"))
                set.setDrawFilled(true)
                set.setFillAlpha(10)
                set.setLineWidth(1f)
                set.setDrawCircles(false)
                set.setDrawCircleHole(false)
                set.setValueFormatter(cn.jiguang.e.b_2.a)
                val data = LineData(set)
                this.data = data
                setScaleXEnabled(false)
                setScaleYEnabled(false)

                val displayCount = it.getList().size * 1f
                // One x unit is visible at a time, and the view starts at the last point. Pinch
                // scaling is turned off above.
                setVisibleXRangeMaximum(1f)//设置可放大比例
                moveViewToX((values.size - 1).toFloat())//显示x轴的值

                xAxis.labelCount = values.size
                xAxis.setGranularity(1f)
                xAxis.valueFormatter = ZsdAxisFormatter(it)
                description.isEnabled = false
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                legend.isEnabled = false
                axisRight.isEnabled = false
                // The y axis always starts at 0, and its top follows the data.
                axisLeft.axisMinimum = 0f
                axisLeft.valueFormatter = cn.jiguang.e.b_2.a
                notifyDataSetChanged()
                invalidate()
            }
        }

    }

    override fun createBinding(): ChartsBinding {
        // The binding is inflated from the activity's own layout inflater, and BaseActivity stores
        // it as binding.
        return ChartsBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<StatisticsViewModel> {
        return StatisticsViewModel::class.java
    }

    /**
     * Routes each item to its subject's entry list by lawId, placing it at the given x with its
     * percentage times 100 as the height. For example, 0.42 becomes 42. An unknown lawId is
     * dropped, and a duplicate lawId adds a second bar at the same x.
     */
    private fun addBarEntries(x: Float, mastery: List<StatisticsBean.ShouldMaster>) {
        mastery.forEach { mastery ->
            val code = mastery.lawId
            when (code) {
                lawCodes[0] -> {
                    criminalLawEntries.add(BarEntry(x, mastery.percentage * 100))
                }
                lawCodes[1] -> {
                    civilLawEntries.add(BarEntry(x, mastery.percentage * 100))
                }
                lawCodes[2] -> {
                    administrativeLawEntries.add(BarEntry(x, mastery.percentage * 100))
                }
                lawCodes[3] -> {
                    civilProcedureEntries.add(BarEntry(x, mastery.percentage * 100))
                }
                lawCodes[4] -> {
                    criminalProcedureEntries.add(BarEntry(x, mastery.percentage * 100))
                }
                lawCodes[5] -> {
                    commercialLawEntries.add(BarEntry(x, mastery.percentage * 100))
                }
                lawCodes[6] -> {
                    theoryLawEntries.add(BarEntry(x, mastery.percentage * 100))
                }
                lawCodes[7] -> {
                    threeKingdomsLawEntries.add(BarEntry(x, mastery.percentage * 100))
                }
            }
        }
    }

    override fun initListener() {

    }

    /**
     * Puts the status page with msg in place of one chart, leaving the other charts shown.
     */
    private fun showEmptyView(view: View, msg: String?, retry: View.OnClickListener?) {
        StatusView(view).showStatus(view, msg, retry)
    }

    /**
     * The base handling runs first, and then the page is replaced by an error view carrying the
     * same message.
     */
    override fun showError(bean: BaseErrorBean) {
        super.showError(bean)
        showErrorView(bean.msg, null)
    }

    /**
     * 按月刷题图表（折线图）
     */
    private fun bindMonthLineChart(
        countMonth: List<StatisticsBean.CountMonth>?,
        lineChart: LineChart
    ) {
        // Null or empty month data leaves the chart untouched, so whatever the chart showed before
        // remains.
        if (countMonth.isNullOrEmpty()) return
        // The reversal happens in place on the caller's list. Because the same reversed list is
        // passed to MonthAxisFormatter, the labels stay aligned with the entry indexes.
        Collections.reverse(countMonth)
        val values = java.util.ArrayList<Entry>()
        var maxY = 0
        for (i in countMonth.indices) {
            val bean = countMonth[i]
            // maxY is the highest count truncated to an Int, and it drives the y-axis maximum
            // below.
            if (bean.count.toInt() > maxY) {
                maxY = bean.count.toInt()
            }
            // The x value is the index after reversal. The y value is the count as a float, with
            // no truncation.
            val entry = Entry(i.toFloat(), bean.count.toFloat())
            values.add(entry)
        }

        val set = LineDataSet(values, "题量")
        set.setColor(Color.parseColor("#217ff3"))//蓝色
        set.setFillColor(Color.parseColor("#217ff3"))
        set.setDrawFilled(false)
        set.setFillAlpha(10)
        set.setLineWidth(1f)
        set.setDrawCircles(false)
        set.setValueFormatter(IntAxisValueFormatter.INSTANCE)

        val data = LineData(set)
        lineChart.data = data
        // 启用水平滚动
        lineChart.setScaleXEnabled(true)
        lineChart.setScaleYEnabled(false)
        // 每屏最多展示 8 条数据
        val displayCount = 8f
        // Up to eight months fit on one screen, and scrolling reaches the rest.
        lineChart.setVisibleXRangeMaximum(if (displayCount < 1) 1f else displayCount)
        // The view starts at the last entry of the reversed list.
        lineChart.moveViewToX((values.size - 1).toFloat())//显示x轴的值
        lineChart.xAxis.labelCount = values.size
        lineChart.xAxis.setGranularity(1f)
        lineChart.xAxis.valueFormatter = MonthAxisFormatter(countMonth)
        lineChart.description.isEnabled = false
        lineChart.xAxis.position =
            XAxis.XAxisPosition.BOTTOM
        lineChart.legend.isEnabled = false
        lineChart.axisRight.isEnabled = false
        // Rounds maxY down to a multiple of 6 and adds 6, so the top of the axis is always
        // strictly above the highest count. For example, 20 becomes 18 then 24, 18 becomes 24, and
        // 0 becomes 6.
        var maxYCount = maxY / 6 * 6
        maxYCount += 6
        lineChart.axisLeft.axisMaximum = maxYCount.toFloat()
        lineChart.axisLeft.valueFormatter = cn.jiguang.e.b_2.a
        lineChart.notifyDataSetChanged()
        lineChart.invalidate ()
    }
}
