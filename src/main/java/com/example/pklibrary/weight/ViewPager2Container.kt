/*
 * Wraps a ViewPager2 and uses requestDisallowInterceptTouchEvent to decide, gesture by gesture,
 * whether ancestors may take a swipe. onFinishInflate finds the first direct ViewPager2 child. On
 * down the start point is recorded. On move, a drag along the pager's axis keeps the parent out
 * while the pager can still turn a page that way. The parent is let in at the first or last page
 * edge, or when the drag runs across the axis. Up and cancel release the parent again. The method
 * always returns the default super result.
 */
package com.example.pklibrary.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2

class ViewPager2Container @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
	
	private var viewPager: ViewPager2? = null
	private var interceptEnabled = true
	/**
	 * Down coordinates are truncated to whole pixels and compared against each later move.
	 */
	private var touchDownX = 0
	private var touchDownY = 0
	
	override fun onFinishInflate() {
		super.onFinishInflate()
		val childCount = childCount
		for (index in 0 until childCount) {
			val childAt = getChildAt(index)
			// Only the first ViewPager2 among direct children is used. Nested ones are not
			// searched.
			if (childAt is ViewPager2) {
				viewPager = childAt
				break
			}
		}
		if (viewPager == null) {
			// The search happens at inflation, so a container built in code without inflation
			// keeps a null viewPager, and the !! in onInterceptTouchEvent throws.
			throw IllegalStateException("The root child of ViewPager2Container must contains a ViewPager2")
		}
	}
	
	override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
		// 不拦截
		if (!viewPager!!.isUserInputEnabled||viewPager?.adapter?.run{itemCount<=1}==true) return super.onInterceptTouchEvent(ev)
		when (ev.action) {
			MotionEvent.ACTION_DOWN -> {
				touchDownX = ev.x.toInt()
				touchDownY = ev.y.toInt()
				// interceptEnabled is only ever true in this class, so down passes false and lets
				// the parent intercept until a move decides otherwise.
				parent.requestDisallowInterceptTouchEvent(
					if (interceptEnabled) false
					else true
				)
			}
			
			MotionEvent.ACTION_MOVE -> {
				val moveX = ev.x.toInt()
				val moveY = ev.y.toInt()
				val absMoveX = Math.abs(moveX - touchDownX)
				val absMoveY = Math.abs(moveY - touchDownY)
				// the parent may intercept only when swiping past the first or the last page
				if (viewPager!!.orientation == ViewPager2.ORIENTATION_VERTICAL) {
					if (viewPager?.adapter!=null) {
						val currentItem = viewPager?.currentItem
						val totalItem = viewPager?.adapter!!.itemCount
						if (absMoveY > absMoveX) {
							if (currentItem != null) {
								when {
									// For example, on page 2 of 5 any vertical drag keeps the
									// parent out. On the last page, an upward drag (negative dy)
									// lets the parent in.
									currentItem != 0 -> {
										if (currentItem != totalItem - 1 || moveY - touchDownY >= 0) {
											parent.requestDisallowInterceptTouchEvent(true)
										} else {
											parent.requestDisallowInterceptTouchEvent(false)
										}
									}
									// On page 0, a downward drag lets the parent in, while a zero
									// or upward drag keeps it out.
									moveY - touchDownY > 0-> {
										parent.requestDisallowInterceptTouchEvent(false)
									}
									else -> {
										parent.requestDisallowInterceptTouchEvent(true)
									}
								}
							} else {
								parent.requestDisallowInterceptTouchEvent(true)
							}
						} else if (absMoveX > absMoveY) {
							parent.requestDisallowInterceptTouchEvent(false)
						}
					}
				} else if (viewPager!!.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
					if (viewPager?.adapter!=null) {
						if (absMoveX > absMoveY) {
							val currentItem = viewPager?.currentItem
							val totalItem = viewPager?.adapter!!.itemCount
							if (currentItem != null) {
								when {
									currentItem != 0 -> {
										// This mirrors the vertical case on x. On the last page a
										// leftward drag, and on page 0 a rightward drag, let the
										// parent in.
										if (currentItem != totalItem - 1 || moveX - touchDownX >= 0) {
											parent.requestDisallowInterceptTouchEvent(true)
										} else {
											parent.requestDisallowInterceptTouchEvent(false)
										}
									}
									moveX - touchDownX > 0-> {
										parent.requestDisallowInterceptTouchEvent(false)
									}
									else -> {
										parent.requestDisallowInterceptTouchEvent(true)
									}
								}

							} else {
								parent.requestDisallowInterceptTouchEvent(true)
							}
						} else if (absMoveY > absMoveX) {
							parent.requestDisallowInterceptTouchEvent(false)
						}
					}
				}
			}
			
			// The permission is reset so the next gesture starts from the default.
			MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
			MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
		}
		return super.onInterceptTouchEvent(ev)
	}

}
