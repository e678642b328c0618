/*
 * Wraps a named, weighted group of knowledge points and reports how many of them count as done, as
 * a "done/total" string.
 */
package com.example.pklibrary.bean

import com.example.pklibrary.PkApplication

class KnowledgePointAdapterBean (
    var name:String="",
    var weight:String="",
    var data:List<KnowledgePointsBean.MustMaster>,
    var showChild:Boolean=false,
){

    fun getListMsg():String{
        if(data.isEmpty()){
            return "0/0"
        }
        // In mode two an item counts when learnState is "2", otherwise when unlockState is "2";
        // three items with one match give "1/3".
        if(PkApplication.isModeTwo()){
            var index = 0
            data.forEach {
                if(it.learnState=="2"){
                    index+=1
                }
            }
            return "$index/${data.size}"
        }else{
            var index = 0
            data.forEach {
                if(it.unlockState=="2"){
                    index+=1
                }
            }
            return "$index/${data.size}"
        }


    }
}
