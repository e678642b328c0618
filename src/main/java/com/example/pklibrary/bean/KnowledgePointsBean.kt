/*
 * Holds the five knowledge point lists of one level and the current level and point ids, and
 * formats each list as an "unlocked/total" string. Each nested MustMaster item can have its unlock
 * state set for level "50" from a cached preference. It then reports a tip state that depends on
 * the app mode and the level.
 */
package com.example.pklibrary.bean

import android.content.Context
import app.ui.PreferenceStore
import com.example.pklibrary.PkApplication

class KnowledgePointsBean (
    var lostPropertyList: List<KnowledgePointsBean.MustMaster>  = emptyList(), // 易混淆点
    var mustMasterList: List<KnowledgePointsBean.MustMaster>  = emptyList(), // 必须掌握的知识点
    var shouldMasterList: List<KnowledgePointsBean.MustMaster> = emptyList(), // 应该掌握的知识点
    var understandList: List<KnowledgePointsBean.MustMaster> = emptyList(), // 理解的知识点
    var newList: List<KnowledgePointsBean.MustMaster> = emptyList(),
    var currentLvevlId: String? = "",
    var currentZhishiId: String? = "",
    var showChildIndex: Int = 0,
){

    /**
     * Counts unlockState "2" whatever the app mode, unlike the adapter bean's count; an empty list
     * gives "0/0" and two of five unlocked gives "2/5".
     */
    private fun getListMsg(list:List<MustMaster>):String{
        if(list.isEmpty()){
            return "0/0"
        }
        var index = 0
        list.forEach {
            if(it.unlockState=="2"){
                index+=1
            }
        }
        return "$index/${list.size}"
    }
    fun getMsg1(): String? = getListMsg(newList)
    fun getMsg2(): String? = getListMsg(mustMasterList)
    fun getMsg3(): String? = getListMsg(shouldMasterList)
    fun getMsg4(): String? = getListMsg(lostPropertyList)
    fun getMsg5(): String? = getListMsg(understandList)


    /**
     * One knowledge point; its state fields are strings, and "2" is the value the "done/total"
     * counts look for.
     */
    class MustMaster (
        var id: String = "",
        var lawId: String = "",
        var levelId: String = "",
        var sort: Int = 0, // 排序
        var sortName: String = "", // 排序名
        var weight: String? = "", // 权重名
        var unlockState: String = "", // 解锁状态
        var learnState: String? = "", // 学习状态
        var zhishiId: String = "",
        var zhishiName: String = "",
        var isFree: String = "", // 开放
        var state: String = "",
        var learnNow: Boolean = false,
        var years: String = "",
        var type: String = ""
    ){
        // Level "50" items get their unlock state from the cached value: "0" when it is missing, else "-1"
        fun liaojiejiesuomei(context: Context) {
            // Items on other levels keep the unlockState they already have.
            if (levelId == "50") {
                val chapterAndKaoDian = PreferenceStore.getProductVip(context)
                unlockState = if (chapterAndKaoDian.isNullOrEmpty()) "0" else "-1"
            }
        }

        // Level "50" always yields "-1", even after liaojiejiesuomei; other levels use learnState
        // in mode two and unlockState otherwise, and a null learnState falls back to "-1".
        fun getTipsState():String{
            return    if(levelId!="50"){
                (if(PkApplication.isModeTwo()) learnState else unlockState) ?: "-1"
            }else {
                "-1"
            }
        }
    }

}
