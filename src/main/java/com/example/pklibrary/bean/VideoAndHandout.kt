/*
 * Mutable video entry holding a handout PDF, a start time and content text, all nullable strings
 * that default to empty. beginSecString formats beginSec as a duration through DateUtils.
 * contentNormal and contentSelect recolour content by wrapping it in HTML font tags and parsing it
 * with Html.fromHtml. All three are recomputed on every read.
 */
package com.example.pklibrary.bean

import android.os.Build
import android.text.Html
import android.text.Spanned
import app.ui.DateUtils

class VideoAndHandout(
  var handoutPdf: String? = "",
  var begin: String? = "",
  var sjVideo: String? = "",
  var name: String? = "",
  var beginSec: String? = "",
  var content: String? = ""
) {
    val beginSecString: String
        get() {
            // Null or empty yields an empty string, and non-numeric text makes toInt throw
            // NumberFormatException.
            return if (beginSec.isNullOrEmpty()) "" else DateUtils.formatDuration(
                beginSec!!.toInt()
            )
        }

    // Text inside 《》 is highlighted in red, the rest is drawn in dark grey
    val contentNormal: CharSequence
        get() {
            if (content.isNullOrEmpty()) return ""
            // Each 《 ends the grey span and opens a red one, and each 》 reopens grey, so "a《b》c"
            // gives grey a, red b, grey c with the brackets removed.
            val contentString = "<font color = \"#333333\">" + content!!.replace("《", "</font><font color = \"#FF4444\">")
                .replace("》", "</font><font color = \"#333333\">") + "</font>"
            val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(contentString, Html.FROM_HTML_MODE_COMPACT)
            else Html.fromHtml(contentString)
            return spanned
        }

    // Text inside 《》 is highlighted in red, the rest is drawn in blue
    val contentSelect: CharSequence
        get() {
            if (content.isNullOrEmpty()) return ""
            val contentString = "<font color = \"#217ff3\">" + content!!.replace("《", "</font><font color = \"#FF4444\">")
                .replace("》", "</font><font color = \"#217ff3\">") + "</font>"
            val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(contentString, Html.FROM_HTML_MODE_COMPACT)
            else Html.fromHtml(contentString)
            return spanned
        }
}
