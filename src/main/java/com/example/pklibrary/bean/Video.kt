/*
 * Immutable record of a video's id, name, powerFlag, testLink and zhangName.
 */
package com.example.pklibrary.bean

data class Video(
  val id: Int,
  val name: String,
  val powerFlag: String,
  val testLink: String,
  val zhangName: String
)
