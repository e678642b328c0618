/*
 * Builds and shows the library's modal dialogs: an update prompt, a playback-speed picker, a
 * two-button confirm, a radio list and a year list. Each method inflates a layout into a new
 * Dialog using DialogStyle and attaches click listeners that hold the dialog and the caller's
 * callback, so they can dismiss it and report the choice. It then sizes the window from display
 * metrics and calls show(). The speed, two-button, radio and year-list methods cast context to
 * Activity to read metrics, so they throw ClassCastException for any other Context. No state is
 * kept between calls.
 */
package com.example.pklibrary.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.binding.RecyclerPanelBinding

import app.callback.InputCallback

import com.example.pklibrary.R

import app.listener.KnowledgePointClickHandler

import app.listeners.ActionClickListener
import app.listeners.ActionClickListener2
import app.listeners.MultiActionClickListener
import listeners.RadioOptionClickListener
import app.listeners.ToggleClickListener

import questionui.ClickDispatcher
import questionui.DispatchingClickListener
import questionui.YearAdapter

import app.ui.BindingDismissListener
import app.ui.DelayedDismissListener
import app.ui.DownloadStartListener
import app.ui.NoOpClickListener
import app.ui.Speed125Listener
import app.ui.Speed150Listener

object DialogUtil {

	/**
	 * Confirm/cancel pair handed to the update and two-button dialogs' listeners, which choose
	 * which method to call.
	 */
	interface DialogCallback {
		fun onConfirm()
		fun cancel()
	}

	interface ExtendedDialogListener : DialogCallback {
		fun onSubmit()
		fun onClose()
	}

	interface LinkCallback {
		fun onAgreementClick()
		fun onPolicyClick()
	}

	/**
	 * Receives the speed picked in showMediaSpeedDialog from the per-button listeners.
	 */
	interface SpeedChangeCallback {
		fun onSpeedSelected(speed: Float)
	}

	/**
	 * Shows a non-cancellable, full-screen update prompt and returns it. When hh is true the close
	 * icon is hidden, leaving the download button as the only control, and hh is also passed to
	 * that button's listener. context is typed nullable but is dereferenced with !! below, so a
	 * null context throws.
	 */
	fun showUpdateDialog(
		context: Context?,
		text: String?,
		abc: DialogCallback,
		hh: Boolean
	): Dialog? {
		val dialog = Dialog(context, R.style.DialogStyle)
		dialog.setCancelable(false)
		val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_update, null)
		// The display's pixel width and height become the content size, so the root layout fills
		// the screen and the card sits inside it.
		val dm = dialog.window!!.windowManager.defaultDisplay
		val outrl: RelativeLayout = view.findViewById<RelativeLayout>(R.id.outrl)
		val dialogWidth: Int = dm.width
		val dialogHeight: Int = dm.height
		dialog.setContentView(
			view,
			ViewGroup.LayoutParams(dialogWidth, dialogHeight)
		)
		val toast: TextView = view.findViewById<TextView>(R.id.toast)
		val title: TextView = view.findViewById<TextView>(R.id.title)
		toast.text = text
		val put: ImageView = view.findViewById<ImageView>(R.id.put)
		val to_download_tv: TextView = view.findViewById<TextView>(R.id.to_download_tv)
		val rl: RelativeLayout = view.findViewById<RelativeLayout>(R.id.rl)
		val layoutParams: RelativeLayout.LayoutParams =
			rl.layoutParams as RelativeLayout.LayoutParams
		// Margins are converted from dp to pixels at the current density. At density 3.0, -40dp
		// becomes -120px, shifting the card upward, and 45dp becomes 135px on each side.
		layoutParams.topMargin = TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP,
			-40f,
			context!!.resources.displayMetrics
		).toInt()
		layoutParams.leftMargin = TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP,
			45f,
			context.resources.displayMetrics
		).toInt()
		layoutParams.rightMargin = TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP,
			45f,
			context.resources.displayMetrics
		).toInt()
		rl.layoutParams = layoutParams
		val titleLayoutParams: LinearLayout.LayoutParams =
			title.layoutParams as LinearLayout.LayoutParams
		titleLayoutParams.topMargin = TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP,
			20f,
			context.resources.displayMetrics
		).toInt()
		title.layoutParams = titleLayoutParams
		if (hh) {
			put.visibility = View.GONE
		} else {
			put.visibility = View.VISIBLE
		}
		outrl.setOnClickListener(NoOpClickListener.INSTANCE)
		to_download_tv.setOnClickListener(
			DownloadStartListener(
				hh,
				to_download_tv,
				dialog,
				abc
			)
		)
		put.setOnClickListener(DelayedDismissListener(dialog, abc))
		dialog.show()
		return dialog
	}

	/**
	 * Shows a cancellable, full-width picker anchored to the bottom, with the current speed's
	 * button highlighted.
	 */
	fun showMediaSpeedDialog(
		context: Context,
		speed: Float,
		callback: SpeedChangeCallback
	): Dialog {
		val dialog =
			Dialog(context, R.style.DialogStyle).apply { setCancelable(true) }
		val contentView = LayoutInflater.from(context).inflate(
			R.layout.dialog_media_speed,
			null
		)
		dialog.setContentView(contentView)
		// Exact float matching, so only these six values highlight a button. A speed of 1.1f, for
		// example, falls to else and nothing is highlighted.
		val iSpeedView: TextView? = when (speed) {
			0.75f -> contentView.findViewById(R.id.dms_75)
			1f -> contentView.findViewById(R.id.dms_100)
			1.25f -> contentView.findViewById(R.id.dms_125)
			1.5f -> contentView.findViewById(R.id.dms_150)
			1.75f -> contentView.findViewById(R.id.dms_175)
			2f -> contentView.findViewById(R.id.dms_200)
			else -> null
		}
		// -0x1 is the ARGB int 0xFFFFFFFF, opaque white, drawn on the highlighted background.
		iSpeedView?.setTextColor(-0x1)
		iSpeedView?.setBackgroundResource(R.drawable.bg_217ff3_radio_10)
		// No speed value is passed to the listeners, so the value each button reports is decided
		// inside its listener class.
		contentView.findViewById<TextView>(R.id.dms_75)
			.setOnClickListener(ActionClickListener(callback, dialog, 3))
		contentView.findViewById<TextView>(R.id.dms_100)
			.setOnClickListener(MultiActionClickListener(callback, dialog, 2))
		contentView.findViewById<TextView>(R.id.dms_125)
			.setOnClickListener(Speed125Listener(callback, dialog))
		contentView.findViewById<TextView>(R.id.dms_150)
			.setOnClickListener(Speed150Listener(callback, dialog))
		contentView.findViewById<TextView>(R.id.dms_175)
			.setOnClickListener(
				KnowledgePointClickHandler(
					callback,
					dialog,
					1
				)
			)
		contentView.findViewById<TextView>(R.id.dms_200)
			.setOnClickListener(ToggleClickListener(callback, dialog, 1))
		// Window attributes are read, edited and assigned back; the reassignment is what applies
		// the width change.
		dialog.window!!.apply {
			val dialogParams: WindowManager.LayoutParams = attributes
			val displayMetrics = DisplayMetrics()
				(context as Activity). windowManager.defaultDisplay
				.getMetrics(displayMetrics)
			dialogParams.width = displayMetrics.widthPixels
			setGravity(Gravity.BOTTOM)
			setWindowAnimations(R.style.dialogAnim)
			attributes = dialogParams
		}
		dialog.show()
		return dialog
	}

	/**
	 * Shows a cancellable confirm dialog and returns nothing, so callers cannot dismiss it
	 * themselves. A null or empty btn1 or btn2 keeps the layout's default button text.
	 */
	fun showTwoButtonDialog(
		context: Context,
		content: String,
		btn1: String?,
		btn2: String?,
		callback: DialogCallback
	) {
		val dialog =
			Dialog(context, R.style.DialogStyle).apply { setCancelable(true) }
		val contentView = LayoutInflater.from(context).inflate(
			R.layout.dialog_2_button,
			null
		)
		dialog.setContentView(contentView)
		contentView.findViewById<TextView>(R.id.d2b_content).text = content
		val textView1 = contentView.findViewById<TextView>(R.id.d2b_cancel)
		if (!btn1.isNullOrEmpty()) {
			textView1.text = btn1
		}
		textView1.setOnClickListener(DispatchingClickListener(dialog, callback, 1))
		val textView2 = contentView.findViewById<TextView>(R.id.d2b_confirm)
		if (!btn2.isNullOrEmpty()) {
			textView2.text = btn2
		}
		textView2.setOnClickListener(ClickDispatcher(dialog, callback, 1))
		dialog.window!!.apply {
			val dialogParams: WindowManager.LayoutParams = this.attributes
			val displayMetrics = DisplayMetrics()
				(context as Activity).windowManager.defaultDisplay
				.getMetrics(displayMetrics)
			// Integer division runs first, so the width is 80% rounded down in tens of pixels. For
			// example, 1085 / 10 * 8 = 108 * 8 = 864.
			dialogParams.width = displayMetrics.widthPixels / 10 * 8
			this.attributes = dialogParams
		}
		dialog.show()
	}

	/**
	 * A null msg is treated as an empty list, giving a dialog with no rows. title must not be null
	 * (title!! throws), and an empty title hides the title view.
	 */
	fun showRadioDialog(
		context: Context,
		title: String?,
		msg: List<String>?,
		callback: InputCallback?
	): Dialog {
		val list = msg ?: listOf<String>()
		val dialog = Dialog(context, R.style.DialogStyle)
		dialog.setCancelable(true)
		val view: View =
			LayoutInflater.from(context).inflate(R.layout.dialog_radio, null)
		dialog.setContentView(view)
		if (title!!.isEmpty()) {
			view.findViewById<View>(R.id.title).visibility = View.GONE
		} else {
			view.findViewById<TextView>(R.id.title).text = title
		}
		val dialogLayout: LinearLayout = view.findViewById(R.id.dialogLayout)
		dialogLayout.removeAllViews()
		val len: Int = list.size
		// Adds one centered, single-line row per item, with a 1px gray separator between rows but
		// none after the last.
		for (i in list.indices) {
			val lp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
			)
			lp.rightMargin = 1
			val tv = TextView(context)
			tv.layoutParams = lp
			tv.textSize = 18f
			tv.text = list[i]
			tv.setTextColor(Color.parseColor("#41ace2"))
			val margin: Int = context.resources.getDimensionPixelSize(R.dimen.ten)
			tv.setPadding(margin, margin, margin, margin)
			tv.isSingleLine = true
			tv.gravity = Gravity.CENTER
			if (i == len - 1) {
				tv.setBackgroundResource(R.drawable.bg_rectangle_white_10)
			} else {
				tv.setBackgroundResource(R.drawable.bg_rectangle_white_10)
			}
			// The listener receives the row view itself along with the dialog and callback.
			tv.setOnClickListener(RadioOptionClickListener(dialog, callback, tv, 3))
			dialogLayout.addView(tv)
			if (i != len - 1) {
				val grayLine = TextView(context)
				grayLine.layoutParams = LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, 1
				)
				grayLine.setBackgroundResource(R.color.darker_gray)
				dialogLayout.addView(grayLine)
			}
		}
		view.findViewById<View>(R.id.ok).setOnClickListener(ActionClickListener2(dialog, 10))
		val win: Window = dialog.window!!
		val winParams: WindowManager.LayoutParams = win.attributes
		val dm1 = DisplayMetrics()
			(context as Activity). windowManager.defaultDisplay.getMetrics(dm1)
		winParams.width = dm1.widthPixels
		// More than five items caps the height at 300dp, which is 600px at density 2; otherwise
		// the window wraps its content.
		if (list.size > 5) {
			winParams.height = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				300f,
				context.resources.displayMetrics
			).toInt()
		}
		win.setGravity(Gravity.BOTTOM)
		win.setWindowAnimations(R.style.dialogAnim)
		win.attributes = winParams
		dialog.show()
		return dialog
	}

	/**
	 * Shows a non-cancellable, centered year list. Tapping an item passes its text to callback, if
	 * there is one, and then always dismisses.
	 */
	fun showYearListDialog(
		context: Context,
		callback: InputCallback?
	): Dialog {
		val outerDialog = Dialog(context, R.style.DialogStyle)
		outerDialog.setCancelable(false)
		// Bind the list layout by hand; a missing RecyclerView fails with its resource name
		val rootView: View =
			LayoutInflater.from(context).inflate(R.layout.dialog_list_center, null, false)
		val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.dlc_rv)
			?: throw NullPointerException(
				"Missing required view with ID: " + rootView.resources.getResourceName(R.id.dlc_rv)
			)
		val dialogCustomListCenterBinding =
			RecyclerPanelBinding(rootView as LinearLayout, recyclerView)
		outerDialog.setContentView(rootView)
		recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
		val adapter = YearAdapter { contentText ->
			callback?.onInput(contentText)
			outerDialog.dismiss()
		}
		recyclerView.adapter = adapter
		// The binding built above is handed to the dismiss listener, which runs however the dialog
		// closes.
		outerDialog.setOnDismissListener(BindingDismissListener(dialogCustomListCenterBinding))
		val win: Window = outerDialog.window!!
		val winParams: WindowManager.LayoutParams = win.attributes
		val dm = DisplayMetrics()
			(context as Activity).windowManager.defaultDisplay.getMetrics(dm)
		winParams.width = dm.widthPixels
		win.setGravity(Gravity.CENTER)
		win.setWindowAnimations(R.style.dialogAnim)
		val windowMetrics1 = DisplayMetrics()
			(context as Activity).windowManager.defaultDisplay.getMetrics(windowMetrics1)
		// Overwrites the full width set earlier, so the window ends at 80% width. Height is half
		// the screen, so 2340px tall gives 1170px.
		winParams.width = windowMetrics1.widthPixels / 10 * 8
		val windowMetrics2 = DisplayMetrics()
			(context as Activity).windowManager.defaultDisplay.getMetrics(windowMetrics2)
		winParams.height = windowMetrics2.heightPixels / 10 * 5
		win.attributes = winParams
		outerDialog.show()
		return outerDialog
	}

}
