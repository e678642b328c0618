package com.example.pklibrary.activity

import android.content.Intent
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AvatarItemBinding
import app.binding.ContainerBinding
import app.binding.FightContentBinding
import app.binding.TwoImageItemBinding
import app.callback.InputCallback
import app.callback.ResultCallback
import app.listeners.ActionClickListener5
import app.listeners.ActivityClickListener4
import app.listeners.ClickDispatcher
import app.listeners.CloseTask
import app.listeners.DelayedTask
import app.listeners.DialogOrNavClickListener
import app.listeners.FightReadyCallback
import app.listeners.GenericClickListener
import app.listeners.UiTask
import app.net.ApiClient
import app.net.SocketClient
import app.socket.SocketCallback
import app.ui.AnimationHelper
import app.ui.JsonUtils
import app.ui.PreferenceStore
import app.ui.RandomResultTimer
import app.ui.ToastUtil
import app.viewmodel.TokenViewModel
import com.bumptech.glide.Glide
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.PkEndMsgBean
import com.example.pklibrary.bean.PkMessageBean
import com.example.pklibrary.utils.TimeUtil
import com.example.pklibrary.utils.WxUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import questionui.OptionAdapter

/**
 * PK对战页面
 *
 * Gets the user's PK token, opens the duel websocket, waits to be matched, plays the ready and VS
 * animations, then answers the questions the server pushed against the rival (or, with toType
 * "2", a robot this page plays) under a countdown, and shows the end the server sends.
 *
 * Every message is PkMessageBean JSON told apart by pkState: "101" matched (both players, toType,
 * precision, countDown, groupId, questions), "100" ready (sent once the VS animation ends), "102"
 * start, "103" one answer in userMsg (both ways), "104" all of my answers in userMsgList, "105" the
 * end (PkEndMsgBean: winner, userMsg = [my total, rival's total]).
 */
class FightingActivity : BaseActivity<ContainerBinding, TokenViewModel>() {

    companion object {
        const val DEFAULT_ARG = 0

        // 答对一题的得分
        private const val RIGHT_SCORE = 10
    }

    private var lawId: String? = null

    @JvmField
    var fightBinding: FightContentBinding? = null

    @JvmField
    var matchBinding: AvatarItemBinding? = null

    @JvmField
    var readyBinding: TwoImageItemBinding? = null

    /**
     * The matched message: both players, the rules and the questions.
     */
    @JvmField
    var pkMessage: PkMessageBean? = null

    @JvmField
    var socketClient: SocketClient? = null

    @JvmField
    val adapter = OptionAdapter()

    /**
     * My answer to the question on screen; null until answered.
     */
    @JvmField
    var userMsg: PkMessageBean.UserMsg? = null

    /**
     * How many questions have been shown.
     */
    @JvmField
    var questionIndex = 0

    /**
     * Seconds per question. The matched message's countDown replaces it only when it parses as an
     * Int.
     */
    @JvmField
    var countDownSeconds = 10

    /**
     * The robot rival's answer timer, with toType "2" only.
     */
    @JvmField
    var robot: RandomResultTimer? = null

    /**
     * Set when the page is being left on purpose, so a closing socket is not reported as a fault.
     */
    var closed = false

    /**
     * Set once, by onEnd. After that, answers, sends, countdowns and question changes are all
     * ignored.
     */
    private var ended = false
    private var myScore = 0
    private var rivalScore = 0
    private var remainingSeconds = 0
    /**
     * Stays 0 until the first question has faded in; the result then shows 0 seconds used.
     */
    private var startTime = 0L
    /**
     * The questionIndex whose next step is already posted. It starts at -1 so question 0 can post.
     */
    private var postedIndex = -1
    private val answers = ArrayList<PkMessageBean.UserMsg>()

    /**
     * The rival's answers by question id; one may come before this page shows that question.
     */
    private val rivalAnswers = HashMap<String, PkMessageBean.UserMsg>()

    private val countDown = TimeUtil().also {
        it.setTickListener(object : TimeUtil.TickListener {
            override fun onTick(p: Int) {
                remainingSeconds = p
                fightBinding?.fightingTime?.text = p.toString()
            }

            // 时间到：未作答按答错提交，然后进入下一题
            override fun onFinish() {
                if (userMsg == null) timeOut()
                nextQuestion()
            }

            override fun stop() {
            }
        })
    }

    override fun getViewModelClass() = TokenViewModel::class.java

    override fun createBinding(): ContainerBinding {
        val root = layoutInflater.inflate(R.layout.activity_fighting, null) as FrameLayout
        val match = root.findViewById<ConstraintLayout>(R.id.item_fighting_matching)
        val ready = root.findViewById<ConstraintLayout>(R.id.item_fighting_ready)
        return ContainerBinding(
            root,
            FightContentBinding.bind(root.findViewById(R.id.item_fighting_fight)),
            AvatarItemBinding(match, match.findViewById(R.id.waiting), match.findViewById(R.id.userHead)),
            TwoImageItemBinding(
                ready, ready.findViewById(R.id.fighting_vsImg), ready.findViewById(R.id.ready_userHead),
                ready.findViewById(R.id.ready_otherHead)
            )
        )
    }

    override fun parseIntent(intent: Intent) {
        lawId = intent.getStringExtra("lawId")
    }

    override fun initView() {
        val container = binding!!
        fightBinding = container.firstSection
        matchBinding = container.secondSection
        readyBinding = container.thirdSection
        container.firstSection.fightingQuestionGroup.layoutManager = LinearLayoutManager(this)
        container.firstSection.fightingQuestionGroup.adapter = adapter
        adapter.onAnswerListener = ResultCallback { onAnswer(it) }
        PreferenceStore.getUserInfo(this)?.loadImage?.let {
            Glide.with(this).load(it).into(container.secondSection.photoImage)
        }
    }

    override fun initModel() {
        // A token that arrives after the page was left (closed) opens no socket. A null or empty
        // one closes the page.
        viewModel.tokenResult.observe(this) { token: String? ->
            if (token.isNullOrEmpty()) {
                showToast("获取PK信息失败，请稍后重试")
                finish()
            } else if (!closed) {
                connect(token)
            }
        }
    }

    override fun initListener() {
        fightBinding?.let {
            it.confirmView.setOnClickListener(ActionClickListener5(this, 1))
            it.fightingCancel.setOnClickListener(ActivityClickListener4(this, 0))
            it.fightingShare.setOnClickListener(GenericClickListener(this, 1))
            it.fightingContinue.setOnClickListener(DialogOrNavClickListener(this, 0))
            it.fightingGoBack.setOnClickListener(ClickDispatcher(this, 0))
        }
    }

    override fun initData() {
        val call = ApiClient.Builder().path("api/doufa/pkStatistics/userToken").build()
        viewModel.model.enqueueRequest("userToken", call, String::class.java)
    }

    /**
     * The duel server's address ends in "/" and is followed by the token; the system property
     * pk.socket (e.g. ws://127.0.0.1:9090/pk/socket/) points it at another server.
     */
    private fun connect(token: String) {
        val base = System.getProperty("pk.socket") ?: "ws://pk.quizapp.example/pk/socket/"
        val client = SocketClient(base + token + "?lawId=" + (lawId ?: ""))
        client.listener = object : SocketCallback {
            override fun onOpen() {
            }

            override fun onMessage(text: String?) {
                // OkHttp calls these on its own threads. Every handler moves to the main thread,
                // so the page's state is touched from one thread only.
                runOnUiThread { onSocketMessage(text) }
            }

            override fun onClosed(code: Int, reason: String?) {
                runOnUiThread { onSocketClosed("PK连接已断开") }
            }

            override fun onFailure(e: Exception?) {
                runOnUiThread { onSocketClosed("PK连接失败，请稍后重试") }
            }
        }
        // Its own client: the app's one rewrites every request for pk.server.
        client.webSocket = OkHttpClient().newWebSocket(Request.Builder().url(client.url).build(), client.SocketListener())
        socketClient = client
    }

    private fun onSocketMessage(text: String?) {
        // The server's heartbeat echoes and other plain text are not messages.
        if (isFinishing || text == null || !text.startsWith("{")) return
        try {
            // Only this page sends "100" and "104", so those and unknown states are ignored. A
            // "101" or "105" body that parses to null fails the !!, and like any parse error is
            // printed and dropped.
            when (JSONObject(text).optString("pkState")) {
                "101" -> onMatched(JsonUtils.moshi.adapter(PkMessageBean::class.java).fromJson(text)!!)
                "102" -> UiTask(this, 0).run()
                "103" -> JsonUtils.moshi.adapter(PkMessageBean::class.java).fromJson(text)?.userMsg?.let {
                    onRivalAnswer(it, false)
                }
                "105" -> onEnd(JsonUtils.moshi.adapter(PkEndMsgBean::class.java).fromJson(text)!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onSocketClosed(msg: String) {
        // After onEnd the socket's close is expected and does nothing. closed only mutes the
        // toast; the page still finishes.
        if (ended || isFinishing) return
        if (!closed) showToast(msg)
        finish()
    }

    /**
     * Matched: keeps the rules, sets up the robot, then plays the ready animation (my head from the
     * left, FightReadyCallback the rival's from the right, then the VS image, then
     * FightStartListener, which sends "100").
     */
    private fun onMatched(msg: PkMessageBean) {
        pkMessage = msg
        // For example, countDown "15" gives 15, while a missing value or "15s" keeps the current
        // value (10 at first).
        countDownSeconds = msg.countDown?.toIntOrNull() ?: countDownSeconds
        remainingSeconds = countDownSeconds
        if (TextUtils.equals(msg.toType, "2")) {
            // The robot is given the matched precision; a missing or unparsable value uses 0.5.
            robot = RandomResultTimer(msg.precision?.toFloatOrNull() ?: 0.5f) { right -> onRobotAnswer(right) }
        }
        matchBinding?.root?.visibility = View.GONE
        val ready = readyBinding ?: return
        ready.root.visibility = View.VISIBLE
        Glide.with(this).load(msg.loadImage ?: R.mipmap.mine_notice_icon).into(ready.secondImage)
        Glide.with(this).load(msg.loadImageTo ?: R.mipmap.mine_notice_icon).into(ready.thirdImage)
        AnimationHelper.INSTANCE.slideInFromLeft(ready.secondImage, FightReadyCallback(this))
    }

    /**
     * Starts the question's countdown once it is on screen, and shows a rival answer that came
     * early.
     */
    private fun startCountdown() {
        if (ended) return
        // Reset before starting, so answer times count from this question's start.
        remainingSeconds = countDownSeconds
        fightBinding?.fightingTime?.text = countDownSeconds.toString()
        countDown.startCountdown(countDownSeconds)
        // A rival answer stored before this question appeared is shown now, but no round check
        // runs for it. The round then ends on my answer or the countdown.
        adapter.question?.ID?.let { id -> rivalAnswers[id]?.let { showRivalAnswer(it) } }
    }

    /**
     * My answer, from the options (OptionAdapter) or the countdown; only the first one counts.
     */
    private fun onAnswer(msg: PkMessageBean.UserMsg) {
        val question = adapter.question
        // Only the first answer per question counts; userMsg is non-null once answered.
        if (ended || userMsg != null || question == null) return
        // Seconds taken, e.g. a countdown of 10 with 7 left gives "3".
        msg.time = (countDownSeconds - remainingSeconds).toString()
        // The selected options' xh values joined, e.g. "A,C". An option without xh adds an empty
        // entry.
        msg.answer = question.tkXxList.filter { it.isSelect }.joinToString(",") { it.xh ?: "" }
        // isRight null counts as wrong and scores 0.
        msg.score = if (msg.isRight == true) RIGHT_SCORE else 0
        userMsg = msg
        answers.add(msg)
        myScore += msg.score
        fightBinding?.let {
            it.fightingScoreUser.text = myScore.toString()
            markResult(it.selfResultView, msg.isRight == true)
        }
        // My answer goes from username to to; a robot answer is sent the other way round.
        send(answerMessage(pkMessage?.username, pkMessage?.to, msg))
        checkRoundDone()
    }

    private fun timeOut() {
        val question = adapter.question ?: return
        val msg = PkMessageBean.UserMsg()
        msg.questionId = question.ID
        msg.isRight = false
        onAnswer(msg)
        adapter.setAnswered(true)
    }

    /**
     * The robot answers the question on screen; this page reports it to the server in the robot's
     * name.
     */
    private fun onRobotAnswer(right: Boolean) {
        val question = adapter.question ?: return
        val msg = PkMessageBean.UserMsg()
        msg.questionId = question.ID
        msg.isRight = right
        msg.score = if (right) RIGHT_SCORE else 0
        msg.time = (countDownSeconds - remainingSeconds).toString()
        // Takes the same path as a socket answer, flagged so it is also sent to the server.
        onRivalAnswer(msg, true)
    }

    private fun onRivalAnswer(msg: PkMessageBean.UserMsg, byRobot: Boolean) {
        val id = msg.questionId ?: return
        // A second answer to the same question, from the socket or the robot, is dropped, so the
        // rival's score counts each question once.
        if (ended || rivalAnswers.containsKey(id)) return
        rivalAnswers[id] = msg
        // Counted at once, even for a question not yet on screen; the score label catches up when
        // that question is shown.
        rivalScore += msg.score
        if (byRobot) send(answerMessage(pkMessage?.to, pkMessage?.username, msg))
        // Only an answer to the question on screen can end the round.
        if (id == adapter.question?.ID) {
            showRivalAnswer(msg)
            checkRoundDone()
        }
    }

    private fun showRivalAnswer(msg: PkMessageBean.UserMsg) {
        val binding = fightBinding ?: return
        binding.fightingScoreOther.text = rivalScore.toString()
        markResult(binding.rivalResultView, msg.isRight == true)
    }

    private fun markResult(view: AppCompatImageView, right: Boolean) {
        view.setImageResource(if (right) R.mipmap.icon_exam_success else R.mipmap.icon_exam_failed)
        view.visibility = View.VISIBLE
    }

    private fun answerMessage(from: String?, to: String?, msg: PkMessageBean.UserMsg) = PkMessageBean().also {
        it.pkState = "103"
        it.username = from
        it.to = to
        it.groupId = pkMessage?.groupId
        it.userMsg = msg
    }

    private fun checkRoundDone() {
        val id = adapter.question?.ID ?: return
        if (userMsg != null && rivalAnswers.containsKey(id)) nextQuestion()
    }

    /**
     * Once per question: stops its timers and shows the next question (or the result) 1.5 s later.
     */
    private fun nextQuestion() {
        // The countdown finishing and both players having answered can both reach here for one
        // question. The index check lets only the first one post.
        if (ended || postedIndex == questionIndex) return
        postedIndex = questionIndex
        countDown.stopTimer()
        robot?.timer?.stopTimer()
        // The next step runs 1500 ms later, with both result marks still shown.
        fightBinding?.root?.postDelayed(UiTask(this, 0), 1500L)
    }

    private fun send(msg: PkMessageBean) {
        if (ended) return
        try {
            // With no socket yet, the !! throws; that is caught like a send error and ends the
            // fight.
            socketClient!!.send(JsonUtils.toJson(JsonUtils.moshi.adapter(PkMessageBean::class.java), msg))
        } catch (e: Exception) {
            e.printStackTrace()
            onSendFailed()
        }
    }

    /**
     * Every question has been shown: reports my answers and waits for the end message.
     */
    fun showResult() {
        if (ended) return
        countDown.stopTimer()
        robot?.timer?.stopTimer()
        adapter.setAnswered(true)
        showWaiting("等待对手完成答题…")
        val msg = PkMessageBean()
        msg.pkState = "104"
        msg.username = pkMessage?.username
        msg.to = pkMessage?.to
        msg.groupId = pkMessage?.groupId
        // Includes timed-out questions, which timeOut submits as wrong answers.
        msg.userMsgList = answers
        send(msg)
    }

    private fun onEnd(end: PkEndMsgBean) {
        if (ended) return
        countDown.stopTimer()
        robot?.timer?.stopTimer()
        // Set before the null check below, so the fight counts as ended even without fight views.
        ended = true
        val binding = fightBinding ?: return
        // A missing or empty winner is a draw, and won is then false.
        val won = TextUtils.equals(end.winner, pkMessage?.username)
        // Fewer than two totals keeps the live scores on screen.
        end.userMsg?.takeIf { it.size >= 2 }?.let {
            binding.fightingScoreUser.text = it[0].score.toString()
            binding.fightingScoreOther.text = it[1].score.toString()
        }
        binding.fightingImg.setImageResource(if (won) R.mipmap.img_success else R.mipmap.img_failed)
        binding.fightingResultText.text = when {
            end.winner.isNullOrEmpty() -> "平局"
            won -> "恭喜你，PK胜利！"
            else -> "很遗憾，PK失败"
        }
        // For example, 95 400 ms since the first question gives 95.
        val seconds = if (startTime == 0L) 0 else (SystemClock.elapsedRealtime() - startTime) / 1000
        binding.fightingTime.text = "用时${seconds}秒"
        binding.fightingStateText.visibility = View.GONE
        binding.fightingCancel.visibility = View.GONE
        binding.confirmView.visibility = View.GONE
        binding.root.visibility = View.VISIBLE
        readyBinding?.root?.visibility = View.GONE
        binding.fightingResultRoot.visibility = View.VISIBLE
        binding.root.post(DelayedTask(this, 0))
        // closed and ended both keep the socket's close callback from showing a toast or finishing
        // the page.
        closed = true
        socketClient?.cancel()
    }

    fun showWaiting(text: String) {
        fightBinding?.fightingStateText?.let {
            it.text = text
            it.visibility = View.VISIBLE
        }
    }

    fun onSendFailed() {
        showToast("网络异常，PK已结束")
        endFight()
    }

    /**
     * 退出：after the end this only closes the page.
     */
    fun onQuitClick() {
        // Before the end, quitting also closes the socket.
        if (ended) finish() else endFight()
    }

    /**
     * Stops the duel and closes the socket; the page closes when the socket has (CloseTask shows
     * the wait meanwhile), or at once when there is none.
     */
    fun endFight() {
        closed = true
        countDown.stopTimer()
        robot?.timer?.stopTimer()
        val client = socketClient
        if (client == null || client.cancel()) {
            finish()
            return
        }
        CloseTask(this, 0).run()
    }

    override fun onDestroy() {
        // Timers are stopped so no tick or robot answer reaches a destroyed page.
        countDown.stopTimer()
        robot?.timer?.stopTimer()
        socketClient?.cancel()
        super.onDestroy()
    }

    /**
     * 分享到微信："确定" sends the result as text to a WeChat chat.
     */
    class ShareListener(private val activity: FightingActivity) : InputCallback {
        override fun onInput(input: String?) {
            // Any other input, including null, does nothing.
            if (input != "确定") return
            // Registers with WeChat on first use.
            if (WxUtil.api == null) WxUtil.registerToWx(activity)
            val api = WxUtil.api!!
            if (!api.isWXAppInstalled) {
                ToastUtil.showToast(activity, "您还未安装微信客户端")
                return
            }
            val binding = activity.fightBinding
            val text = "我在PK中" + binding?.fightingResultText?.text + " " + binding?.fightingScoreUser?.text +
                " : " + binding?.fightingScoreOther?.text
            val message = WXMediaMessage(WXTextObject(text))
            message.description = text
            val req = SendMessageToWX.Req()
            // The millisecond time makes each request's transaction distinct.
            req.transaction = "pk" + System.currentTimeMillis()
            req.message = message
            req.scene = SendMessageToWX.Req.WXSceneSession
            api.sendReq(req)
        }
    }

    /**
     * After the first question faded in: starts the duel's clock and the question's countdown.
     */
    class PkTimerListener(private val activity: FightingActivity) : AnimationHelper.AnimationCallback {
        override fun onDone() {
            // Set on the first question only; onEnd measures the duel from here.
            activity.startTime = SystemClock.elapsedRealtime()
            activity.startCountdown()
        }
    }

    /**
     * After a later question flipped in: starts its countdown.
     */
    class MatchTimerListener(private val activity: FightingActivity) : AnimationHelper.AnimationCallback {
        override fun onDone() {
            activity.startCountdown()
        }
    }
}
